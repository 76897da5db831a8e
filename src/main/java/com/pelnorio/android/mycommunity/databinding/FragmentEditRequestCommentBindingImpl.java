/*
 * Wires the comment EditText to an EditRequestCommentViewModel through two callback objects: text
 * changes go to setCommentText and editor actions go to onEditorAction. The listeners are attached
 * in executeBindings only while the invalidate-all bit 0x2 is set. After that, each callback reads
 * mViewModel when its event fires, so replacing the view model needs no view rebinding.
 * mDirtyFlags is shared between the setters and executeBindings and is always read and written
 * under the object's lock. While no view model is set, text changes are dropped and editor actions
 * report false.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentEditRequestCommentBindingImpl extends FragmentEditRequestCommentBinding implements com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2 so the
     * first executeBindings attaches both listeners.
     */
    private long mDirtyFlags = -1L;
    private final com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener mCallback2;
    private final android.widget.TextView.OnEditorActionListener mCallback1;

    public FragmentEditRequestCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentEditRequestCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[0]
            );
        this.commentEdit.setTag(null);
        setRootTag(root);
        // The number is the callback's id; neither listener method in this class looks at its
        // first argument, so the values only tell the two callbacks apart.
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnTextChangedListener(this, 2);
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener(this, 1);
        // Resets the flags to exactly 0x2, which schedules the one-time listener attachment.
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
        // 91 is the only variable id this binding accepts, and it routes to setViewModel; any
        // other id returns false so the caller knows nothing was set here.
        if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the new view model, but executeBindings only acts on 0x2, so no view
            // is touched; the listeners use the new model on their next event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during binding
        // sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setEditorActionListener(this.commentEdit, mCallback1);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTextChangedListener(this.commentEdit, mCallback2);
        }
    }

    @Override
    public final void onTextChanged(int callbackArg_0, android.widget.TextView callbackArg_1, java.lang.String callbackArg_2) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel viewModel = mViewModel;



        // With no view model set, the typed text is dropped without any other effect.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.setCommentText(callbackArg_2);
        }
    }
    @Override
    public final boolean onEditorAction2(int callbackArg_0, android.widget.TextView callbackArg_1, int callbackArg_2, android.view.KeyEvent callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.onEditorAction(callbackArg_2)
        boolean viewModelAndroidViewInputMethodEditorIntegerCallbackArg2 = false;
        // viewModel
        com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Whatever the view model returns is passed back; when no view model is set the method
            // returns false.
            viewModelAndroidViewInputMethodEditorIntegerCallbackArg2 = viewModel.onEditorAction(callbackArg_2);
        }
        return viewModelAndroidViewInputMethodEditorIntegerCallbackArg2;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
