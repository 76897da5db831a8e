/*
 * Binds a StoreServiceModel's category list into the list view and keeps it current by observing
 * the model. setStoreServiceModel registers the model as observed field 0, so the model's property
 * changes arrive in onFieldChange, which sets dirty bits. executeBindings then takes and clears
 * the bits under the instance lock and pushes the categories to the list.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentBuyAServiceBindingImpl extends FragmentBuyAServiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The empty view is found by ID at index 2; the list and refresh layout come from their
        // tags.
        sViewsWithIds.put(R.id.buy_a_service_empty_view, 2);
    }

    public FragmentBuyAServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentBuyAServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // Passes 1 local field, the slot used for the observed StoreServiceModel.
        super(bindingComponent, root, 1
              , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[2]
              , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[1]
              , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
              );
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Maps the variable id to its setter; unknown ids return false.
        if (14 == variableId) {
            setStoreServiceModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStoreServiceModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel StoreServiceModel) {
        // Registers the new model in slot 0 before storing it, so property changes from it reach
        // onFieldChange.
        updateRegistration(0, StoreServiceModel);
        this.mStoreServiceModel = StoreServiceModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeStoreServiceModel((com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreServiceModel(com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel StoreServiceModel, int fieldId) {
        // 0 means every property of the model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel storeServiceModel = mStoreServiceModel;
        java.util.List<com.pelnorio.android.mycommunity.data.entity.ServiceCategory> storeServiceModelCategories = null;

        // Mask 0x7 covers the whole-model bit, bit 0x2 and the full-rebind bit 0x4. Example: the
        // model reports property 29, flags become 0x2, and 0x7 & 0x2 is nonzero, so the categories
        // are read again.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model set the categories stay null and null is passed to the list.
                if (storeServiceModel != null) {
                    // read storeServiceModel.categories
                    storeServiceModelCategories = storeServiceModel.getCategories();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // How the list shows the categories is left to the binding adapter.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.recyclerView, storeServiceModelCategories);
        }
    }
}
