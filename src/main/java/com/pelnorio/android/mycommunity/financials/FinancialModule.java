/*
 * Builds the view models and controllers for the financial screens and wires each controller to
 * the use cases it needs. Each screen has two factory methods. One returns a new, empty view
 * model. The other takes a context, view, view model and navigator and returns a controller. Use
 * cases are built from a FinancialsService obtained through getFinancialsService, from
 * repositories made by RepositoryFactory, or from both, and are then passed to the controller's
 * constructor. The module has no fields, so any sharing of a service or repository happens only
 * within a single factory call.
 */
package com.pelnorio.android.mycommunity.financials;

import android.content.Context;

import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.download.useCase.CancelDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DeleteDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.FileFactory;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.repository.IncomeExpenditureDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.InvoiceCommentsRepository;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.financials.controller.AccountsPayableDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.AnnualBudgetDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.BalanceSheetDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.CollectionDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.FinancialOverviewDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.FinancialsController;
import com.pelnorio.android.mycommunity.financials.controller.GeneralLedgerDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.IncomeVsExpenditureDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceCommentListController;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceDetailsController;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceListController;
import com.pelnorio.android.mycommunity.financials.controller.InvoiceRejectReasonController;
import com.pelnorio.android.mycommunity.financials.model.AccountsPayableDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.BalanceSheetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;
import com.pelnorio.android.mycommunity.financials.model.GeneralLedgerDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.InvoiceCommentListViewModel;
import com.pelnorio.android.mycommunity.financials.model.InvoiceDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.model.InvoiceListViewModel;
import com.pelnorio.android.mycommunity.financials.model.InvoiceRejectReasonViewModel;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;
import com.pelnorio.android.mycommunity.financials.useCase.AddInvoiceCommentUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.ChangeInvoiceStatusUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAccountsPayableChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAccountsPayableDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAnnualBudgetChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadAnnualBudgetDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadBalanceSheetUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadCashCollectionsChartUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadFinancialInfoUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadFinancialYearUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadGeneralLedgerDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadIncomeVsExpenditureChartDataUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadIncomeVsExpenditureDetailsByTypeUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceAccountsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceCommentsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceDocumentsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoiceUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadInvoicesUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadMonthlyBalancesUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadMonthlyCollectionsDetailsUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadPendingInvoicesCountUseCase;
import com.pelnorio.android.mycommunity.financials.useCase.LoadUnitCollectionsUseCase;
import com.pelnorio.android.mycommunity.financials.view.AccountsPayableDetailsView;
import com.pelnorio.android.mycommunity.financials.view.AnnualBudgetDetailsView;
import com.pelnorio.android.mycommunity.financials.view.BalanceSheetDetailsView;
import com.pelnorio.android.mycommunity.financials.view.CollectionDetailsView;
import com.pelnorio.android.mycommunity.financials.view.FinancialOverviewDetailsView;
import com.pelnorio.android.mycommunity.financials.view.FinancialsView;
import com.pelnorio.android.mycommunity.financials.view.GeneralLedgerDetailsView;
import com.pelnorio.android.mycommunity.financials.view.IncomeVsExpenditureDetailsView;
import com.pelnorio.android.mycommunity.financials.view.InvoiceCommentListView;
import com.pelnorio.android.mycommunity.financials.view.InvoiceDetailsView;
import com.pelnorio.android.mycommunity.financials.view.InvoiceListView;
import com.pelnorio.android.mycommunity.financials.view.InvoiceRejectReasonView;

/**
 * Relies on the inherited createService from Module to build the network service; every other
 * dependency comes from RepositoryFactory, FileFactory or the passed-in context.
 */
public class FinancialModule extends Module {

    /**
     * Nothing is cached, so each call gives a new view model. The caller must keep this instance
     * and pass it to createFinancialsController.
     */
    public FinancialsViewModel createFinancialsViewModel() {
        return new FinancialsViewModel();
    }

