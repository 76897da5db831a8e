/*
 * Pairs a dashboard payload with a booking-details payload fixed at construction; both references
 * are final, exposed by getters, and may be null since the constructor does not check them.
 */
package com.pelnorio.android.mycommunity.data.entity;

public class DashboardData {
    private final DashboardPayload mDashboardPayload;
    private final BookingDetailsPayload mBookingDetailsPayload;

    public DashboardData(DashboardPayload dashboardPayload, BookingDetailsPayload bookingDetailsPayload) {
        mDashboardPayload = dashboardPayload;
        mBookingDetailsPayload = bookingDetailsPayload;
    }

    public DashboardPayload getDashboardPayload() {
        return mDashboardPayload;
    }

    public BookingDetailsPayload getBookingDetailsPayload() {
        return mBookingDetailsPayload;
    }
}
