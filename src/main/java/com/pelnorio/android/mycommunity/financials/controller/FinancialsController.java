/*
 * Loads a property's financial dashboard and opens the detail screens for each section.
 * loadFinancials loads the financial year first. It then fans out to up to eight section loaders,
 * each skipped when the session lacks the matching permission, and merges their results into one
 * stream of type-coded ChartWrapper items. The subscriber writes each item into the view model
 * together with that section's loaded flag. A section error is logged and shown as a message
 * without stopping the other sections. The open methods put data the caller already holds into a
 * Bundle and navigate by action string.
 */
package com.pelnorio.android.mycommunity.financials.controller;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAccountsPayableChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAnnualBudgetChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadBalanceSheetUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadCashCollectionsChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadFinancialInfoUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadFinancialYearUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadGeneralLedgerDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadIncomeVsExpenditureChartDataUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadPendingInvoicesCountUseCase;
import com.pelnorio.android.mycommunity.financials.view.FinancialsView;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds the view model and one use case per dashboard section. initialLoad is the only mutable
 * field; it decides whether the next load shows the loading indicator and what refresh flag the
 * use cases receive.
 */
public class FinancialsController extends BaseController<FinancialsViewModel, FinancialsView, FinancialsController> {

    /**
     * Pairs a section code with that section's payload, so eight differently typed streams can be
     * merged into one Observable<ChartWrapper<?>>. The subscriber switches on the code to know
     * which type to cast the payload to.
     */
    private static final class ChartWrapper<T> {
        /**
         * Section code from 1 to 8, set by the fetch method that built the wrapper. Each code must
         * agree with the cast its case applies in loadFinancials, or the subscriber gets a
         * ClassCastException.
         */
        private final int type;
        private final T value;

        private ChartWrapper(int type, T value) {
            this.type = type;
            this.value = value;
        }

        private T getValue() {
            return value;
        }

        private int getType() {
            return type;
        }
    }

    /**
     * Written from two places: the subscriber stores loaded data with its flag set to true, and a
     * fetch method sets the flag to false when the session hides that section.
     */
    private final FinancialsViewModel viewModel;
    private final LoadFinancialInfoUseCase financialInfoUseCase;
    private final LoadFinancialYearUseCase financialYearUseCase;
    private final LoadCashCollectionsChartUseCase cashCollectionsChartUseCase;
    private final LoadAnnualBudgetChartUseCase annualBudgetChartUseCase;
    private final LoadAccountsPayableChartUseCase accountsPayableChartUseCase;
    private final LoadBalanceSheetUseCase balanceSheetUseCase;
    private final LoadGeneralLedgerDetailsUseCase generalLedgerDetailsUseCase;
    private final LoadIncomeVsExpenditureChartDataUseCase incomeVsExpenditureChartUseCase;
    private final LoadPendingInvoicesCountUseCase pendingInvoicesCountUseCase;

    /**
     * Starts true and becomes false once the first loadFinancials call has subscribed. It stays
     * false even if that first load fails.
     */
    private boolean initialLoad;

