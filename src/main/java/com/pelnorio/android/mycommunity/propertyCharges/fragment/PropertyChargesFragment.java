/*
 * Shows a unit's property charges as a paged list with a date-range filter, and can print them as
 * an HTML page. Observers registered in onViewCreated react to the view model's unit details,
 * charges, selected period and navigation events, and a period change updates the toolbar title
 * and reloads the charges. The print menu item is visible only once details and charges have both
 * loaded. Printing fills HTML asset templates with the balance and per-charge values, loads the
 * result into a WebView that is never added to the layout, and hands that WebView to the system
 * print service. A successful payment result makes the next resume force network loading.
 */
package com.pelnorio.android.mycommunity.propertyCharges.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.fragment.BaseArchComponentsDownloadableFragment;
import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.AssetsUtil;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.StringUtils;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.databinding.FragmentPropertyChargesBinding;
import com.pelnorio.android.mycommunity.propertyCharges.adapter.PropertyChargesAdapter;
import com.pelnorio.android.mycommunity.propertyCharges.dialog.FilterDialog;
import com.pelnorio.android.mycommunity.propertyCharges.util.PropertyChargesUIUtils;
import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PropertyChargesViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The generic arguments give the base class the list item type and the view model class that
 * getViewModelClass returns.
 */
public class PropertyChargesFragment extends BaseArchComponentsDownloadableFragment<Charge, PropertyChargesViewModel> {

    /**
     * Created in onViewReady, so every later use here assumes the view has already been set up.
     */
    private PropertyChargesAdapter adapter;
    /**
     * Set to true only when the payment screen returns RESULT_OK, and read in onResume. Nothing in
     * this class sets it back to false.
     */
    private boolean paymentCompleted;
    /**
     * Keeps a reference to the print WebView after printCharges returns, while the page loads
     * asynchronously and printing waits for onPageFinished.
     */
    private WebView printingWebView;

    /**
     * The arguments bundle is empty; the fragment reads all of its state from the view model.
     */
    public static PropertyChargesFragment newInstance() {
        PropertyChargesFragment fragment = new PropertyChargesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {

    }

    /**
     * Wires the adapter's three callbacks to this fragment before the adapter is attached to the
     * list.
     */
    @Override
    protected void onViewReady(View view) {
        adapter = new PropertyChargesAdapter(getContext());
        adapter.setOnDocumentDownloadClickListener(new PropertyChargesAdapter.OnDocumentDownloadClickListener() {
            @Override
            public void onDocumentDownload(View view, Charge charge) {
                showDownloadConfirmation(charge);
            }
        });
        adapter.setOnChargeExpandedListener(new PropertyChargesAdapter.OnChargeExpandedListener() {
            @Override
            public void onChargeExpanded(final int position) {
                // Posting delays the scroll until the queued work already on the list has run, so
                // it scrolls to the row after the expansion has been handled.
                getBinding().list.post(new Runnable() {
                    @Override
                    public void run() {
                        getBinding().list.scrollToPosition(position);
                    }
                });
            }
        });
        adapter.setOnPayClickListener(new PropertyChargesAdapter.OnPayClickListener() {
            @Override
            public void onPayClick(View view) {
                // The clicked view and its transition name become a scene-transition bundle. The
                // view model passes that bundle back as the navigation event's options, and
                // handleNavigationEvent forwards it.
                getViewModel().navigateToPayment(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), view, ViewCompat.getTransitionName(view)).toBundle());
            }
        });

