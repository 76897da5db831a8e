/*
 * Binds one Property to a drawer header row: avatar image, name, unit id, and a notification count
 * shown only when positive. setProperty stores the object, marks bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings later takes and clears those bits and, if
 * either is set, reads every getter once and updates all views together. No Property field is
 * observed, so changes made inside a Property appear only after setProperty or invalidateAll is
 * called again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Property;

public class ListItemDrawerHeaderPropertyBindingImpl extends ListItemDrawerHeaderPropertyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemDrawerHeaderPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array by binding index: slot 0 is the root layout and
        // slots 1 to 4 are the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemDrawerHeaderPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // returns false. The casts follow binding indices, so slot 4 becomes propertyAddress and
        // slot 3 becomes propertyDetail.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.name.setTag(null);
        this.propertyAddress.setTag(null);
        this.propertyDetail.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone passes the 0x3 mask in executeBindings,
                // so a pending 0x1 bit does not need to survive.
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
        // Only id 92 is accepted. Other ids return false and change nothing, and a non-Property
        // value for 92 throws ClassCastException.
        if (92 == variableId) {
            setProperty((Property) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProperty(Property Property) {
        this.mProperty = Property;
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
        // Reading and clearing the bits in one locked step means a setProperty call racing this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int propertyNotificationCount = 0;
        java.lang.String stringValueOfPropertyNotificationCount = null;
        boolean booleanFlagFormattedIntPropertyNotificationCountGreaterThan0IntValue0Int8 = false;
        java.lang.String propertyAvatarUrl = null;
        java.lang.String propertyName = null;
        com.pelnorio.android.mycommunity.data.entity.Property property = mProperty;
        java.lang.String propertyUnitId = null;
        int formattedIntPropertyNotificationCountGreaterThan0IntValue0Int = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Property every value keeps its default: the count is 0, so the text
                // is "0" and the view is hidden, while name, avatar URL and unit id stay null.
                if (property != null) {
                    // read property.notificationCount
                    propertyNotificationCount = property.getNotificationCount();
                    // read property.name
                    propertyName = property.getName();
                    // read property.avatarUrl
                    propertyAvatarUrl = property.getAvatarUrl();
                    // read property.unitId
                    propertyUnitId = property.getUnitId();
                }


                // read (property.notificationCount > 0) ? 0 : 8
                formattedIntPropertyNotificationCountGreaterThan0IntValue0Int = ((propertyNotificationCount) > (0)) ? 0 : 8;
                // read (property.notificationCount > 0)
                booleanFlagFormattedIntPropertyNotificationCountGreaterThan0IntValue0Int8 = (propertyNotificationCount) > (0);
                // read Integer.toString(property.notificationCount)
                stringValueOfPropertyNotificationCount = java.lang.Integer.toString(propertyNotificationCount);


            if((dirtyFlags & 0x3L) != 0) {
                if(booleanFlagFormattedIntPropertyNotificationCountGreaterThan0IntValue0Int8) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.loadImageWithPlaceholderAndError(this.avatar, propertyAvatarUrl, com.pelnorio.MyCommunity.PearlIsland.R.drawable.ic_property_placeholder_dashboard, com.pelnorio.MyCommunity.PearlIsland.R.drawable.ic_property_placeholder_dashboard);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, propertyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyAddress, stringValueOfPropertyNotificationCount);
            // 8 is View.GONE and 0 is View.VISIBLE: a count of 3 shows "3", while a count of 0 or
            // -2 keeps its text but drops out of the layout.
            this.propertyAddress.setVisibility(formattedIntPropertyNotificationCountGreaterThan0IntValue0Int);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.propertyDetail, propertyUnitId);
        }
    }

}
