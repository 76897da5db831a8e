/*
 * InvoiceAccount represents a budget line attached to an invoice, with a category, an amount and
 * the remaining budget, and it is parcelled after the Entity base state. The BigDecimal values
 * travel through the parcel as strings, and the owning invoice id is written last. Equality and
 * hashing use the same four fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

public class InvoiceAccount extends Entity implements Parcelable {

    public static final Creator<InvoiceAccount> CREATOR;

    static {
        // Android uses CREATOR to rebuild an InvoiceAccount through the private Parcel
        // constructor.
        CREATOR = new Creator<InvoiceAccount>() {
            @Override
            public InvoiceAccount createFromParcel(Parcel source) {
                return new InvoiceAccount(source);
            }

            @Override
            public InvoiceAccount[] newArray(int size) {
                return new InvoiceAccount[size];
            }
        };
    }

    @SerializedName("category")
    private String mCategory;

    @SerializedName("amount")
    private BigDecimal mAmount;

    @SerializedName("remainingBudget")
    private BigDecimal mRemainingBudget;

    public InvoiceAccount() {

    }

    /**
     * Read order is base state, category, amount, remaining budget, then invoice id, which mirrors
     * writeToParcel step for step.
     */
    private InvoiceAccount(Parcel in) {
        super(in);
        mCategory = in.readString();
        // Both amounts are rebuilt from their string form, so a value such as "250.00" comes back
        // with the same scale.
        mAmount = new BigDecimal(in.readString());
        mRemainingBudget = new BigDecimal(in.readString());
        mInvoiceId = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mCategory);
        // Converting to strings requires both BigDecimal fields to be set before the object is
        // parcelled.
        out.writeString(mAmount.toString());
        out.writeString(mRemainingBudget.toString());
        out.writeLong(mInvoiceId);
    }

    /**
     * Has no SerializedName key; in the parcel it follows the two amounts.
     */
    private long mInvoiceId;

    public String getCategory() {
        return mCategory;
    }

    public void setCategory(String category) {
        this.mCategory = category;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal amount) {
        this.mAmount = amount;
    }

    public BigDecimal getRemainingBudget() {
        return mRemainingBudget;
    }

    public void setRemainingBudget(BigDecimal remainingBudget) {
        this.mRemainingBudget = remainingBudget;
    }

    public long getInvoiceId() {
        return mInvoiceId;
    }

    public void setInvoiceId(long invoiceId) {
        this.mInvoiceId = invoiceId;
    }

    /**
     * Compares the id first, then the three object fields, which are expected to be non-null;
     * hashCode mixes the same four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        InvoiceAccount that = (InvoiceAccount) o;

        if (mInvoiceId != that.mInvoiceId) return false;
        if (!mCategory.equals(that.mCategory)) return false;
        if (!mAmount.equals(that.mAmount)) return false;
        return mRemainingBudget.equals(that.mRemainingBudget);
    }

    @Override
    public int hashCode() {
        int result = mCategory.hashCode();
        result = 31 * result + mAmount.hashCode();
        result = 31 * result + mRemainingBudget.hashCode();
        // Folds the long id into an int by XOR-ing its high and low halves.
        result = 31 * result + (int) (mInvoiceId ^ (mInvoiceId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "InvoiceAccount{" +
                "mCategory='" + mCategory + '\'' +
                ", mAmount=" + mAmount +
                ", mRemainingBudget=" + mRemainingBudget +
                ", mInvoiceId=" + mInvoiceId +
                '}';
    }
}
