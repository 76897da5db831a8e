/*
 * Lets the user pick a reporting period for the financial screens and hands it back through
 * OnTimePeriodChosenListener. The mode argument decides three things: which choices appear (two
 * for 0, a third custom choice for 1 or 2), which date inputs a custom choice shows, and when a
 * custom range is complete enough to confirm. Checking a radio button runs applyFilterMode. It
 * stores the selected filter in the field mode and either fills startDate and endDate from the
 * session's financial year or clears them for custom entry. The two date pickers then fill the
 * dates and re-check the confirm button, which passes the filter and both dates to the listener
 * and dismisses.
 */
package com.pelnorio.android.mycommunity.financials.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.Calendar;
import java.util.TimeZone;

public class FilterDialog extends DialogFragment {

    /**
     * Only the mode and the initial selection go into the argument bundle; the listener does not.
     */
    private static final String ARG_MODE = "arg_mode";
    private static final String ARG_CURRENT_PERIOD_ID = "arg_current_period_id";

    /* Filtering modes selectable through the radio buttons */
    private static final int CURRENT_YEAR = 0;
    private static final int PREVIOUS_YEAR = 1;
    private static final int CUSTOM = 2;

    private EditText periodFromInput;
    private EditText periodToInput;
    private TextInputLayout periodFromLayout;
    private TextInputLayout periodToLayout;
    private Button positiveButton;
    private Button negativeButton;

    /* Holds the currently selected filtering mode */
    private int mode;

    /**
     * Set only by newInstance, so it is null on a fragment the system recreates; the positive
     * button and dismissWithoutListener both check for that.
     */
    private OnTimePeriodChosenListener listener;

    /**
     * The range handed to the listener. The two year filters fill it from the session; custom
     * clears it, and the pickers set it. Each picker is bounded by the other date, so the from
     * date can't come after the to date.
     */
    private Calendar startDate;
    private Calendar endDate;

    /**
     * Dismisses the dialog under {@code tag} if it has lost its listener, as one that the system
     * restored with its screen has. Returns true if it did, so the screen shows a fresh dialog.
     */
    public static boolean dismissWithoutListener(FragmentManager fragmentManager, String tag) {
        FilterDialog dialog = (FilterDialog) fragmentManager.findFragmentByTag(tag);
        if (dialog == null || dialog.listener != null) {
            return false;
        }
        dialog.dismiss();
        return true;
    }

