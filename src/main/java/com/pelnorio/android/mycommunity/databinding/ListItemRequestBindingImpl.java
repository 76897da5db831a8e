/*
 * Forwards the six request-row values to a single RequestCardView root, which does its own
 * rendering. Each setter stores its value, ORs its own bit into mDirtyFlags (0x1 swipe listener,
 * 0x2 request, 0x4 action handler, 0x8 item handler, 0x10 manager, 0x20 limit message), notifies
 * listeners and requests a rebind. invalidateAll sets the separate bit 0x40. executeBindings
 * copies and clears the flags, then calls only those card setters whose own bit or 0x40 is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemRequestBindingImpl extends ListItemRequestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView mboundView0;

    public ListItemRequestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, the RequestCardView root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }
    private ListItemRequestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-rebind bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x40L;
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
        // Each id selects one setter. The ids are matched exactly, and their order here has no
        // effect.
        if (56 == variableId) {
            setSwipeListener((com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener) variable);
        }
        else if (19 == variableId) {
            setRequest((com.pelnorio.android.mycommunity.data.entity.Request) variable);
        }
        else if (37 == variableId) {
            setActionClickHandler((com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler) variable);
        }
        else if (121 == variableId) {
            setItemClickHandler((com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler) variable);
        }
        else if (13 == variableId) {
            // The cast unboxes the value: a null Boolean throws NullPointerException and a
            // non-Boolean throws ClassCastException.
            setIsManager((boolean) variable);
        }
        else if (67 == variableId) {
            setLimitMessage((boolean) variable);
        }
        else {
            // Unknown ids are rejected with false rather than ignored silently.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Declared only here, not in the base class, so code typed against ListItemRequestBinding
     * reaches it through setVariable id 56.
     */
    public void setSwipeListener(@Nullable com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setRequest(@Nullable com.pelnorio.android.mycommunity.data.entity.Request Request) {
        this.request = Request;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setActionClickHandler(@Nullable com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler ActionClickHandler) {
        this.actionClickHandler = ActionClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setItemClickHandler(@Nullable com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler ItemClickHandler) {
        this.itemClickHandler = ItemClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }
    @Override
    public void setIsManager(boolean IsManager) {
        this.isManager = IsManager;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setLimitMessage(boolean LimitMessage) {
        this.limitMessage = LimitMessage;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets setters called during this pass
            // queue bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.chauthai.swipereveallayout.SwipeRevealLayout.SwipeListener swipeListener = this.swipeListener;
        com.pelnorio.android.mycommunity.data.entity.Request request = this.request;
        com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView.ActionClickHandler actionClickHandler = this.actionClickHandler;
        com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter.ItemClickHandler itemClickHandler = this.itemClickHandler;
        boolean isManager = this.isManager;
        boolean limitMessage = this.limitMessage;
        // Each test pairs one value's bit with 0x40. For example, after only setIsManager(true)
        // the flags are 0x10: 0x10 & 0x50 is nonzero, but 0x10 & 0x60, 0x41, 0x44, 0x48 and 0x42
        // are all zero, so only the card's setIsManager runs.
        if ((dirtyFlags & 0x50L) != 0) {
            this.mboundView0.setIsManager(isManager);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView0.setLimitMessage(limitMessage);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.mboundView0.setSwipeListener(swipeListener);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.mboundView0.setActionClickHandler(actionClickHandler);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView0.setItemClickHandler(itemClickHandler);
        }
        // On a full rebind the request is the last value handed to the card, after both flags, the
        // listener and both handlers.
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView0.setRequest(request);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