    /**
     * Builds the summary controller from nine use cases. The parameters here are ordered navigator
     * then viewModel, while the other controller factories take viewModel then navigator.
     */
    public FinancialsController createFinancialsController(
            Context context,
            FinancialsView view,
            Navigator navigator,
            FinancialsViewModel viewModel) {

        // The service is fetched once into a local and shared by every use case below that needs
        // one, so createService runs only once for this controller.
        FinancialsService service = getFinancialsService(context);

        // Receives the financial info repository first and the service second, the same order used
        // by most load use cases in this module.
        LoadFinancialInfoUseCase loadFinancialInfoUseCase = new LoadFinancialInfoUseCase(
                RepositoryFactory.createFinancialInfoRepository(context),
                service);

        // Casting the application context to MyCommunityApp is how the session is reached. If the
        // application is any other class, this cast throws ClassCastException. This use case takes
        // the service and the session but no repository.
        LoadFinancialYearUseCase loadFinancialYearUseCase = new LoadFinancialYearUseCase(
                service,
                ((MyCommunityApp) context.getApplicationContext()).getSession());

        // Besides the service and the cash collection repository, this use case also takes the
        // context. The collection details factory builds an identical instance.
        LoadCashCollectionsChartUseCase loadCashCollectionsChartUseCase = new LoadCashCollectionsChartUseCase(
                context,
                service,
                RepositoryFactory.createCashCollectionRepository(context));

        // The chart variant gets both repository and service, while LoadAnnualBudgetDetailsUseCase
        // in the annual budget details factory gets only the repository.
        LoadAnnualBudgetChartUseCase loadAnnualBudgetChartUseCase = new LoadAnnualBudgetChartUseCase(
                RepositoryFactory.createAnnualBudgetDetailsRepository(context),
                service);

        // Like the cash collections chart, this use case takes the context first, then the
        // service, then the repository.
        LoadAccountsPayableChartUseCase loadAccountsPayableChartUseCase = new LoadAccountsPayableChartUseCase(
                context,
                service,
                RepositoryFactory.createAccountsPayableDetailRepository(context));

        LoadBalanceSheetUseCase loadBalanceSheetUseCase = new LoadBalanceSheetUseCase(
                RepositoryFactory.createBalanceSheetRepository(context),
                service);

        // Built the same way as in createGeneralLedgerDetailsController, but as a separate
        // instance owned by this controller.
        LoadGeneralLedgerDetailsUseCase loadGeneralLedgerDetailsUseCase = new LoadGeneralLedgerDetailsUseCase(
                RepositoryFactory.createGeneralLedgerDetailRepository(context),
                service);

        // This factory asks RepositoryFactory for its own income/expenditure repository, unlike
        // the details factory, which shares one repository between two use cases.
        LoadIncomeVsExpenditureChartDataUseCase loadIncomeVsExpenditureChartDataUseCase = new LoadIncomeVsExpenditureChartDataUseCase(
                RepositoryFactory.createIncomeExpenditureDetailRepository(context),
                service);

        // The argument order is service then repository, which is the reverse of most other load
        // use cases here. Keep this order if the constructor changes.
        LoadPendingInvoicesCountUseCase loadPendingInvoicesCountUseCase = new LoadPendingInvoicesCountUseCase(
                service,
                RepositoryFactory.createInvoiceRepository(context));

        // Arguments must follow the FinancialsController constructor: view, navigator, viewModel,
        // then the nine use cases in the order they were built above.
        return new FinancialsController(
                view,
                navigator,
                viewModel,
                loadFinancialInfoUseCase,
                loadFinancialYearUseCase,
                loadCashCollectionsChartUseCase,
                loadAnnualBudgetChartUseCase,
                loadAccountsPayableChartUseCase,
                loadBalanceSheetUseCase,
                loadGeneralLedgerDetailsUseCase,
                loadIncomeVsExpenditureChartDataUseCase,
                loadPendingInvoicesCountUseCase
        );
    }

