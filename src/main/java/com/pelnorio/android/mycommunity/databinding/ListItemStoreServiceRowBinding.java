/*
 * Declares the binding type for a store-service row: a category name text, an action text and a
 * nested RecyclerView of packages, plus the category and controller variables that the
 * implementation reads. Subclasses fill the three view fields through the constructor and keep the
 * variables in the protected fields below, while the base ViewDataBinding schedules and runs
 * rebinds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController;

abstract public class ListItemStoreServiceRowBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView categoryNameView;
    @NonNull
    public final TextView actionView;
    /**
     * Read only in the implementation's click callbacks, not when views are rebound, so a new
     * controller changes later taps and no visible content.
     */
    @Nullable
    protected StoreServiceController mController;
    /**
     * Source of the category name and of the search result whose package list fills recyclerView.
     */
    @Nullable
    protected ServiceCategory mServiceCategory;

    protected ListItemStoreServiceRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , RecyclerView recyclerView
        , TextView categoryNameView
        , TextView actionView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.categoryNameView = categoryNameView;
        this.actionView = actionView;
    }
    /* flag mapping
        flag 0 (0x1L): storeSearchResult
        flag 1 (0x2L): serviceCategory
        flag 2 (0x4L): controller
        flag 3 (0x8L): storeSearchResult.packages
        flag 4 (0x10L): null
    flag mapping end*/
}
