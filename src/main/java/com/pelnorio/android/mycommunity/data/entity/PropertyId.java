/*
 * Bundles two long reference ids and a region string as a value object decoded by Gson. It is
 * written to and read from a Parcel in one fixed field order. Two instances are equal when all
 * three fields match.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PropertyId implements Parcelable {
    /**
     * Android finds this static field by name to rebuild PropertyId objects, including when
     * Property reads its nested PropertyId.
     */
    public static final Parcelable.Creator<PropertyId> CREATOR
            = new Parcelable.Creator<PropertyId>() {

        @Override
        public PropertyId createFromParcel(Parcel parcel) {
            return new PropertyId(parcel);
        }

        @Override
        public PropertyId[] newArray(int size) {
            return new PropertyId[size];
        }
    };

    /**
     * The JSON keys differ from the field names; mLotRefId, for instance, is filled from
     * internalUnitIdentifier.
     */
    @SerializedName("internalPropertyIdentifier")
    private long mPropertyRefId;

    @SerializedName("internalUnitIdentifier")
    private long mLotRefId;

    @SerializedName("region")
    private String mRegion;

    public PropertyId() {
    }

    /**
     * Reads the property id, then the lot id, then the region. This must stay in step with
     * writeToParcel, or the values land in the wrong fields.
     */
    private PropertyId(Parcel parcel) {
        mPropertyRefId = parcel.readLong();
        mLotRefId = parcel.readLong();
        mRegion = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mPropertyRefId);
        dest.writeLong(mLotRefId);
        dest.writeString(mRegion);
    }

    public long getPropertyRefId() {
        return mPropertyRefId;
    }

    public void setPropertyRefId(long propertyRefId) {
        mPropertyRefId = propertyRefId;
    }

    public long getLotRefId() {
        return mLotRefId;
    }

    public void setLotRefId(long lotRefId) {
        mLotRefId = lotRefId;
    }

    public String getRegion() {
        return mRegion;
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PropertyId that = (PropertyId) o;

        // The two long ids are compared first and return early on a mismatch; the region string is
        // checked only when both ids match.
        if (mPropertyRefId != that.mPropertyRefId) {
            return false;
        }
        if (mLotRefId != that.mLotRefId) {
            return false;
        }
        // Two null regions compare as equal once the two reference ids already match.
        return mRegion != null ? mRegion.equals(that.mRegion) : that.mRegion == null;
    }

    @Override
    public int hashCode() {
        // Each long is folded into an int by XORing its high and low halves. For example, with
        // property ref 5, lot ref 7 and region "A", the hash is 31*(31*5+7)+65 = 5087. A null
        // region contributes 0.
        int result = (int) (mPropertyRefId ^ (mPropertyRefId >>> 32));
        result = 31 * result + (int) (mLotRefId ^ (mLotRefId >>> 32));
        result = 31 * result + (mRegion != null ? mRegion.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PropertyId{" +
                "mPropertyRefId=" + mPropertyRefId +
                ", mLotRefId=" + mLotRefId +
                ", mRegion='" + mRegion + '\'' +
                '}';
    }
}