    /**
     * Returns a new empty view model on every call. The caller passes it to
     * createFinancialOverviewDetailsController.
     */
    public FinancialOverviewDetailsViewModel createFinancialOverviewDetailsViewModel() {
        return new FinancialOverviewDetailsViewModel();
    }

    /**
     * This controller needs only the monthly balances use case.
     */
    public FinancialOverviewDetailsController createFinancialOverviewDetailsController(
            Context context,
            FinancialOverviewDetailsView view,
            FinancialOverviewDetailsViewModel viewModel,
            Navigator navigator) {

        // Because the service is used only once here, it is fetched inline instead of being held
        // in a local.
        LoadMonthlyBalancesUseCase loadMonthlyBalancesUseCase = new LoadMonthlyBalancesUseCase(
                RepositoryFactory.createMonthlyBalanceRepository(context),
                getFinancialsService(context));
        // Arguments follow the usual order: view, viewModel, navigator, use case.
        return new FinancialOverviewDetailsController(
                view,
                viewModel,
                navigator,
                loadMonthlyBalancesUseCase);
    }


    /**
     * Returns a new empty view model for the collection details screen.
     */
    public CollectionDetailsViewModel createCollectionDetailsViewModel() {
        return new CollectionDetailsViewModel();
    }

    /**
     * Builds the collection details controller from three use cases that all share one service.
     */
    public CollectionDetailsController createCollectionDetailsController(
            Context context,
            CollectionDetailsView view,
            CollectionDetailsViewModel viewModel,
            Navigator navigator) {
        // One service instance is shared by the chart, monthly details and unit collections use
        // cases.
        FinancialsService service = getFinancialsService(context);

        // Built the same way as the chart use case in createFinancialsController, so both screens
        // load cash collections through identical wiring.
        LoadCashCollectionsChartUseCase loadCashCollectionsChartUseCase = new LoadCashCollectionsChartUseCase(
                context,
                service,
                RepositoryFactory.createCashCollectionRepository(context));
        // Takes the monthly collection details repository and the shared service.
        LoadMonthlyCollectionsDetailsUseCase loadMonthlyCollectionsDetailsUseCase = new LoadMonthlyCollectionsDetailsUseCase(
                RepositoryFactory.createMonthlyCollectionDetailsRepository(context),
                service);
        // Takes the unit collection repository and the shared service.
        LoadUnitCollectionsUseCase loadUnitCollectionsUseCase = new LoadUnitCollectionsUseCase(
                RepositoryFactory.createUnitCollectionRepository(context),
                service
        );

        // The three use cases are passed in build order: chart, monthly details, then unit
        // collections.
        return new CollectionDetailsController(
                view,
                viewModel,
                navigator,
                loadCashCollectionsChartUseCase,
                loadMonthlyCollectionsDetailsUseCase,
                loadUnitCollectionsUseCase);
    }

    /**
     * Calls the inherited createService every time it runs, passing the base address, the
     * FinancialsService interface class and the string key access_token. Some factories store the
     * result in a local and share it; others call this method once per use case.
     */
    private FinancialsService getFinancialsService(Context context) {
        return createService(context, "https://gateway.example/", FinancialsService.class, "access_token");
    }

    /**
     * Returns a new empty view model for the annual budget details screen.
     */
    public AnnualBudgetDetailsViewModel createAnnualBudgetDetailsViewModel() {
        return new AnnualBudgetDetailsViewModel();
    }

    public AnnualBudgetDetailsController createAnnualBudgetDetailsController(
            Context context,
            AnnualBudgetDetailsView view,
            AnnualBudgetDetailsViewModel viewModel,
            Navigator navigator) {

        // Only the repository is passed and no FinancialsService, so this use case gets no service
        // from this factory.
        LoadAnnualBudgetDetailsUseCase loadAnnualBudgetDetailsUseCase = new LoadAnnualBudgetDetailsUseCase(
                RepositoryFactory.createAnnualBudgetDetailsRepository(context));

        // Arguments follow the usual order: view, viewModel, navigator, use case.
        return new AnnualBudgetDetailsController(
                view,
                viewModel,
                navigator,
                loadAnnualBudgetDetailsUseCase);
    }

