/*
 * Holds one support request as a plain mutable bean that Gson fills from the JSON keys named in
 * the @SerializedName annotations, with a separate user string set through setUser. equals and
 * hashCode both cover the same eight fields, including the user and the open flag, and toString
 * prints all of them for logging.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

/**
 * Entity representing a support request raised by a user.
 */

@SuppressLint("ParcelCreator")
public class SupportRequest extends Entity {

    /**
     * Constant table name; nothing in this class reads it.
     */
    public static final String TABLE_NAME = "support_requests";


    @SerializedName("summary")
    private String mSummary;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("referenceText")
    private String mReferenceText;

    @SerializedName("creationDateTime")
    private Calendar mCreationDateTime;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("open")
    private boolean mOpen;

    @SerializedName("locationText")
    private String mLocationText;

    private String mUser;

    @Override
    public String toString() {
        return "SupportRequest{" +
                "summary='" + mSummary + '\'' +
                ", description='" + mDescription + '\'' +
                ", referenceText='" + mReferenceText + '\'' +
                ", creationDateTime='" + mCreationDateTime + '\'' +
                ", status='" + mStatus + '\'' +
                ", open='" + mOpen + '\'' +
                ", locationText='" + mLocationText + '\'' +
                ", mUser='" + mUser + '\'' +
                '}';
    }

    /**
     * Compares field by field and treats two nulls as equal. The other object's values come
     * through its getters, except the creation time and the user, which are read directly.
     * Calendar.equals also compares calendar settings such as time zone, so the same instant held
     * in two zones is unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SupportRequest that = (SupportRequest) o;

        if (mSummary != null ? !mSummary.equals(that.getSummary()) : that.getSummary() != null) {

            return false;
        }
        if (mDescription != null ? !mDescription.equals(that.getDescription()) : that.getDescription() != null) {
            return false;
        }
        if (mReferenceText != null ? !mReferenceText.equals(that.getReferenceText()) : that.getReferenceText() != null) {
            return false;
        }
        if (mCreationDateTime != null ? !mCreationDateTime.equals(that.mCreationDateTime) : that.mCreationDateTime != null) {
            return false;
        }
        if (mStatus != null ? !mStatus.equals(that.getStatus()) : that.getStatus() != null) {
            return false;
        }
        if (mOpen != that.isOpen()) {
            return false;
        }
        if (mLocationText != null ? !mLocationText.equals(that.getLocationText()) : that.getLocationText() != null) {
            return false;
        }
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;

    }

    /**
     * Folds each field with the usual multiply-by-31 scheme, where nulls count as 0 and open
     * counts as 1 or 0. With every field null and open true: the result is 0 through status, then
     * 31*0+1 = 1, then 31*1+0 = 31 for location, then 31*31+0 = 961 for user.
     */
    @Override
    public int hashCode() {
        int result = mSummary != null ? mSummary.hashCode() : 0;
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mReferenceText != null ? mReferenceText.hashCode() : 0);
        result = 31 * result + (mCreationDateTime != null ? mCreationDateTime.hashCode() : 0);
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mOpen ? 1 : 0);
        result = 31 * result + (mLocationText != null ? mLocationText.hashCode() : 0);
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    public String getSummary() {
        return mSummary;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getReferenceText() {
        return mReferenceText;
    }

    public Calendar getCreationDateTime() {
        return mCreationDateTime;
    }

    /**
     * Requires a creation time to be set; with none it throws NullPointerException instead of
     * returning a default.
     */
    public long getCreationDateTimeInMilliseconds() {
        return mCreationDateTime.getTimeInMillis();
    }

    public String getStatus() {
        return mStatus;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public String getLocationText() {
        return mLocationText;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setReferenceText(String referenceText) {
        mReferenceText = referenceText;
    }

    public void setCreationDateTime(Calendar creationDateTime) {
        mCreationDateTime = creationDateTime;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setOpen(boolean open) {
        mOpen = open;
    }

    public void setLocationText(String locationText) {
        mLocationText = locationText;
    }
}
