/*
 * Binds an observable EmptyItem to an empty-list card: its titleRes drawable goes to the image and
 * its descriptionRes string to the label. setEmptyItem registers the item as local field 0, and
 * onFieldChange turns each property change into its own dirty bit, so executeBindings refreshes
 * only the affected view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.dashboard.adapter.DashboardListAdapter;

public class ListItemEmptyBindingImpl extends ListItemEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.ImageView mboundView1;

    /**
     * Bits: 0x1 whole item, 0x2 titleRes, 0x4 descriptionRes, 0x8 full invalidation. The value -1
     * starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    public ListItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 covers registration slot 0, which setEmptyItem uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only id 70 is handled; it is the id setEmptyItem reports through notifyPropertyChanged.
        if (70 == variableId) {
            setEmptyItem((DashboardListAdapter.EmptyItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEmptyItem(DashboardListAdapter.EmptyItem EmptyItem) {
        // Swaps the change listener to the new item before storing it, so updates from a
        // previously bound item stop affecting this card.
        updateRegistration(0, EmptyItem);
        this.mEmptyItem = EmptyItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyItem((DashboardListAdapter.EmptyItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyItem(DashboardListAdapter.EmptyItem EmptyItem, int fieldId) {
        // Field id 0 marks the whole item, which passes both masks 0xd and 0xb.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 34) {
            // Field id 34 sets 0x2, which only the image branch (mask 0xb) reads.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // Field id 16 sets 0x4, which only the label branch (mask 0xd) reads.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyItemDescriptionRes = 0;
        int emptyItemTitleRes = 0;
        com.pelnorio.android.mycommunity.dashboard.adapter.DashboardListAdapter.EmptyItem emptyItem = mEmptyItem;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8 | 0x4 | 0x1, meaning invalidation, a descriptionRes change or a new item.
            // A titleRes-only change (0x2) skips this read.
            if((dirtyFlags & 0xdL) != 0) {

                    // A null item leaves both resource ids at 0 before they reach the views.
                    if (emptyItem != null) {
                        // read emptyItem.descriptionRes
                        emptyItemDescriptionRes = emptyItem.getDescriptionRes();
                    }
            }
            if((dirtyFlags & 0xbL) != 0) {

                    if (emptyItem != null) {
                        // read emptyItem.titleRes
                        emptyItemTitleRes = emptyItem.getTitleRes();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextView.setText(int) treats the value as a string resource id, not as text to
            // display.
            this.label.setText(emptyItemDescriptionRes);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The titleRes value goes to setImageRes for the image view and is not shown as text.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setImageRes(this.mboundView1, emptyItemTitleRes);
        }
    }

}
