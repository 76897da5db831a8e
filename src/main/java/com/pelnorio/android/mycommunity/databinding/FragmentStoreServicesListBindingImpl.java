/*
 * Binds a StoreServicesListModel and a StoreServicesListController to a paging list of store
 * packages. setModel registers the model as observed field 1. executeBindings registers the
 * model's category search result as field 0, so a change to either object sets bits that make the
 * next pass re-read model.category.storeSearchResult.packages and pass the list to
 * BindingAdapters.setItems. The click listener is attached on the refresh-all bit 0x20. It routes
 * clicks through onItemClicked to whichever controller is set at that moment.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentStoreServicesListBindingImpl extends FragmentStoreServicesListBinding implements com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the SwipeRefreshLayout is looked up by id; slot 0 is the root and slot 1 the list.
        sViewsWithIds.put(R.id.store_services_list_swipe_refresh_layout, 2);
    }
    private final android.widget.LinearLayout rootLayout;
    private final com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter.OnItemClickListener itemClickListener;

    public FragmentStoreServicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentStoreServicesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects: the search result is field 0 and the model is field
        // 1.
        super(bindingComponent, root, 2
            , (com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Built once and reused for every item. The id 1 comes back as the first onItemClicked
        // argument, which this class does not read.
        itemClickListener = new com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside mask 0x3b, so a full refresh both attaches the click listener
                // and reloads the items.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 and 42: generated ids of the model and controller variables
        if (14 == variableId) {
            setModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel) variable);
        }
        else if (42 == variableId) {
            setController((com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel Model) {
        // Observes the new model as field 1 in place of any earlier model, so its property changes
        // reach onChangeModel.
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setController(com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController Controller) {
        this.controller = Controller;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests, so a new controller changes no
            // view. onItemClicked simply reads it on the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the search result and 1 the
        // model. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult) object, fieldId);
            case 1 :
                return onChangeModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult SearchResult, int fieldId) {
        // fieldId 0 means the whole object changed, and 114 is one bindable property. Their bits,
        // 0x1 and 0x8, both fall in mask 0x3b, so either one reloads the packages.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel Model, int fieldId) {
        // A whole-model change sets 0x2 and property 69 sets 0x10. Both are inside 0x3b, so either
        // one re-reads the category chain.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 69) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel model = this.model;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController controller = this.controller;
        java.util.List<com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult> modelCategoryStoreSearchResultPackages = null;
        com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult modelCategoryStoreSearchResult = null;
        com.pelnorio.android.mycommunity.data.entity.ServiceCategory modelCategory = null;

        // Mask 0x3b is the search result (0x1), the model (0x2), property 114 (0x8), property 69
        // (0x10) and refresh-all (0x20). Each link of the chain is read only when the one before
        // is non-null, so a missing model, category or result leaves the packages null.
        if ((dirtyFlags & 0x3bL) != 0) {

                if (model != null) {
                    // read model.category
                    modelCategory = model.getCategory();
                }

                if (modelCategory != null) {
                    // read model.category.storeSearchResult
                    modelCategoryStoreSearchResult = modelCategory.getStoreSearchResult();
                }
                // Runs even when the result is null. Re-registering moves observation to the
                // search result the category now holds, and null drops the old registration.
                updateRegistration(0, modelCategoryStoreSearchResult);

                if (modelCategoryStoreSearchResult != null) {
                    // read model.category.storeSearchResult.packages
                    modelCategoryStoreSearchResultPackages = modelCategoryStoreSearchResult.getPackages();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only when invalidateAll sets
            // bit 0x20.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setOnItemClickListener(this.recyclerView, itemClickListener);
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            // When any link in the chain was null, the list passed on is null.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.recyclerView, modelCategoryStoreSearchResultPackages);
        }
    }

    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1, Object callbackArg_2) {
        boolean controllerJavaLangObjectNull = false;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController controller = this.controller;

        // The controller is read at click time, and with no controller the click is dropped.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // The clicked item is cast to StorePackageSpecSearchResult, the element type of the
            // list bound in executeBindings; an item of another type would throw
            // ClassCastException.
            controller.openPackageDetails(((com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult)callbackArg_2));
        }
    }
    // pending-change bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
