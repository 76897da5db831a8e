/*
 * Shows a list of booking rows, each inflated from list_item_accommodation and filled by data
 * binding with both the BookingDetails and a BookingDetailsViewModel that turns its status flags
 * into label and style resources. setBookings replaces the data and refreshes every row.
 * onBindViewHolder hands each row's item and position to the holder, whose bind sets the binding
 * variables and wires four click targets to the OnBookingClickListener given at construction. That
 * listener may be null, in which case the clicks do nothing.
 */
package com.pelnorio.android.mycommunity.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.BookingDetails;
import com.pelnorio.android.mycommunity.databinding.ListItemAccommodationBinding;

import java.util.ArrayList;
import java.util.List;

public class BookingDetailsListAdapter extends RecyclerView.Adapter<BookingDetailsListAdapter.BaseBookingDetailsViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before any setBookings call; setBookings keeps the list
     * object passed in rather than copying its contents.
     */
    private List<BookingDetails> bookings = new ArrayList<>();

    private DashboardListAdapter.OnBookingClickListener bookingClickListener;

    public BookingDetailsListAdapter(DashboardListAdapter.OnBookingClickListener bookingClickListener) {
        super();
        this.bookingClickListener = bookingClickListener;
    }

    /**
     * A null list is ignored and the current rows stay; any other list triggers a full refresh,
     * since no per-item change is worked out.
     */
    public void setBookings(List<BookingDetails> bookings) {
        if (bookings != null) {
            this.bookings = bookings;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BaseBookingDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflate(R.layout.list_item_accommodation, parent);
        // 76 is the data binding variable id of the booking details
        return new BaseBookingDetailsViewHolder(view, 76);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseBookingDetailsViewHolder holder, int position) {
        // The position is passed along so the click callbacks can report which page of the strip
        // was tapped.
        holder.bind(bookings.get(position), position);
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    private static View inflate(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
    }

    public class BaseBookingDetailsViewHolder extends RecyclerView.ViewHolder {

        private final ViewDataBinding binding;
        private final int layoutVariableId;

        BaseBookingDetailsViewHolder(View view, int layoutVariableId) {
            super(view);
            binding = DataBindingUtil.bind(view);
            this.layoutVariableId = layoutVariableId;
        }

        /**
         * The binding variables are set only for non-null details, and executePendingBindings
         * applies them at once so the row is measured with its data rather than on the next frame.
         * The click listeners are attached even for null details; each captures the details and
         * position of this bind, and a later bind replaces them.
         */
        void bind(final BookingDetails details, final int position) {
            if (details != null) {
                binding.setVariable(layoutVariableId, details);
                // A new view model is made on each bind; it holds nothing beyond the details
                // reference.
                BookingDetailsViewModel detailsViewModel = new BookingDetailsViewModel(details);
                // 91 is the data binding variable id of the view model
                binding.setVariable(91, detailsViewModel);
                binding.executePendingBindings();
            }

            ((ListItemAccommodationBinding) getBinding()).actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bookingClickListener) {
                        bookingClickListener.onBookingActionClick(v, details, position);
                    }
                }
            });

            ((ListItemAccommodationBinding) getBinding()).titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bookingClickListener) {
                        bookingClickListener.onBookingTitleClick(v, details, position);
                    }
                }
            });

            ((ListItemAccommodationBinding) getBinding()).dateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bookingClickListener) {
                        bookingClickListener.onBookingDateClick(v, details, position);
                    }
                }
            });

            ((ListItemAccommodationBinding) getBinding()).imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != bookingClickListener) {
                        bookingClickListener.onBookingImageClick(v, details, position);
                    }
                }
            });
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }

    /**
     * Maps the status flags of one BookingDetails to string and style resource ids for the layout.
     * Each method tests the flags in a fixed order and the first true flag wins, so a booking that
     * reports both can-check-in and can-check-out gets the check-in action label.
     */
    public static class BookingDetailsViewModel {
        private final BookingDetails details;

        public BookingDetailsViewModel(BookingDetails details) {
            this.details = details;
        }

        public int getActionLabel() {
            if (details.isStatusCanBook())
                return R.string.dashboard_booking_book_now;
            else if (details.isStatusCanCheckIn())
                return R.string.dashboard_check_in;
            else if (details.isStatusCanCheckOut())
                return R.string.dashboard_check_out;

            // With none of the three action flags set, for example on a completed booking, the
            // action label falls back to the book-now text.
            return R.string.dashboard_booking_book_now;
        }

        public int getStatusLabel() {
            // Check-in-ready and not-ready-for-check-in both map to the requested label; if none
            // of the five flags holds, the book-now text is used.
            if (details.isStatusCanBook())
                return R.string.dashboard_booking_create_label;
            else if (details.isStatusCanCheckIn())
                return R.string.dashboard_booking_requested_label;
            else if (details.isStatusCanCheckOut())
                return R.string.dashboard_checked_in;
            else if (details.isStatusCompleted())
                return R.string.dashboard_completed_label;
            else if (details.isStatusNotReadyForCheckIn())
                return R.string.dashboard_booking_requested_label;

            return R.string.dashboard_booking_book_now;
        }

        /**
         * True when any of the three action flags holds, so completed and not-ready bookings count
         * as inactive.
         */
        public boolean isActive() {
            return details.isStatusCanBook() || details.isStatusCanCheckIn() || details.isStatusCanCheckOut();
        }

        public boolean isCheckInPending() {
            return details.isStatusCanCheckIn() || details.isStatusNotReadyForCheckIn();
        }

        public boolean isBookable() {
            return details.isStatusCanBook();
        }

        /**
         * The book flag takes Typography_T13_C2, check-out takes Typography_T13_C8, and every
         * other status, check-in included, takes Typography_T13_C4.
         */
        public int getActionStyle() {
            if (details.isStatusCanBook())
                return R.style.Typography_T13_C2;
            else if (details.isStatusCanCheckOut())
                return R.style.Typography_T13_C8;

            return R.style.Typography_T13_C4;
        }

        /**
         * Unlike the action style, the C8 style here goes to completed bookings, while check-out
         * falls to C4.
         */
        public int getStatusStyle() {
            if (details.isStatusCanBook())
                return R.style.Typography_T13_C2;
            else if (details.isStatusCompleted())
                return R.style.Typography_T13_C8;

            return R.style.Typography_T13_C4;
        }
    }
}
