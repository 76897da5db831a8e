/*
 * Holds a financial summary record with name, plan number, unit count and several balances tied to
 * a PropertyId; it is filled from JSON through the Gson @SerializedName keys and passed between
 * Android components as a Parcelable. Gson or the no-argument constructor fills the fields, and
 * writeToParcel flattens them after the base Entity's own data. The private Parcel constructor,
 * reached through CREATOR, reads them back in the same order. Money amounts stay as the Strings
 * received, so no arithmetic happens here. equals and hashCode call methods on every String field
 * and on mPropertyId, so all of these must be non-null before either is used.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FinancialInfo extends Entity {
    @SerializedName("name")
    private String mName;

    @SerializedName("planNumber")
    private String mPlanNumber;

    /**
     * Moved with writeInt and readInt; when Gson finds no value for it, the field keeps the Java
     * default of 0.
     */
    @SerializedName("unitsCount")
    private int mUnitCount;

    /**
     * Each balance is held as the text received, and a null value passes through writeString and
     * readString unchanged.
     */
    @SerializedName("adminFundBalance")
    private String mAdminFundBalance;

    @SerializedName("sinkFundBalance")
    private String mSinkFundBalance;

    @SerializedName("totalBalance")
    private String mTotalBalance;

    @SerializedName("investBalance")
    private String mInvestmentsBalance;

    @SerializedName("totalScArrears")
    private String mCommunityArrears;

    private PropertyId mPropertyId;

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPlanNumber() {
        return mPlanNumber;
    }

    public void setPlanNumber(String planNumber) {
        mPlanNumber = planNumber;
    }

    public int getUnitCount() {
        return mUnitCount;
    }

    public void setUnitCount(int unitCount) {
        mUnitCount = unitCount;
    }

    public String getAdminFundBalance() {
        return mAdminFundBalance;
    }

    public String getSinkFundBalance() {
        return mSinkFundBalance;
    }

    public String getTotalBalance() {
        return mTotalBalance;
    }

    public String getInvestmentsBalance() {
        return mInvestmentsBalance;
    }

    public String getCommunityArrears() {
        return mCommunityArrears;
    }

    public void setAdminFundBalance(String adminFundBalance) {
        mAdminFundBalance = adminFundBalance;
    }

    public void setSinkFundBalance(String sinkFundBalance) {
        mSinkFundBalance = sinkFundBalance;
    }

    public void setTotalBalance(String totalBalance) {
        mTotalBalance = totalBalance;
    }

    public void setInvestmentsBalance(String investmentsBalance) {
        mInvestmentsBalance = investmentsBalance;
    }

    public void setCommunityArrears(String communityArrears) {
        mCommunityArrears = communityArrears;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, matching super(in) as the first read in the parcel
        // constructor. A Parcel carries no field names, so every later write must stay in the
        // exact order the constructor reads; swapping two writes would shift all values after
        // them.
        super.writeToParcel(dest, flags);
        dest.writeString(mName);
        dest.writeString(mPlanNumber);
        dest.writeInt(mUnitCount);
        dest.writeString(mAdminFundBalance);
        dest.writeString(mSinkFundBalance);
        dest.writeString(mTotalBalance);
        dest.writeString(mInvestmentsBalance);
        dest.writeString(mCommunityArrears);
        // writeParcelable records the PropertyId's class along with its data and also accepts
        // null.
        dest.writeParcelable(mPropertyId, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FinancialInfo that = (FinancialInfo) o;

        if (mUnitCount != that.mUnitCount) return false;
        // Compares the same nine fields that hashCode mixes, so equal objects hash alike; a field
        // added to one method has to be added to the other.
        if (!mPropertyId.equals(that.mPropertyId)) return false;
        if (!mName.equals(that.mName)) return false;
        if (!mPlanNumber.equals(that.mPlanNumber)) return false;
        if (!mAdminFundBalance.equals(that.mAdminFundBalance)) return false;
        if (!mSinkFundBalance.equals(that.mSinkFundBalance)) return false;
        if (!mTotalBalance.equals(that.mTotalBalance)) return false;
        if (!mInvestmentsBalance.equals(that.mInvestmentsBalance)) return false;
        return mCommunityArrears.equals(that.mCommunityArrears);

    }

    @Override
    public int hashCode() {
        int result = mName.hashCode();
        result = 31 * result + mPlanNumber.hashCode();
        // Each step multiplies the running result by 31 and adds the next field's hash, and int
        // overflow wraps silently; a running result of 2 and mUnitCount of 5 give 67 at this step.
        result = 31 * result + mUnitCount;
        result = 31 * result + mAdminFundBalance.hashCode();
        result = 31 * result + mSinkFundBalance.hashCode();
        result = 31 * result + mTotalBalance.hashCode();
        result = 31 * result + mInvestmentsBalance.hashCode();
        result = 31 * result + mCommunityArrears.hashCode();
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "FinancialInfo{" +
                "name='" + mName + '\'' +
                ", mPlanNumber='" + mPlanNumber + '\'' +
                ", mUnitCount=" + mUnitCount +
                ", mAdminFundBalance='" + mAdminFundBalance + '\'' +
                ", mSinkFundBalance='" + mSinkFundBalance + '\'' +
                ", mTotalBalance='" + mTotalBalance + '\'' +
                ", mInvestmentsBalance='" + mInvestmentsBalance + '\'' +
                ", mCommunityArrears='" + mCommunityArrears + '\'' +
                ", mPropertyId=" + mPropertyId +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances, and newArray
     * supplies typed arrays for parcelled arrays and lists.
     */
    public static final Parcelable.Creator<FinancialInfo> CREATOR = new Parcelable.Creator<FinancialInfo>() {
        @Override
        public FinancialInfo createFromParcel(Parcel in) {
            return new FinancialInfo(in);
        }

        @Override
        public FinancialInfo[] newArray(int size) {
            return new FinancialInfo[size];
        }
    };

    /**
     * super(in) must run first to consume the base-class data, then each field is read in
     * writeToParcel's order.
     */
    private FinancialInfo(Parcel in) {
        super(in);
        mName = in.readString();
        mPlanNumber = in.readString();
        mUnitCount = in.readInt();
        mAdminFundBalance = in.readString();
        mSinkFundBalance = in.readString();
        mTotalBalance = in.readString();
        mInvestmentsBalance = in.readString();
        mCommunityArrears = in.readString();
        // This class's loader is passed so the PropertyId class named in the parcel can be
        // instantiated.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Used by Gson and by callers that fill the object through setters; mUnitCount starts at 0 and
     * every other field at null.
     */
    public FinancialInfo() {}
}