    /**
     * Returns a new empty view model for the income versus expenditure details screen.
     */
    public IncomeVsExpenditureDetailsViewModel createIncomeVsExpenditureDetailsViewModel() {
        return new IncomeVsExpenditureDetailsViewModel();
    }

    /**
     * Builds a controller that loads both the chart data and the per-type details.
     */
    public IncomeVsExpenditureDetailsController createIncomeVsExpenditureDetailsController(
            Context context,
            IncomeVsExpenditureDetailsView view,
            IncomeVsExpenditureDetailsViewModel viewModel,
            Navigator navigator) {

        // One repository instance is shared by the chart use case and the by-type use case, so
        // both read through the same object.
        IncomeExpenditureDetailRepository repository = RepositoryFactory.createIncomeExpenditureDetailRepository(context);
        LoadIncomeVsExpenditureChartDataUseCase loadChartUseCase = new LoadIncomeVsExpenditureChartDataUseCase(
                repository,
                getFinancialsService(context));
        // The by-type use case takes only the shared repository and no service.
        LoadIncomeVsExpenditureDetailsByTypeUseCase loadDetailsUseCase = new LoadIncomeVsExpenditureDetailsByTypeUseCase(repository);

        // The chart use case comes before the details use case, matching the controller
        // constructor.
        return new IncomeVsExpenditureDetailsController(
                view,
                viewModel,
                navigator,
                loadChartUseCase,
                loadDetailsUseCase);
    }

    /**
     * Returns a new empty view model for the general ledger details screen.
     */
    public GeneralLedgerDetailsViewModel createGeneralLedgerDetailsViewModel() {
        return new GeneralLedgerDetailsViewModel();
    }

    public GeneralLedgerDetailsController createGeneralLedgerDetailsController(
            Context context,
            GeneralLedgerDetailsView view,
            GeneralLedgerDetailsViewModel viewModel,
            Navigator navigator) {

        // Wired the same way as the ledger use case in createFinancialsController: repository
        // first, then a service fetched inline.
        LoadGeneralLedgerDetailsUseCase loadGeneralLedgerDetailsUseCase = new LoadGeneralLedgerDetailsUseCase(
                RepositoryFactory.createGeneralLedgerDetailRepository(context),
                getFinancialsService(context));

        // Arguments follow the usual order: view, viewModel, navigator, use case.
        return new GeneralLedgerDetailsController(
                view,
                viewModel,
                navigator,
                loadGeneralLedgerDetailsUseCase);
    }

    /**
     * Returns a new empty view model for the balance sheet details screen.
     */
    public BalanceSheetDetailsViewModel createBalanceSheetDetailsViewModel() {
        return new BalanceSheetDetailsViewModel();
    }

    public BalanceSheetDetailsController createBalanceSheetDetailsController(
            Context context,
            BalanceSheetDetailsView view,
            BalanceSheetDetailsViewModel viewModel,
            Navigator navigator) {

        // Takes the balance sheet repository and a service fetched inline.
        LoadBalanceSheetUseCase loadBalanceSheetUseCase = new LoadBalanceSheetUseCase(
                RepositoryFactory.createBalanceSheetRepository(context),
                getFinancialsService(context));

        // This constructor takes navigator before viewModel, unlike most detail controllers built
        // here.
        return new BalanceSheetDetailsController(
                view,
                navigator,
                viewModel,
                loadBalanceSheetUseCase);
    }

    /**
     * Returns a new empty view model for the accounts payable details screen.
     */
    public AccountsPayableDetailsViewModel createAccountsPayableDetailsViewModel() {
        return new AccountsPayableDetailsViewModel();
    }

