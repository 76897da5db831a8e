/*
 * Wires the event-date and discovery-date views of a claim step to date picker dialogs that write
 * the chosen day back to the wizard view model. The two pickers bound each other: the event date
 * can't be after the discovery date, and the discovery date can't be before the event date. Where
 * no such bound exists, today is the latest day allowed. Each dialog opens on the date already
 * stored in the view model's description, or on today, and the picked day is stored as a calendar
 * set to midnight with a UTC zone.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

import java.util.Calendar;
import java.util.TimeZone;

final class DatePickerStepBehavior {

    /**
     * Both click listeners read the description's current value without a null check, so the view
     * model must hold a description before either view is clicked.
     */
    void bindDatePickers(final Context context, final ViewDataBinding binding, final RaiseClaimWizardViewModel viewModel) {

        binding.getRoot().findViewById(R.id.raise_claim_event_date_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the stored event date with no lower bound and the discovery date as the
                // upper bound, e.g. with discovery on 10 March no later day can be chosen; with no
                // discovery date the upper bound is today.
                showDatePicker(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        final Calendar eventDate = toUtcCalendar(year, month, dayOfMonth);

                        viewModel.setEventDate(eventDate);
                    }
                }, viewModel.getDescription().getValue().getEventDate(), null, viewModel.getDescription().getValue().getDiscoveredDate());
            }
        });

        binding.getRoot().findViewById(R.id.raise_claim_discovery_date_picker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens on the stored discovery date, bounded below by the event date and above by
                // today, since no max is passed.
                showDatePicker(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        final Calendar discoveryDate = toUtcCalendar(year, month, dayOfMonth);

                        viewModel.setDiscoveryDate(discoveryDate);
                    }
                }, viewModel.getDescription().getValue().getDiscoveredDate(), viewModel.getDescription().getValue().getEventDate(), null);
            }
        });
    }

    private void showDatePicker(Context context,
                                DatePickerDialog.OnDateSetListener listener,
                                Calendar defaultValue,
                                Calendar minDate,
                                Calendar maxDate) {


        final Calendar currentDate = Calendar.getInstance();
        // A null default opens the dialog on today; the same current instant is also the upper
        // bound when none is given.
        final Calendar date = defaultValue == null ? currentDate : defaultValue;

        final DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                R.style.AppTheme_DatePicker,
                listener,
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMaxDate(maxDate == null ? currentDate.getTimeInMillis() : maxDate.getTimeInMillis());
        if (minDate != null)
            datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());

        datePickerDialog.show();
    }

    /**
     * Month is zero-based as DatePickerDialog delivers it (2 is March); the fields are set to
     * midnight with milliseconds cleared before the zone is changed to UTC.
     */
    private static Calendar toUtcCalendar(int year, int month, int dayOfMonth) {

        final Calendar calendar = Calendar.getInstance();

        calendar.set(year, month, dayOfMonth, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        return calendar;
    }
}