    public FinancialsController(FinancialsView view,
                                Navigator navigator,
                                FinancialsViewModel viewModel,
                                LoadFinancialInfoUseCase financialInfoUseCase,
                                LoadFinancialYearUseCase financialYearUseCase,
                                LoadCashCollectionsChartUseCase cashCollectionsChartUseCase,
                                LoadAnnualBudgetChartUseCase annualBudgetChartUseCase,
                                LoadAccountsPayableChartUseCase accountsPayableChartUseCase,
                                LoadBalanceSheetUseCase balanceSheetUseCase,
                                LoadGeneralLedgerDetailsUseCase generalLedgerDetailsUseCase,
                                LoadIncomeVsExpenditureChartDataUseCase incomeVsExpenditureChartUseCase,
                                LoadPendingInvoicesCountUseCase pendingInvoicesCountUseCase) {

        super(view, navigator);

        // All dependencies are checked before any field is assigned, so a missing collaborator
        // surfaces when the controller is built rather than partway through a load.
        Preconditions.checkNotNull(viewModel, "Model can't be null");
        Preconditions.checkNotNull(financialInfoUseCase, "Load Financial Info Use Case can't be null");
        Preconditions.checkNotNull(financialYearUseCase, "Load Financial Year Use Case can't be null");
        Preconditions.checkNotNull(cashCollectionsChartUseCase, "Load Cash Collections Chart Use Case can't be null");
        Preconditions.checkNotNull(annualBudgetChartUseCase, "Load Annual Budged Chart Use Case can't be null");
        Preconditions.checkNotNull(accountsPayableChartUseCase, "Load Accounts Payable Chart Use Case can't be null");
        Preconditions.checkNotNull(balanceSheetUseCase, "Load Balance Sheet Use Case can't be null");
        Preconditions.checkNotNull(generalLedgerDetailsUseCase, "Load Latest General Ledger Details Use Case can't be null");
        Preconditions.checkNotNull(incomeVsExpenditureChartUseCase, "Load Income vs Expenditure Chart Data Use Case can't be null");
        Preconditions.checkNotNull(pendingInvoicesCountUseCase, "Load Pending Invoices Count Use Case");

        this.viewModel = viewModel;
        this.financialInfoUseCase = financialInfoUseCase;
        this.financialYearUseCase = financialYearUseCase;
        this.cashCollectionsChartUseCase = cashCollectionsChartUseCase;
        this.annualBudgetChartUseCase = annualBudgetChartUseCase;
        this.accountsPayableChartUseCase = accountsPayableChartUseCase;
        this.balanceSheetUseCase = balanceSheetUseCase;
        this.generalLedgerDetailsUseCase = generalLedgerDetailsUseCase;
        this.incomeVsExpenditureChartUseCase = incomeVsExpenditureChartUseCase;
        this.pendingInvoicesCountUseCase = pendingInvoicesCountUseCase;

        this.initialLoad = true;
    }

