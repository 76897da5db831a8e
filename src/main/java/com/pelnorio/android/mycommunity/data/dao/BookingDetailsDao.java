/*
 * Declares data access for the booking_details table. findBookings filters by user id, a date held
 * as a long and a set of states, emitting the matching list once through a Single.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.BookingDetails;

import io.reactivex.Single;

import java.util.List;

public abstract class BookingDetailsDao extends BaseDao<BookingDetails> {
    BookingDetailsDao() {
        super("booking_details");
    }

    public abstract Single<List<BookingDetails>> findBookings(String userId, long date,
                                                              String[] states);
}
