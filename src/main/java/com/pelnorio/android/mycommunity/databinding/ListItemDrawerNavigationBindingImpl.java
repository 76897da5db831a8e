/*
 * Binds an observable NavigationItem to a drawer row: its title text, a notification count badge
 * shown only when positive, and text styling driven by the item's enabled flag. setNavigationItem
 * registers the item as local field 0, so the item's change notifications reach onFieldChange,
 * which sets one dirty bit per property. executeBindings then refreshes only the views whose own
 * bits, or the whole-item or invalidate bits, are set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;

public class ListItemDrawerNavigationBindingImpl extends ListItemDrawerNavigationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;
    private final android.widget.TextView mboundView1;

    /**
     * Bits: 0x1 whole item, 0x2 title, 0x4 enabled, 0x8 notification count, 0x10 full
     * invalidation. The value -1 starts with all of them set.
     */
    private long mDirtyFlags = -1L;

    public ListItemDrawerNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three views are mapped: slot 0 is the root layout, 1 the title text held privately, and
        // 2 the public count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemDrawerNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the slot that updateRegistration(0, ...) uses for the
        // item.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.notificationCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Only id 19 is handled; it matches the id setNavigationItem passes to
        // notifyPropertyChanged.
        if (19 == variableId) {
            setNavigationItem((NavigationItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNavigationItem(NavigationItem NavigationItem) {
        // Registering before storing moves the change listener from the previous item to the new
        // one. Passing null drops it, so the old item's changes no longer rebind this row.
        updateRegistration(0, NavigationItem);
        this.mNavigationItem = NavigationItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationItem((NavigationItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationItem(NavigationItem NavigationItem, int fieldId) {
        // Field id 0 means the whole item changed, so it sets the same bit as a new item and every
        // view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    // Field id 107 sets 0x2, which only the title branch (mask 0x13) reads.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    // Field id 12 sets 0x4, which only the enabled branch (mask 0x15) reads.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    // Field id 22 sets 0x8, which only the count branch (mask 0x19) reads.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unknown field ids return false, so those changes cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int navigationItemNotificationCount = 0;
        java.lang.String navigationItemTitle = null;
        boolean booleanFlagFormattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int8 = false;
        java.lang.String stringValueOfNavigationItemNotificationCount = null;
        com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem navigationItem = mNavigationItem;
        int formattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int = 0;
        boolean navigationItemEnabled = false;

        // Each mask is the view's own bit plus 0x1 and 0x10. If only enabled changed, the flags
        // are 0x4, so just the 0x15 branch runs and the title and count keep their current values.
        if ((dirtyFlags & 0x1fL) != 0) {


            if((dirtyFlags & 0x13L) != 0) {
                // read navigationItem != null ? navigationItem.getTitle() : null
                navigationItemTitle = navigationItem != null ? navigationItem.getTitle() : null;
            }
            if((dirtyFlags & 0x19L) != 0) {


                // A null item leaves the count at 0, giving the text "0" and visibility 8
                // (View.GONE).
                if (navigationItem != null) {
                    // read navigationItem.notificationCount
                    navigationItemNotificationCount = navigationItem.getNotificationCount();
                }


                // read (navigationItem.notificationCount > 0) ? 0 : 8
                formattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int = ((navigationItemNotificationCount) > (0)) ? 0 : 8;
                // read (navigationItem.notificationCount > 0)
                booleanFlagFormattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int8 = (navigationItemNotificationCount) > (0);
                // read Integer.toString(navigationItem.notificationCount)
                stringValueOfNavigationItemNotificationCount = java.lang.Integer.toString(navigationItemNotificationCount);


                if((dirtyFlags & 0x19L) != 0) {
                    if(booleanFlagFormattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int8) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            if((dirtyFlags & 0x15L) != 0) {

                    // With a null item, enabled stays false, and that false still goes to both
                    // style helpers.
                    if (navigationItem != null) {
                        // read navigationItem.enabled
                        navigationItemEnabled = navigationItem.isEnabled();
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCount, stringValueOfNavigationItemNotificationCount);
            this.notificationCount.setVisibility(formattedIntNavigationItemNotificationCountGreaterThan0IntValue0Int);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The enabled flag styles both the count view and the title view (mboundView1).
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setTypographyStyle(this.notificationCount, navigationItemEnabled);
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.setHighlightTextAppearance(this.mboundView1, navigationItemEnabled);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, navigationItemTitle);
        }
    }

}
