/*
 * Lets the user pick a date range for the property charges list and passes the chosen period index
 * with its start and end dates to an OnTimePeriodChosenListener. The range is one of six preset
 * periods or a custom range picked with two date pickers. Checking a radio button maps its id to
 * an index from 0 to 6, and selectPeriod stores that index, fills fromDate and toDate, and shows
 * the custom date fields only for index 6. Confirm is enabled for every preset, but for the custom
 * range only once both dates are set and the start is not after the end. The listener exists only
 * in a field set by newInstance, so a dialog the system restores has none, and
 * dismissWithoutListener lets the host drop such a dialog.
 */
package com.pelnorio.android.mycommunity.propertyCharges.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Dialog showing many options for filtering Property Charges List by a period of time.
 */
public class FilterDialog extends DialogFragment {

    /**
     * Held only in memory, not in the arguments bundle, so it is null after the fragment is
     * recreated from saved state.
     */
    private OnTimePeriodChosenListener listener;

    /**
     * Index of the chosen period, 0 to 6 in radio button order with 6 the custom range, and -1
     * until the first selection.
     */
    private int selectedPeriod;

    /**
     * Start and end of the chosen range; both are null while the custom range is selected but not
     * yet picked, and each is replaced by a new Calendar on every selection or pick.
     */
    private Calendar fromDate;
    private Calendar toDate;
    private Button positiveButton;
    private Button negativeButton;
    private TextInputLayout periodFromLayout;
    private EditText periodFromInput;
    private TextInputLayout periodToLayout;
    private EditText periodToInput;

    /**
     * Dismisses the dialog under {@code tag} if it has lost its listener, as one that the system
     * restored with its screen has. Returns true if it did, so the screen shows a fresh dialog.
     */
    public static boolean dismissWithoutListener(FragmentManager fragmentManager, String tag) {
        // The cast assumes any fragment under this tag is a FilterDialog; if no fragment is found
        // the method returns false.
        FilterDialog dialog = (FilterDialog) fragmentManager.findFragmentByTag(tag);
        if (dialog == null || dialog.listener != null) {
            return false;
        }
        dialog.dismiss();
        return true;
    }

