/*
 * Holds one insured item of a policy: its type and its excess and covered amounts as text from
 * JSON, plus a long insurance id with no SerializedName key. It is parceled after its superclass
 * part, with the constructor reading in the order writeToParcel writes, and equals and hashCode
 * cover all four of its own fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InsuredItem extends Entity {
    /**
     * Column names for stored rows; only COLUMN_INSURANCE_ID is public.
     */
    private static final String COLUMN_INSURANCE_TYPE = "insurance_type";
    private static final String COLUMN_EXCESS_AMOUNT = "excess_amount";
    private static final String COLUMN_COVERED_AMOUNT = "covered_amount";
    public static final String COLUMN_INSURANCE_ID = "insurance_id";
    public static final Parcelable.Creator<InsuredItem> CREATOR = new Parcelable.Creator<InsuredItem>() {
        @Override
        public InsuredItem createFromParcel(Parcel in) {
            return new InsuredItem(in);
        }

        @Override
        public InsuredItem[] newArray(int size) {
            return new InsuredItem[size];
        }
    };
    public static final String TABLE_NAME = "insured_items";
    @SerializedName("insuranceType")
    private String mInsuranceType;
    /**
     * Amounts stay as the strings received, so nothing is parsed or rounded here and equals
     * compares them as text: "100" and "100.00" are unequal.
     */
    @SerializedName("excessAmount")
    private String mExcessAmount;
    @SerializedName("coveredAmount")
    private String mCoveredAmount;
    private long mInsuranceId;

    public InsuredItem() {
        super();
    }

    private InsuredItem(Parcel in) {
        // The superclass reads its part first, matching the order in writeToParcel.
        super(in);
        mInsuranceType = in.readString();
        mExcessAmount = in.readString();
        mCoveredAmount = in.readString();
        // Read with readLong to match writeLong; reading it as an int would take the wrong number
        // of bytes for this value.
        mInsuranceId = in.readLong();
    }

    public String getInsuranceType() {
        return mInsuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        mInsuranceType = insuranceType;
    }

    public String getExcessAmount() {
        return mExcessAmount;
    }

    public void setExcessAmount(String excessAmount) {
        mExcessAmount = excessAmount;
    }

    public String getCoveredAmount() {
        return mCoveredAmount;
    }

    public void setCoveredAmount(String coveredAmount) {
        mCoveredAmount = coveredAmount;
    }

    public long getInsuranceId() {
        return mInsuranceId;
    }

    public void setInsuranceId(long insuranceId) {
        mInsuranceId = insuranceId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mInsuranceType);
        dest.writeString(mExcessAmount);
        dest.writeString(mCoveredAmount);
        dest.writeLong(mInsuranceId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass blocks equality with subclasses, and superclass state is not compared.
        if (o == null || getClass() != o.getClass()) return false;

        InsuredItem that = (InsuredItem) o;

        if (mInsuranceId != that.mInsuranceId) return false;
        if (!mInsuranceType.equals(that.mInsuranceType)) return false;
        if (!mExcessAmount.equals(that.mExcessAmount)) return false;
        return mCoveredAmount.equals(that.mCoveredAmount);

    }

    @Override
    public int hashCode() {
        // All three strings are dereferenced without a null check, here and in equals, so they
        // must be set first; the long id folds by XOR of its halves, so an id of 7 adds 7.
        int result = mInsuranceType.hashCode();
        result = 31 * result + mExcessAmount.hashCode();
        result = 31 * result + mCoveredAmount.hashCode();
        result = 31 * result + (int) (mInsuranceId ^ (mInsuranceId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "InsuredItem{" +
                "mInsuranceType='" + mInsuranceType + '\'' +
                ", mExcessAmount='" + mExcessAmount + '\'' +
                ", mCoveredAmount='" + mCoveredAmount + '\'' +
                ", mInsuranceId=" + mInsuranceId +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }
}
