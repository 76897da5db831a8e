/*
 * Lists general ledger detail rows for the session's property over a time period, loaded through
 * the controller with a page number. onViewReady builds the RecyclerView and its adapter.
 * onViewCreated watches the model and pushes each new details list into the adapter. onResume
 * loads the session's financial year using the model's page number. The filter menu item opens a
 * FilterDialog whose chosen period triggers a user-requested reload and sets the action bar title.
 * The postponed enter transition starts either when the first row attaches or when the loaded
 * details are empty.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.widget.DividerItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.adapter.GeneralLedgerDetailsAdapter;
import com.pelnorio.android.mycommunity.financials.controller.GeneralLedgerDetailsController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.GeneralLedgerDetailsView;

import java.util.Calendar;
import java.util.List;

public class GeneralLedgerDetailsFragment
        extends BaseDetailsFragment<GeneralLedgerDetailsViewModel, GeneralLedgerDetailsView, GeneralLedgerDetailsController>
        implements GeneralLedgerDetailsView {
    private GeneralLedgerDetailsAdapter adapter;

    public static GeneralLedgerDetailsFragment newInstance() {
        Bundle args = new Bundle();
        // The Bundle is empty; this fragment reads no arguments.
        GeneralLedgerDetailsFragment strategy = new GeneralLedgerDetailsFragment();
        strategy.setArguments(args);
        return strategy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_financial_details_filter")) {
            showFilterDialog();
        }
        // This is needed for onCreateOptionsMenu to be called, so the filter action appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any change to the model's details is pushed into the adapter. adapter is assigned in
        // onViewReady, which must have run before such a change arrives.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 55 is the generated binding id of the ledger details property
                if (55 == propertyId) {
                    List<GeneralLedgerDetail> details = model.getDetails();
                    // With no rows, no item will ever attach, so the postponed transition is
                    // started here. Otherwise the first-item listener in onViewReady starts it.
                    if (details == null || details.isEmpty()) {
                        ActivityCompat.startPostponedEnterTransition(getActivity());
                    }
                    adapter.updateItems(details);
                }
            }
        });
    }

    @Override
    protected void onViewReady(View view) {
        RecyclerView listView = (RecyclerView)view.findViewById(R.id.general_ledger_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The session's currency lets each row format amounts for the property.
        adapter = new GeneralLedgerDetailsAdapter(getSession().getPropertyCurrency());
        adapter.setFirstItemListener(new GeneralLedgerDetailsAdapter.OnFirstItemAttachedListener() {
            @Override
            public void onFirstItemAttached() {
                ActivityCompat.startPostponedEnterTransition(getActivity());
            }
        });
        listView.setAdapter(adapter);
        listView.addItemDecoration(new DividerItemDecoration(getContext(), false));
    }

    @Override
    protected GeneralLedgerDetailsViewModel createModel() {
        return ((FinancialModule) getModule("Financials")).createGeneralLedgerDetailsViewModel();
    }

    @Override
    protected GeneralLedgerDetailsController createController() {
        return ((FinancialModule) getModule("Financials")).createGeneralLedgerDetailsController(getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // 14 is the generated binding variable id the view model is bound to
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_general_ledger_details;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // This passes 1 as the first argument, where the income vs expenditure screen passes 0,
        // and the model's page number as the second.
        FilterDialog dialog = FilterDialog.newInstance(1,
                model.getPageNumber(), new FilterDialog.OnTimePeriodChosenListener() {
            @Override
            public void onTimePeriodChosen(int selectedTab, Calendar start, Calendar end) {
                // The dialog's selected tab is used as the page number of the load. true marks the
                // load as user requested, unlike the load in onResume.
                loadDetails(start.getTimeInMillis(), end.getTimeInMillis(), selectedTab, true);
                FinancialUIUtils.setTimePeriodTitle((AppCompatActivity)getActivity(),
                        selectedTab);
            }
        });
        // This tag must match the one onCreate checks, or a dialog restored by the system would be
        // left without a listener.
        dialog.show(getFragmentManager(), "dialog_financial_details_filter");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume loads the whole financial year from the session, so a period picked in the
        // dialog is not reused after resuming. The page number kept in the model is reused.
        loadDetails(getSession().getFinancialYearStart(), getSession().getFinancialYearEnd(),
                model.getPageNumber(), false);
    }

    private void loadDetails(long start, long end, int pageNumber, boolean userRequested) {
        // Both bounds are millisecond instants, taken from the dialog's Calendars or from the
        // session.
        FinancialYearPayload payload = new FinancialYearPayload();
        payload.setStartDate(start);
        payload.setEndDate(end);
        controller.loadGeneralLedgerDetails(getSession().getPropertyId(), payload, pageNumber, userRequested);
    }

    @Override
    public void showLoading() {
        // This only delegates to the base class.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }
}
