/*
 * Wraps the list of bookings and the success flag that Gson reads from a booking details response.
 */
package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BookingDetailsPayload {
    @SerializedName("BookingDetails")
    private List<BookingDetails> mBookingDetails;
    @SerializedName("IsSuccessful")
    private boolean mIsSuccessful;

    public List<BookingDetails> getBookingDetails() {
        return mBookingDetails;
    }

    public boolean isSuccessful() {
        return mIsSuccessful;
    }

    /**
     * Stores the list reference it is given, so a null list stays null.
     */
    public BookingDetailsPayload(List<BookingDetails> bookingDetails, boolean isSuccessful) {
        mBookingDetails = bookingDetails;
        mIsSuccessful = isSuccessful;
    }
}
