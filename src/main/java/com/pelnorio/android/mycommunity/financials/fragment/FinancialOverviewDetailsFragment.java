/*
 * Shows the financial overview for a property. The required FinancialInfo argument goes into the
 * model in onCreate, the layout binds the model, and an overview view shows it in the property's
 * currency. On resume, data loads from the financial-year start to now, deferred until any
 * shared-element enter transition ends. The postponed enter transition starts the first time the
 * overview view is about to draw. The filter dialog reloads the overview for the chosen range and
 * retitles the action bar; the model's position is both the dialog's preselected item and the
 * period on the first load.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.transition.TransitionListenerAdapter;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.FinancialOverviewDetailsController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.FinancialOverviewDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView;

import java.util.Calendar;

public class FinancialOverviewDetailsFragment extends BaseDetailsFragment<FinancialOverviewDetailsViewModel, FinancialOverviewDetailsView, FinancialOverviewDetailsController> implements FinancialOverviewDetailsView {

    /**
     * The info is stored under the key onCreate reads and checks.
     */
    public static FinancialOverviewDetailsFragment newInstance(FinancialInfo info) {
        Bundle args = new Bundle();
        args.putParcelable("arg_financial_info", info);

        FinancialOverviewDetailsFragment fragment = new FinancialOverviewDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_financial_details_filter")) {
            showFilterDialog();
        }
        FinancialInfo info = getArguments().getParcelable("arg_financial_info");

        // A missing argument fails here, before the model or any view uses it.
        Preconditions.checkNotNull(info, "Required argument FinancialInfo missing");

        model.setInfo(info);

        setHasOptionsMenu(true);
    }

    @Override
    protected void onViewReady(View root) {
        final FinancialOverviewView overviewView = (FinancialOverviewView) root.findViewById(R.id.financial_overview_details_info_view);
        // The currency is set before the first draw, so amounts never appear in another currency.
        overviewView.setCurrency(getSession().getPropertyCurrency());

        // The listener removes itself on the first pre-draw, so the postponed transition starts
        // exactly once, when the overview view is laid out. Returning true lets that frame draw.
        overviewView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                overviewView.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                return true;
            }
        });
    }

    @Override
    protected FinancialOverviewDetailsViewModel createModel() {
        FinancialModule module = (FinancialModule) getModule("Financials");

        return module.createFinancialOverviewDetailsViewModel();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Variable id 14 receives the model, so the layout's bindings read from it.
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_financial_overview_details;
    }

    @Override
    protected FinancialOverviewDetailsController createController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createFinancialOverviewDetailsController(getContext(), this, model, this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Window transitions exist only from API 21. With an enter transition, loading waits for
        // its end; with none, or on older versions, it starts at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition enterTransition = getActivity().getWindow().getSharedElementEnterTransition();
            if (null == enterTransition) {
                loadData();
            } else {
                enterTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        loadData();
                    }
                });
            }
        } else {
            loadData();
        }
    }

    private void loadData() {
        // Load from the start of the financial year up to today
        FinancialYearPayload payload = new FinancialYearPayload();
        // Both session bounds go into the payload, but only its start calendar is used below; the
        // range ends at the current time.
        payload.setStartDate(getSession().getFinancialYearStart());
        payload.setEndDate(getSession().getFinancialYearEnd());

        // The model's position is passed as the period; the filter dialog passes its chosen
        // position in this slot instead.
        controller.loadOverview(getSession().getPropertyId(),
                payload.getStartCalendar(),
                Calendar.getInstance(),
                model.getPosition(),
                false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
            // Returns true to mark the filter item handled; other items go to the superclass.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // The dialog opens on the model's position.
        FilterDialog dialog = FilterDialog.newInstance(
                0,
                model.getPosition(),
                new FilterDialog.OnTimePeriodChosenListener() {
                    @Override
                    public void onTimePeriodChosen(int position, Calendar startDate, Calendar endDate) {
                        // Both dates come from the dialog unchanged, so a chosen period may end on
                        // a date other than today.
                        controller.loadOverview(getSession().getPropertyId(), startDate, endDate, position, true);
                        FinancialUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(), position);
                    }
                });
        // The tag must match the one onCreate checks, so a restored dialog is replaced by one with
        // a listener.
        dialog.show(getFragmentManager(), "dialog_financial_details_filter");
    }

}
