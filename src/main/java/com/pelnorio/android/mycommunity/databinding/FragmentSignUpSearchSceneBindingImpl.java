/*
 * Shows a progress bar while the bound resource is loading and hides it otherwise. setResource
 * stores the resource, sets dirty bit 0x1 and requests a rebind. executeBindings reads isLoading
 * only when that bit or the invalidate-all bit 0x4 is set, then applies VISIBLE or GONE. A null
 * resource counts as not loading.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentSignUpSearchSceneBindingImpl extends FragmentSignUpSearchSceneBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The search background, search field and results list are found by id in slots 2 to 4. Slots
     * 0 and 1, the background layout and the progress bar, come from their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_search_background, 2);
        sViewsWithIds.put(R.id.sign_up_search, 3);
        sViewsWithIds.put(R.id.sign_up_search_recycler_view, 4);
    }
    // views
    private final android.widget.ProgressBar mboundView1;

    public FragmentSignUpSearchSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots cover indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpSearchSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.backgroundLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full pass. Together with the resource bit 0x1 it forms the mask
                // 0x5 used in executeBindings.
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
        // Id 82 sets the resource and 91 the view model. Any other id returns false.
        if (82 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a bit set by a concurrent
            // setter survives for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pelnorio.android.mycommunity.core.framework.Resource resource = this.resource;
        int mboundView1VISIBLEViewGONE = 0;
        boolean resourceLoading = false;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null resource, resourceLoading stays false, so the progress bar is GONE.
                if (resource != null) {
                    // read resource.loading
                    resourceLoading = resource.isLoading();
                }
            if ((dirtyFlags & 0x5L) != 0) {
                // The loading outcome is also recorded in the local flags, as 0x10 when loading
                // and 0x8 when not.
                if (resourceLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read resource.loading ? View.VISIBLE : View.GONE
                mboundView1VISIBLEViewGONE = ((resourceLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setResource with a resource whose isLoading is true sets 0x1, passes mask
            // 0x5 and shows the bar. A later resource that is not loading hides it.
            this.mboundView1.setVisibility(mboundView1VISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
