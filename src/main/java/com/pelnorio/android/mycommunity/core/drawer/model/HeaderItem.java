/*
 * Describes one header entry in the drawer: property and lot references, a unit reference and
 * name, an image base URL, user roles, a notification count, a selection flag and a region. It
 * extends Entity, whose parcel data, equality and hash are applied together with its own fields.
 * It implements SectionHeaderAdapter.SelectableItem, so an adapter can read and flip its
 * selection. Parceling, equals and hashCode each cover every field, so the selection flag is part
 * of an item's identity.
 */
package com.pelnorio.android.mycommunity.core.drawer.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.drawer.adapter.SectionHeaderAdapter;
import com.pelnorio.android.mycommunity.data.entity.Entity;

import java.util.Arrays;

public class HeaderItem extends Entity implements SectionHeaderAdapter.SelectableItem{
    public static final Parcelable.Creator<HeaderItem> CREATOR = new Parcelable.Creator<HeaderItem>() {
        @Override
        public HeaderItem createFromParcel(Parcel source) {
            return new HeaderItem(source);
        }

        @Override
        public HeaderItem[] newArray(int size) {
            return new HeaderItem[size];
        }
    };

    private long propertyRef;

    private long lotRef;

    private String unitRef;

    private String name;

    private String unitName;

    private String imageBaseUrl;

    private String[] userRoles;
    private int notificationCount;

    private boolean itemSelected;
    private String region;

    public HeaderItem() {
    }

    /**
     * Reads the Entity part first, then each field in the order writeToParcel writes it. The
     * boolean travels as an int, where 1 means selected.
     */
    protected HeaderItem(Parcel in) {
        super(in);
        this.propertyRef = in.readLong();
        this.lotRef = in.readLong();
        this.unitRef = in.readString();
        this.name = in.readString();
        this.imageBaseUrl = in.readString();
        this.userRoles = in.createStringArray();
        this.notificationCount = in.readInt();
        this.itemSelected = in.readInt() == 1;
        this.unitName=in.readString();
        this.region=in.readString();
    }

    public String getName() {
        return name;
    }

    /**
     * Builds the image address by appending "/200x200" to the stored base, so a base of "b" gives
     * "b/200x200".
     */
    public String getImageUrl() {
        return imageBaseUrl + "/200x200";
    }

    public int getNotificationCount() {
        return notificationCount;
    }


    @Override
    public boolean isItemSelected() {
        return itemSelected;
    }

    /**
     * Because itemSelected takes part in equals and hashCode, flipping it changes the item's
     * equality and hash. An item put into a hash-based collection before the change may no longer
     * be found there.
     */
    @Override
    public void setItemSelected(boolean selected) {
        this.itemSelected=selected;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(this.propertyRef);
        dest.writeLong(this.lotRef);
        dest.writeString(this.unitRef);
        dest.writeString(this.name);
        dest.writeString(this.imageBaseUrl);
        dest.writeStringArray(this.userRoles);
        dest.writeInt(this.notificationCount);
        // Written as 1 or 0 to match the int that the parcel constructor reads back.
        dest.writeInt(this.itemSelected?1:0);
        dest.writeString(this.unitName);
        dest.writeString(this.region);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares the primitive fields first, then the strings, then the Entity part, and last the
     * roles arrays element by element with Arrays.equals.
     */
    @Override
    public boolean equals(Object o) {


        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HeaderItem that = (HeaderItem) o;

        if (propertyRef != that.propertyRef) return false;
        if (lotRef != that.lotRef) return false;
        if (notificationCount != that.notificationCount) return false;
        if (itemSelected != that.itemSelected) return false;
        // unitRef, name, unitName, imageBaseUrl and region may be null; two nulls compare equal.
        if (unitRef != null ? !unitRef.equals(that.unitRef) : that.unitRef != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (unitName != null ? !unitName.equals(that.unitName) : that.unitName != null) return false;
        if (imageBaseUrl != null ? !imageBaseUrl.equals(that.imageBaseUrl) : that.imageBaseUrl != null)
            return false;
        if (region != null ? !region.equals(that.region) : that.region != null) return false;
        if (!super.equals(o)) return false;
        return Arrays.equals(userRoles, that.userRoles);

    }

    @Override
    public int hashCode() {
        // Uses the usual chain with multiplier 31, seeded with Entity's hash, over the same fields
        // that equals compares, so equal items hash alike.
        int result = super.hashCode();
        // Folds the 64-bit reference into 32 bits by XORing its high and low halves: a propertyRef
        // of 0x100000005 gives 0x100000004, which the int cast trims to 4.
        result = 31 * result + (int) (propertyRef ^ (propertyRef >>> 32));
        result = 31 * result + (int) (lotRef ^ (lotRef >>> 32));
        result = 31 * result + (unitRef != null ? unitRef.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (unitName != null ? unitName.hashCode() : 0);
        result = 31 * result + (imageBaseUrl != null ? imageBaseUrl.hashCode() : 0);
        result = 31 * result + Arrays.hashCode(userRoles);
        result = 31 * result + notificationCount;
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (region != null ? region.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HeaderItem{" +
                "mPropertyRef=" + propertyRef +
                ", mLotRef=" + lotRef +
                ", mUnitRef='" + unitRef + '\'' +
                ", name='" + name + '\'' +
                ", mUnitName='" + unitName + '\'' +
                ", mImageUrl='" + imageBaseUrl + '\'' +
                ", mUserRoles='" + userRoles + '\'' +
                ", mNotificationCount=" + notificationCount +
                ", isItemSelected=" + itemSelected +
                ", mRegion='" + region + '\'' +
                '}';
    }
}
