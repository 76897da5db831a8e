package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * The fund balances of a community at the end of one month, stored in the "monthly_balances"
 * table of the content provider. The property id is not in the JSON; the repository sets it.
 */
public class MonthlyBalance extends Entity {

    @SerializedName("label")
    private String mLabel;

    /**
     * Year and month are primitives, so a missing key reads as 0.
     */
    @SerializedName("year")
    private int mYear;

    @SerializedName("month")
    private int mMonth;

    /**
     * The amounts are BigDecimal so the decimals stay exact. Each amount stays null when its key
     * is missing.
     */
    @SerializedName("administrativeFundBalance")
    private BigDecimal mAdministrativeFundBalance;

    @SerializedName("bankBalance")
    private BigDecimal mBankBalance;

    @SerializedName("serviceChargeArrears")
    private BigDecimal mServiceChargeArrears;

    @SerializedName("investBalance")
    private BigDecimal mInvestBalance;

    @SerializedName("sinkFundBalance")
    private BigDecimal mSinkFundBalance;

    /**
     * Not in the JSON. The repository sets it after parsing.
     */
    private PropertyId mPropertyId;

    public MonthlyBalance() {
    }

    /**
     * Reads the Entity fields first, then these in the order writeToParcel writes them.
     */
    protected MonthlyBalance(Parcel in) {
        // Must come first, matching super.writeToParcel. Every read after it follows the write
        // order.
        super(in);
        mLabel = in.readString();
        // Year is read before month because writeToParcel writes it first. MonthlyCollectionDetail
        // uses the opposite order; each class must match only its own writer.
        mYear = in.readInt();
        mMonth = in.readInt();
        // Read back as Serializable, so each cast must match what was written. A null amount
        // round-trips as null.
        mAdministrativeFundBalance = (BigDecimal) in.readSerializable();
        mBankBalance = (BigDecimal) in.readSerializable();
        mServiceChargeArrears = (BigDecimal) in.readSerializable();
        mInvestBalance = (BigDecimal) in.readSerializable();
        mSinkFundBalance = (BigDecimal) in.readSerializable();
        mPropertyId = in.readParcelable(PropertyId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mLabel);
        dest.writeInt(mYear);
        dest.writeInt(mMonth);
        dest.writeSerializable(mAdministrativeFundBalance);
        dest.writeSerializable(mBankBalance);
        dest.writeSerializable(mServiceChargeArrears);
        dest.writeSerializable(mInvestBalance);
        dest.writeSerializable(mSinkFundBalance);
        // Written last, and the constructor reads it last.
        dest.writeParcelable(mPropertyId, flags);
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        mYear = year;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        mMonth = month;
    }

    public BigDecimal getAdministrativeFundBalance() {
        return mAdministrativeFundBalance;
    }

    public void setAdministrativeFundBalance(BigDecimal administrativeFundBalance) {
        mAdministrativeFundBalance = administrativeFundBalance;
    }

    public BigDecimal getBankBalance() {
        return mBankBalance;
    }

    public void setBankBalance(BigDecimal bankBalance) {
        mBankBalance = bankBalance;
    }

    public BigDecimal getServiceChargeArrears() {
        return mServiceChargeArrears;
    }

    public void setServiceChargeArrears(BigDecimal serviceChargeArrears) {
        mServiceChargeArrears = serviceChargeArrears;
    }

    public BigDecimal getInvestBalance() {
        return mInvestBalance;
    }

    public void setInvestBalance(BigDecimal investBalance) {
        mInvestBalance = investBalance;
    }

    public BigDecimal getSinkFundBalance() {
        return mSinkFundBalance;
    }

    public void setSinkFundBalance(BigDecimal sinkFundBalance) {
        mSinkFundBalance = sinkFundBalance;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public static final Parcelable.Creator<MonthlyBalance> CREATOR = new Parcelable.Creator<MonthlyBalance>() {
        @Override
        public MonthlyBalance createFromParcel(Parcel in) {
            return new MonthlyBalance(in);
        }

        @Override
        public MonthlyBalance[] newArray(int size) {
            return new MonthlyBalance[size];
        }
    };
}
