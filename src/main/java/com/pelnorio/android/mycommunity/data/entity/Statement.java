package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.plazaBeans.MoneyBean;

import java.util.Calendar;

/**
 * The lint check for a missing CREATOR is turned off here, because this class defines no Parcel
 * constructor or CREATOR of its own.
 */
@SuppressLint("ParcelCreator")
public class Statement extends Entity {

    public static final String TABLE_NAME = "statements";

    @SerializedName("referenceNumber")
    private String mReference;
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
    @SerializedName("emailId")
    private long mEmailId;

    /**
     * mUser has no SerializedName, so it is filled only through setUser and not from the JSON
     * fields above.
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
     * Every reference field is dereferenced without a null check, so equals throws
     * NullPointerException when a field on this object is null. This includes mUser, which JSON
     * parsing never sets.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Statement statement = (Statement) o;

        if (mEmailId != statement.mEmailId) return false;
        if (!mReference.equals(statement.mReference)) return false;
        if (!mIssueDate.equals(statement.mIssueDate)) return false;
        if (!mDueDate.equals(statement.mDueDate)) return false;
        if (!mTotalAmountRemaining.equals(statement.mTotalAmountRemaining)) return false;
        if (!mIntervalStart.equals(statement.mIntervalStart)) return false;
        if (!mIntervalEnd.equals(statement.mIntervalEnd)) return false;
        return mUser.equals(statement.mUser);

    }

    @Override
    public int hashCode() {
        // hashCode has the same requirement that all fields are non-null. It uses the same fields
        // as equals, so objects that are equal also hash the same.
        int result = mReference.hashCode();
        result = 31 * result + mIssueDate.hashCode();
        result = 31 * result + mDueDate.hashCode();
        result = 31 * result + mTotalAmountRemaining.hashCode();
        result = 31 * result + mIntervalStart.hashCode();
        result = 31 * result + mIntervalEnd.hashCode();
        result = 31 * result + (int) (mEmailId ^ (mEmailId >>> 32));
        result = 31 * result + mUser.hashCode();
        return result;
    }
}
