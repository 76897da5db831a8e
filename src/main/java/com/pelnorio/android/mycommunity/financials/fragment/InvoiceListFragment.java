/*
 * Lists the property's invoices under three status tabs, pending, approved and rejected, limited
 * to a start and end time held in the model. Each load goes to the controller with the session's
 * property id, the status of the selected tab and the model's time range. A load runs on every
 * resume, on each tab change and after the filter dialog picks a new period. The selected tab
 * survives recreation through the saved state, and the time range starts as the session's
 * financial year. A tagged loading dialog is shown and hidden on the controller's request, and
 * tapping an invoice asks the controller to open its details.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.adapter.InvoiceAdapter;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceListController;
import com.pelnorio.android.mycommunity.financials.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;
import com.pelnorio.android.mycommunity.financials.view.InvoiceListView;

import java.util.Calendar;

public class InvoiceListFragment extends BaseFragment<InvoiceListViewModel, InvoiceListView, InvoiceListController> implements InvoiceListView {

    /**
     * Index of the chosen tab, 0 to 2 as statusForTab accepts; restored from the saved state in
     * onCreate and written back in onSaveInstanceState.
     */
    private int selectedTab;

    @Override
    protected InvoiceListController createController() {
        return getController();
    }

    @Override
    protected InvoiceListViewModel createModel() {
        return getViewModel();
    }

    public static InvoiceListFragment newInstance() {
        return new InvoiceListFragment();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_financial_details_filter")) {
            showFilterDialog();
        }

        if (savedState != null) {
            selectedTab = savedState.getInt("key_selected_tab");
        }
        setHasOptionsMenu(true);

        // Resets the range to the session's financial year each time the fragment is created;
        // onResume and tab changes read these values back.
        model.setStartTime(getSession().getFinancialYearStart());
        model.setEndTime(getSession().getFinancialYearEnd());
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, with tab 1 selected this loads APPROVED invoices for the current range,
        // passing false where the filter dialog passes true.
        controller.loadInvoices(getSession().getPropertyId(), statusForTab(selectedTab), model.getStartTime(), model.getEndTime(), false);
    }

    @Override
    protected void onViewReady(View view) {
        setupTabs(view);
        setupInvoiceList(view);
    }

    private void setupTabs(View view) {
        TabLayout tabs = (TabLayout) view.findViewById(R.id.invoice_status_tab_container);
        // The saved tab is selected before the listener is attached, so this selection does not
        // fire a load; onResume does that.
        tabs.getTabAt(selectedTab).select();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the new index first so that onResume and onSaveInstanceState see it too.
                selectedTab = tab.getPosition();
                controller.loadInvoices(getSession().getPropertyId(), statusForTab(selectedTab), model.getStartTime(), model.getEndTime(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private static String statusForTab(int tab) {
        switch (tab) {
            case 0:
                return "PENDING";
            case 1:
                return "APPROVED";
            case 2:
                return "REJECTED";
            default:
                // Any index outside 0 to 2 throws, so the layout's tab order must match these
                // three statuses.
                throw new IllegalArgumentException("Unknown tab position: " + tab);
        }
    }

    private void setupInvoiceList(View view) {
        RecyclerView invoiceList = view.findViewById(R.id.invoice_list);
        invoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Items are separated by leading space taken from the invoice_approval_item_spacing
        // dimension rather than by divider lines.
        invoiceList.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.invoice_approval_item_spacing)));
        InvoiceAdapter adapter = new InvoiceAdapter(getContext());
        adapter.setClickListener(new InvoiceAdapter.OnInvoiceClickListener() {
            @Override
            public void onInvoiceClick(Invoice invoice) {
                controller.openInvoiceDetails(invoice);
            }
        });
        invoiceList.setAdapter(adapter);
    }

    protected InvoiceListViewModel getViewModel() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createInvoiceListViewModel();
    }

    protected InvoiceListController getController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        // Reads the model field, so createModel must have run before this.
        return module.createInvoiceListController(
                getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_invoice_list;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_financial_details_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showFilterDialog() {
        // The dialog gets 1 as its first argument and the model's totalCount as its second; the
        // chosen period is written back to totalCount below, so reopening the dialog passes in the
        // last choice.
        FilterDialog dialog = FilterDialog.newInstance(1, model.getTotalCount(), new FilterDialog.OnTimePeriodChosenListener() {
            @Override
            public void onTimePeriodChosen(int timePeriod, Calendar startTimeFilter, Calendar endTimeFilter) {
                model.setTotalCount(timePeriod);
                model.setStartTime(startTimeFilter.getTimeInMillis());
                model.setEndTime(endTimeFilter.getTimeInMillis());
                // Loads with the dialog's times directly, the same values just stored in the
                // model, and passes true where the other loads pass false.
                controller.loadInvoices(getSession().getPropertyId(), statusForTab(selectedTab),startTimeFilter.getTimeInMillis(), endTimeFilter.getTimeInMillis(), true);
                // The activity title is updated to the chosen period; getActivity is cast to
                // AppCompatActivity, so the host must be one.
                FinancialUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(), timePeriod);
            }
        });
        dialog.show(getFragmentManager(), "dialog_financial_details_filter");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets onCreate restore the tab so setupTabs and the first load use it.
        outState.putInt("key_selected_tab", selectedTab);
    }

    @Override
    public void showLoading() {
        FragmentManager fragmentManager = getFragmentManager();
        LoadingDialogFragment loadingDialog = (LoadingDialogFragment) fragmentManager.findFragmentByTag("dialog_loading");
        // A dialog is created and shown only when none with the tag exists, so repeated calls
        // leave a single dialog.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFragment.newInstance(getString(R.string.financial_details_loading));
            loadingDialog.show(fragmentManager, "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogFragment loadingDialog = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