    /**
     * A listener is required. mode chooses the labels and the custom rules, and currentPeriodId
     * chooses which radio button starts checked (0 to 2).
     */
    public static FilterDialog newInstance(int mode, int currentPeriodId, OnTimePeriodChosenListener listener) {
        Preconditions.checkNotNull(listener, "Listener can't be null");
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putInt(ARG_CURRENT_PERIOD_ID, currentPeriodId);
        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_period_filter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();
        // The field would otherwise start at 0, which equals CURRENT_YEAR. The first setChecked
        // would then hit the early return in applyFilterMode and leave both dates null, so it is
        // reset to -1.
        mode = -1;

        /* The dialog mode and the initially selected period */
        final int mode = args.getInt(ARG_MODE);
        int currentPeriodId = args.getInt(ARG_CURRENT_PERIOD_ID);

        periodFromInput = (EditText) view.findViewById(R.id.period_from_input);
        periodFromInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date;
                // The picker opens on the chosen to date if there is one, else on today, and can't
                // go past the to date.
                if (endDate == null) {
                    date = Calendar.getInstance();
                } else {
                    date = (Calendar) endDate.clone();
                }

                DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.AppTheme_DatePicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, like Calendar.MONTH, so the values go
                        // straight into the calendar.
                        startDate = createUtcDate(year, month, dayOfMonth);
                        periodFromInput.setText(DateUtils.formatUtcMillis(startDate.getTimeInMillis()));
                        updateConfirmButton(mode);
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                if (endDate != null) {
                    dialog.getDatePicker().setMaxDate(date.getTimeInMillis());
                }
                dialog.show();
            }
        });

        periodToInput = (EditText) view.findViewById(R.id.period_to_input);
        periodToInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar date;
                // Mirrors the from input: the picker opens on the from date if set, else on today,
                // and can't go before it.
                if (startDate == null) {
                    date = Calendar.getInstance();
                } else {
                    date = (Calendar) startDate.clone();
                }

                DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.AppTheme_DatePicker, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        endDate = createUtcDate(year, month, dayOfMonth);
                        periodToInput.setText(DateUtils.formatUtcMillis(endDate.getTimeInMillis()));
                        updateConfirmButton(mode);
                    }
                }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));

                if (startDate != null) {
                    dialog.getDatePicker().setMinDate(date.getTimeInMillis());
                }
                dialog.show();
            }
        });

        // Looked up before a radio button is checked below, because that check enables or disables
        // this button through setPositiveEnabled.
        positiveButton = (Button) view.findViewById(R.id.positive_button);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is held only in a field, not in the arguments, so a fragment
                // recreated by the system has none; its host replaces it with a fresh one (see
                // dismissWithoutListener).
                if (listener != null) {
                    listener.onTimePeriodChosen(FilterDialog.this.mode, startDate, endDate);
                }
                dismiss();
            }
        });

        negativeButton = (Button) view.findViewById(R.id.negative_button);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        periodFromLayout = (TextInputLayout) view.findViewById(R.id.period_from);
        periodToLayout = (TextInputLayout) view.findViewById(R.id.period_to);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radio_group_period);
        // Registered before the initial setChecked call, so that call runs applyFilterMode and
        // fills the dates. Any checked id other than the second or third button counts as current
        // year.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                int filterMode = CURRENT_YEAR;
                switch (checkedId) {
                    case R.id.radio_button_2: 
                        filterMode = PREVIOUS_YEAR;
                        break;
                    case R.id.radio_button_3:
                        filterMode = CUSTOM;
                        break;
                }
                // The argument mode is passed as the period id that the custom rules and input
                // visibility depend on.
                applyFilterMode(filterMode, mode);
            }
        });

        RadioButton period1 = (RadioButton) view.findViewById(R.id.radio_button_1);
        RadioButton period2 = (RadioButton) view.findViewById(R.id.radio_button_2);
        RadioButton period3 = (RadioButton) view.findViewById(R.id.radio_button_3);

        // An id outside 0 to 2 checks nothing, so the field mode stays -1 and both dates stay null
        // until the user picks.
        switch (currentPeriodId) {
            case 0:
                period1.setChecked(true);
                break;
            case 1:
                period2.setChecked(true);
                break;
            case 2:
                period3.setChecked(true);
                break;
        }

        // Sets text on the first children of the group. With two labels, the third button keeps
        // whatever visibility the layout gives it.
        String[] labels = getPeriodLabels(getContext(), mode);
        for (int i = 0; i < labels.length; i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setText(labels[i]);
            radioGroup.getChildAt(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomDialog);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onStart() {
        super.onStart();
        // The window spans the full width and wraps its height; soft input is asked to show as the
        // dialog starts.
        getDialog().setTitle(R.string.financial_time_period_filter_title);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // When custom is selected, confirm is disabled on each resume until the next date pick
        // re-checks it.
        if (CUSTOM == mode) {
            setPositiveEnabled(false);
        }
    }

    private void applyFilterMode(int filterMode, int periodId) {
        // Selecting the filter already in force does nothing, so its dates are kept.
        if (mode == filterMode) return;

        mode = filterMode;

        switch (filterMode) {
            case CURRENT_YEAR:
                selectCurrentYear();
                break;
            case PREVIOUS_YEAR:
                selectPreviousYear();
                break;
            case CUSTOM:
                resetCustomRange(periodId);
                break;
        }

        // Custom shows inputs according to the argument mode; the other filters hide both inputs.
        if (filterMode == CUSTOM) {
            updateInputVisibility(periodId);
        } else {
            hideInputs();
        }
    }

    /**
     * position is the argument mode: 0 shows no inputs, 1 shows both, 2 shows only the to date.
     * Both texts are then cleared to match the dates that resetCustomRange has just nulled.
     */
    private void updateInputVisibility(int position) {
        switch (position) {
            case 0:
                hideInputs();
                break;
            case 1: 
                periodFromLayout.setVisibility(View.VISIBLE);
                periodToLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                periodFromLayout.setVisibility(View.GONE);
                periodToLayout.setVisibility(View.VISIBLE);
                break;
        }
        clearInputs();
    }

    private void hideInputs() {
        periodFromLayout.setVisibility(View.GONE);
        periodToLayout.setVisibility(View.GONE);
    }

    private void clearInputs() {
        periodFromInput.setText(null);
        periodToInput.setText(null);
    }

    private void selectCurrentYear() {
        MyCommunityApp app = (MyCommunityApp) getContext().getApplicationContext();
        // Start is the session's financial year start and end is the current time, both as UTC
        // calendars.
        startDate = createUtcCalendar(app.getSession().getFinancialYearStart());
        endDate = createUtcCalendar(System.currentTimeMillis());
        setPositiveEnabled(true);
    }

    private void selectPreviousYear() {
        MyCommunityApp app = (MyCommunityApp) getContext().getApplicationContext();
        startDate = createUtcCalendar(app.getSession().getFinancialYearStart());
        // Both session bounds move back one year; for example, a bound in year N becomes the same
        // day in year N-1.
        startDate.add(Calendar.YEAR, -1);
        endDate = createUtcCalendar(app.getSession().getFinancialYearEnd());
        endDate.add(Calendar.YEAR, -1);
        setPositiveEnabled(true);
    }

    private void resetCustomRange(int period) {
        startDate = null;
        endDate = null;
        // With argument mode 0 the empty range is already valid, so confirm stays enabled and the
        // listener gets two null dates. Modes 1 and 2 stay disabled until a date is picked.
        setPositiveEnabled(isValidMode(period));
    }

    private static Calendar createUtcCalendar(long millis) {
        // The instant is set first and the zone second, so the moment is kept and only the
        // calendar fields are read in UTC.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        return calendar;
    }

    private static Calendar createUtcDate(int year, int month, int day) {
        // The fields are set to midnight of the picked day with milliseconds cleared. The zone is
        // switched to UTC before the time is read back.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));

        return calendar;
    }

    private static String[] getPeriodLabels(Context context, int mode) {
        // Modes 1 and 2 add the custom choice; any other mode gets only the two year choices.
        if (1 == mode || 2 == mode) {
            return new String[]{
                    context.getString(R.string.financial_time_period_current_year),
                    context.getString(R.string.financial_time_period_previous_year),
                    context.getString(R.string.financial_time_period_custom)
            };
        }

        return new String[]{
                context.getString(R.string.financial_time_period_current_year),
                context.getString(R.string.financial_time_period_previous_year),
        };
    }

    /**
     * Confirm rules for a custom range, by argument mode: 0 needs nothing, 1 needs both dates with
     * from no later than to (equal dates pass), and 2 needs only the to date. Any other value
     * throws.
     */
    private boolean isValidMode(int mode) {
        switch (mode) {
            case 0:
                return true;
            case 1:
                return startDate != null && endDate != null && startDate.compareTo(endDate) <= 0;
            case 2:
                return endDate != null;
        }

        throw new IllegalArgumentException("Illegal filter mode: " + mode);
    }

    private void updateConfirmButton(int mode) {
        setPositiveEnabled(isValidMode(mode));
    }

    private void setPositiveEnabled(boolean enabled) {
        // Null until onViewCreated assigns it; calls made before then are ignored.
        if (positiveButton != null) {
            positiveButton.setEnabled(enabled);
        }
    }

    /**
     * mode is the selected filter: 0 current year, 1 previous year, 2 custom. Custom dates can be
     * null: the start stays null when only the to input is shown, and both stay null with argument
     * mode 0.
     */
    public interface OnTimePeriodChosenListener {
        void onTimePeriodChosen(int mode, Calendar fromDate, Calendar toDate);
    }
}
