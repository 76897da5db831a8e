/*
 * Holds one account-coded line with budget and raised amounts for an admin fund and a sink fund,
 * and turns a budget/raised pair into a percentage. getPercent picks the admin pair or the sink
 * pair and hands it to calculatePercent, which returns 0 for a missing or zero budget. hasBudget
 * applies the same test, so a false result means getPercent gives 0 for that fund. Amounts arrive
 * from JSON as BigDecimal but cross a Parcel as strings: writeToParcel writes them and
 * readBigDecimal parses them back in the private constructor.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class IncomeExpenditureDetail extends Entity {
    public static final String TYPE_PAID = "~P~";
    public static final String TYPE_RAISED = "~R~";

    @SerializedName("accountCodeName")
    private String mAccountCodeName;

    @SerializedName("mainAccountCode")
    private long mMainAccountCode;

    @SerializedName("subAccountCode")
    private long mSubAccountCode;

    /**
     * Each amount may be null; calculatePercent, equals, hashCode and the parcel code all test for
     * that before use.
     */
    @SerializedName("budgetAdminFund")
    private BigDecimal mBudgetAdminFund;

    @SerializedName("budgetSinkFund")
    private BigDecimal mBudgetSinkFund;

    @SerializedName("raisedAdminFund")
    private BigDecimal mRaisedAdminFund;

    @SerializedName("raisedSinkFund")
    private BigDecimal mRaisedSinkFund;

    private String mType;

    private int mPeriod;

    private PropertyId mPropertyId;

    public String getAccountCodeName() {
        return mAccountCodeName;
    }

    public void setAccountCodeName(String accountCodeName) {
        this.mAccountCodeName = accountCodeName;
    }

    public long getMainAccountCode() {
        return mMainAccountCode;
    }

    public void setMainAccountCode(long mainAccountCode) {
        this.mMainAccountCode = mainAccountCode;
    }

    public long getSubAccountCode() {
        return mSubAccountCode;
    }

    public void setSubAccountCode(long subAccountCode) {
        this.mSubAccountCode = subAccountCode;
    }

    public BigDecimal getBudgetAdminFund() {
        return mBudgetAdminFund;
    }

    public void setBudgetAdminFund(BigDecimal mBudgetAdminFund) {
        this.mBudgetAdminFund = mBudgetAdminFund;
    }

    public BigDecimal getRaisedAdminFund() {
        return mRaisedAdminFund;
    }

    public void setRaisedAdminFund(BigDecimal mRaisedAdminFund) {
        this.mRaisedAdminFund = mRaisedAdminFund;
    }

    public BigDecimal getBudgetSinkFund() {
        return mBudgetSinkFund;
    }

    public void setBudgetSinkFund(BigDecimal mBudgetSinkFund) {
        this.mBudgetSinkFund = mBudgetSinkFund;
    }

    public BigDecimal getRaisedSinkFund() {
        return mRaisedSinkFund;
    }

    public void setRaisedSinkFund(BigDecimal mRaisedSinkFund) {
        this.mRaisedSinkFund = mRaisedSinkFund;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        mPeriod = period;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    /**
     * true selects the admin fund budget and raised amounts and false selects the sink fund pair,
     * even though that helper is named calculateRaisedPercent.
     */
    public double getPercent(boolean generalFund) {
        return generalFund ? calculateGeneralPercent() : calculateRaisedPercent();
    }

    private static final BigDecimal ONE_HUNDRED = new BigDecimal(100);
    private double calculateGeneralPercent() {
        return calculatePercent(mBudgetAdminFund, mRaisedAdminFund);
    }

    private double calculateRaisedPercent() {
        return calculatePercent(mBudgetSinkFund, mRaisedSinkFund);
    }

    /**
     * Returns 0 for a null or zero budget, which avoids dividing by zero, and 0 when the raised
     * amount is null. Otherwise it multiplies by 100 before dividing, so the two kept decimals
     * belong to the percentage: raised 1 on budget 3 gives 100/3 = 33.33, where dividing first to
     * 0.33 would give 33.00. The result is not clamped, so raised 150 on budget 100 gives 150.0.
     */
    private static double calculatePercent(BigDecimal max, BigDecimal actual) {
        if (max == null || max.signum() == 0)
            return 0;

        if (actual == null)
            return 0;

        // Keeps scale 2 with half-up rounding, so raised 2 on budget 3 gives 66.666…, which
        // becomes 66.67 before doubleValue converts it.
        return actual.multiply(ONE_HUNDRED).divide(max, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * Uses the same null-or-zero test as calculatePercent; signum ignores scale, so a budget of
     * 0.00 also counts as none.
     */
    public boolean hasBudget(boolean generalFund) {
        BigDecimal budget = generalFund ? mBudgetAdminFund : mBudgetSinkFund;
        return budget != null && budget.signum() != 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        IncomeExpenditureDetail that = (IncomeExpenditureDetail) o;

        if (mMainAccountCode != that.mMainAccountCode)
            return false;
        if (mSubAccountCode != that.mSubAccountCode)
            return false;
        if (mPeriod != that.mPeriod)
            return false;
        // mPropertyId, mAccountCodeName and mType are dereferenced without a null check, so they
        // must be set before comparing.
        if (!mPropertyId.equals(that.mPropertyId))
            return false;
        if (!mAccountCodeName.equals(that.mAccountCodeName))
            return false;
        // BigDecimal.equals also compares scale, so 1.0 and 1.00 count as different here even
        // though their values are equal. The amount fields are null-safe, so a missing amount
        // equals only another missing amount.
        if (mBudgetAdminFund != null ? !mBudgetAdminFund.equals(that.mBudgetAdminFund) : that.mBudgetAdminFund != null)
            return false;
        if (mRaisedAdminFund != null ? !mRaisedAdminFund.equals(that.mRaisedAdminFund) : that.mRaisedAdminFund != null)
            return false;
        if (mBudgetSinkFund != null ? !mBudgetSinkFund.equals(that.mBudgetSinkFund) : that.mBudgetSinkFund != null)
            return false;
        if (mRaisedSinkFund != null ? !mRaisedSinkFund.equals(that.mRaisedSinkFund) : that.mRaisedSinkFund != null)
            return false;
        return mType.equals(that.mType);
    }

    @Override
    public int hashCode() {
        int result = mAccountCodeName.hashCode();
        // Folds each long code into 32 bits by XORing its high half onto its low half; a code of
        // 4100 has a zero high half, so this term is just 4100.
        result = 31 * result + (int) (mMainAccountCode ^ (mMainAccountCode >>> 32));
        result = 31 * result + (int) (mSubAccountCode ^ (mSubAccountCode >>> 32));
        // A null amount contributes 0, consistent with equals treating two nulls as equal.
        // BigDecimal.hashCode depends on scale just as its equals does, so the two methods stay
        // consistent.
        result = 31 * result + (mBudgetAdminFund != null ? mBudgetAdminFund.hashCode() : 0);
        result = 31 * result + (mRaisedAdminFund != null ? mRaisedAdminFund.hashCode() : 0);
        result = 31 * result + (mBudgetSinkFund != null ? mBudgetSinkFund.hashCode() : 0);
        result = 31 * result + (mRaisedSinkFund != null ? mRaisedSinkFund.hashCode() : 0);
        result = 31 * result + mType.hashCode();
        result = 31 * result + mPeriod;
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "IncomeExpenditureDetail{" +
                "mAccountCodeName='" + mAccountCodeName + '\'' +
                ", mMainAccountCode=" + mMainAccountCode +
                ", mSubAccountCode=" + mSubAccountCode +
                ", mBudgetAdminFund=" + mBudgetAdminFund +
                ", mRaisedAdminFund=" + mRaisedAdminFund +
                ", mBudgetSinkFund=" + mBudgetSinkFund +
                ", mRaisedSinkFund=" + mRaisedSinkFund +
                ", mType='" + mType + '\'' +
                ", mPeriod=" + mPeriod +
                ", mPropertyId=" + mPropertyId +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IncomeExpenditureDetail> CREATOR = new Parcelable.Creator<IncomeExpenditureDetail>() {
        @Override
        public IncomeExpenditureDetail createFromParcel(Parcel in) {
            return new IncomeExpenditureDetail(in);
        }

        @Override
        public IncomeExpenditureDetail[] newArray(int size) {
            return new IncomeExpenditureDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, matching super(in). Amounts are then written in the order
        // budget-admin, budget-sink, raised-admin, raised-sink, which differs from the field
        // declaration order; the constructor must read them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(mAccountCodeName);
        dest.writeLong(mMainAccountCode);
        dest.writeLong(mSubAccountCode);
        // BigDecimal.toString produces text that the BigDecimal(String) constructor parses back to
        // the same value and scale, so equals still holds after a parcel round trip.
        dest.writeString(mBudgetAdminFund != null ? mBudgetAdminFund.toString() : null);
        dest.writeString(mBudgetSinkFund != null ? mBudgetSinkFund.toString() : null);
        dest.writeString(mRaisedAdminFund != null ? mRaisedAdminFund.toString() : null);
        dest.writeString(mRaisedSinkFund != null ? mRaisedSinkFund.toString() : null);
        dest.writeString(mType);
        dest.writeInt(mPeriod);
        dest.writeParcelable(mPropertyId, flags);
    }

    // Amounts missing from the server response are parcelled as null strings
    private static BigDecimal readBigDecimal(Parcel in) {
        // A null string comes back as a null amount and never reaches the BigDecimal constructor.
        String value = in.readString();
        return value != null ? new BigDecimal(value) : null;
    }

    /**
     * super(in) must read first, then each field follows in writeToParcel's order.
     */
    private IncomeExpenditureDetail(Parcel in) {
        super(in);
        mAccountCodeName = in.readString();
        mMainAccountCode = in.readLong();
        mSubAccountCode = in.readLong();

        // Follows the same budget-admin, budget-sink, raised-admin, raised-sink order that
        // writeToParcel used.
        mBudgetAdminFund = readBigDecimal(in);
        mBudgetSinkFund = readBigDecimal(in);
        mRaisedAdminFund = readBigDecimal(in);
        mRaisedSinkFund = readBigDecimal(in);
        mType = in.readString();
        mPeriod = in.readInt();
        // This class's loader is passed so the parcelled PropertyId class can be instantiated.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Used by Gson and by setter-based construction; the long and int fields start at 0 and the
     * amounts, mType and mPropertyId at null.
     */
    public IncomeExpenditureDetail() {}
}
