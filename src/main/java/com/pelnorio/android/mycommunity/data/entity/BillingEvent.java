/*
 * Holds one billing event as Gson reads it from JSON, with each field bound to its key by
 * @SerializedName and exposed through a plain getter and setter with no checks or derived values.
 * equals, hashCode and toString each cover all fifteen fields, so two instances are equal only
 * when every field matches.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.ReferenceBean;

import java.util.Calendar;

/**
 * Lint's ParcelCreator check is turned off because this class declares no CREATOR field of its
 * own.
 */
@SuppressLint("ParcelCreator")
public class BillingEvent extends Entity {
    /**
     * Table name kept as a constant so other code can refer to it without repeating the string.
     */
    public static final String TABLE_NAME = "billing_events";

    @SerializedName("reference")
    private String mReference;
    @SerializedName("creationTime")
    private Calendar mCreationTime;
    @SerializedName("effectiveStartDate")
    private Calendar mEffectiveStartDate;
    @SerializedName("effectiveEndDate")
    private Calendar mEffectiveEndDate;
    @SerializedName("amount")
    private MoneyBean mAmount;
    @SerializedName("amountRemaining")
    private MoneyBean mAmountRemaining;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("billingEventType")
    private String mType;
    /**
     * Held as an int, so only whole-number percentages can be stored here.
     */
    @SerializedName("salesTaxPercentage")
    private int mSalesTaxPercentage;
    @SerializedName("salesTax")
    private MoneyBean mSalesTax;
    @SerializedName("packageReference")
    private ReferenceBean mPackageReference;
    @SerializedName("paidByPackageHolder")
    private boolean mPaidByPackageHolder;
    @SerializedName("subscriptionActive")
    private boolean mSubscriptionActive;
    @SerializedName("cancelledBeforeActive")
    private boolean mCancelledBeforeActive;

