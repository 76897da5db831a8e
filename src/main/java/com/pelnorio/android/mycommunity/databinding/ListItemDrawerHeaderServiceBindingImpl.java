/*
 * Binds a HeaderItem to a drawer header row: its image URL goes to the avatar, its name to the
 * title, and its notification count to a badge text shown only when positive. setHeaderItem marks
 * bit 0x1 and invalidateAll marks bit 0x2. executeBindings clears both under the lock and, when
 * either was set, reads all getters and refreshes every view at once. The item is not observed, so
 * changes made inside it show only after the setter or invalidateAll runs again.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.drawer.model.HeaderItem;

public class ListItemDrawerHeaderServiceBindingImpl extends ListItemDrawerHeaderServiceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ListItemDrawerHeaderServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: slot 0 is the root layout, 1 the avatar, 2 the title and 3 the
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDrawerHeaderServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.notificationCount.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so without a HeaderItem the title is null and the count
        // reads "0" but stays hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2, which passes the 0x3 mask on its own and so
                // forces every view to refresh.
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
        // Id 92 is the same id that setHeaderItem reports through notifyPropertyChanged. Any other
        // id returns false.
        if (92 == variableId) {
            setHeaderItem((HeaderItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeaderItem(HeaderItem HeaderItem) {
        this.mHeaderItem = HeaderItem;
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
            // Clearing inside the lock lets a setter called during this pass set new bits that
            // trigger another pass.
            mDirtyFlags = 0;
        }
        int headerItemNotificationCount = 0;
        int formattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int = 0;
        java.lang.String stringValueOfHeaderItemNotificationCount = null;
        java.lang.String headerItemImageUrl = null;
        java.lang.String headerItemName = null;
        com.pelnorio.android.mycommunity.core.drawer.model.HeaderItem headerItem = mHeaderItem;
        boolean booleanFlagFormattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int8 = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item skips all reads, leaving the count at 0 and the name and URL null.
                if (headerItem != null) {
                    // read headerItem.notificationCount
                    headerItemNotificationCount = headerItem.getNotificationCount();
                    // read headerItem.name
                    headerItemName = headerItem.getName();
                    // read headerItem.imageUrl
                    headerItemImageUrl = headerItem.getImageUrl();
                }


                // read (headerItem.notificationCount > 0) ? 0 : 8
                formattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int = ((headerItemNotificationCount) > (0)) ? 0 : 8;
                // read (headerItem.notificationCount > 0)
                booleanFlagFormattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int8 = (headerItemNotificationCount) > (0);
                // read Integer.toString(headerItem.notificationCount)
                stringValueOfHeaderItemNotificationCount = java.lang.Integer.toString(headerItemNotificationCount);


            if((dirtyFlags & 0x3L) != 0) {
                if(booleanFlagFormattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int8) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the URL as is, including null when there is no item.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.loadImage(this.avatar, headerItemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, headerItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notificationCount, stringValueOfHeaderItemNotificationCount);
            // 0 is View.VISIBLE and 8 is View.GONE: a count of 5 shows "5", while a count of 0
            // still sets "0" but the badge drops out of the layout.
            this.notificationCount.setVisibility(formattedIntHeaderItemNotificationCountGreaterThan0IntValue0Int);
        }
    }

}
