/*
 * Holds one room booking as Gson reads it from JSON, plus a local property reference id that has
 * no JSON key. The server's status text is matched against the fixed strings below by the isStatus
 * predicates, which classify the booking for check-in and check-out.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Objects;

/**
 * Lint's ParcelCreator check is turned off because this class declares no CREATOR field of its
 * own.
 */
@SuppressLint("ParcelCreator")
public class BookingDetails extends Entity {
    public static final String TABLE_NAME = "booking_details";

    /**
     * Spelled "UnDefine" and matched exactly and case-sensitively, so any other spelling from the
     * server makes isStatusCanBook false.
     */
    public static final String STATUS_UNDEFINE = "UnDefine";

    public static final String STATUS_READY_FOR_CHECK_IN = "Ready for Check In";
    public static final String STATUS_OCCUPIED_READY_FOR_CHECK_OUT = "Occupied \u2013 Ready for Check Out";
    public static final String STATUS_OCCUPIED = "Occupied";
    public static final String STATUS_UNALLOCATED = "Unallocated";
    public static final String STATUS_CLEAN_PENDING = "Clean Pending";
    public static final String STATUS_CLEAN_IN_PROGRESS = "Clean In Progress";

    @SerializedName("BookingID")
    private int mBookingID;
    @SerializedName("PersonFirstName")
    private String mPersonFirstName;
    @SerializedName("PersonLastName")
    private String mPersonLastName;
    @SerializedName("CheckInAt")
    private Calendar mCheckInAt;
    @SerializedName("CheckOutAt")
    private Calendar mCheckOutAt;
    @SerializedName("PropertyExternalID")
    private String mPropertyExternalID;
    @SerializedName("RoomName")
    private String mRoomName;
    @SerializedName("Status")
    private String mStatus;
    @SerializedName("Comments")
    private String mComments;

    private long mPropertyRefId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses instanceof, so a subclass instance can compare equal when all of these fields
        // match.
        if (!(o instanceof BookingDetails)) return false;

        BookingDetails that = (BookingDetails) o;

        return mBookingID == that.mBookingID && Objects.equals(mCheckInAt, that.mCheckInAt) && Objects.equals(mCheckOutAt, that.mCheckOutAt) && Objects.equals(mPersonFirstName, that.mPersonFirstName) && Objects.equals(mPersonLastName, that.mPersonLastName) && Objects.equals(mPropertyExternalID, that.mPropertyExternalID) && Objects.equals(mRoomName, that.mRoomName) && Objects.equals(mStatus, that.mStatus) && Objects.equals(mComments, that.mComments) && mPropertyRefId == that.mPropertyRefId;
    }

    @Override
    public int hashCode() {
        // Hashes the same ten fields that equals compares, and Objects.hash accepts null fields.
        return Objects.hash(mBookingID, mPersonFirstName, mPersonLastName, mCheckInAt, mCheckOutAt, mPropertyExternalID, mRoomName, mStatus, mComments, mPropertyRefId);
    }

    public int getBookingID() {
        return mBookingID;
    }

    public String getPersonFirstName() {
        return mPersonFirstName;
    }

    public String getPersonLastName() {
        return mPersonLastName;
    }

    public Calendar getCheckInAt() {
        return mCheckInAt;
    }

    public Calendar getCheckOutAt() {
        return mCheckOutAt;
    }

    public String getPropertyExternalID() {
        return mPropertyExternalID;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public String getStatus() {
        return mStatus;
    }

    public String getComments() {
        return mComments;
    }

    public void setBookingID(int bookingID) {
        mBookingID = bookingID;
    }

    public void setPersonFirstName(String personFirstName) {
        mPersonFirstName = personFirstName;
    }

    public void setPersonLastName(String personLastName) {
        mPersonLastName = personLastName;
    }

    public void setCheckInAt(Calendar checkInAt) {
        mCheckInAt = checkInAt;
    }

    public void setCheckOutAt(Calendar checkOutAt) {
        mCheckOutAt = checkOutAt;
    }

    public void setPropertyExternalID(String propertyExternalID) {
        mPropertyExternalID = propertyExternalID;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setComments(String comments) {
        mComments = comments;
    }

    public long getPropertyRefId() {
        return mPropertyRefId;
    }

    public void setPropertyRefId(long propertyRefId) {
        mPropertyRefId = propertyRefId;
    }

    /**
     * Each predicate calls equals on the constant, so a null status returns false from all of them
     * instead of throwing.
     */
    public boolean isStatusCanBook() {
        return STATUS_UNDEFINE.equals(getStatus());
    }

    public boolean isStatusCanCheckIn() {
        return STATUS_READY_FOR_CHECK_IN.equals(getStatus());
    }

    public boolean isStatusCanCheckOut() {
        return STATUS_OCCUPIED_READY_FOR_CHECK_OUT.equals(getStatus());
    }

    /**
     * "Completed" here means the status is exactly "Occupied", not the ready-for-check-out
     * variant.
     */
    public boolean isStatusCompleted() {
        return STATUS_OCCUPIED.equals(getStatus());
    }

    /**
     * True for any of three states: "Unallocated", "Clean Pending" or "Clean In Progress".
     */
    public boolean isStatusNotReadyForCheckIn() {
        return STATUS_UNALLOCATED.equals(getStatus())
                || STATUS_CLEAN_PENDING.equals(getStatus())
                || STATUS_CLEAN_IN_PROGRESS.equals(getStatus());
    }

    /**
     * Returns 0, which tells Parcel that no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
