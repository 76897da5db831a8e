/*
 * Shows request types in a nomenclature list, labelling each by its display name when it has one.
 */
package com.pelnorio.android.mycommunity.managerConnect.adapter;

import android.text.TextUtils;

import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;

public class RequestCategoriesAdapter extends NomenclatureAdapter<RequestTypeWithSubTypes> {
    public RequestCategoriesAdapter(int defaultValueResId) {
        super(defaultValueResId);
    }

    @Override
    protected String getLabel(RequestTypeWithSubTypes item) {
        // A null or empty display name falls back to the label the base adapter builds for the
        // item.
        return !TextUtils.isEmpty(item.getDisplayName()) ? item.getDisplayName() : super.getLabel(item);
    }
}
