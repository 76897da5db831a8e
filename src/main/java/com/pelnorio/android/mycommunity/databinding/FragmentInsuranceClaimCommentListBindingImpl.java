/*
 * Binds a comment list screen: a Resource drives the swipe-refresh indicator, and the comment
 * input and send button forward user actions to an InsuranceClaimCommentListViewModel. No field is
 * observed, so values change only through setResource and setViewModel, each of which sets a dirty
 * bit and requests a rebind that executeBindings consumes. The two listener objects are built once
 * in the constructor with ids 1 and 2. They call back into onEditorAction2 and onClicked, which
 * read mViewModel when the event arrives. Listeners are attached only on a pass that includes bit
 * 0x4.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentInsuranceClaimCommentListBindingImpl extends FragmentInsuranceClaimCommentListBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener, com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id, with their slots: the separator is slot 4, the empty view slot 5 and
        // the comment list slot 6.
        sViewsWithIds.put(R.id.insurance_claim_comment_separator, 4);
        sViewsWithIds.put(R.id.insurance_comments_empty_view, 5);
        sViewsWithIds.put(R.id.insurance_claim_comment_list, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mSendClickListener;
    /**
     * Editor action wrapper created with id 1; the click wrapper uses id 2. Both hand their events
     * back to this object.
     */
    private final android.widget.TextView.OnEditorActionListener mCommentEditorActionListener;

    public FragmentInsuranceClaimCommentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the SwipeRefreshLayout root, 1 the RelativeLayout held as mboundView0,
        // 2 the input, 3 the send button, and 4 to 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentInsuranceClaimCommentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0, so neither variable is observed for property changes.
        super(bindingComponent, root, 0
            , (com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[5]
            );
        this.refreshLayout.setTag(null);
        this.commentInput.setTag(null);
        this.sendButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mSendClickListener = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the pass it schedules attaches
        // them to the views.
        mCommentEditorActionListener = new com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only bit that attaches listeners, and it also satisfies the 0x5
                // refresh mask, so the next pass binds everything.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 36 maps to the Resource and id 91 to the view model; any other id returns
        // false.
        if (36 == variableId) {
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else if (91 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(@Nullable com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        // Bit 0x1 rebinds only the refresh indicator, through the 0x5 mask.
        this.mResource = Resource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel ViewModel) {
        // Bit 0x2 matches no mask in executeBindings, because no view reads the view model during
        // binding; the listeners pick up the new value on the next event, and null makes both
        // handlers do nothing.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.core.framework.Resource resource = mResource;
        com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel viewModel = mViewModel;

        // 0x5 covers a new Resource (0x1) or a full invalidate (0x4); a null Resource is passed to
        // the adapter as is.
        if ((dirtyFlags & 0x5L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.refreshLayout, resource);
        }
        // Only invalidateAll sets 0x4, so the listeners are attached once per full rebind, not on
        // every Resource change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setEditorActionListener(this.commentInput, mCommentEditorActionListener);
            this.sendButton.setOnClickListener(mSendClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * sourceId is not checked, since only the send button's wrapper calls this method; a click
     * with no view model set does nothing, otherwise addComment runs.
     */
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.addComment();
            }
    }
    /**
     * Only actionId is passed to onAction; the text view, its id and the key event are ignored.
     * The view model's answer is returned as whether the action was handled, and with no view
     * model the method returns false, leaving the editor its default handling.
     */
    @Override
    public final boolean onEditorAction2(int textViewId, android.widget.TextView textView, int actionId, android.view.KeyEvent event) {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                boolean viewModelOnActionTextViewActionIdEventBoolean = false;
                // viewModel
                com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModelOnActionTextViewActionIdEventBoolean = viewModel.onAction(actionId);
                }
            return viewModelOnActionTextViewActionIdEventBoolean;
    }
}