    public AccountsPayableDetailsController createAccountsPayableDetailsController(
            Context context,
            AccountsPayableDetailsView view,
            AccountsPayableDetailsViewModel viewModel,
            Navigator navigator) {

        // Only the repository is passed and no service, unlike the accounts payable chart use
        // case, which also gets the context and a service.
        LoadAccountsPayableDetailsUseCase loadAccountsPayableDetailsUseCase = new LoadAccountsPayableDetailsUseCase(
                RepositoryFactory.createAccountsPayableDetailRepository(context));

        // Arguments follow the usual order: view, viewModel, navigator, use case.
        return new AccountsPayableDetailsController(
                view,
                viewModel,
                navigator,
                loadAccountsPayableDetailsUseCase);
    }

    /**
     * Returns a new empty view model for the invoice list screen.
     */
    public InvoiceListViewModel createInvoiceListViewModel() {
        return new InvoiceListViewModel();
    }

    /**
     * Returns a new empty view model for the screen built by createInvoiceRejectReasonController.
     */
    public InvoiceRejectReasonViewModel createInvoiceRejectReasonViewModel() {
        return new InvoiceRejectReasonViewModel();
    }

    /**
     * Builds the invoice list controller around a single use case.
     */
    public InvoiceListController createInvoiceListController(
            Context context,
            InvoiceListView view,
            InvoiceListViewModel viewModel,
            Navigator navigator) {

        // Takes the invoice repository and a service fetched inline.
        LoadInvoicesUseCase loadInvoicesUseCase = new LoadInvoicesUseCase(
                RepositoryFactory.createInvoiceRepository(context),
                getFinancialsService(context));

        return new InvoiceListController(
                view,
                viewModel,
                navigator,
                loadInvoicesUseCase);
    }

    /**
     * Builds a controller that can both change an invoice's status and add a comment.
     */
    public InvoiceRejectReasonController createInvoiceRejectReasonController(
            Context context,
            InvoiceRejectReasonView view,
            InvoiceRejectReasonViewModel viewModel,
            Navigator navigator) {

        // This factory calls RepositoryFactory.createInvoiceRepository and getFinancialsService
        // separately for each use case, instead of keeping one of each in a local as the details
        // and comment list factories do.
        ChangeInvoiceStatusUseCase changeInvoiceStatusUseCase = new ChangeInvoiceStatusUseCase(
                RepositoryFactory.createInvoiceRepository(context),
                getFinancialsService(context));

        // The comments repository is kept in a local but used only by the add-comment use case.
        InvoiceCommentsRepository invoiceCommentsRepository = RepositoryFactory.createInvoiceCommentsRepository(context);

        // Receives the invoice repository, the comments repository and the service, in the same
        // order as in createInvoiceCommentListController.
        AddInvoiceCommentUseCase addInvoiceCommentUseCase = new AddInvoiceCommentUseCase(
                RepositoryFactory.createInvoiceRepository(context),
                invoiceCommentsRepository,
                getFinancialsService(context));

        // The status change use case comes before the add-comment use case, matching the
        // controller constructor.
        return new InvoiceRejectReasonController(
                view,
                viewModel,
                navigator,
                changeInvoiceStatusUseCase,
                addInvoiceCommentUseCase);
    }

    /**
     * Returns a new empty view model for the invoice details screen.
     */
    public InvoiceDetailsViewModel createInvoiceDetailsViewModel() {
        return new InvoiceDetailsViewModel();
    }

