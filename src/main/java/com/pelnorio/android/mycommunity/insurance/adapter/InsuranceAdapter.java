/*
 * Feeds grouped insurance records to a list that shows a header for each group followed by its
 * items. The base adapter takes the item and header layouts, and their binding variable ids, from
 * the overrides here. Section is the group type: a title and the insurance entries under it.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.GroupBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.data.entity.Insurance;

import java.util.List;

public class InsuranceAdapter extends GroupBindingRecyclerViewAdapter<Insurance> {

    /**
     * Every item row uses the same layout whatever its position.
     */
    @Override
    protected int getItemLayoutId(int positoin) {
        return R.layout.list_item_insurance;
    }

    // data binding variable id of the item
    @Override
    protected int getItemBindingId(int position) {
        return 58;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.list_item_insurance_header;
    }

    // data binding variable id of the header
    @Override
    protected int getHeaderBindingId() {
        return 92;
    }


    /**
     * Stores the list it is given without copying it, so changes made to that list elsewhere show
     * through getItems.
     */
    public static class Section implements ItemGroup<Insurance> {

        private final String title;
        private final List<Insurance> items;

        public Section(String title, List<Insurance> items) {
            this.title = title;
            this.items = items;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public List<Insurance> getItems() {
            return items;
        }

    }
}
