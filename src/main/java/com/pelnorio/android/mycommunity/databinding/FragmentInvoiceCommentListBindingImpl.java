/*
 * Binds the invoice comment screen to an observable view model. setViewModel registers the view
 * model as local field 0, so its property notifications reach onFieldChange and set dirty bits;
 * executeBindings then refreshes the comment list, the input text and the enabled state of the
 * send button. The binding is two-way for the input: typing fires
 * commentInputandroidTextAttrChanged, which writes the text back through setComment.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentInvoiceCommentListBindingImpl extends FragmentInvoiceCommentListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The refresh layout and empty-state view have no expressions and are found by ID at slots
        // 4 and 5.
        sViewsWithIds.put(R.id.invoice_comment_refresh_layout, 4);
        sViewsWithIds.put(R.id.invoice_comments_empty_view, 5);
    }
    /**
     * The root RelativeLayout is kept only so that its tag can be cleared in the constructor.
     */
    private final android.widget.RelativeLayout mboundView0;
    // Writes the text typed into commentInput back to the view model
    private androidx.databinding.InverseBindingListener commentInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String each time the text changes.
            java.lang.String androidComment = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(commentInput);
            com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            // With no view model set, the typed text goes nowhere and stays only in the EditText.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setComment(androidComment);
            }
        }
    };

    public FragmentInvoiceCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 to 3 come from bound views and 4 to 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInvoiceCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the view model, observed at index 0.
        super(bindingComponent, root, 1
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[5]
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        this.commentsList.setTag(null);
        this.commentInput.setTag(null);
        this.sendButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask checked in executeBindings (0x1d, 0x15, 0x19 and
                // 0x10), so the next pass refreshes everything and attaches the text watcher.
                mDirtyFlags = 0x10L;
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
        // Id 14 selects the view model and 42 the controller; any other id returns false.
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel) variable);
        }
        else if (42 == variableId) {
            setController((com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel ViewModel) {
        // Moves the change listener from the previous view model to the new one, so only the
        // current object's notifications reach onFieldChange. Registration must come before the
        // field is assigned and the rebind requested.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in both 0x15 and 0x19, so a new view model refreshes both the list and
            // the input.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setController(com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController Controller) {
        // Sets no dirty bit and requests no rebind.
        this.mController = Controller;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _localFieldObj, int fieldId) {
        // Index 0 is the only registered local field, the view model; any other index returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel) _localFieldObj, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel ViewModel, int fieldId) {
        // Property id 0 means every property changed and sets 0x1. Id 117 sets 0x4, which only the
        // list mask 0x15 covers, and id 63 sets 0x8, which only the input mask 0x19 covers.
        // Returning true tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Changes to any other property are ignored and do not trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelComment = null;
        boolean viewModelCommentJavaLangStringIsEmpty = false;
        com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel viewModel = mViewModel;
        boolean androidTextUtilsIsEmptyViewModelCommentJavaLangStringViewModelCommentJavaLangStringIsEmpty = false;
        java.util.List viewModelComments = null;

        // 0x1d combines the view model, both watched properties and full invalidation; a change of
        // 0x2 alone touches nothing.
        if ((dirtyFlags & 0x1dL) != 0) {


                // The comments are read only when the view model itself, the property behind 0x4,
                // or everything changed.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getComments()
                            viewModelComments = viewModel.getComments();
                        }
                }
                // Example: a null or empty comment makes isEmpty true, so the send button is
                // disabled; a comment of "hi" enables it. A null view model leaves the comment
                // null, which also disables it.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.getComment()
                            viewModelComment = viewModel.getComment();
                        }


                        // read TextUtils.isEmpty(viewModel.getComment())
                        viewModelCommentJavaLangStringIsEmpty = android.text.TextUtils.isEmpty(viewModelComment);
                    // read !TextUtils.isEmpty(viewModel.getComment())
                    androidTextUtilsIsEmptyViewModelCommentJavaLangStringViewModelCommentJavaLangStringIsEmpty = !(viewModelCommentJavaLangStringIsEmpty);
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null list from a missing view model is passed through to the adapter helper
            // unchanged.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setItems(this.commentsList, viewModelComments);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // This setText adapter skips the write when the text is unchanged, so the write-back
            // from typing does not reset the field and the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentInput, viewModelComment);
            this.sendButton.setEnabled(androidTextUtilsIsEmptyViewModelCommentJavaLangStringViewModelCommentJavaLangStringIsEmpty);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The watcher is attached only on a full invalidation, so it is installed once; only
            // the after-change inverse listener is supplied and the three text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.commentInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, commentInputandroidTextAttrChanged);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
