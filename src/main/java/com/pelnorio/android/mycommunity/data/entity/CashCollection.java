/*
 * Holds collection percentages for a property over a period, with the three percentages read from
 * JSON by Gson and the property id and period set only through setters. It can be written to and
 * rebuilt from an Android Parcel through writeToParcel, the private Parcel constructor and
 * CREATOR, which must read fields in the same order they are written.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CashCollection extends Entity {

    @SerializedName("creditPercentage")
    private double mCreditPercentage;

    @SerializedName("paidPercentage")
    private double mPaidPercentage;

    @SerializedName("owingPercentage")
    private double mOwingPercentage;

    /**
     * Has no JSON key; it must be non-null when equals or hashCode runs, because both dereference
     * it without a check.
     */
    private PropertyId mPropertyId;

    private int mPeriod;

    /**
     * Public no-argument constructor that leaves all fields at their defaults until setters or
     * Gson fill them.
     */
    public CashCollection() {
    }

    public double getCreditPercentage() {
        return mCreditPercentage;
    }

    public void setCreditPercentage(double creditPercentage) {
        mCreditPercentage = creditPercentage;
    }

    public double getPaidPercentage() {
        return mPaidPercentage;
    }

    public void setPaidPercentage(double paidPercentage) {
        mPaidPercentage = paidPercentage;
    }

    public double getOwingPercentage() {
        return mOwingPercentage;
    }

    public void setOwingPercentage(double owingPercentage) {
        mOwingPercentage = owingPercentage;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        mPeriod = period;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CashCollection that = (CashCollection) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching the
        // bit-based hashing in hashCode.
        if (Double.compare(that.mCreditPercentage, mCreditPercentage) != 0) return false;
        if (Double.compare(that.mPaidPercentage, mPaidPercentage) != 0) return false;
        if (Double.compare(that.mOwingPercentage, mOwingPercentage) != 0) return false;
        if (!mPropertyId.equals(that.mPropertyId)) return false;
        return mPeriod == that.mPeriod;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(mCreditPercentage);
        // Folds the 64-bit pattern into an int by XORing its high and low halves. For example, 1.0
        // has bits 0x3FF0000000000000, which gives 0x3FF00000.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mPaidPercentage);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(mOwingPercentage);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + mPropertyId.hashCode();
        result = 31 * result + mPeriod;
        return result;
    }

    @Override
    public String toString() {
        return "CashCollection{" +
                "mCreditPercentage=" + mCreditPercentage +
                ", mPaidPercentage=" + mPaidPercentage +
                ", mOwingPercentage=" + mOwingPercentage +
                ", mPropertyId=" + mPropertyId +
                ", mPeriod=" + mPeriod +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in this exact order; the Parcel constructor must read them back in the
     * same order, or the values come back in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entity's fields come first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.mCreditPercentage);
        dest.writeDouble(this.mPaidPercentage);
        dest.writeDouble(this.mOwingPercentage);
        dest.writeParcelable(this.mPropertyId, flags);
        dest.writeInt(this.mPeriod);
    }

    private CashCollection(Parcel in) {
        super(in);
        this.mCreditPercentage = in.readDouble();
        this.mPaidPercentage = in.readDouble();
        this.mOwingPercentage = in.readDouble();
        // Uses this class's class loader to find the stored object's type when reading it back.
        this.mPropertyId = in.readParcelable(getClass().getClassLoader());
        this.mPeriod = in.readInt();
    }

    /**
     * Used by Android to rebuild instances from a Parcel through the private constructor, and to
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<CashCollection> CREATOR = new Parcelable.Creator<CashCollection>() {
        @Override
        public CashCollection createFromParcel(Parcel source) {
            return new CashCollection(source);
        }

        @Override
        public CashCollection[] newArray(int size) {
            return new CashCollection[size];
        }
    };
}
