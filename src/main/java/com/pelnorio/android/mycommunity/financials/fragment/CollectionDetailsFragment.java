/*
 * Shows cash collection details. The chart entries from the arguments go into the model in
 * onCreate, the layout binds that model, and a pie chart and a per-unit view display it. Loading
 * waits until any shared-element enter transition ends, and the postponed enter transition itself
 * starts once the pie chart is about to draw. A filter dialog chooses another period, which
 * reloads collections for that range and retitles the action bar. The model's count serves as the
 * period on the first load and as the dialog's preselected item.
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
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.CollectionDetailsController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.CollectionDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.PieChartView;
import com.pelnorio.android.mycommunity.financials.widget.UnitCollectionsView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

public class CollectionDetailsFragment extends BaseDetailsFragment<CollectionDetailsViewModel, CollectionDetailsView, CollectionDetailsController>
        implements CollectionDetailsView {

    /**
     * The entries are stored under the key onCreate reads back into the model.
     */
    public static CollectionDetailsFragment newInstance(ArrayList<ChartEntry> chartEntries) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("arg_cash_collections", chartEntries);

        CollectionDetailsFragment fragment = new CollectionDetailsFragment();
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
        ArrayList<ChartEntry> chartEntries = getArguments().getParcelableArrayList("arg_cash_collections");

        // The model gets its entries in onCreate, ahead of the layout binding that model.
        model.setChartEntries(chartEntries);

        setHasOptionsMenu(true);
    }

    @Override
    protected void onViewReady(View root) {
        super.onViewReady(root);

        final PieChartView chartView = (PieChartView) root.findViewById(R.id.cash_collections_chart);
        // The listener removes itself on the first pre-draw, so the postponed transition starts
        // exactly once, when the chart is laid out and about to draw. Returning true lets that
        // frame draw.
        chartView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chartView.getViewTreeObserver().removeOnPreDrawListener(this);

                ActivityCompat.startPostponedEnterTransition(getActivity());

                return true;
            }
        });

        UnitCollectionsView unitChart = (UnitCollectionsView) root.findViewById(R.id.unit_collections_view);

        // The per-unit view formats amounts in the property's currency from the session.
        unitChart.setCurrency(getSession().getPropertyCurrency());
    }

    @Override
    protected CollectionDetailsViewModel createModel() {
        FinancialModule module = (FinancialModule) getModule("Financials");

        return module.createCollectionDetailsViewModel();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Variable id 14 receives the model, so the layout's bindings read from it.
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collections;
    }

    @Override
    protected CollectionDetailsController createController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createCollectionDetailsController(getContext(), this, model, this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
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
        Calendar startCal = Calendar.getInstance();
        // The zone is set to UTC before the financial-year start millis, so the calendar's fields
        // read that instant in UTC; the range ends at the current time in the default zone.
        startCal.setTimeZone(TimeZone.getTimeZone("UTC"));
        startCal.setTimeInMillis(getSession().getFinancialYearStart());

        // The model's count is passed as the period; the filter dialog passes its chosen position
        // in this slot instead.
        controller.loadCollections(getSession().getPropertyId(),
                startCal,
                Calendar.getInstance(),
                model.getCount(),
                false);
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
        // The dialog opens on the model's count.
        FilterDialog dialog = FilterDialog.newInstance(0,
                model.getCount(),
                new FilterDialog.OnTimePeriodChosenListener() {
                    @Override
                    public void onTimePeriodChosen(int position, Calendar startDate, Calendar endDate) {
                        // Both dates from the dialog go to the controller unchanged.
                        controller.loadCollections(getSession().getPropertyId(), startDate, endDate, position, true);
                        FinancialUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(), position);
                    }
                });
        // The tag must match the one onCreate checks, so a restored dialog is replaced by one with
        // a listener.
        dialog.show(getFragmentManager(), "dialog_financial_details_filter");
    }
}
