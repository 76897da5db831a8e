/*
 * Connects the floating add button to a RequestListViewModel. A full rebind attaches one click
 * callback. When the button is tapped, onClicked reads the current view model and, if present,
 * calls createRequest with a bundle built from the tapped view. The tab layout, refresh layout,
 * empty view and list are located and exposed but not bound here.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.core.view.NoDataView;
import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.generated.callback.OnClickListener;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestListViewModel;

public class FragmentRequestListBindingImpl extends FragmentRequestListBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.requests_tab_container, 2);
        sViewsWithIds.put(R.id.requests_swipe_refresh_layout, 3);
        sViewsWithIds.put(R.id.requests_empty_view, 4);
        sViewsWithIds.put(R.id.request_list, 5);
    }
    // 0x1: view model changed, 0x2: full rebind
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final View.OnClickListener mCallback1;

    public FragmentRequestListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 is the LinearLayout root, 1 is the tagged add button, and 2 to 5 are found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRequestListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (EmptyViewEnabledRecyclerView) bindings[5]
            , (NoDataView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (TabLayout) bindings[2]
            );
        // Clears the add button's and the root's tags once they have been located, and registers
        // this binding on the root.
        this.addButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // The click callback carries source id 1 and is created before invalidateAll, so the first
        // pass has it to attach.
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
        // Id 91 routes to setRequestListViewModel; any other id makes setVariable return false.
        if (91 == variableId) {
            setRequestListViewModel((RequestListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRequestListViewModel(RequestListViewModel requestListViewModel) {
        this.mRequestListViewModel = requestListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under one lock keeps a setter's bit that arrives
            // mid-pass for the next pass.
            mDirtyFlags = 0;
        }
        RequestListViewModel requestListViewModel = mRequestListViewModel;

        // Only the full-rebind bit attaches the listener. Setting a new view model does not
        // reattach it, because onClicked reads the field on each tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.addButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClicked(int sourceId , View callbackArg_0) {
        // local copy so the null check and the call see the same instance
        RequestListViewModel requestListViewModel = mRequestListViewModel;
        boolean requestListViewModelJavaLangObjectNull = false;

        requestListViewModelJavaLangObjectNull = (requestListViewModel) != (null);
        // Without a view model, a tap on the add button does nothing.
        if (requestListViewModelJavaLangObjectNull) {
            TransitionUtil.getTransitionBundle(callbackArg_0);

            // callbackArg_0 is the tapped view, the add button. TransitionUtil.getTransitionBundle
            // builds the bundle from it, and that bundle is what createRequest receives.
            requestListViewModel.createRequest(TransitionUtil.getTransitionBundle(callbackArg_0));
        }
    }
}
