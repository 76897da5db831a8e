/*
 * Implements the booking repository over a Room database and a remote service. Reads come from the
 * local booking table, filtered to a fixed set of statuses. A forced refresh first fetches
 * bookings from the service, stores them in one transaction tagged with the property's reference
 * id, and then answers from the same local query. The booking writes go straight to the service
 * and touch no local state. The constructor passes each collaborator to Preconditions.checkNotNull
 * before storing it.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.util.AppUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BookingDetailsDao;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.data.entity.BookingDetailsPayload;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.service.ZnadooService;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

final class ZnadooRepositoryRoomImpl implements ZnadooRepository {
    private final CommunityDatabase database;
    private final BookingDetailsDao bookingDetailsDao;
    private final ZnadooService service;


    /**
     * Creates the repository implementation with the given local database, booking details dao and remote service
     */
    ZnadooRepositoryRoomImpl(CommunityDatabase database, BookingDetailsDao bookingDetailsDao, ZnadooService service) {

        Preconditions.checkNotNull(database, "Database can't be null");
        Preconditions.checkNotNull(bookingDetailsDao, "Unit Details Dao can't be null");
        Preconditions.checkNotNull(service, "Service can't be null");

        this.database = database;
        this.bookingDetailsDao = bookingDetailsDao;
        this.service = service;
    }

    /**
     * Loads the booking details for the given property
     */
    @Override
    public Single<BookingDetailsPayload> loadBookingDetails(String authToken, String userRole, Property property, ZnadooService.GetBookingBody getBookingBody, boolean forceRefresh) {

        // The property's reference id keys both the local query and the remote call, and it is
        // stamped onto every fetched row before saving.
        final long propertyRefId = property.getPropertyId().getPropertyRefId();
        final Single<BookingDetailsPayload> localDetails = getBookingDetailsByStatus(authToken, propertyRefId);
        // Remote path: fetch, save on the io scheduler, then read locally again. Room by default
        // refuses database work on the main thread. localDetails is a deferred Room query, so
        // subscribing to it inside flatMap runs the query after the save and returns the stored
        // rows rather than the fetched payload.
        final Single<BookingDetailsPayload> syncedDetails =
                fetchBookings(propertyRefId, getBookingBody)
                        .observeOn(Schedulers.io())
                        .doOnSuccess(new Consumer<BookingDetailsPayload>() {
                            @Override
                            public void accept(BookingDetailsPayload details) throws Exception {
                                // A throwing save fails the whole Single, and the local re-read is
                                // then skipped.
                                saveBookingDetails(details, propertyRefId);
                            }
                        })
                        .flatMap(new Function<BookingDetailsPayload, Single<BookingDetailsPayload>>() {
                            @Override
                            public Single<BookingDetailsPayload> apply(BookingDetailsPayload details) throws Exception {
                                // After saving, the details are read back from the local source
                                return localDetails;
                            }
                        });

        // Without forceRefresh only the local query runs and the service is never called. With it,
        // a network or save error fails the Single instead of falling back to local data.
        return forceRefresh ? syncedDetails : localDetails;
    }

    @Override
    public Single<ZnadooService.UpdateBookingPayload> createBooking(String authToken, long propertyRefId, ZnadooService.CreateBookingBody createBookingBody, boolean forceRefresh) {
        // Each write sends AppUtils.getAndroidId() as the service's first argument and returns the
        // service's Single directly, so its errors reach the caller as they are.
        return service.createBooking(AppUtils.getAndroidId(), propertyRefId, createBookingBody);
    }

    @Override
    public Single<ZnadooService.UpdateBookingPayload> checkInBooking(String authToken, long propertyRefId, ZnadooService.CheckInBookingBody checkInBookingBody, boolean forceRefresh) {
        return service.checkinBooking(AppUtils.getAndroidId(), propertyRefId, checkInBookingBody);
    }

    @Override
    public Single<ZnadooService.UpdateBookingPayload> checkOutBooking(String authToken, long propertyRefId, ZnadooService.CheckOutBookingBody checkOutBookingBody, boolean forceRefresh) {
        return service.checkOutBooking(AppUtils.getAndroidId(), propertyRefId, checkOutBookingBody);
    }

    @Override
    public Single<ZnadooService.UpdateBookingPayload> cancelBooking(String authToken, long propertyRefId, ZnadooService.CancelBookingBody cancelBookingBody, boolean forceRefresh) {
        return service.cancelBooking(AppUtils.getAndroidId(), propertyRefId, cancelBookingBody);
    }

    private Single<BookingDetailsPayload> getBookingDetailsByStatus(String authToken, long propertyRefId) {
        // These five statuses are passed to the DAO as the filter. The check-out status contains
        // an en dash, not a hyphen.
        final String[] statues = new String[]{"Ready for Check In", "Occupied \u2013 Ready for Check Out", "Unallocated", "Clean Pending", "Clean In Progress"};

        return bookingDetailsDao.findBookings(authToken, propertyRefId, statues)
                .map(new Function<List<BookingDetails>, BookingDetailsPayload>() {
                    @Override
                    public BookingDetailsPayload apply(List<BookingDetails> bookingDetails) throws Exception{
                        // Room emits an empty list rather than an error when no row matches, so an
                        // empty result still yields a payload.
                        return new BookingDetailsPayload(bookingDetails, true);
                    }
                });
    }

    private Single<BookingDetailsPayload> fetchBookings(long propertyRefId, ZnadooService.GetBookingBody getBookingBody) {
        return service.getBookings(AppUtils.getAndroidId(), propertyRefId, getBookingBody);
    }

    private CommunityDatabase getDatabase() {
        return database;
    }

    private void saveBookingDetails(BookingDetailsPayload payload, long propertyRefId) {
        // runInTransaction rolls back if the sync throws, leaving the table as it was.
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {

                final List<BookingDetails> bookingDetails = payload.getBookingDetails();

                // A payload with a null list saves nothing, and the re-read then returns the rows
                // already stored.
                if (bookingDetails != null) {
                    for(BookingDetails details : bookingDetails) {
                        // Tagging with the reference id before syncing lets the local query keyed
                        // by that id find these rows.
                        details.setPropertyRefId(propertyRefId);
                    }

                    bookingDetailsDao.syncEntities(getDatabase(), bookingDetails);
                }
            }
        });
    }
}
