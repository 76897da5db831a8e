/*
 * Carries one unit's collection figures: an amount, a status string, a unit number and a
 * PropertyId. Gson reads these from JSON, and they pass between Android components as a
 * Parcelable. writeToParcel and the private Parcel constructor must keep the same order,
 * superclass state first. equals and hashCode both assume all four fields are set.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class UnitCollection extends Entity {

    /**
     * Status strings this class knows. mStatus is an ordinary String, so setStatus accepts any
     * value, not just these.
     */
    public static final String STATUS_OWING_ARREARS = "Owing+Arrears";
    public static final String STATUS_ARREARS = "Arrears";
    public static final String STATUS_PAID = "Paid";
    public static final String STATUS_OWING = "Owing";
    public static final String STATUS_CREDIT = "Credit";


    @SerializedName("amount")
    private BigDecimal mAmount;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("unitNumber")
    private String mUnitNumber;

    private PropertyId mPropertyId;

    public UnitCollection() {
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal amount) {
        mAmount = amount;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public String getUnitNumber() {
        return mUnitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        mUnitNumber = unitNumber;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        UnitCollection that = (UnitCollection) o;

        // Dereferences each field without a null check, so comparing an instance with any unset
        // field throws NullPointerException. BigDecimal.equals also compares scale, so amounts of
        // 1.0 and 1.00 make two collections unequal.
        if (!mPropertyId.equals(that.mPropertyId)) {
            return false;
        }
        if (!mAmount.equals(that.mAmount)) {
            return false;
        }
        if (!mStatus.equals(that.mStatus)) {
            return false;
        }
        return mUnitNumber.equals(that.mUnitNumber);

    }

    @Override
    public int hashCode() {
        int result = mAmount.hashCode();
        result = 31 * result + mStatus.hashCode();
        result = 31 * result + mUnitNumber.hashCode();
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "UnitCollection{" +
                "mAmount=" + mAmount +
                ", mStatus='" + mStatus + '\'' +
                ", mUnitNumber='" + mUnitNumber + '\'' +
                ", mPropertyId=" + mPropertyId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<UnitCollection> CREATOR = new Parcelable.Creator<UnitCollection>() {
        @Override
        public UnitCollection createFromParcel(Parcel in) {
            return new UnitCollection(in);
        }

        @Override
        public UnitCollection[] newArray(int size) {
            return new UnitCollection[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel wrote: superclass, amount as text, status, unit
     * number, property id. new BigDecimal(String) rebuilds the amount with its original scale, so
     * "12.50" comes back as 12.50, not 12.5.
     */
    private UnitCollection(Parcel parcel) {
        super(parcel);
        mAmount = new BigDecimal(parcel.readString());
        mStatus = parcel.readString();
        mUnitNumber = parcel.readString();
        mPropertyId = parcel.readParcelable(getClass().getClassLoader());

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // The amount is written as its toString text to keep full precision and scale; a null
        // amount throws here.
        parcel.writeString(mAmount.toString());
        parcel.writeString(mStatus);
        parcel.writeString(mUnitNumber);
        parcel.writeParcelable(mPropertyId, flags);
    }

}