    public void loadFinancials(final PropertyId propertyId, final Session session, boolean forceRefresh) {
        // The same flag is passed to every use case as its refresh argument, so the first load is
        // treated like a forced refresh. For example, first call with forceRefresh false gives
        // true; a second call with false gives false and shows no indicator; any call with true
        // gives true.
        final boolean showLoading = forceRefresh || initialLoad;
        if (showLoading) {
            view.showLoading();
        }

        release();

        // The financial year payload emitted here is the input that flatMap hands to every section
        // loader. Because subscribeOn is applied further down, this load also starts on the io
        // scheduler.
        addSubscription(financialYearUseCase.forYear(propertyId.getPropertyRefId()).load(showLoading)
            .doOnError(new Action1<Throwable>() {
                // Runs only when the financial year itself fails.
                @Override
                public void call(Throwable throwable) {
                    Timber.e(throwable, "Error while fetching financial year");
                    view.hideLoading();
                    // The loading indicator is swapped for the progress view. That view stays
                    // until a section item reaches the subscriber and calls hideProgress. The
                    // error then continues to onErrorReturn, so the chain still completes.
                    view.showProgress();
                }
            })
            .flatMap(new Func1<FinancialYearPayload, Observable<ChartWrapper<?>>>() {
                @Override
                public Observable<ChartWrapper<?>> call(FinancialYearPayload financialYearPayload) {
                    // mergeDelayError lets every section run to the end even if one fails;
                    // failures are held back until the rest have emitted. A skipped section is an
                    // empty Observable that completes at once and adds no item. Items arrive in
                    // whatever order the sections finish, not in argument order.
                    return Observable.mergeDelayError(fetchPendingInvoicesCount(session, propertyId, financialYearPayload, showLoading),
                            fetchFinancialInfo(session, propertyId, showLoading),
                            fetchCashCollections(session, propertyId, financialYearPayload, showLoading),
                            fetchAnnualBudget(session, propertyId, financialYearPayload, showLoading),
                            fetchIncomeVsExpenditure(session, propertyId, financialYearPayload, showLoading),
                            fetchBalanceSheet(session, propertyId, financialYearPayload, showLoading),
                            fetchGeneralLedger(session, propertyId, financialYearPayload, showLoading),
                            fetchAccountsPayable(session, propertyId, financialYearPayload, showLoading));
                }
            })
            // A failed section turns into null and is filtered out below
            .onErrorReturn(new Func1<Throwable, ChartWrapper<?>>() {
                @Override
                public ChartWrapper<?> call(Throwable throwable) {
                    // Because mergeDelayError holds errors until every other section has finished,
                    // a single null replaces all of them, and the stream then completes normally.
                    return null;
                }
            })
            .filter(new Func1<ChartWrapper<?>, Boolean>() {
                @Override
                public Boolean call(ChartWrapper<?> chartWrapper) {
                    // Drops the null produced by onErrorReturn so that the subscriber only ever
                    // receives real wrappers.
                    return chartWrapper != null;
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted(new Action0() {
                @Override
                public void call() {
                    // onErrorReturn above absorbs upstream errors, so completion is the normal end
                    // of the chain after success and after section failures alike. This is where
                    // the loading indicator is hidden.
                    view.hideLoading();
                }
            })
            .doOnError(new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    view.hideLoading();
                }
            })
            .subscribe(new Action1<ChartWrapper<?>>() {
                @Override
                public void call(ChartWrapper<?> chartWrapper) {
                    // Called for every item, so the progress view shown after a financial year
                    // failure disappears as soon as any section delivers data.
                    view.hideProgress();
                    // There is no default branch, so a code outside 1 to 8 is ignored. The casts
                    // are unchecked, and each is correct only because the matching fetch method
                    // wraps that exact type under that code.
                    switch (chartWrapper.getType()) {
                        case 8:
                            // The payload is the Integer count from fetchPendingInvoicesCount, and
                            // this cast unboxes it to an int.
                            final int count = (int) chartWrapper.getValue();
                            viewModel.setSummaryLoaded(true);
                            viewModel.setCount(count);
                            break;
                        case 1:
                            final FinancialInfo info = (FinancialInfo) chartWrapper.getValue();
                            viewModel.setInfoLoaded(true);
                            viewModel.setFinancialInfo(info);
                            break;
                        case 2:
                            final List<ChartEntry> chartRevenue = (List<ChartEntry>) chartWrapper.getValue();
                            viewModel.setRevenueLoaded(true);
                            viewModel.setChartRevenue(chartRevenue);
                            break;
                        case 3:
                            final List<ChartEntry> chartExpense = (List<ChartEntry>) chartWrapper.getValue();
                            viewModel.setExpenseLoaded(true);
                            viewModel.setChartExpense(chartExpense);
                            break;
                        case 4:
                            // Code 4 comes from fetchIncomeVsExpenditure; its entries are stored
                            // through the cash setters of the view model.
                            final List<ChartEntry> chartAverage = (List<ChartEntry>) chartWrapper.getValue();
                            viewModel.setCashLoaded(true);
                            viewModel.setChartCash(chartAverage);
                            break;
                        case 5:
                            final BalanceSheet balanceSheet = (BalanceSheet) chartWrapper.getValue();
                            viewModel.setBalanceLoaded(true);
                            viewModel.setBalanceSheet(balanceSheet);
                            break;
                        case 6:
                            // Code 6 comes from fetchGeneralLedger. The list is the period-0
                            // result of the same use case that GeneralLedgerDetailsController
                            // pages through.
                            final List<GeneralLedgerDetail> details = (List<GeneralLedgerDetail>) chartWrapper.getValue();
                            viewModel.setDetailsLoaded(true);
                            viewModel.setLedgerDetails(details);
                            break;
                        case 7:
                            // Code 7 comes from fetchAccountsPayable; its entries are stored
                            // through the chart setters of the view model.
                            final List<ChartEntry> chartOther = (List<ChartEntry>) chartWrapper.getValue();
                            viewModel.setChartLoaded(true);
                            viewModel.setChartOther(chartOther);
                            break;
                    }
                }
            }));

        // Set right after subscribing rather than on success, so a later non-forced call shows no
        // indicator and passes false even if this load fails.
        initialLoad = false;
    }

    /**
     * The only section loader that does not take the financial year payload. It still runs inside
     * flatMap, so it starts only after the year has loaded.
     */
    private Observable<ChartWrapper<FinancialInfo>> fetchFinancialInfo(Session session,
                                                                       PropertyId propertyId,
                                                                       boolean forceRefresh) {

        // Every fetch method follows the same pattern. Without permission it marks its section as
        // not loaded and returns an empty Observable. With permission it maps the use case result
        // into a wrapper with its own code.
        if (!session.isCanViewFinancialInfo()) {
            viewModel.setInfoLoaded(false);
            return Observable.empty();
        }

        return financialInfoUseCase
                .forProperty(propertyId)
                .observe(forceRefresh)
                .map(new Func1<FinancialInfo, ChartWrapper<FinancialInfo>>() {
                    @Override
                    public ChartWrapper<FinancialInfo> call(FinancialInfo financialInfo) {
                        return new ChartWrapper<>(1, financialInfo);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching the financial overview details");
                        // showError runs once for each failing section, so two failures show two
                        // messages. doOnError does not consume the error, so it still reaches
                        // mergeDelayError.
                        showError(R.string.financial_overview_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<List<ChartEntry>>> fetchCashCollections(Session session,
                                                                            PropertyId propertyId,
                                                                            FinancialYearPayload financialYearPayload,
                                                                            boolean forceRefresh) {

        if (!session.isCanViewInvoiceCollections()) {
            viewModel.setRevenueLoaded(false);
            return Observable.empty();
        }

        // Code 2 is stored as revenue by the subscriber, under the session's invoice-collections
        // permission.
        return cashCollectionsChartUseCase
                .forProperty(propertyId)
                .forFinancialYear(financialYearPayload)
                .forPeriod(0)
                .loadChart(forceRefresh)
                .map(new Func1<List<ChartEntry>, ChartWrapper<List<ChartEntry>>>() {
                    @Override
                    public ChartWrapper<List<ChartEntry>> call(List<ChartEntry> chartEntries) {
                        return new ChartWrapper<>(2, chartEntries);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching cash collections details");
                        showError(R.string.cash_collections_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<List<ChartEntry>>> fetchAnnualBudget(Session session,
                                                                         PropertyId propertyId,
                                                                         FinancialYearPayload financialYearPayload,
                                                                         boolean forceRefresh) {

        if (!session.isCanViewAnnualBudget()) {
            viewModel.setExpenseLoaded(false);
            return Observable.empty();
        }

        // Code 3 is stored as expense by the subscriber, under the annual-budget permission.
        return annualBudgetChartUseCase
                .forProperty(propertyId)
                .forFinancialYear(financialYearPayload)
                .loadChart(forceRefresh)
                .map(new Func1<List<ChartEntry>, ChartWrapper<List<ChartEntry>>>() {
                    @Override
                    public ChartWrapper<List<ChartEntry>> call(List<ChartEntry> chartEntries) {
                        return new ChartWrapper<>(3, chartEntries);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching annual budget details");
                        showError(R.string.annual_budget_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<List<ChartEntry>>> fetchIncomeVsExpenditure(Session session,
                                                                                PropertyId propertyId,
                                                                                FinancialYearPayload financialYearPayload,
                                                                                boolean forceRefresh) {

        if (!session.isCanViewIncomeVsExpenditure()) {
            viewModel.setCashLoaded(false);
            return Observable.empty();
        }

        return incomeVsExpenditureChartUseCase
                .forProperty(propertyId)
                .forFinancialYear(financialYearPayload)
                .forPeriod(0)
                .loadChart(forceRefresh)
                .map(new Func1<List<ChartEntry>, ChartWrapper<List<ChartEntry>>>() {
                    @Override
                    public ChartWrapper<List<ChartEntry>> call(List<ChartEntry> data) {
                        return new ChartWrapper<>(4, data);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching income vs expenditure details");
                        showError(R.string.income_vs_expenditure_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<BalanceSheet>> fetchBalanceSheet(Session session,
                                                                     PropertyId propertyId,
                                                                     FinancialYearPayload financialYearPayload,
                                                                     boolean forceRefresh) {

        if (!session.isCanViewBalanceSheet()) {
            viewModel.setBalanceLoaded(false);
            return Observable.empty();
        }

        // The balance sheet is requested for the end date of the loaded financial year rather than
        // for a date range.
        return balanceSheetUseCase
                .forProperty(propertyId)
                .forDate(financialYearPayload.getEndCalendar())
                .observe(forceRefresh)
                .map(new Func1<BalanceSheet, ChartWrapper<BalanceSheet>>() {
                    @Override
                    public ChartWrapper<BalanceSheet> call(BalanceSheet balanceSheet) {
                        return new ChartWrapper<>(5, balanceSheet);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching the balance sheet.");
                        showError(R.string.balance_sheet_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<List<GeneralLedgerDetail>>> fetchGeneralLedger(Session session,
                                                                                   PropertyId propertyId,
                                                                                   FinancialYearPayload financialYearPayload,
                                                                                   boolean forceRefresh) {

        if (!session.isCanViewGeneralLedger()) {
            viewModel.setDetailsLoaded(false);
            return Observable.empty();
        }

        // Gated by the general-ledger permission and tagged with code 6. It is the same use case
        // chain GeneralLedgerDetailsController uses, fixed here to period 0.
        return generalLedgerDetailsUseCase
                .forProperty(propertyId)
                .forFinancialYear(financialYearPayload)
                .forPeriod(0)
                .async()
                .load(forceRefresh)
                .map(new Func1<List<GeneralLedgerDetail>, ChartWrapper<List<GeneralLedgerDetail>>>() {
                    @Override
                    public ChartWrapper<List<GeneralLedgerDetail>> call(List<GeneralLedgerDetail> details) {
                        return new ChartWrapper<>(6, details);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching the general ledger details");
                        showError(R.string.general_ledger_load_error);
                    }
                });
    }

    private Observable<ChartWrapper<List<ChartEntry>>> fetchAccountsPayable(Session session,
                                                                            PropertyId propertyId,
                                                                            FinancialYearPayload financialYearPayload,
                                                                            boolean forceRefresh) {

        if (!session.isCanViewAccountsPayable()) {
            viewModel.setChartLoaded(false);
            return Observable.empty();
        }

        // Gated by the accounts-payable permission and tagged with code 7.
        return accountsPayableChartUseCase
                .forProperty(propertyId)
                .forFinancialYear(financialYearPayload)
                .loadChart(forceRefresh)
                .map(new Func1<List<ChartEntry>, ChartWrapper<List<ChartEntry>>>() {
                    @Override
                    public ChartWrapper<List<ChartEntry>> call(List<ChartEntry> chartEntries) {
                        return new ChartWrapper<>(7, chartEntries);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching accounts payable details");
                        showError(R.string.accounts_payable_load_error);
                    }
                });
    }

    /**
     * Gated by the invoice-approval permission. Its code 8 result sets the summary flag and the
     * pending count.
     */
    private Observable<ChartWrapper<Integer>> fetchPendingInvoicesCount(Session session,
                                                                        PropertyId propertyId,
                                                                        FinancialYearPayload financialYearPayload,
                                                                        boolean forceRefresh) {

        if (!session.isCanViewInvoiceApproval()) {
            viewModel.setSummaryLoaded(false);
            return Observable.empty();
        }

        // This use case is configured through with-prefixed calls instead of the for-prefixed ones
        // the other use cases use.
        return  pendingInvoicesCountUseCase
                .withProperty(propertyId)
                .withFinancialYear(financialYearPayload)
                .loadPendingCount(forceRefresh)
                .map(new Func1<Integer, ChartWrapper<Integer>>() {
                    @Override
                    public ChartWrapper<Integer> call(Integer count) {
                        return new ChartWrapper<>(8, count);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error while fetching pedning invoices");
                        showError(R.string.invoice_approval_load_error);
                    }
                });
    }

    /**
     * Hides the loading indicator before showing the message, so a failed section does not leave
     * the spinner over the sections that did load.
     */
    private void showError(int messageId) {
        view.hideLoading();
        view.showErrorMessage(messageId);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {

    }

    public void openFinancialOverview(FinancialInfo financialInfo, Bundle options) {
        // The view model data is passed in by the caller and not read here. FinancialInfo must be
        // Parcelable for putParcelable to compile.
        Preconditions.checkNotNull(financialInfo, "Financial info can't be null");

        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.FINANCIAL_INFO", financialInfo);
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.financial_overview_details", args, options);
    }

    public void openCashCollections(List<ChartEntry> collections, Bundle options) {
        Preconditions.checkNotNull(collections, "Collections data can't be null");

        Bundle args = new Bundle();
        // putParcelableArrayList requires an ArrayList, so the incoming List is copied into one.
        // The CHART_DATA key is shared by four screens, and the action string decides which screen
        // reads it.
        args.putParcelableArrayList("com.pelnorio.android.mycommunity.CHART_DATA", new ArrayList<>(collections));
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.collections", args, options);
    }

    public void openAnnualBudget(List<ChartEntry> collections, Bundle options) {
        Preconditions.checkNotNull(collections, "Annual budget data can't be null");

        Bundle args = new Bundle();
        args.putParcelableArrayList("com.pelnorio.android.mycommunity.CHART_DATA", new ArrayList<>(collections));
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.annual_budget", args, options);
    }

    public void openIncomeVsExpenditure(List<ChartEntry> collections, Bundle options) {
        Preconditions.checkNotNull(collections, "Income vs Expenditure data can't be null");

        Bundle args = new Bundle();
        args.putParcelableArrayList("com.pelnorio.android.mycommunity.CHART_DATA", new ArrayList<>(collections));
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.income_vs_expenditure", args, options);
    }

    public void openBalanceSheet(BalanceSheet balanceSheet, Bundle options) {
        Preconditions.checkNotNull(balanceSheet, "Balance sheet can't be null");

        Bundle args = new Bundle();
        args.putParcelable("com.pelnorio.android.mycommunity.BALANCE_SHEET", balanceSheet);
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.balance_sheet", args, options);
    }

    public void openGeneralLedger(Bundle options) {
        // Passes no arguments, so the destination screen gets no ledger data from this controller.
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.general_ledger", null, options);
    }

    public void openAccountsPayable(List<ChartEntry> data, Bundle options) {
        Preconditions.checkNotNull(data, "Data can't be null");

        Bundle args = new Bundle();
        args.putParcelableArrayList("com.pelnorio.android.mycommunity.CHART_DATA", new ArrayList<>(data));
        navigateWithOptions("com.pelnorio.MyCommunity.PearlIsland.action.property.accounts_payable", args, options);
    }

    public void openInvoiceList() {
        // The cast gives the null a Bundle type, so the call binds to the navigate overload that
        // takes one.
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.property.invoice_list", (Bundle) null);
    }
}
