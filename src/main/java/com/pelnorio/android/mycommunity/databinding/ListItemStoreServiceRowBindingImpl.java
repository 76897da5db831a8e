/*
 * Binds one store-service row. It shows the category's name, feeds the category's search-result
 * packages into the nested RecyclerView, and sends taps on the action text and on package items to
 * the controller. Each setter stores a variable, sets its bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and updates only the views whose
 * inputs changed. The search result is observed as local field 0, so its own change notifications
 * set bits 0x1 or 0x8 through onFieldChange, and the click callbacks read the current controller
 * and category at tap time.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback listener interfaces so that the two listener objects built in the
 * constructor call back into onClicked and onItemClicked with their source ids.
 */
public class ListItemStoreServiceRowBindingImpl extends ListItemStoreServiceRowBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter.OnItemClickListener mCallback2;

    /**
     * Bit set of pending changes, guarded by synchronized(this); all bits start set, and the
     * constructor's invalidateAll then replaces them with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ListItemStoreServiceRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a four-slot array of the layout's views (root plus three), then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemStoreServiceRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed local field, the store search result registered in
        // executeBindings; slots 3, 2 and 1 become recyclerView, categoryNameView and actionView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The layout tags used to locate these views are cleared once the views are held in
        // fields.
        this.recyclerView.setTag(null);
        this.categoryNameView.setTag(null);
        this.actionView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnItemClickListener(this, 2);
        // Forces the first executeBindings to bind every view, including the one-time listener
        // assignment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit, and every mask tested in executeBindings includes
                // it, so all views are refreshed.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 19 and 42 select the category and the controller; any other id returns false so the
        // caller knows this layout does not use that variable.
        if (19 == variableId) {
            setServiceCategory((com.pelnorio.android.mycommunity.data.entity.ServiceCategory) variable);
        }
        else if (42 == variableId) {
            setController((com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setServiceCategory(@Nullable com.pelnorio.android.mycommunity.data.entity.ServiceCategory ServiceCategory) {
        this.mServiceCategory = ServiceCategory;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings reread the name, the search result and its
            // packages.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that variable 19 changed.
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setController(@Nullable com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController Controller) {
        this.mController = Controller;
        synchronized(this) {
            // Bit 0x4 is tested nowhere in executeBindings, so setting a controller redraws
            // nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the search result registered by updateRegistration; other ids
                // are ignored and return false.
                return onChangeStoreSearchResult((com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStoreSearchResult(com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult StoreSearchResult, int fieldId) {
        // fieldId 0 means the whole search result reported a change and sets 0x1, while field 114
        // sets 0x8 for its packages; both bits lie inside the 0x1b mask, so either one refreshes
        // the package list. Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock, so changes that arrive during
            // binding set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryNameViewGetCategoryName = null;
        com.pelnorio.android.mycommunity.data.entity.ServiceCategory serviceCategory = mServiceCategory;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController controller = mController;
        java.util.List<com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult> storeSearchResultPackages = null;
        com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult storeSearchResult = null;

        // 0x1b combines 0x1, 0x2, 0x8 and 0x10: a changed search result, a new category, changed
        // packages or a full rebind. The controller bit 0x4 is left out because no view reads the
        // controller.
        if ((dirtyFlags & 0x1bL) != 0) {


                // Only a new category (0x2) or a full rebind (0x10) rereads the name; a
                // packages-only change (0x8) skips it, and the null name is then not applied
                // either, because the setText below uses the same 0x12 mask.
                if ((dirtyFlags & 0x12L) != 0) {
                    // read serviceCategory == null ? null : serviceCategory.categoryName
                    categoryNameViewGetCategoryName = ((serviceCategory) == (null)) ? (null) : (serviceCategory.getCategoryName());
                }

                // read serviceCategory.storeSearchResult
                storeSearchResult = (serviceCategory != null) ? serviceCategory.getStoreSearchResult() : null;

                // Moves the observer for local field 0 onto the current search result and drops
                // any earlier one; with a null category it passes null and the row stops
                // observing.
                updateRegistration(0, storeSearchResult);


                // With no category or no search result the list stays null, and setItems receives
                // null.
                if (storeSearchResult != null) {
                    // read serviceCategory.storeSearchResult.packages
                    storeSearchResultPackages = storeSearchResult.getPackages();
                }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.recyclerView, storeSearchResultPackages);
        }
        // Listeners are attached only on the full-rebind bit, after construction or invalidateAll,
        // because the callback objects never change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setOnItemClickListener(this.recyclerView, mCallback2);
            this.actionView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.categoryNameView, categoryNameViewGetCategoryName);
        }
    }
    @Override
    public final void onClicked(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at tap time, so the latest controller and category are used; a tap with
        // no controller does nothing, and the category is passed on even when it is null.
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController controller = mController;
        com.pelnorio.android.mycommunity.data.entity.ServiceCategory serviceCategory = mServiceCategory;
        // controller != null
        boolean controllerJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        if (controllerJavaLangObjectNull) {


            controller.openServiceList(serviceCategory);
        }
    }
    @Override
    public final void onItemClicked(int sourceId , android.view.View callbackArg_0, Object callbackArg_1) {
        com.pelnorio.android.mycommunity.data.entity.ServiceCategory serviceCategory = mServiceCategory;
        com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController controller = mController;
        // controller != null
        boolean controllerJavaLangObjectNull = false;
        // serviceCategory != null
        boolean serviceCategoryJavaLangObjectNull = false;



        controllerJavaLangObjectNull = (controller) != (null);
        serviceCategoryJavaLangObjectNull = (serviceCategory) != (null);
        // A package tap needs a controller, a category and a category type; if any of them is null
        // the tap is dropped.
        if ((controllerJavaLangObjectNull) && (serviceCategoryJavaLangObjectNull)) {



            long id = serviceCategory.getLocalId();
            com.pelnorio.android.mycommunity.data.entity.ServiceCategory.CategoryType code = serviceCategory.getCategoryType();

            boolean callbackArgJavaLangObjectNull = false;


            callbackArgJavaLangObjectNull = (code) != (null);
            if (callbackArgJavaLangObjectNull) {


                // Passes the category's local id, the code of its type and the tapped item, cast
                // to a package search result, to the controller.
                controller.openPackageDetails(id, code.getCode(), (com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult) callbackArg_1);
            }
        }
    }
}
