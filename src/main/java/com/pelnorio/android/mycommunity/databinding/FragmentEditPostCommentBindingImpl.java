/*
 * Binds a single EditText to an EditPostCommentViewModel by attaching two listener objects instead
 * of copying values into the view. Editor actions and text changes reach onEditorAction2 and
 * onTextChanged, which read mViewModel at the moment of the event and skip the call when it is
 * null. setViewModel only stores and flags the model, and the listeners are installed only in a
 * pass that follows invalidateAll.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentEditPostCommentBindingImpl extends FragmentEditPostCommentBinding implements com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.widget.TextView.OnEditorActionListener mCallback4;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback5;

    public FragmentEditPostCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is used: the EditText is itself the root and is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEditPostCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[0]
            );
        this.commentField.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener(this, 1);
        // Source ids 1 and 2 are fixed here; both listeners live as long as this binding and are
        // reused on each full rebind.
        mCallback5 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all ones, and this assignment from the constructor leaves bit
                // 0x2, the only bit executeBindings acts on, so the first pass installs the
                // listeners.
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
        // Only id 91 is accepted; other ids return false and change nothing.
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 does not cause the listeners to be reinstalled; the installed listeners find
            // the new model through mViewModel when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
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
            // Copying and clearing under the lock means bits set during this pass survive for the
            // next.
            mDirtyFlags = 0;
        }
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel viewModel = mViewModel;
        // For example, a setViewModel call alone gives flags 0x1, so 0x1 & 0x2 is 0 and the
        // listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setEditorActionListener(this.commentField, mCallback4);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.commentField, mCallback5);
        }
    }
    // callback impls
    @Override
    public final boolean onEditorAction2(int sourceId , android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEditorAction(callbackArg_1)
        boolean viewModelOnEditorActionInt1Jv2 = false;



        // With a null model the action is not consumed: false is returned and the TextView falls
        // back to its own handling.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelOnEditorActionInt1Jv2 = viewModel.onEditorAction(callbackArg_1);
        }
        return viewModelOnEditorActionInt1Jv2;
    }
    @Override
    public final void onTextChanged(int sourceId , android.widget.TextView callbackArg_0, java.lang.String callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel viewModel = mViewModel;



        // Text changes that arrive before a model is set are discarded.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onTextChanged(callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
