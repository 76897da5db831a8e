/*
 * Declares the booking operations the app uses: one read of a property's booking details and four
 * writes that create, check in, check out or cancel a booking. Every method returns an RxJava
 * Single, so nothing runs until it is subscribed, and then exactly one result or one error
 * arrives. The writes address the property by its numeric reference id, and each takes its own
 * request body type from ZnadooService.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.data.entity.BookingDetailsPayload;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.service.ZnadooService;

import io.reactivex.Single;

public interface ZnadooRepository {

    /**
     * Loads the booking details for the given property
     */
    Single<BookingDetailsPayload> loadBookingDetails(String authToken, String userRole, Property property, ZnadooService.GetBookingBody getBookingBody, boolean forceRefresh);

    /**
     * Creates a new booking
     */
    Single<ZnadooService.UpdateBookingPayload> createBooking(String authToken, long propertyRefId, ZnadooService.CreateBookingBody createBookingBody, boolean forceRefresh);

    /**
     * Check in booking
     */
    Single<ZnadooService.UpdateBookingPayload> checkInBooking(String authToken, long propertyRefId, ZnadooService.CheckInBookingBody checkInBookingBody, boolean forceRefresh);

    /**
     * Check out booking
     */
    Single<ZnadooService.UpdateBookingPayload> checkOutBooking(String authToken, long propertyRefId, ZnadooService.CheckOutBookingBody checkOutBookingBody, boolean forceRefresh);

    /**
     * Cancel booking
     */
    Single<ZnadooService.UpdateBookingPayload> cancelBooking(String authToken, long propertyRefId, ZnadooService.CancelBookingBody cancelBookingBody, boolean forceRefresh);
}
