/*
 * Wires the initial sign-up scene's button and clickable layout to the view model. Each view gets
 * a fixed click listener carrying a source id, and onClicked routes that id to a handler that
 * reads the current view model at click time. The button's handler calls onReset and the layout's
 * handler calls showSearch. A null view model makes either click do nothing. Listeners are
 * attached only when the invalidate-all bit is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentSignUpInitialSceneBindingImpl extends FragmentSignUpInitialSceneBinding implements com.pelnorio.android.mycommunity.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The logo and search field are found by id in slots 4 and 5. Slots 0 to 3 (root, container,
     * button and clickable layout) are found by their binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_logo_image, 4);
        sViewsWithIds.put(R.id.sign_up_search, 5);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Both listeners are built once in the constructor and never replaced, so swapping the view
     * model needs no reattaching.
     */
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSignUpInitialSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpInitialSceneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.searchLayout.setTag(null);
        this.clickableLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 2);
        // Source ids 1 and 2 match the cases in onClicked: 1 reaches the button handler and 2 the
        // clickable layout handler.
        mCallback1 = new com.pelnorio.android.mycommunity.generated.callback.OnClickListener(this, 1);
        // The listener fields are assigned before invalidateAll, so they exist when the first
        // binding pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit and the only bit executeBindings tests.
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
            setViewModel((com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 records the change. The click handlers read this.viewModel directly, so a
            // new model takes effect on the next click.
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel viewModel = this.viewModel;
        // Because only 0x2 is tested, listeners are set on the first pass and after later
        // invalidateAll calls, not when the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickableLayout.setOnClickListener(mCallback2);
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    private void _internalCallbackOnClicked(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onReset();
        }
    }
    private void _internalCallbackOnClicked2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showSearch();
        }
    }
    // callback impls
    @Override
    public final void onClicked(int sourceId, android.view.View callbackArg_0) {
        // Unknown source ids match no case and are ignored.
        switch(sourceId) {
            case 2: {
                this._internalCallbackOnClicked2(sourceId , callbackArg_0);
                break;
            }
            case 1: {
                this._internalCallbackOnClicked(sourceId , callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
