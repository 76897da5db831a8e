package com.pelnorio.android.mycommunity.services.storeServices.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController;

/**
 * Adapter class used to present, for each service category, a row containing a list of
 * service packages.
 *
 */
public class StoreServicesAdapter
        extends BaseBindingRecyclerViewAdapter {

    /**
     * Null until setController is called; rows bound before then get a null controller.
     */
    private StoreServiceController controller;

    @Override
    protected BindingViewHolder newViewHolder(View view, int viewType) {
        return createStoreServiceViewHolder(view, viewType);
    }

    /**
     * Both bind paths go to the same routine, so a row binds the same way whichever one the base
     * class calls.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStoreServiceRow((StoreServiceViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindStoreServiceRow((StoreServiceViewHolder) holder, position);
    }

    @Override
    protected View inflateItemView(ViewGroup itemView, int viewType) {
        return LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_store_service_row,
                itemView, false);
    }

    /**
     * Each row builds its own horizontal list, spacing decoration and package adapter once, when
     * the holder is created, not on each bind.
     */
    protected StoreServiceViewHolder createStoreServiceViewHolder(View view, int viewType) {

        StoreServiceViewHolder viewHolder =
                new StoreServiceViewHolder(view);

        // Set a linear layout manager on the recycler view
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext(),
                LinearLayoutManager.HORIZONTAL, false);

        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);

        // Add an item decorator to space each item but it's not needed on the first
        LeadingSpaceItemDecoration decoration =
                new LeadingSpaceItemDecoration(view
                        .getResources()
                        .getDimension(R.dimen.buy_a_service_separator_width));

        // Decorations stack, so adding this on bind instead of here would widen the gaps each time
        // a holder is reused.
        viewHolder.recyclerView.addItemDecoration(decoration);

        // Set the adapter
        StoreServicesPackageAdapter adapter = new StoreServicesPackageAdapter();
         viewHolder.recyclerView.setAdapter(adapter);
        return viewHolder;
    }


    /**
     * Helper function that binds the view of this holder with the relevant object
     */
    public void bindStoreServiceRow(StoreServiceViewHolder holder, int position) {

        // The base bind sets the row item first; the controller and the forced pending-binding run
        // follow, so the row shows its data right away rather than a frame later.
        super.onBindViewHolder(holder, position);
        // Set Controller
        holder.getBinding().setVariable(42, controller);
        // Need to execute the bindings now
        holder.getBinding().executePendingBindings();

    }

    /**
     * The category local id is the stable item id, so two categories with the same local id would
     * clash.
     */
    @Override
    public long getItemId(int position) {
        ServiceCategory serviceCategory = (ServiceCategory) getItem(position);
        return serviceCategory.getLocalId();
    }

    /**
     * View holder for a row holding a horizontal list of service packages
     */
    class StoreServiceViewHolder
            extends BaseBindingRecyclerViewAdapter.BindingViewHolder {

        /**
         * Recycler View storage for the row
         */
        private RecyclerView recyclerView;

        /**
         * Binds the views of the layout to variables
         */
        StoreServiceViewHolder(View view) {
            // 19 is the binding variable id the row item is bound to; the package adapter uses the
            // same id.
            super(view, 19);
            recyclerView =
                    (RecyclerView) view
                            .findViewById(R.id.list_item_store_service_row_recycler_view);
        }

    }

    public void setController(StoreServiceController controller) {
        this.controller = controller;
    }
}
