/*
 * Holds one account statement that Gson fills from JSON: a reference, issue and due dates, the
 * remaining amount, a billing interval and an email id, plus an mUser value kept beside the JSON
 * fields. TABLE_NAME gives a storage table name for these records. It extends Entity without its
 * own Parcelable CREATOR. equals and hashCode use the same fields, so statements can serve as keys
 * in hash-based collections.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;

import java.util.Calendar;

/**
 * Silences the Android lint warning for a Parcelable class that declares no CREATOR field.
 */
@SuppressLint("ParcelCreator")
public class Statement extends Entity {

    /**
     * Gives the statements table name as a public constant.
     */
    public static final String TABLE_NAME = "statements";

    @SerializedName("referenceNumber")
    private String mReference;
    /**
     * equals compares the Calendar fields with Calendar.equals, which checks calendar settings
     * such as time zone as well as the instant.
     */
    @SerializedName("issueDate")
    private Calendar mIssueDate;
    @SerializedName("dueDate")
    private Calendar mDueDate;
    @SerializedName("totalAmountRemaining")
    private MoneyBean mTotalAmountRemaining;
    @SerializedName("intervalStart")
    private Calendar mIntervalStart;
    @SerializedName("intervalEnd")
    private Calendar mIntervalEnd;
    /**
     * A primitive long, so a missing JSON key leaves it at 0, and equals compares it by value.
     */
    @SerializedName("emailId")
    private long mEmailId;

    /**
     * Set only through setUser in the code shown here.
     */
    private String mUser;

    public Statement() {
    }

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        this.mReference = reference;
    }

    public Calendar getIssueDate() {
        return mIssueDate;
    }

    public void setIssueDate(Calendar issueDate) {
        this.mIssueDate = issueDate;
    }

    public Calendar getDueDate() {
        return mDueDate;
    }

    public void setDueDate(Calendar dueDate) {
        this.mDueDate = dueDate;
    }

    public MoneyBean getTotalAmountRemaining() {
        return mTotalAmountRemaining;
    }

    public void setTotalAmountRemaining(MoneyBean totalAmountRemaining) {
        this.mTotalAmountRemaining = totalAmountRemaining;
    }

    public Calendar getIntervalStart() {
        return mIntervalStart;
    }

    public void setIntervalStart(Calendar intervalStart) {
        this.mIntervalStart = intervalStart;
    }

    public Calendar getIntervalEnd() {
        return mIntervalEnd;
    }

    public void setIntervalEnd(Calendar intervalEnd) {
        this.mIntervalEnd = intervalEnd;
    }

    public long getEmailId() {
        return mEmailId;
    }

    public void setEmailId(long emailId) {
        this.mEmailId = emailId;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    /**
     * Every reference field is compared in a null-safe way, so a null field equals only a null
     * field. This includes mUser, which JSON parsing never sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Statement statement = (Statement) o;

        // The primitive id is compared first as a cheap exit before the null-safe reference
        // checks.
        if (mEmailId != statement.mEmailId) return false;
        if (mReference != null ? !mReference.equals(statement.mReference) : statement.mReference != null) return false;
        if (mIssueDate != null ? !mIssueDate.equals(statement.mIssueDate) : statement.mIssueDate != null) return false;
        if (mDueDate != null ? !mDueDate.equals(statement.mDueDate) : statement.mDueDate != null) return false;
        if (mTotalAmountRemaining != null ? !mTotalAmountRemaining.equals(statement.mTotalAmountRemaining) : statement.mTotalAmountRemaining != null) return false;
        if (mIntervalStart != null ? !mIntervalStart.equals(statement.mIntervalStart) : statement.mIntervalStart != null) return false;
        if (mIntervalEnd != null ? !mIntervalEnd.equals(statement.mIntervalEnd) : statement.mIntervalEnd != null) return false;
        return mUser != null ? mUser.equals(statement.mUser) : statement.mUser == null;

    }

    @Override
    public int hashCode() {
        // hashCode treats null fields in the same null-safe way as equals. It uses the same fields
        // as equals, so objects that are equal also hash the same.
        int result = mReference != null ? mReference.hashCode() : 0;
        result = 31 * result + (mIssueDate != null ? mIssueDate.hashCode() : 0);
        result = 31 * result + (mDueDate != null ? mDueDate.hashCode() : 0);
        result = 31 * result + (mTotalAmountRemaining != null ? mTotalAmountRemaining.hashCode() : 0);
        result = 31 * result + (mIntervalStart != null ? mIntervalStart.hashCode() : 0);
        result = 31 * result + (mIntervalEnd != null ? mIntervalEnd.hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XORing its two halves, the same value Long.hashCode
        // gives.
        result = 31 * result + (int) (mEmailId ^ (mEmailId >>> 32));
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }
}
