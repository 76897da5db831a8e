package com.pelnorio.android.mycommunity.data.service;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.BookingDetailsPayload;

import io.reactivex.Single;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Defines the REST API to manage znadoo bookings.
 */
public interface ZnadooService {

    /**
     * Retrieves the bookings.
     * @return The booking details.
     */
    @POST("mycommunity/znadoo/api/Booking/GetBookings")
    Single<BookingDetailsPayload> getBookings(@Header("x-device-id") String deviceId,
                                              @Header("x-property-id") long propertyId,
                                              @Body GetBookingBody getBookingBody);

    /**
     * Create a booking in znadoo.
     * @return The network operation status.
     */
    @POST("mycommunity/znadoo/api/Booking/CreateBooking")
    Single<UpdateBookingPayload> createBooking(@Header("x-device-id") String deviceId,
                                               @Header("x-property-id") long propertyId,
                                               @Body CreateBookingBody createBookingBody);

    /**
     * Confirms that the customer performed the check-in.
     * @return The network operation status.
     */
    @POST("mycommunity/znadoo/api/Booking/CheckInBooking")
    Single<UpdateBookingPayload> checkinBooking(@Header("x-device-id") String deviceId,
                                                @Header("x-property-id") long propertyId,
                                                @Body CheckInBookingBody checkInBookingBody);

    /**
     * Confirms that the customer performed the check-out.
     * @return The network operation status.
     */
    @POST("mycommunity/znadoo/api/Booking/CheckOutBooking")
    Single<UpdateBookingPayload> checkOutBooking(@Header("x-device-id") String deviceId,
                                                 @Header("x-property-id") long propertyId,
                                                 @Body CheckOutBookingBody checkOutBookingBody);

    /**
     * Cancels the specified booking.
     * @return The network operation status.
     */
    @POST("mycommunity/znadoo/api/Booking/CancelBooking")
    Single<UpdateBookingPayload> cancelBooking(@Header("x-device-id") String deviceId,
                                               @Header("x-property-id") long propertyId,
                                               @Body CancelBookingBody cancelBookingBody);

    /**
     * The request body for retrieving bookings from znadoo.
     */
    final class GetBookingBody {}

    /**
     * The request body for creating a booking in znadoo.
     */
    final class CreateBookingBody {
        // The start time for this booking.
        @SerializedName("CheckInAt")
        private final String checkInAt;

        // The end time for this booking.
        @SerializedName("CheckOutAt")
        private final String checkOutAt;

        // The key for the property you want to reserve this room.
        @SerializedName("PropertyExternalID")
        private final String propertyExternalId;

        // The key for the room we are going to reserve.
        @SerializedName("RoomName")
        private final String roomName;

        // Comments from the customer.
        @SerializedName("Comments")
        private final String comments;

        /**
         * Fields are stored as given, with no null or format checks. Gson omits null fields from
         * the JSON by default.
         */
        public CreateBookingBody(final String checkInAt,
                                 final String checkOutAt,
                                 final String propertyExternalId,
                                 final String roomName,
                                 final String comments) {
            this.checkInAt  = checkInAt;
            this.checkOutAt = checkOutAt;
            this.propertyExternalId = propertyExternalId;
            this.roomName   = roomName;
            this.comments   = comments;
        }
    }

    /**
     * The request body for checking-in a booking to znadoo.
     */
    final class CheckInBookingBody {
        // The id of the booking we want to check in.
        @SerializedName("BookingID")
        private final int bookingId;

        /**
         * The check-in time is sent as a string, formatted by the caller.
         */
        @SerializedName("CheckedInAt")
        private final String checkedInAt;

        /**
         * Stores the booking id and the check-in time exactly as given, with no validation.
         */
        public CheckInBookingBody(final int bookingId, final String checkedInAt) {
            this.bookingId = bookingId;
            this.checkedInAt  = checkedInAt;
        }
    }

    /**
     * The request body for checking-out a booking to znadoo.
     */
    final class CheckOutBookingBody {
        // The id of the booking we want to check out.
        @SerializedName("BookingID")
        private final int bookingId;

        /**
         * The check-out time is sent as a string, formatted by the caller.
         */
        @SerializedName("CheckedOutAt")
        private final String checkedOutAt;

        /**
         * Stores the booking id and the check-out time exactly as given, with no validation.
         */
        public CheckOutBookingBody(final int bookingId, final String checkedOutAt) {
            this.bookingId = bookingId;
            this.checkedOutAt  = checkedOutAt;
        }
    }

    /**
     * The request body for cancelling a booking in znadoo.
     */
    final class CancelBookingBody {

        // The id of the booking we want to cancel.
        @SerializedName("BookingID")
        private final int bookingId;

        /**
         * Only the booking id is sent to cancel.
         */
        public CancelBookingBody(final int bookingId) {
            this.bookingId = bookingId;
        }
    }

    /**
     * An update booking response.
     */
    final class UpdateBookingPayload {

        // Indicates whether the operation was successful.
        @SerializedName("IsSuccessful")
        private boolean isSuccessful;

        // Messages from the reservation system.
        @SerializedName("Messages")
        private List<String> messages;

        /**
         * Gson fills this field from "IsSuccessful". It stays false when the response omits that
         * key.
         */
        public boolean isSuccessful() {
            return isSuccessful;
        }

        /**
         * Returns null when the response has no "Messages" key.
         */
        public List<String> getMessages() {
            return messages;
        }
    }
}
