/*
 * Represents one drawer menu entry with a title, a notification count, an action string, optional
 * extras and an enabled flag. It is observable through BaseModel, where setTitle and setEnabled
 * notify with fixed ids. It is Parcelable, and the parcel constructor reads the fields in the
 * order writeToParcel writes them.
 */
package com.pelnorio.android.mycommunity.core.drawer.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;

public class NavigationItem extends BaseModel {
    public static final Parcelable.Creator<NavigationItem> CREATOR = new Parcelable.Creator<NavigationItem>() {
        @Override
        public NavigationItem createFromParcel(Parcel source) {
            return new NavigationItem(source);
        }

        @Override
        public NavigationItem[] newArray(int size) {
            return new NavigationItem[size];
        }
    };

    private String title;
    private int notificationCount;
    private String action;
    private Bundle extras;
    private boolean enabled;

    public NavigationItem() {
    }

    protected NavigationItem(Parcel in) {
        this.title = in.readString();
        this.notificationCount = in.readInt();
        this.action = in.readString();
        // Uses this class's loader so that values inside the bundle can be rebuilt when it is
        // unparceled.
        this.extras = in.readBundle(getClass().getClassLoader());
        this.enabled = in.readByte() != 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(107);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyPropertyChanged(12);
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Creates the bundle lazily on the first put, so on an item made with the no-argument
     * constructor getExtras returns null until an extra is added.
     */
    public void putExtraBoolean(String key, boolean value) {

        if (extras == null) {
            extras = new Bundle();
        }
        extras.putBoolean(key, value);
    }

    public void putExtraString(String key, String value) {

        if (extras == null) {
            extras = new Bundle();
        }
        extras.putString(key, value);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.notificationCount);
        dest.writeString(this.action);
        dest.writeBundle(this.extras);
        // Written as one byte, 1 or 0, which the parcel constructor turns back into a boolean.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
    }

    /**
     * Equality uses only title, action and enabled. The notification count and extras are ignored,
     * so two items that differ only in count are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationItem that = (NavigationItem) o;

        return title.equals(that.title) && action.equals(that.action) && enabled == that.enabled;

    }

    /**
     * Hashes only action, which equals also requires to match, so equal items always hash alike
     * even though title and enabled are left out.
     */
    @Override
    public int hashCode() {
        int result = action.hashCode();
        result = 31 * result;

        return result;
    }

    @Override
    public String toString() {
        return "NavigationItem{" +
                "mTitle='" + title + '\'' +
                ", mNotificationCount=" + notificationCount +
                ", mAction='" + action + '\'' +
                ", mExtras=" + extras +
                ", mEnable=" + enabled +
                '}';
    }
}
