/*
 * Binds the manager details screen to a ManagerDetails entity and a Resource load state, and sends
 * taps on the phone text to the view model. Each setter marks one bit in mDirtyFlags.
 * executeBindings reads the bits once and updates only the affected views: the resource controls
 * the card's visibility and the refresh indicator, and the entity fills the four texts. Neither
 * object is observed, so a change takes effect only through its setter. The click callback reads
 * both the view model and the entity at tap time.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentManagerDetailsBindingImpl extends FragmentManagerDetailsBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone. All six views, including the SwipeRefreshLayout root in
        // slot 0, are located through layout tags.
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener phoneTextandroidViewViewOnClickListener;

    public FragmentManagerDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the card and the four texts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentManagerDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The arguments follow the base constructor's order, which differs
        // from slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.detailsCard.setTag(null);
        this.addressText.setTag(null);
        this.refreshLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(root);
        // listeners
        this.phoneTextandroidViewViewOnClickListener = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of every mask below, so a full invalidation refreshes the card's
                // visibility, the texts and the click listener.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18: managerDetails
        if (18 == variableId) {
            setManagerDetails((com.pelnorio.android.mycommunity.data.entity.ManagerDetails) variable);
        }
        // 82: resource
        else if (82 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        // 91: viewModel
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows the value was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * managerDetails uses bit 0x1, resource 0x2 and viewModel 0x4. Each setter stores its value,
     * marks its bit under the lock, announces the property and requests a rebind.
     */
    public void setManagerDetails(@Nullable com.pelnorio.android.mycommunity.data.entity.ManagerDetails ManagerDetails) {
        this.mManagerDetails = ManagerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setResource(@Nullable com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel ViewModel) {
        // Bit 0x4 drives no view; the model is read only when the phone text is clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together means a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.data.entity.ManagerDetails managerDetails = mManagerDetails;
        java.lang.String managerDetailsName = null;
        java.lang.String managerDetailsWebsite = null;
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        int resourceLoadingViewGONEViewVISIBLE = 0;
        com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel viewModel = mViewModel;
        java.lang.String managerDetailsFullAddress = null;
        boolean resourceLoading = false;
        java.lang.String managerDetailsPhone = null;
        // Mask 0xa means resource changed or full invalidation. Example: a resource whose
        // isLoading() returns true gives GONE, hiding the card while loading. A null resource
        // counts as not loading and leaves the card VISIBLE.
        if ((dirtyFlags & 0xaL) != 0) {
            // read resource.loading
            resourceLoading = (resource)!=null?resource.isLoading():false;
            if((dirtyFlags & 0xaL) != 0) {
                if(resourceLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read resource.loading ? View.GONE : View.VISIBLE
            resourceLoadingViewGONEViewVISIBLE = ((resourceLoading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x9 means details changed or full invalidation. With null details, all four strings
        // stay null and each text is set to null.
        if ((dirtyFlags & 0x9L) != 0) {
            if (managerDetails != null) {
                // read managerDetails.name
                managerDetailsName = managerDetails.getName();
                // read managerDetails.website
                managerDetailsWebsite = managerDetails.getWebsite();
                // read managerDetails.fullAddress
                managerDetailsFullAddress = managerDetails.getFullAddress();
                // read managerDetails.phone
                managerDetailsPhone = managerDetails.getPhone();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.detailsCard.setVisibility(resourceLoadingViewGONEViewVISIBLE);
            // The refresh container receives the whole resource, including null, and takes its
            // state from it.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, managerDetailsFullAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, managerDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, managerDetailsPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.websiteText, managerDetailsWebsite);
        }
        // Runs only on full invalidation, so the click listener is attached once.
        if ((dirtyFlags & 0x8L) != 0) {

            this.phoneText.setOnClickListener(this.phoneTextandroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClicked(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null & managerDetails != null
        boolean viewModelJavaLangObjectNullManagerDetailsJavaLangObjectNull = false;
        // managerDetails
        com.pelnorio.android.mycommunity.data.entity.ManagerDetails managerDetails = mManagerDetails;
        // managerDetails != null
        boolean managerDetailsJavaLangObjectNull = false;



        // Both the view model and the details must be non-null, otherwise the tap does nothing.
        // The phone number is read from the details at tap time, so it can differ from the shown
        // text if a new entity has not been rebound yet.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            managerDetailsJavaLangObjectNull = (managerDetails) != (null);
            viewModelJavaLangObjectNullManagerDetailsJavaLangObjectNull = managerDetailsJavaLangObjectNull;
        }
        if (viewModelJavaLangObjectNullManagerDetailsJavaLangObjectNull) {



            viewModel.dispatchPhoneCall(managerDetails.getPhone());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): managerDetails
        flag 1 (0x2L): resource
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
