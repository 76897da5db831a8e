/*
 * A unit that a claim can target. Gson reads it from JSON, it moves between Android components as
 * a Parcelable, and Nomenclature shows it by its unit name. The parcel constructor must read
 * fields in the same order that writeToParcel writes them. equals and hashCode cover all three
 * fields, and two null values count as equal.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.Nomenclature;

public class InsuranceClaimUnit implements Parcelable, Nomenclature {

    @SerializedName("unitId")
    private String mUnitId;

    @SerializedName("unitNumber")
    private String mUnitNumber;

    @SerializedName("unitName")
    private String mUnitName;

    public InsuranceClaimUnit() {
    }


    /**
     * Reads id, number and name in exactly that order, matching writeToParcel; if the orders
     * differ, values end up in the wrong fields.
     */
    protected InsuranceClaimUnit(Parcel in) {
        mUnitId = in.readString();
        mUnitNumber = in.readString();
        mUnitName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUnitId);
        dest.writeString(mUnitNumber);
        dest.writeString(mUnitName);
    }

    /**
     * Parcelable needs this factory to rebuild units, and arrays of units, from a Parcel.
     */
    public static final Creator<InsuranceClaimUnit> CREATOR = new Creator<InsuranceClaimUnit>() {
        @Override
        public InsuranceClaimUnit createFromParcel(Parcel in) {
            return new InsuranceClaimUnit(in);
        }

        @Override
        public InsuranceClaimUnit[] newArray(int size) {
            return new InsuranceClaimUnit[size];
        }
    };

    public String getUnitId() {
        return mUnitId;
    }

    public void setUnitId(String unitId) {
        mUnitId = unitId;
    }

    /**
     * The Nomenclature display name is the unit name, not the unit number.
     */
    @Override
    public String getName() {
        return mUnitName;
    }

    public void setUnitName(String name) {
        mUnitName = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InsuranceClaimUnit that = (InsuranceClaimUnit) o;

        if (mUnitId != null ? !mUnitId.equals(that.mUnitId) : that.mUnitId != null) return false;
        if (mUnitNumber != null ? !mUnitNumber.equals(that.mUnitNumber) : that.mUnitNumber != null)
            return false;
        return mUnitName != null ? mUnitName.equals(that.mUnitName) : that.mUnitName == null;

    }

    @Override
    public int hashCode() {
        // Each field is folded in as result * 31 + hash, with null counted as 0, which matches the
        // null handling in equals.
        int result = mUnitId != null ? mUnitId.hashCode() : 0;
        result = 31 * result + (mUnitNumber != null ? mUnitNumber.hashCode() : 0);
        result = 31 * result + (mUnitName != null ? mUnitName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ClaimUnit{" +
                "mUnitId=" + mUnitId +
                ", mUnitNumber=" + mUnitNumber +
                ", mName='" + mUnitName + '\'' +
                '}';
    }
}
