/*
 * Binds a StoreServicesSearchModel and a StoreServicesSearchController to a search screen with a
 * paging result list and a progress bar. The model is observed as field 1 and its search result as
 * field 0, and their change callbacks set dirty bits. executeBindings uses masks to redo only the
 * affected work: 0x2b re-reads model.searchResult.packages for the list, 0x32 re-reads
 * model.loading for the progress bar, and 0x20 attaches the click listener. onItemClicked forwards
 * a clicked package to the current controller.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentStoreServicesSearchBindingImpl extends FragmentStoreServicesSearchBinding implements com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the empty-state view is looked up by id; slots 0 to 2 hold the root, the list and
        // the progress bar.
        sViewsWithIds.put(R.id.search_empty_view, 3);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.ProgressBar loadingProgressBar;
    private final com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter.OnItemClickListener itemClickListener;

    public FragmentStoreServicesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStoreServicesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed objects: the search result is field 0 and the model is field
        // 1.
        super(bindingComponent, root, 2
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[3]
            , (com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The progress bar has no public field and is set only from model.loading.
        this.loadingProgressBar = (android.widget.ProgressBar) bindings[2];
        this.loadingProgressBar.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        itemClickListener = new com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is inside 0x2b, 0x32 and the 0x20 test, so a full refresh rebinds the
                // items, the progress bar and the listener.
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
            setModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel) variable);
        }
        else if (42 == variableId) {
            setController((com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel Model) {
        updateRegistration(1, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setController(com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController Controller) {
        this.controller = Controller;
        synchronized(this) {
            // Bit 0x4 is in no mask that executeBindings tests; the new controller takes effect on
            // the next click.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the search result and slot 1 the model; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult) object, fieldId);
            case 1 :
                return onChangeModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchResult(com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult SearchResult, int fieldId) {
        // fieldId 0 sets 0x1 and property 114 sets 0x8. Both are in 0x2b but not in 0x32, so the
        // list reloads while the progress bar stays as it is.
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
    private boolean onChangeModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel Model, int fieldId) {
        // A whole-model change (0x2) is in both masks. Property 30 sets 0x1, the same bit as a
        // search-result change, so it reloads the list. Property 102 sets 0x10, which is only in
        // 0x32, so it refreshes just the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 102) {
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
        com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel model = this.model;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController controller = this.controller;
        com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult modelSearchResult = null;
        boolean modelLoading = false;
        java.util.List<com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult> modelSearchResultPackages = null;
        // Starts at 0, which is View.VISIBLE. It is applied only when a loading bit is dirty, and
        // it has always been recomputed by then.
        int progressVisibility = 0;

        // 0x3b is the union of the two masks below: 0x2b | 0x32 = 0x3b.
        if ((dirtyFlags & 0x3bL) != 0) {

            if ((dirtyFlags & 0x2bL) != 0) {

                if (model != null) {
                    // read model.searchResult
                    modelSearchResult = model.getSearchResult();
                }
                // Runs even when the result is null, so observation follows the model's current
                // search result and the old one is dropped.
                updateRegistration(0, modelSearchResult);

                if (modelSearchResult != null) {
                    // read model.searchResult.packages
                    modelSearchResultPackages = modelSearchResult.getPackages();
                }
            }
            // Example: a change to property 102 leaves the flags at 0x10. Since 0x10 & 0x32 != 0
            // but 0x10 & 0x2b = 0, only the progress bar's visibility is recomputed and set.
            if ((dirtyFlags & 0x32L) != 0) {

                if (model != null) {
                    // read model.loading
                    modelLoading = model.isLoading();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read model.loading ? View.VISIBLE : View.GONE
                progressVisibility = ((modelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.loadingProgressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // A null list is passed when the model or its search result is missing.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.recyclerView, modelSearchResultPackages);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener object never changes, so it is attached only on refresh-all.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setOnItemClickListener(this.recyclerView, itemClickListener);
        }
    }

    @Override
    public final void onItemClicked(int callbackArg_0, android.view.View callbackArg_1, Object callbackArg_2) {
        boolean controllerJavaLangObjectNull = false;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController controller = this.controller;

        // The controller is read at click time, and with no controller the click is dropped.
        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {
            // The clicked item is cast to StorePackageSpecSearchResult, the element type of the
            // bound list; another item type would throw ClassCastException.
            controller.openPackageDetails(((com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult)callbackArg_2));
        }
    }
    // pending-change bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
