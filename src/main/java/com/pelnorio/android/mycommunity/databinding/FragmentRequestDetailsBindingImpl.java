/*
 * Wires a comment input and a submit button to a RequestDetailsViewModel. No view model value is
 * copied into any view. On a full-rebind pass, executeBindings attaches two callback objects. When
 * the button is tapped or an editor action fires, the handlers read the current
 * mRequestDetailsViewModel and call postComment or onSendAction. Replacing the view model
 * therefore changes where later events go without reattaching listeners.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.binding.BindingAdapters;
import com.pelnorio.android.mycommunity.generated.callback.OnClickListener;
import com.pelnorio.android.mycommunity.generated.callback.OnEditorActionListener;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestDetailsViewModel;

public class FragmentRequestDetailsBindingImpl extends FragmentRequestDetailsBinding implements OnClickListener.Listener, OnEditorActionListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.request_details_refresh_layout, 3);
        sViewsWithIds.put(R.id.request_details_list, 4);
    }
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final TextView.OnEditorActionListener mCallback1;

    public FragmentRequestDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the RelativeLayout root, 1 and 2 are the tagged input and button, and 3
        // and 4 are found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRequestDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (EditText) bindings[1]
            , (SwipeRefreshLayout) bindings[3]
            , (ImageButton) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        // Clears the tags of the bound views once they have been located.
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        // Each callback carries a source id (2 for the click, 1 for the editor action) that comes
        // back as sourceId. The handlers here ignore it because each listener type has one source.
        // Both callbacks exist before invalidateAll, so the first pass can attach them.
        mCallback1 = new OnEditorActionListener(this, 1);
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
        // Id 91 routes to setRequestDetailsViewModel; any other id returns false.
        if (91 == variableId) {
            setRequestDetailsViewModel((RequestDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestDetailsViewModel(RequestDetailsViewModel requestDetailsViewModel) {
        this.mRequestDetailsViewModel = requestDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RequestDetailsViewModel requestDetailsViewModel = mRequestDetailsViewModel;

        // Only the full-rebind bit attaches listeners. A view-model change alone (0x1) does not
        // reach the views, which is enough because the handlers look the view model up per event.
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.setEditorActionListener(this.inputField, mCallback1);
            this.submitButton.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // local copy so the null check and the call see the same instance
        RequestDetailsViewModel requestDetailsViewModel = mRequestDetailsViewModel;
        boolean requestDetailsViewModelJavaLangObjectNull = false;

        requestDetailsViewModelJavaLangObjectNull = (requestDetailsViewModel) != (null);
        // With no view model set, a tap on the submit button does nothing.
        if (requestDetailsViewModelJavaLangObjectNull) {
            requestDetailsViewModel.postComment();
        }
    }

    @Override
    public final boolean onEditorAction2(int sourceId , TextView callbackArg_0, int callbackArg_1, KeyEvent callbackArg_2) {
        boolean requestDetailsViewModelJavaLangObjectNull = false;
        RequestDetailsViewModel requestDetailsViewModel = mRequestDetailsViewModel;
        boolean requestDetailsViewModelOnSendActionCallbackArg_1 = false;

        requestDetailsViewModelJavaLangObjectNull = (requestDetailsViewModel) != (null);
        if (requestDetailsViewModelJavaLangObjectNull) {
            requestDetailsViewModelOnSendActionCallbackArg_1 = requestDetailsViewModel.onSendAction(callbackArg_1);
        }
        return requestDetailsViewModelOnSendActionCallbackArg_1;
    }
}
