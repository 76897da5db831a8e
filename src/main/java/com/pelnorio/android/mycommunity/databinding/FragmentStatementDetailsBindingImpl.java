/*
 * Binds the statement-details layout to a Resource. setResource stores the value, ORs bit 0x1 into
 * the flags, notifies property 62 and requests a rebind. executeBindings later passes the Resource
 * to BindingAdapters.setRefreshingFromResource for the SwipeRefreshLayout. Bit 0x2 is set by
 * invalidateAll, so the first pass runs that adapter even if no Resource was given. The WebView is
 * only located and is never bound in this class.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentStatementDetailsBindingImpl extends FragmentStatementDetailsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The WebView is the only view looked up by id; slot 0 is the root SwipeRefreshLayout.
        sViewsWithIds.put(R.id.statement_details_web_view, 1);
    }

    public FragmentStatementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentStatementDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.webkit.WebView) bindings[1]
            );
        // The root is the SwipeRefreshLayout itself, so clearing its tag and then calling
        // setRootTag leaves the binding as the root's tag.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit. Because executeBindings tests against 0x3, setting
                // it forces the refresh adapter to run even when the Resource bit is clear.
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
        // 62: generated id of the resource variable
        if (62 == variableId) {
            // A value of any other type fails the cast with ClassCastException.
            setResource((com.pelnorio.android.mycommunity.core.framework.Resource) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell that the variable does not belong
            // to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource) {
        this.resource = Resource;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so several setter calls before the next
            // pass collapse into one pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
        // The field is copied to a local once, so the whole pass works on a single value.
        com.pelnorio.android.mycommunity.core.framework.Resource resource = this.resource;

        // Mask 0x3 covers the Resource bit and the refresh-all bit. Example: right after
        // construction the flags are 0x2, and 0x2 & 0x3 = 2, so the adapter runs even if resource
        // is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setRefreshingFromResource(this.swipeRefreshLayout, resource);
        }
    }
    // pending-change bits; all set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
