package com.pelnorio.android.mycommunity.services.storeServices.adapter;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.SimpleBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;

/**
 * Adapter to bind each service data object to the row list item UI element
 *
 */
class StoreServicesPackageAdapter
        extends SimpleBindingRecyclerViewAdapter<StorePackageSpecSearchResult> {


    /**
     * Creates a SimpleBinding adapter based on the specified binding variable id and layout resource id
     */
    StoreServicesPackageAdapter() {
        // 19 is the binding variable each search result is bound to in the card layout.
        super(19, R.layout.list_item_store_service_item_card_view);
    }


}
