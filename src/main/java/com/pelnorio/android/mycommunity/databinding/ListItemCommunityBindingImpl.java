/*
 * Shows a Community's name in a list row and keeps it current while that object changes.
 * setCommunity registers the Community in observation slot 0, so its property-change callbacks
 * reach onFieldChange. onFieldChange forwards them to onChangeCommunity, which sets bit 0x1 or
 * 0x2. Any of the bits 0x1, 0x2 or 0x4 (full invalidation) makes executeBindings re-read
 * communityName and write it to the name TextView.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemCommunityBindingImpl extends ListItemCommunityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout mboundView0;
    /**
     * Kept private here, so outside code changes this text only through the bound Community.
     */
    private final android.widget.TextView name;

    public ListItemCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout and the name view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observation slot that updateRegistration(0,
        // ...) uses.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (android.widget.TextView) bindings[1];
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            setCommunity((com.pelnorio.android.mycommunity.signup.payload.Community) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommunity(com.pelnorio.android.mycommunity.signup.payload.Community Community) {
        // Registering before storing moves the listener from the previous Community to this one,
        // so edits to the old object no longer mark this row dirty.
        updateRegistration(0, Community);
        this.mCommunity = Community;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; a change from any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeCommunity((com.pelnorio.android.mycommunity.signup.payload.Community) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and is treated like a new Community (0x1). Id 78
     * sets 0x2, the bit the flag map labels community.communityName. Any other property returns
     * false, so no rebind follows it.
     */
    private boolean onChangeCommunity(com.pelnorio.android.mycommunity.signup.payload.Community Community, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 78: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        com.pelnorio.android.mycommunity.signup.payload.Community community = mCommunity;
        java.lang.String communityCommunityName = null;

        // Mask 0x7 covers all three bits, so any change re-reads the name, and a null Community
        // writes null text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (community != null) {
                    // read community.communityName
                    communityCommunityName = community.getCommunityName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, communityCommunityName);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): community
        flag 1 (0x2L): community.communityName
        flag 2 (0x4L): null
    flag mapping end*/
}
