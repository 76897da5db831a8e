/*
 * Holds one ledger transaction line with date, period, payee, invoice and payment numbers,
 * description, amount, running balance and GST figures. It is filled from JSON through the Gson
 * @SerializedName keys and passed between Android components as a Parcelable. mPropertyId and
 * mPeriod carry no @SerializedName but have setters. After the base Entity's data, writeToParcel
 * and the private Parcel constructor must keep one field order, and equals and hashCode cover the
 * same twelve fields. Amounts stay as received Strings, so no arithmetic happens here.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GeneralLedgerDetail extends Entity {
    /**
     * Held as a raw long; nothing in this class converts or formats it.
     */
    @SerializedName("transactionDate")
    private long mTransactionDate;

    /**
     * This text period from JSON is separate from the int mPeriod below, which has no JSON key.
     */
    @SerializedName("transactionPeriod")
    private String mTransactionPeriod;

    @SerializedName("paidToAccountName")
    private String mPaidToAccountName;

    @SerializedName("invoiceNumber")
    private String mInvoiceNumber;

    @SerializedName("paymentNumber")
    private String mPaymentNumber;

    @SerializedName("transactionDescription")
    private String mTransactionDescription;

    @SerializedName("transactionAmount")
    private String mTransactionAmount;

    @SerializedName("transactionsRunningBalance")
    private String mTransactionRunningBalance;

    @SerializedName("gstAmount")
    private String mGstAmount;

    @SerializedName("gstBalance")
    private String mGstBalance;

    private PropertyId mPropertyId;

    private int mPeriod;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class data goes first, matching super(in) in the parcel constructor. The writes
        // that follow must stay in the constructor's read order, because a Parcel keeps no field
        // names and one swap would misplace every later value.
        super.writeToParcel(dest, flags);
        dest.writeLong(mTransactionDate);
        dest.writeString(mTransactionPeriod);
        dest.writeString(mPaidToAccountName);
        dest.writeString(mInvoiceNumber);
        dest.writeString(mPaymentNumber);
        dest.writeString(mTransactionDescription);
        dest.writeString(mTransactionAmount);
        dest.writeString(mTransactionRunningBalance);
        dest.writeString(mGstAmount);
        dest.writeString(mGstBalance);
        // writeParcelable stores the class and data and accepts null; mPeriod follows it, so
        // readParcelable must consume exactly what was written here for mPeriod to line up.
        dest.writeParcelable(mPropertyId, flags);
        dest.writeInt(mPeriod);
    }

    public long getTransactionDate() {
        return mTransactionDate;
    }

    public void setTransactionDate(long transactionDate) {
        this.mTransactionDate = transactionDate;
    }

    public String getTransactionPeriod() {
        return mTransactionPeriod;
    }

    public void setTransactionPeriod(String transactionPeriod) {
        this.mTransactionPeriod = transactionPeriod;
    }

    public String getPaidToAccountName() {
        return mPaidToAccountName;
    }

    public void setPaidToAccountName(String paidToAccountName) {
        this.mPaidToAccountName = paidToAccountName;
    }

    public String getInvoiceNumber() {
        return mInvoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.mInvoiceNumber = invoiceNumber;
    }

    public String getPaymentNumber() {
        return mPaymentNumber;
    }

    public void setPaymentNumber(String paymentNumber) {
        this.mPaymentNumber = paymentNumber;
    }

    public String getTransactionDescription() {
        return mTransactionDescription;
    }

    public void setTransactionDescription(String transactionDescription) {
        this.mTransactionDescription = transactionDescription;
    }

    public String getTransactionAmount() {
        return mTransactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.mTransactionAmount = transactionAmount;
    }

    public String getTransactionRunningBalance() {
        return mTransactionRunningBalance;
    }

    public void setTransactionRunningBalance(String transactionRunningBalance) {
        this.mTransactionRunningBalance = transactionRunningBalance;
    }

    public String getGstAmount() {
        return mGstAmount;
    }

    public void setGstAmount(String gstAmount) {
        this.mGstAmount = gstAmount;
    }

    public String getGstBalance() {
        return mGstBalance;
    }

    public void setGstBalance(String gstBalance) {
        this.mGstBalance = gstBalance;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        this.mPropertyId = propertyId;
    }

    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        this.mPeriod = period;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GeneralLedgerDetail that = (GeneralLedgerDetail) o;

        if (mTransactionDate != that.mTransactionDate) return false;
        // mPropertyId and mPeriod are checked before the Strings. Every String field and
        // mPropertyId is dereferenced here and in hashCode, so they must be non-null before either
        // method is called.
        if (!mPropertyId.equals(that.mPropertyId)) return false;
        if (mPeriod != that.mPeriod) return false;
        if (!mTransactionPeriod.equals(that.mTransactionPeriod)) return false;
        if (!mPaidToAccountName.equals(that.mPaidToAccountName)) return false;
        if (!mInvoiceNumber.equals(that.mInvoiceNumber)) return false;
        if (!mPaymentNumber.equals(that.mPaymentNumber)) return false;
        if (!mTransactionDescription.equals(that.mTransactionDescription)) return false;
        if (!mTransactionAmount.equals(that.mTransactionAmount)) return false;
        if (!mTransactionRunningBalance.equals(that.mTransactionRunningBalance))
            return false;
        if (!mGstAmount.equals(that.mGstAmount)) return false;
        return mGstBalance.equals(that.mGstBalance);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit date into 32 bits by XORing its high half onto its low half, giving the
        // same result as Long.hashCode. For mTransactionDate = 4294967297 (2^32 + 1), the shift
        // gives 1, the XOR gives 4294967296, and the int cast keeps the low 32 bits, which are 0.
        int result = (int) (mTransactionDate ^ (mTransactionDate >>> 32));
        result = 31 * result + mTransactionPeriod.hashCode();
        result = 31 * result + mPaidToAccountName.hashCode();
        result = 31 * result + mInvoiceNumber.hashCode();
        result = 31 * result + mPaymentNumber.hashCode();
        result = 31 * result + mTransactionDescription.hashCode();
        result = 31 * result + mTransactionAmount.hashCode();
        result = 31 * result + mTransactionRunningBalance.hashCode();
        result = 31 * result + mGstAmount.hashCode();
        result = 31 * result + mGstBalance.hashCode();
        result = 31 * result + mPropertyId.hashCode();
        // mPeriod is mixed in last, after mPropertyId, unlike its position in equals; the order
        // changes only the hash value, not which objects count as equal.
        result = 31 * result + mPeriod;
        return result;
    }

    @Override
    public String toString() {
        return "GeneralLedgerDetail{" +
                "mTransactionDate=" + mTransactionDate +
                ", mTransactionPeriod='" + mTransactionPeriod + '\'' +
                ", mPaidToAccountName='" + mPaidToAccountName + '\'' +
                ", mInvoiceNumber='" + mInvoiceNumber + '\'' +
                ", mPaymentNumber='" + mPaymentNumber + '\'' +
                ", mTransactionDescription='" + mTransactionDescription + '\'' +
                ", mTransactionAmount='" + mTransactionAmount + '\'' +
                ", mTransactionRunningBalance='" + mTransactionRunningBalance + '\'' +
                ", mGstAmount='" + mGstAmount + '\'' +
                ", mGstBalance='" + mGstBalance + '\'' +
                ", mPropertyId=" + mPropertyId +
                ", mPeriod=" + mPeriod +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when rebuilding instances, and newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<GeneralLedgerDetail> CREATOR = new Parcelable.Creator<GeneralLedgerDetail>() {
        @Override
        public GeneralLedgerDetail createFromParcel(Parcel in) {
            return new GeneralLedgerDetail(in);
        }

        @Override
        public GeneralLedgerDetail[] newArray(int size) {
            return new GeneralLedgerDetail[size];
        }
    };

    /**
     * super(in) reads the base-class data first, then the fields follow in the exact order
     * writeToParcel wrote them.
     */
    private GeneralLedgerDetail(Parcel in) {
        super(in);
        mTransactionDate = in.readLong();
        mTransactionPeriod = in.readString();
        mPaidToAccountName = in.readString();
        mInvoiceNumber = in.readString();
        mPaymentNumber = in.readString();
        mTransactionDescription = in.readString();
        mTransactionAmount = in.readString();
        mTransactionRunningBalance = in.readString();
        mGstAmount = in.readString();
        mGstBalance = in.readString();
        // This class's loader is passed so the parcelled PropertyId class can be instantiated.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
        // Read last, mirroring the final write in writeToParcel.
        mPeriod = in.readInt();
    }

    /**
     * Used by Gson and by setter-based construction; the long and int fields start at 0 and the
     * others at null.
     */
    public GeneralLedgerDetail() {}
}