        getBinding().list.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.property_charges_list_item_margin_top)));
        getBinding().list.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().list.setNestedScrollingEnabled(true);
        getBinding().list.setAdapter(adapter);
    }

    private void handleNavigationEvent(final NavigationEvent event) {
        // Only the pay target is handled here; any other navigation event is ignored.
        if ("com.pelnorio.MyCommunity.PearlIsland.action.property.pay".equals(event.getTarget())) {
           // request code 1 is matched in onActivityResult
           navigateWithExtrasForResult(event.getTarget(), event.getArguments(), event.getOptions(), 1);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A filter dialog that the system restored has lost its listener, so a fresh one takes its
        // place.
        if (FilterDialog.dismissWithoutListener(getFragmentManager(), "dialog_levy_ledger_filter")) {
            showFilterDialog();
        }
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_property_charges, menu);
        // Visibility is worked out again each time the menu is rebuilt. handleDetailsResource and
        // handleChargesResource invalidate the menu on every emission so this check is rerun.
        menu.findItem(R.id.action_print).setVisible(canPrint());
    }

    /**
     * True only when unit details are loaded with non-null data and the charges resource is
     * loaded. printCharges reads both values without null checks and depends on this gate.
     */
    private boolean canPrint() {
        return getViewModel() != null
                && getViewModel().getUnitDetails() != null
                && getViewModel().getUnitDetails().getValue() != null
                && getViewModel().getUnitDetails().getValue().isLoaded()
                && getViewModel().getUnitDetails().getValue().data != null
                && getViewModel().getCharges() != null
                && getViewModel().getCharges().getValue() != null
                && getViewModel().getCharges().getValue().isLoaded();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (R.id.action_financial_details_filter == item.getItemId()) {
            showFilterDialog();
            return true;
        } else if (R.id.action_print == item.getItemId()) {
            printCharges();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The WebViewClient prints from onPageFinished, so the print job starts only after the
     * generated HTML has loaded.
     */
    private void printCharges() {
        final WebView webView = new WebView(getActivity());
        printingWebView = webView;
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(final WebView view, final String url) {
                printWebView(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                // Returning false lets the WebView load any link in the page itself.
                return false;
            }
        });
        BasicUnitDetails details = getViewModel().getUnitDetails().getValue().data;
        List<Charge> charges = new ArrayList<>();
        // The charges are copied from a snapshot of the paged list, so only the items loaded at
        // this moment are printed. A null list prints no charge rows.
        if (getViewModel().getCharges().getValue().data != null && getViewModel().getCharges().getValue().data.snapshot() != null) {
            charges.addAll(getViewModel().getCharges().getValue().data.snapshot());
        }
        String htmlData = buildPrintHtml(details, charges);
        // A null base URL and no history URL are used because the page is built entirely from
        // strings.
        webView.loadDataWithBaseURL(null, htmlData, "text/HTML", "UTF-8", null);

    }

    /**
     * Each placeholder is replaced in turn on the asset template: balance title, balance value,
     * balance color, then the charge rows.
     */
    private String buildPrintHtml(BasicUnitDetails details, List<Charge> charges) {
        String htmlTemplate = AssetsUtil.readAsset(getContext(), "property_charges.html");
        // A blank or zero balance goes into the page unchanged. Any other balance is formatted
        // together with the position through a string resource.
        String htmlWithUnitDetails = htmlTemplate.replace("#CURRENT_BALANCE_TITLE#", getString(R.string.property_charges_balance_label, details.getCurrency()))
                .replace("#CURRENT_BALANCE_VALUE#",
                        StringUtils.isBlankOrZero(details.getBalance()) ?
                                details.getBalance()
                                : getString(R.string.property_charges_balance,
                                details.getBalance(),
                                details.getPosition()));
        // colors are written as #RRGGBB, so the alpha byte is dropped
        String color;
        // Blank or zero balances use c8, credit balances use c9, and all other balances use c7.
        if (StringUtils.isBlankOrZero(details.getBalance())) {
            color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c8) & 0x00ffffff);
        } else {
            if (details.isCredit()) {
                color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c9) & 0x00ffffff);
            } else {
                color = "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c7) & 0x00ffffff);
            }
        }
        String htmlWithColor = htmlWithUnitDetails.replace("#CURRENT_BALANCE_COLOR#", color);
        return htmlWithColor.replace("#PROPERTY_CHARGE_ITEMS#", buildChargeItemsHtml(charges));
    }

    /**
     * Builds one year block per run of consecutive charges that share a year, with each charge row
     * nested inside its block. An empty list returns an empty string, because the loop never runs.
     */
    private String buildChargeItemsHtml(List<Charge> charges) {
        StringBuilder htmlChargeItems = new StringBuilder();
        String lineItemHtml = "";
        StringBuilder lineItemItemsHtml = new StringBuilder();
        String lineItemTemplate = AssetsUtil.readAsset(getContext(), "line_item.html");
        String chargeItemTemplate = AssetsUtil.readAsset(getContext(), "property_charge_item.html");

        // charges are grouped by year; each group is flushed when the next year starts and after the last charge
        for (Charge charge : charges) {
            // Example with charge years A, A, B. Index 0 opens block A. Index 1 is added to block
            // A. Index 2 has a different year, so block A is appended and block B is opened. Index
            // 2 is also the last charge, so block B is appended after its row.
            if (isStartOfYearGroup(charge, charges.indexOf(charge), charges)) {
                // The first group has no earlier block to flush, so index 0 only opens its block.
                if (charges.indexOf(charge) > 0) {
                    String htmlWithItems = lineItemHtml.replace("#PROPERTY_LINE_ITEMS#", lineItemItemsHtml.toString());
                    // The row buffer is reset so the next year's block starts empty.
                    lineItemItemsHtml = new StringBuilder();
                    htmlChargeItems.append(htmlWithItems);
                }
                lineItemHtml = lineItemTemplate.replace("#LEDVY_YEAR#", DateUtils.formatYear(charge.getOrderedDate()));
            }
            String htmChargeItemWithDate = chargeItemTemplate.replace("#LEDVY_ITEM_DATE#", DateUtils.formatMonthDayPlain(charge.getOrderedDate()));
            String htmlChargeItemWithTitle = htmChargeItemWithDate.replace("#LEDVY_ITEM_TITLE#", charge.getTransactionDescription());
            // A fund value that is empty after trimming is shown as the dash string. Otherwise the
            // untrimmed value is inserted.
            String htmlChargeItemWithGeneral = htmlChargeItemWithTitle.replace("#GENERAL_VALUE#", !TextUtils.isEmpty(charge.getAdministrativeFund().trim()) ? charge.getAdministrativeFund() : getString(R.string.dash));
            String htmlChargeItemWithGeneralColor;
            // Each of the three amounts gets its color the same way: c4 for blank or zero, c7 for
            // negative, c9 otherwise.
            if (StringUtils.isBlankOrZero(charge.getAdministrativeFund())) {
                htmlChargeItemWithGeneralColor = htmlChargeItemWithGeneral.replace("#GENERAL_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c4) & 0x00ffffff));
            } else {
                if (StringUtils.isNegative(charge.getAdministrativeFund())) {
                    htmlChargeItemWithGeneralColor = htmlChargeItemWithGeneral.replace("#GENERAL_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c7) & 0x00ffffff));
                } else {
                    htmlChargeItemWithGeneralColor = htmlChargeItemWithGeneral.replace("#GENERAL_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c9) & 0x00ffffff));
                }
            }
            // Filled with the same blank-to-dash rule as the general value above.
            String htmlChargeItemWithReserve = htmlChargeItemWithGeneralColor.replace("#RESERVE_VALUE#", !TextUtils.isEmpty(charge.getSinkingFund().trim()) ? charge.getSinkingFund() : getString(R.string.dash));
            String htmlChargeItemWithReserveColor;
            if (StringUtils.isBlankOrZero(charge.getSinkingFund())) {
                htmlChargeItemWithReserveColor = htmlChargeItemWithReserve.replace("#RESERVE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c4) & 0x00ffffff));
            } else {
                if (StringUtils.isNegative(charge.getSinkingFund())) {
                    htmlChargeItemWithReserveColor = htmlChargeItemWithReserve.replace("#RESERVE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c7) & 0x00ffffff));
                } else {
                    htmlChargeItemWithReserveColor = htmlChargeItemWithReserve.replace("#RESERVE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c9) & 0x00ffffff));
                }
            }
            // Filled with the same blank-to-dash rule. The color is chosen from the running
            // balance string.
            String htmlChargeItemWithBalance = htmlChargeItemWithReserveColor.replace("#BALANCE_VALUE#", !TextUtils.isEmpty(charge.getTransactionRunningBalance().trim()) ? charge.getTransactionRunningBalance() : getString(R.string.dash));
            String htmlChargeItemWithBalanceColor;
            if (StringUtils.isBlankOrZero(charge.getTransactionRunningBalance())) {
                htmlChargeItemWithBalanceColor = htmlChargeItemWithBalance.replace("#BALANCE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c4) & 0x00ffffff));
            } else {
                if (StringUtils.isNegative(charge.getTransactionRunningBalance())) {
                    htmlChargeItemWithBalanceColor = htmlChargeItemWithBalance.replace("#BALANCE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c7) & 0x00ffffff));
                } else {
                    htmlChargeItemWithBalanceColor = htmlChargeItemWithBalance.replace("#BALANCE_VALUE_COLOR#", "#" + Integer.toHexString(ContextCompat.getColor(getActivity(), R.color.c9) & 0x00ffffff));
                }
            }
            lineItemItemsHtml.append(htmlChargeItemWithBalanceColor);
            // The last charge closes the open block here, because no later charge in the loop will
            // trigger a flush.
            if (charges.indexOf(charge) == charges.size() - 1) {
                String htmlWithItems = lineItemHtml.replace("#PROPERTY_LINE_ITEMS#", lineItemItemsHtml.toString());
                htmlChargeItems.append(htmlWithItems);
            }
        }
        return htmlChargeItems.toString();
    }

    /**
     * A charge opens a group when it is first in the list or when its formatted year differs from
     * the previous charge's. This means the grouping relies on the list already being ordered by
     * date.
     */
    private boolean isStartOfYearGroup(Charge charge, int position, List<Charge> charges) {
        int previousPosition = position - 1;
        if (position == 0) {
            return true;
        }
        Charge previousCharge = charges.get(previousPosition);
        return !DateUtils.formatYear(charge.getOrderedDate()).equals(DateUtils.formatYear(previousCharge.getOrderedDate()));
    }

    private void printWebView(WebView webView) {
        PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);
        // The job name is the app_name string followed by a fixed suffix.
        String jobName = getString(com.github.omadahealth.lollipin.lib.R.string.app_name) + " Property Charges";
        // Default attributes let the print dialog supply the paper size and other settings.
        PrintAttributes attributes = new PrintAttributes.Builder().build();
        printManager.print(jobName, webView.createPrintDocumentAdapter(), attributes);

    }

    private void showFilterDialog() {
        // The dialog opens on the currently selected period. The listener is passed directly here,
        // which is why onCreate has to replace a restored dialog that has lost it.
        FilterDialog.newInstance(getViewModel().getSelectedPeriod().getValue(), new FilterDialog.OnTimePeriodChosenListener() {
            @Override
            public void onTimePeriodChosen(final int selectedPeriod, final Calendar refNumber, final Calendar lotNumber) {
                // The range bounds are stored before the period because the selected-period
                // observer reads them for the title and for loadCharges.
                getViewModel().setRefNumber(refNumber.getTimeInMillis());
                getViewModel().setLotNumber(lotNumber.getTimeInMillis());
                getViewModel().setSelectedPeriod(selectedPeriod);
            }
        }).show(getFragmentManager(), "dialog_levy_ledger_filter");
    }

    @Override
    protected void onDownloadStatus(final DownloadStatus downloadStatus) {
        super.onDownloadStatus(downloadStatus);
        // For download status 1002 every row is redrawn, so the document rows can show the new
        // state.
        if (downloadStatus.status == 1002) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every observer is bound to the view lifecycle, so each one is removed when the view is
        // destroyed and registered again when it is recreated.
        getViewModel().getUnitDetails().observe(getViewLifecycleOwner(), new Observer<Resource<BasicUnitDetails>>() {
            @Override
            public void onChanged(Resource<BasicUnitDetails> details) {
                if (details != null) {
                    handleDetailsResource(details);
                }
            }
        });

        getViewModel().getCharges().observe(getViewLifecycleOwner(), new Observer<Resource<PagedList<Charge>>>() {
            @Override
            public void onChanged(Resource<PagedList<Charge>> charges) {
                if (charges != null) {
                    handleChargesResource(charges);
                }
            }
        });

        getViewModel().getSelectedPeriod().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (integer != null) {
                    // The title combines the period with the stored bounds, and then the charges
                    // are reloaded for that range.
                    PropertyChargesUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(),
                            integer,
                            getViewModel().getRefNumber(),
                            getViewModel().getLotNumber());
                    getViewModel().loadCharges();
                }

            }
        });

        getViewModel().getNavigationEvents().observe(getViewLifecycleOwner(), new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent navigationEvent) {
                if (navigationEvent != null) {
                    handleNavigationEvent(navigationEvent);
                }
            }
        });

        // This runs after the observers are registered and on every view creation, so the filter
        // goes back to the current year each time the view is rebuilt.
        resetFilters();
    }

    private void resetFilters() {
        // The range starts at the beginning of this year and ends at the end of it. Period 0
        // stands for that default range.
        Calendar startOfYear = DateUtils.getStartOfThisYear();
        getViewModel().setRefNumber(startOfYear.getTimeInMillis());
        Calendar endOfYear = DateUtils.getEndOfThisYear();
        getViewModel().setLotNumber(endOfYear.getTimeInMillis());
        getViewModel().setSelectedPeriod(0);
        // The title is also set directly, so it is correct even before the period observer has
        // fired.
        PropertyChargesUIUtils.setTimePeriodTitle((AppCompatActivity) getActivity(),
                0,
                getViewModel().getRefNumber(),
                getViewModel().getLotNumber());
    }

    private void handleDetailsResource(final Resource<BasicUnitDetails> details) {
        // The menu is invalidated for every state, including loading, so the print item can hide
        // while data is refreshing.
        getActivity().invalidateOptionsMenu();
        // An error shows a message. A loading state only refreshes the menu. Any other state
        // passes the data to the adapter.
        if (details.isError()) {
            showErrorMessage(details.errorMessage);
        } else if(!details.isLoading()) {
            adapter.setUnitDetails(details.data);
        }
    }

    private void handleChargesResource(final Resource<PagedList<Charge>> charges) {
        // Pending bindings run at once so the layout shows this resource state before the list is
        // updated.
        getBinding().setResource(charges);
        getBinding().executePendingBindings();
        getActivity().invalidateOptionsMenu();

        if (charges.isError()) {
            showErrorMessage(charges.errorMessage);
        } else if (charges.isLoaded()) {
            // Only a loaded resource replaces the list. Errors keep the rows that were shown
            // before.
            adapter.submitList(charges.data);
            // The scroll to the top waits 100 ms, giving the submitted list time to be applied
            // first.
            getBinding().list.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBinding().list.scrollToPosition(0);
                }
            }, 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is copied into the shared ServiceFactory before the details load, so that load
        // runs with the new setting.
        ServiceFactory.forceNetwork = paymentCompleted;
        // Unit details are loaded on every resume, including after returning from the payment
        // screen.
        getViewModel().loadUnitDetails();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_property_charges;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.property_charges_swipe_refresh_layout;
    }

    @Override
    protected String getViewModelKey() {
        return "PropertyCharges";
    }

    @Override
    protected Class<PropertyChargesViewModel> getViewModelClass() {
        return PropertyChargesViewModel.class;
    }

    @Override
    public void loadData() {
        getViewModel().reloadUnitDetails();
    }

    @Override
    protected void onRefresh() {
        getViewModel().reloadUnitDetails();
    }

    /**
     * Casts the base class's binding field. This is only valid while the view exists.
     */
    private FragmentPropertyChargesBinding getBinding() {
        return (FragmentPropertyChargesBinding) binding;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any non-OK results leave the flag unchanged.
        if (1 == requestCode && Activity.RESULT_OK == resultCode) {
            paymentCompleted = true;
        }
    }
}
