/*
 * Binds a load-more row to a MoreInfo value by showing either its progress bar or its text view,
 * based on whether that value is expanded. Calling setMoreInfo stores the value, sets dirty bit
 * 0x1 and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears the dirty mask under the object lock, and applies both visibilities when either bit is
 * set. The dirty mask is the only state shared between the setter and the binding pass, so every
 * access to it is synchronized.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListLoadMoreBindingImpl extends ListLoadMoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ListLoadMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array from the view tree, and the private constructor casts
        // the slots. Slot 0 is the root FrameLayout, slot 1 the ProgressBar and slot 2 the
        // load-more TextView. Both lookup tables are null, so no view here is found by resource
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListLoadMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Each mapped view has its tag cleared once it is captured, leaving the tag slot free for
        // other users of these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.loadMoreView.setTag(null);
        setRootTag(root);
        // Forces a first pass even if setMoreInfo is never called: a null MoreInfo reads as not
        // expanded, so the progress bar starts GONE and the text VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 lies inside the 0x3 mask that executeBindings tests, so a full invalidation
            // reapplies both visibilities.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so the binding reports pending work even before the
            // constructor's invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 35 is the only one accepted; any other id stores nothing and returns false.
        if (35 == variableId) {
            setMoreInfo((com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoreInfo(@Nullable com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo MoreInfo) {
        // The value is stored before the dirty bit is raised, so the pass triggered by this change
        // reads the new value.
        this.mMoreInfo = MoreInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setter that runs after this point
            // raises a fresh bit, and that change gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // moreInfo
        com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.MoreInfo moreInfo = mMoreInfo;
        // moreInfo.expanded
        boolean moreInfoExpanded = false;
        // moreInfoExpanded ? View.GONE : View.VISIBLE
        int moreInfoExpandedViewGONEViewVISIBLE = 0;
        // moreInfoExpanded ? View.VISIBLE : View.GONE
        int moreInfoExpandedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null MoreInfo leaves moreInfoExpanded false, which gives the same result as a
                // collapsed one.
                if (moreInfo != null) {
                    // read moreInfo.expanded
                    moreInfoExpanded = moreInfo.isExpanded();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(moreInfoExpanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read moreInfo.expanded ? View.GONE : View.VISIBLE
                moreInfoExpandedViewGONEViewVISIBLE = ((moreInfoExpanded) ? (View.GONE) : (View.VISIBLE));
                // read moreInfo.expanded ? View.VISIBLE : View.GONE
                moreInfoExpandedViewVISIBLEViewGONE = ((moreInfoExpanded) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The two views always take opposite values. When expanded is true, the progress bar
            // is VISIBLE and the text GONE; when it is false, the progress bar is GONE and the
            // text VISIBLE.
            this.mboundView1.setVisibility(moreInfoExpandedViewVISIBLEViewGONE);
            this.loadMoreView.setVisibility(moreInfoExpandedViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
