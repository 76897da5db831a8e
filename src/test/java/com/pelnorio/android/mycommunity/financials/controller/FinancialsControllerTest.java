package com.pelnorio.android.mycommunity.financials.controller;

import android.content.Context;

import com.pelnorio.android.mycommunity.ImmediateRx;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.AccountsPayableDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.AnnualBudgetDetailsRepository;
import com.pelnorio.android.mycommunity.data.repository.CashCollectionRepository;
import com.pelnorio.android.mycommunity.data.repository.GeneralLedgerDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.IncomeExpenditureDetailRepository;
import com.pelnorio.android.mycommunity.data.repository.InvoiceRepository;
import com.pelnorio.android.mycommunity.data.repository.Repository;
import com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.service.FinancialsService;
import com.pelnorio.android.mycommunity.financials.useCase.*;
import com.pelnorio.android.mycommunity.financials.view.FinancialsView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The financials dashboard requests and shows only the cards the session's permissions allow.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialsControllerTest {

    @Rule
    public final ImmediateRx immediateRx = new ImmediateRx();

    private final Set<String> serviceCalls = new HashSet<>();

    /** What the service answers for the financial year; the year below unless a case sets it. */
    private Observable<FinancialYearPayload> financialYear;

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, List<Object> store) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "saveAll":
                    store.clear();
                    store.addAll((List<Object>) args[1]);
                    return null;
                case "findAll":
                    return Observable.just(new ArrayList<>(store));
                case "findFirst":
                    return Observable.just(store.isEmpty() ? null : store.get(0));
                default:
                    return method.getReturnType() == Observable.class ? Observable.empty() : null;
            }
        });
    }

    private FinancialsService service() {
        return (FinancialsService) Proxy.newProxyInstance(FinancialsService.class.getClassLoader(),
                new Class[]{FinancialsService.class}, (proxy, method, args) -> {
                    serviceCalls.add(method.getName());
                    switch (method.getName()) {
                        case "loadFinancialYear":
                            if (financialYear != null) return financialYear;
                            FinancialYearPayload year = new FinancialYearPayload();
                            year.setStartDate(1561939200000L);
                            year.setEndDate(1593475200000L);
                            return Observable.just(year);
                        case "loadFinancialInfo":
                            return Observable.just(new FinancialInfo());
                        case "loadBalanceSheet":
                            return Observable.just(new BalanceSheet());
                        default:
                            return Observable.error(new AssertionError("not permitted: " + method.getName()));
                    }
                });
    }

    private Session session() {
        Session session = ((MyCommunityApp) RuntimeEnvironment.getApplication()).getSession();
        session.setCanViewFinancialInfo(true);
        session.setCanViewBalanceSheet(true);
        session.setCanViewInvoiceApproval(false);
        session.setCanViewInvoiceCollections(false);
        session.setCanViewAnnualBudget(false);
        session.setCanViewIncomeVsExpenditure(false);
        session.setCanViewGeneralLedger(false);
        session.setCanViewAccountsPayable(false);
        return session;
    }

    private FinancialsController controller(FinancialsViewModel model, Session session) {
        Context context = RuntimeEnvironment.getApplication();
        FinancialsService service = service();
        return new FinancialsController(
                fake(FinancialsView.class, null), fake(Navigator.class, null), model,
                new LoadFinancialInfoUseCase(fake(Repository.class, new ArrayList<>()), service),
                new LoadFinancialYearUseCase(service, session),
                new LoadCashCollectionsChartUseCase(context, service, fake(CashCollectionRepository.class, new ArrayList<>())),
                new LoadAnnualBudgetChartUseCase(fake(AnnualBudgetDetailsRepository.class, new ArrayList<>()), service),
                new LoadAccountsPayableChartUseCase(context, service, fake(AccountsPayableDetailRepository.class, new ArrayList<>())),
                new LoadBalanceSheetUseCase(fake(Repository.class, new ArrayList<>()), service),
                new LoadGeneralLedgerDetailsUseCase(fake(GeneralLedgerDetailRepository.class, new ArrayList<>()), service),
                new LoadIncomeVsExpenditureChartDataUseCase(fake(IncomeExpenditureDetailRepository.class, new ArrayList<>()), service),
                new LoadPendingInvoicesCountUseCase(service, fake(InvoiceRepository.class, new ArrayList<>())));
    }

    @Test
    public void onlyPermittedCardsAreRequestedAndShown() {
        Session session = session();
        FinancialsViewModel model = new FinancialsViewModel();
        FinancialsController controller = controller(model, session);

        PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(42L);
        controller.loadFinancials(propertyId, session, true);

        assertEquals(new HashSet<>(Arrays.asList("loadFinancialYear", "loadFinancialInfo", "loadBalanceSheet")), serviceCalls);
        // The remote financial year is kept in the session for the detail screens' periods.
        assertEquals(1561939200000L, session.getFinancialYearStart());
        assertEquals(1593475200000L, session.getFinancialYearEnd());
        assertTrue(model.isInfoLoaded());
        assertTrue(model.isBalanceLoaded());
        assertFalse(model.isRevenueLoaded());
        assertFalse(model.isExpenseLoaded());
        assertFalse(model.isCashLoaded());
        assertFalse(model.isDetailsLoaded());
        assertFalse(model.isChartLoaded());
        assertFalse(model.isSummaryLoaded());
    }

    /** Leaving the screen while the financial year is still loading: nothing of that load reaches the cards. */
    @Test
    public void releaseStopsTheLoadInFlight() {
        PublishSubject<FinancialYearPayload> year = PublishSubject.create();
        financialYear = year;
        FinancialsViewModel model = new FinancialsViewModel();
        FinancialsController controller = controller(model, session());
        controller.loadFinancials(new PropertyId(), session(), true);

        controller.release();
        year.onNext(new FinancialYearPayload());
        year.onCompleted();

        assertFalse(year.hasObservers());
        assertFalse(model.isInfoLoaded());
        assertFalse(model.isBalanceLoaded());
    }
}