    private String mUser;

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        mReference = reference;
    }

    public Calendar getCreationTime() {
        return mCreationTime;
    }

    public void setCreationTime(Calendar creationTime) {
        mCreationTime = creationTime;
    }

    public Calendar getEffectiveStartDate() {
        return mEffectiveStartDate;
    }

    public void setEffectiveStartDate(Calendar effectiveStartDate) {
        mEffectiveStartDate = effectiveStartDate;
    }

    public Calendar getEffectiveEndDate() {
        return mEffectiveEndDate;
    }

    public void setEffectiveEndDate(Calendar effectiveEndDate) {
        mEffectiveEndDate = effectiveEndDate;
    }

    public MoneyBean getAmount() {
        return mAmount;
    }

    public void setAmount(MoneyBean amount) {
        mAmount = amount;
    }

    public MoneyBean getAmountRemaining() {
        return mAmountRemaining;
    }

    public void setAmountRemaining(MoneyBean amountRemaining) {
        mAmountRemaining = amountRemaining;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public int getSalesTaxPercentage() {
        return mSalesTaxPercentage;
    }

    public void setSalesTaxPercentage(int salesTaxPercentage) {
        mSalesTaxPercentage = salesTaxPercentage;
    }

    public MoneyBean getSalesTax() {
        return mSalesTax;
    }

    public void setSalesTax(MoneyBean salesTax) {
        mSalesTax = salesTax;
    }

    public ReferenceBean getPackageReference() {
        return mPackageReference;
    }

    public void setPackageReference(ReferenceBean packageReference) {
        mPackageReference = packageReference;
    }

    public boolean isPaidByPackageHolder() {
        return mPaidByPackageHolder;
    }

    public void setPaidByPackageHolder(boolean paidByPackageHolder) {
        mPaidByPackageHolder = paidByPackageHolder;
    }

    public boolean isSubscriptionActive() {
        return mSubscriptionActive;
    }

    public void setSubscriptionActive(boolean subscriptionActive) {
        mSubscriptionActive = subscriptionActive;
    }

    public boolean isCancelledBeforeActive() {
        return mCancelledBeforeActive;
    }

    public void setCancelledBeforeActive(boolean cancelledBeforeActive) {
        mCancelledBeforeActive = cancelledBeforeActive;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    /**
     * Compares the primitive fields first because they are cheap, then the object fields,
     * returning false at the first one that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BillingEvent that = (BillingEvent) o;

        if (mSalesTaxPercentage != that.mSalesTaxPercentage) return false;
        if (mPaidByPackageHolder != that.mPaidByPackageHolder) return false;
        if (mSubscriptionActive != that.mSubscriptionActive) return false;
        if (mCancelledBeforeActive != that.mCancelledBeforeActive) return false;
        // reference, creationTime, effectiveStartDate, amount, amountRemaining and description are
        // dereferenced with no null check, so each must be non-null on this object or a
        // NullPointerException is thrown.
        if (!mReference.equals(that.mReference)) return false;
        // Calendar equality also compares time zone and calendar settings, so two events at the
        // same instant in different zones are not equal.
        if (!mCreationTime.equals(that.mCreationTime)) return false;
        if (!mEffectiveStartDate.equals(that.mEffectiveStartDate)) return false;
        // These nullable fields use the ternary form, so two nulls count as equal and a null never
        // equals a value.
        if (mEffectiveEndDate != null ? !mEffectiveEndDate.equals(that.mEffectiveEndDate) : that.mEffectiveEndDate != null)
            return false;
        if (!mAmount.equals(that.mAmount)) return false;
        if (!mAmountRemaining.equals(that.mAmountRemaining)) return false;
        if (!mDescription.equals(that.mDescription)) return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        if (mSalesTax != null ? !mSalesTax.equals(that.mSalesTax) : that.mSalesTax != null)
            return false;
        if (mPackageReference != null ? !mPackageReference.equals(that.mPackageReference) : that.mPackageReference != null)
            return false;
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;

    }

    /**
     * Folds the same fifteen fields that equals compares, multiplying by 31 at each step, so equal
     * objects always produce equal hashes. Nullable fields add 0 when null; for example, a null
     * user makes the last step just 31 * result.
     */
    @Override
    public int hashCode() {
        // Needs the same fields as equals to be non-null, or this line and the ones that follow
        // throw.
        int result = mReference.hashCode();
        result = 31 * result + mCreationTime.hashCode();
        result = 31 * result + mEffectiveStartDate.hashCode();
        result = 31 * result + (mEffectiveEndDate != null ? mEffectiveEndDate.hashCode() : 0);
        result = 31 * result + mAmount.hashCode();
        result = 31 * result + mAmountRemaining.hashCode();
        result = 31 * result + mDescription.hashCode();
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + mSalesTaxPercentage;
        result = 31 * result + (mSalesTax != null ? mSalesTax.hashCode() : 0);
        result = 31 * result + (mPackageReference != null ? mPackageReference.hashCode() : 0);
        // Each boolean adds 1 or 0, so the three flags can change the hash of otherwise matching
        // events.
        result = 31 * result + (mPaidByPackageHolder ? 1 : 0);
        result = 31 * result + (mSubscriptionActive ? 1 : 0);
        result = 31 * result + (mCancelledBeforeActive ? 1 : 0);
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    /**
     * Quotes the string fields and prints the nested beans and Calendars through their own
     * toString.
     */
    @Override
    public String toString() {
        return "BillingEvent{" +
                "mReference='" + mReference + '\'' +
                ", mCreationTime=" + mCreationTime +
                ", mEffectiveStartDate=" + mEffectiveStartDate +
                ", mEffectiveEndDate=" + mEffectiveEndDate +
                ", mAmount=" + mAmount +
                ", mAmountRemaining=" + mAmountRemaining +
                ", mDescription='" + mDescription + '\'' +
                ", mType='" + mType + '\'' +
                ", mSalesTaxPercentage=" + mSalesTaxPercentage +
                ", mSalesTax=" + mSalesTax +
                ", mPackageReference=" + mPackageReference +
                ", mPaidByPackageHolder=" + mPaidByPackageHolder +
                ", mSubscriptionActive=" + mSubscriptionActive +
                ", mCancelledBeforeActive=" + mCancelledBeforeActive +
                ", mUser='" + mUser + '\'' +
                '}';
    }

}