    /**
     * The period index goes into the arguments so it survives recreation, while the listener is
     * set only on this instance; a null listener fails the precondition check here.
     */
    public static FilterDialog newInstance(int currentPeriodId, OnTimePeriodChosenListener listener) {
        Preconditions.checkNotNull(listener, "Listener can't be null");
        Bundle args = new Bundle();
        args.putInt("arg_current_period_id", currentPeriodId);
        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_property_charges_filter, container, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();

        // Reset to -1 so that the first selectPeriod call, which checking a radio button below
        // triggers, never hits the early return and always fills the dates.
        selectedPeriod = -1;

        final int currentPeriod = arguments.getInt("arg_current_period_id");

        periodFromInput = view.findViewById(R.id.period_from_input);
        periodFromInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the chosen end date if there is one, otherwise on today;
                // cloning keeps toDate itself unchanged.
                final Calendar date = toDate == null ? Calendar.getInstance() : (Calendar) toDate.clone();
                final DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.AppTheme_DatePicker,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                fromDate = createDate(year, month, dayOfMonth);
                                periodFromInput.setText(DateUtils.formatUtcMillis(fromDate.getTimeInMillis()));
                                // Re-checks the range after each pick, so the confirm button
                                // reflects the new pair of dates.
                                refreshConfirmButton();
                            }
                        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                if (null != toDate) {
                    // Caps the start date at the chosen end date, so this picker cannot produce a
                    // start after the end.
                    dialog.getDatePicker().setMaxDate(date.getTimeInMillis());
                }
                dialog.show();
            }
        });

        periodToInput = view.findViewById(R.id.period_to_input);
        periodToInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors the start picker: it opens on the chosen start date or today, and below
                // sets that date as the minimum so the end cannot come before the start.
                final Calendar date = fromDate == null ? Calendar.getInstance() : (Calendar) fromDate.clone();
                final DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.AppTheme_DatePicker,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                                toDate = createDate(year, month, dayOfMonth);
                                periodToInput.setText(DateUtils.formatUtcMillis(toDate.getTimeInMillis()));
                                refreshConfirmButton();
                            }
                        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                if (null != fromDate) {
                    dialog.getDatePicker().setMinDate(date.getTimeInMillis());
                }
                dialog.show();
            }
        });

        positiveButton = view.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener is set only by newInstance. After the fragment is recreated from
                // saved state this field is null, and the host replaces it with a fresh one (see
                // dismissWithoutListener).
                if (null != listener) {
                    listener.onTimePeriodChosen(selectedPeriod, fromDate, toDate);
                }
                // The dialog closes whether or not a listener was notified.
                dismiss();
            }
        });

        negativeButton = view.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        periodFromLayout = view.findViewById(R.id.period_from);
        periodToLayout = view.findViewById(R.id.period_to);

        RadioGroup radioGroup = view.findViewById(R.id.radio_group_period);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Any id not matched below leaves the index at 0, the same as the first button.
                int periodIndex = 0;
                switch (id) {
                    case R.id.radio_button_1:
                        break;
                    case R.id.radio_button_2:
                        periodIndex = 1;
                        break;
                    case R.id.radio_button_3:
                        periodIndex = 2;
                        break;
                    case R.id.radio_button_4:
                        periodIndex = 3;
                        break;
                    case R.id.radio_button_5:
                        periodIndex = 4;
                        break;
                    case R.id.radio_button_6:
                        periodIndex = 5;
                        break;
                    case R.id.radio_button_7:
                        periodIndex = 6;
                        break;
                }
                selectPeriod(periodIndex);
            }
        });

        RadioButton radioButtonThisYear = view.findViewById(R.id.radio_button_1);
        RadioButton radioButtonLastYear = view.findViewById(R.id.radio_button_2);
        RadioButton radioButtonThisQuarter = view.findViewById(R.id.radio_button_3);
        RadioButton radioButtonLastQuarter = view.findViewById(R.id.radio_button_4);
        RadioButton radioButtonThisMonth = view.findViewById(R.id.radio_button_5);
        RadioButton radioButtonLastMonth = view.findViewById(R.id.radio_button_6);
        RadioButton radioButtonCustom = view.findViewById(R.id.radio_button_7);

        // Checking a button fires the listener set above, which calls selectPeriod, so this sets
        // up the dates and the confirm button. positiveButton is already assigned by this point.
        // An index outside 0 to 6 checks nothing and leaves selectedPeriod at -1.
        switch (currentPeriod) {
            case 0:
                radioButtonThisYear.setChecked(true);
                break;
            case 1:
                radioButtonLastYear.setChecked(true);
                break;
            case 2:
                radioButtonThisQuarter.setChecked(true);
                break;
            case 3:
                radioButtonLastQuarter.setChecked(true);
                break;
            case 4:
                radioButtonThisMonth.setChecked(true);
                break;
            case 5:
                radioButtonLastMonth.setChecked(true);
                break;
            case 6:
                radioButtonCustom.setChecked(true);
                break;
        }

        // Labels come in period-index order, and child i of the radio group is cast to
        // RadioButton, so the group's first seven children must be the radio buttons in that
        // order; Html.fromHtml renders any markup in the string resources.
        final String[] periods = buildPeriodLabels(getContext());
        for (int i = 0, len = periods.length; i < len; i++) {
            final RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            button.setText(Html.fromHtml(periods[i]));
            radioGroup.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setTitle(R.string.financial_time_period_filter_title);
        // Asks for the soft keyboard to show, then sizes the window to full width and to the
        // height of its content.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 6 is the custom period, which needs both dates picked first
        if (6 == selectedPeriod) {
            // This runs on every resume, so even a valid custom range already picked leaves
            // confirm disabled until a date is picked again, which re-enables it through
            // refreshConfirmButton.
            setConfirmEnabled(false);
        }
    }

    private void refreshConfirmButton() {
        // Enabled exactly when isRangeValid holds.
        setConfirmEnabled(isRangeValid());
    }

    private void selectPeriod(int periodId) {

        // Ignore if already selected
        if (selectedPeriod == periodId) {
            return;
        }

        selectedPeriod = periodId;

        switch (periodId) {
            case 0:
                selectThisYear();
                break;
            case 1:
                selectLastYear();
                break;
            case 2:
                selectThisQuarter();
                break;
            case 3:
                selectLastQuarter();
                break;
            case 4:
                selectThisMonth();
                break;
            case 5:
                selectLastMonth();
                break;
            case 6:
                selectCustom();
                break;
        }

        // Only the custom range shows the date fields, and showing them also clears their text,
        // matching selectCustom having just set both dates to null.
        if (periodId == 6) {
            showCustomFields();
        } else {
            hideCustomFields();
        }
    }

    private void showCustomFields() {
        periodFromLayout.setVisibility(View.VISIBLE);
        periodToLayout.setVisibility(View.VISIBLE);
        // Clearing stops the fields from showing dates from an earlier custom pick.
        clearDateInputs();
    }

    private void hideCustomFields() {
        periodFromLayout.setVisibility(View.GONE);
        periodToLayout.setVisibility(View.GONE);
    }

    private void clearDateInputs() {
        periodFromInput.setText(null);
        periodToInput.setText(null);
    }

    /**
     * Each preset selector takes both dates from DateUtils and enables confirm without checking,
     * because a preset always has both ends.
     */
    private void selectThisYear() {
        this.fromDate = DateUtils.getStartOfThisYear();
        this.toDate = DateUtils.getEndOfThisYear();
        setConfirmEnabled(true);
    }

    /**
     * The label helpers are static and recompute from the current date on each call, returning
     * "start - end". The year and last-month labels format milliseconds, while the quarter and
     * this-month labels format the Date from getTime.
     */
    public static String thisYearLabel() {
        final Calendar startOfThisYear = DateUtils.getStartOfThisYear();
        final Calendar endOfThisYear = DateUtils.getEndOfThisYear();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcMillis(startOfThisYear.getTimeInMillis()))
                .append(" - ")
                .append(DateUtils.formatUtcMillis(endOfThisYear.getTimeInMillis()));
        return builder.toString();
    }

    private void selectLastYear() {
        this.fromDate = DateUtils.getStartOfLastYear();
        this.toDate = DateUtils.getEndOfLastYear();
        setConfirmEnabled(true);
    }

    public static String lastYearLabel() {
        final Calendar startOfLastYear = DateUtils.getStartOfLastYear();
        final Calendar endOfLastYear = DateUtils.getEndOfLastYear();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcMillis(startOfLastYear.getTimeInMillis()))
                .append(" - ")
                .append(DateUtils.formatUtcMillis(endOfLastYear.getTimeInMillis()));
        return builder.toString();
    }

    private void selectThisQuarter() {
        this.fromDate = DateUtils.getStartOfQuarter();
        this.toDate = DateUtils.getEndOfQuarter();
        setConfirmEnabled(true);
    }

    public static String thisQuarterLabel() {
        final Calendar startOfQuarter = DateUtils.getStartOfQuarter();
        final Calendar endOfQuarter = DateUtils.getEndOfQuarter();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcDate(startOfQuarter.getTime()))
                .append(" - ")
                .append(DateUtils.formatUtcDate(endOfQuarter.getTime()));
        return builder.toString();
    }

    private void selectLastQuarter() {
        this.fromDate = DateUtils.getStartOfPreviousQuarter();
        this.toDate = DateUtils.getEndOfPreviousQuarter();
        setConfirmEnabled(true);
    }

    public static String lastQuarterLabel() {
        final Calendar startOfPreviousQuarter = DateUtils.getStartOfPreviousQuarter();
        final Calendar endOfPreviousQuarter = DateUtils.getEndOfPreviousQuarter();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcDate(startOfPreviousQuarter.getTime()))
                .append(" - ")
                .append(DateUtils.formatUtcDate(endOfPreviousQuarter.getTime()));
        return builder.toString();
    }

    private void selectThisMonth() {
        this.fromDate = DateUtils.getStartOfMonth();
        this.toDate = DateUtils.getEndOfMonth();
        setConfirmEnabled(true);
    }

    public static String thisMonthLabel() {
        final Calendar startOfMonth = DateUtils.getStartOfMonth();
        final Calendar endOfMonth = DateUtils.getEndOfMonth();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcDate(startOfMonth.getTime()))
                .append(" - ")
                .append(DateUtils.formatUtcDate(endOfMonth.getTime()));
        return builder.toString();
    }

    private void selectLastMonth() {
        this.fromDate = DateUtils.getStartOfPreviousMonth();
        this.toDate = DateUtils.getEndOfPreviousMonth();
        setConfirmEnabled(true);
    }

    public static String lastMonthLabel() {
        final Calendar startOfPreviousMonth = DateUtils.getStartOfPreviousMonth();
        final Calendar endOfPreviousMonth = DateUtils.getEndOfPreviousMonth();
        final StringBuilder builder = new StringBuilder();
        builder.append(DateUtils.formatUtcMillis(startOfPreviousMonth.getTimeInMillis()))
                .append(" - ")
                .append(DateUtils.formatUtcMillis(endOfPreviousMonth.getTimeInMillis()));
        return builder.toString();
    }

    /**
     * With both dates null, isRangeValid is false, so confirm starts disabled until both pickers
     * have been used.
     */
    private void selectCustom() {
        this.fromDate = null;
        this.toDate = null;
        setConfirmEnabled(isRangeValid());
    }

    /**
     * Builds the picked day at midnight with milliseconds zeroed. The month is zero-based as
     * DatePicker delivers it, so picking 5 March passes month 2. The zone is switched to UTC only
     * after the fields are set.
     */
    private static Calendar createDate(int year, int month, int dayOfMonth) {
        final Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth, 0, 0, 0);
        date.set(Calendar.MILLISECOND, 0);
        date.setTimeZone(TimeZone.getTimeZone("UTC"));
        return date;
    }

    /**
     * Seven entries in period-index order; the six presets fill their string's format argument
     * with the range label, and the custom entry has none.
     */
    private static String[] buildPeriodLabels(Context context) {
        return new String[]{
                context.getString(R.string.property_charges_time_period_this_year, thisYearLabel()),
                context.getString(R.string.property_charges_time_period_last_year, lastYearLabel()),
                context.getString(R.string.property_charges_time_period_this_quarter, thisQuarterLabel()),
                context.getString(R.string.property_charges_time_period_last_quarter, lastQuarterLabel()),
                context.getString(R.string.property_charges_time_period_this_month, thisMonthLabel()),
                context.getString(R.string.property_charges_time_period_last_month, lastMonthLabel()),
                context.getString(R.string.property_charges_time_period_custom)
        };
    }

    private void setConfirmEnabled(boolean isEnabled) {
        // The guard covers calls made before onViewCreated has found the button.
        if (null != positiveButton) {
            positiveButton.setEnabled(isEnabled);
        }
    }

    private boolean isRangeValid() {
        // Calendar.compareTo compares instants, so a range whose start and end fall on the same
        // day is accepted, and a null on either side rejects it.
        return null != fromDate && null != toDate && fromDate.compareTo(toDate) <= 0;
    }

    /**
     * Receives the period index from 0 to 6 and the range; for presets the dates come from
     * DateUtils, and for the custom range from the pickers.
     */
    public interface OnTimePeriodChosenListener {
        void onTimePeriodChosen(int periodId, Calendar fromDate, Calendar toDate);
    }

}
