/*
 * Puts a HeaderInfo's title into a document section header. The separator is found by its view id
 * through sViewsWithIds, while the title and root are found through their binding tags.
 * setHeaderInfo stores the object, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2.
 * executeBindings rewrites the title when either bit is set and leaves the separator as the layout
 * defines it.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ListItemDocumentHeaderBindingImpl extends ListItemDocumentHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The separator goes into slot 2; the title at 1 and the root at 0 come from their tags.
        sViewsWithIds.put(R.id.document_section_separator, 2);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ListItemDocumentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: root, title and separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemDocumentHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.title.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 92 is taken; other ids return false.
        if (92 == variableId) {
            setHeaderInfo((com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.HeaderInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderInfo(com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.HeaderInfo HeaderInfo) {
        // The HeaderInfo is not registered for observation, so a later change to its title shows
        // only after setHeaderInfo or invalidateAll runs again.
        this.mHeaderInfo = HeaderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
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
        java.lang.String headerInfoTitle = null;
        com.pelnorio.android.mycommunity.core.adapter.LoadMoreGroupBindingRecyclerViewAdapter.HeaderInfo headerInfo = mHeaderInfo;

        // Mask 0x3 covers both bits, and a null headerInfo leaves the title text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (headerInfo != null) {
                    // read headerInfo.title
                    headerInfoTitle = headerInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerInfoTitle);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
