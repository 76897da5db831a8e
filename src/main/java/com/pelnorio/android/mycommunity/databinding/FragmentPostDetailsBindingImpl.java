/*
 * Wires the editor action of the post details text field to PostDetailsViewModel.onImeAction. One
 * listener object, created in the constructor with callback id 1, is attached to the EditText only
 * on a full rebind. When the keyboard action fires, it calls onEditorAction2, which reads the view
 * model current at that moment. Replacing the view model therefore changes which model receives
 * actions without reattaching the listener.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentPostDetailsBindingImpl extends FragmentPostDetailsBinding implements com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The EditText has a binding expression and fills slot 1. The other four views are found
     * through these ids, and slot 0 is the root, for 6 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.post_details_separator, 2);
        sViewsWithIds.put(R.id.post_details_refresh_layout, 3);
        sViewsWithIds.put(R.id.post_details_list, 4);
        sViewsWithIds.put(R.id.post_details_send_button, 5);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.widget.TextView.OnEditorActionListener mCallback1;

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentPostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPostDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.editText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel viewModel = mViewModel;
        // Only the full-rebind bit attaches the listener. setViewModel sets 0x1 alone, which
        // triggers a rebind that changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setEditorActionListener(this.editText, mCallback1);
        }
    }

    @Override
    public final boolean onEditorAction2(int callbackId, android.widget.TextView view, int actionId, android.view.KeyEvent event) {
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelImeAction2Int0 = false;

        // With no view model the method returns false, so the editor action counts as not handled.
        // Otherwise the keyboard's actionId goes straight to onImeAction, and its boolean result
        // is returned unchanged.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelImeAction2Int0 = viewModel.onImeAction(actionId);
        }
        return viewModelImeAction2Int0;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