    /**
     * Builds the controller with the most dependencies in this module: four invoice use cases plus
     * three download use cases.
     */
    public InvoiceDetailsController createInvoiceDetailsController(
            Context context,
            InvoiceDetailsView view,
            InvoiceDetailsViewModel viewModel,
            Navigator navigator) {

        // One service is shared by the accounts, documents and status change use cases.
        FinancialsService financialsService = getFinancialsService(context);

        // One invoice repository is shared by the load and status change use cases, so both work
        // through the same object.
        InvoiceRepository invoiceRepository = RepositoryFactory.createInvoiceRepository(context);

        // Loading the invoice takes only the repository, with no service.
        LoadInvoiceUseCase loadInvoiceUseCase = new LoadInvoiceUseCase(invoiceRepository);
        LoadInvoiceAccountsUseCase loadInvoiceAccountsUseCase = new LoadInvoiceAccountsUseCase(
                RepositoryFactory.createInvoiceAccountRepository(context),
                financialsService);
        // Gets the invoice documents repository from its own call to RepositoryFactory.
        LoadInvoiceDocumentsUseCase loadInvoiceDocumentsUseCase = new LoadInvoiceDocumentsUseCase(
                RepositoryFactory.createInvoiceDocumentsRepository(context),
                financialsService);
        ChangeInvoiceStatusUseCase changeInvoiceStatusUseCase = new ChangeInvoiceStatusUseCase(
                invoiceRepository,
                financialsService);

        // DownloadUseCase makes a second createInvoiceDocumentsRepository call instead of reusing
        // the one passed to loadInvoiceDocumentsUseCase.
        DownloadUseCase downloadUseCase = new DownloadUseCase(context, RepositoryFactory.createInvoiceDocumentsRepository(context));
        CancelDownloadUseCase cancelDownloadUseCase = new CancelDownloadUseCase(context);
        // The delete use case gets a file helper from FileFactory.create() along with the context.
        // The cancel use case above takes only the context.
        DeleteDownloadUseCase deleteDownloadUseCase = new DeleteDownloadUseCase(context, FileFactory.create());

        // Ten arguments follow the controller constructor: view, viewModel, navigator, the four
        // invoice use cases, then download, cancel and delete.
        return new InvoiceDetailsController(
                view,
                viewModel,
                navigator,
                loadInvoiceUseCase,
                loadInvoiceAccountsUseCase,
                loadInvoiceDocumentsUseCase,
                changeInvoiceStatusUseCase,
                downloadUseCase,
                cancelDownloadUseCase,
                deleteDownloadUseCase);
    }

    /**
     * Returns a new empty view model for the invoice comment list screen.
     */
    public InvoiceCommentListViewModel createInvoiceCommentListViewModel() {
        return new InvoiceCommentListViewModel();
    }

    /**
     * Builds a controller that loads an invoice's comments and adds new ones.
     */
    public InvoiceCommentListController createInvoiceCommentListController(
            Context context,
            InvoiceCommentListView view,
            InvoiceCommentListViewModel viewModel,
            Navigator navigator) {

        // The service, the invoice repository and the comments repository are each created once
        // and shared by both use cases below.
        FinancialsService service = getFinancialsService(context);

        InvoiceRepository invoiceRepository = RepositoryFactory.createInvoiceRepository(context);
        InvoiceCommentsRepository invoiceCommentsRepository = RepositoryFactory.createInvoiceCommentsRepository(context);

        // The loader takes the comments repository, then the service, then the invoice repository.
        // Note that this order differs from AddInvoiceCommentUseCase.
        LoadInvoiceCommentsUseCase loadInvoiceCommentsUseCase = new LoadInvoiceCommentsUseCase(
                invoiceCommentsRepository,
                service,
                invoiceRepository);

        // Adding a comment takes the invoice repository, then the comments repository, then the
        // service.
        AddInvoiceCommentUseCase addInvoiceCommentUseCase = new AddInvoiceCommentUseCase(
            invoiceRepository,
            invoiceCommentsRepository,
            service);

        // This constructor takes navigator before viewModel, like FinancialsController and
        // BalanceSheetDetailsController.
        return new InvoiceCommentListController(
                view,
                navigator,
                viewModel,
                loadInvoiceCommentsUseCase,
                addInvoiceCommentUseCase
        );
    }
}
