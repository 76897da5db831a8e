/*
 * Retrofit interface in which each method describes one finance endpoint and returns an RxJava 1
 * Observable, so no request is sent until the Observable is subscribed. Most read calls take a
 * property reference id plus financial-year bounds as ISO date strings filled into the URL path.
 * The invoice-approval calls send their arguments as query parameters instead, and the two POST
 * calls send a payload object as the JSON body.
 */
package com.pelnorio.android.mycommunity.financials.service;

import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.CashCollection;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;
import com.pelnorio.android.mycommunity.data.entity.InvoiceDocument;
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;
import com.pelnorio.android.mycommunity.financials.payload.IncomeExpenditurePayload;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceCommentPayload;
import com.pelnorio.android.mycommunity.financials.payload.InvoiceStatusPayload;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Service interface for the finance endpoints.
 */
public interface FinancialsService {

    /**
     * Returns the year bounds as epoch millis in a FinancialYearPayload, the type the chart use
     * cases take to build the date strings for the other calls.
     */
    @GET("mycommunity/finyear/{propertyId}")
    Observable<FinancialYearPayload> loadFinancialYear(
            @Path("propertyId") long propertyId
    );

    /**
     * The literal 0 is a fixed path segment between the property id and the dates;
     * LoadAccountsPayableChartUseCase passes a start five years before the financial year end
     * here, rather than the year start.
     */
    @GET("mycommunity/accountspayabledetails/{propertyId}/0/{financialYearStart}/{financialYearEnd}")
    Observable<List<AccountsPayableDetail>> loadAccountsPayableDetails(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    /**
     * Only the year start is sent, and the type query value is fixed in the path template, so
     * every call asks for the same type.
     */
    @GET("mycommunity/annualbudgetdetails/{propertyId}/{financialYearStart}?type=~P~")
    Observable<List<AnnualBudgetDetail>> loadAnnualBudgetDetails(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart
    );

    @GET("mycommunity/collections/{propertyId}/{financialYearStart}/{financialYearEnd}")
    Observable<CashCollection> loadCashCollection(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    @GET("mycommunity/incomeandexpenditure/{propertyId}/{financialYearStart}/{financialYearEnd}")
    Observable<IncomeExpenditurePayload> loadIncomeExpenditureDetails(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    @GET("mycommunity/allchartsbydates/{propertyId}/{financialYearStart}/{financialYearEnd}")
    Observable<List<MonthlyBalance>> loadMonthlyBalances(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    @GET("mycommunity/basiccommunitydetails/{propertyId}")
    Observable<FinancialInfo> loadFinancialInfo(
            @Path("propertyId") long propertyId
    );

    /**
     * A balance sheet is requested as at a single date, the financial-year end, with no start
     * bound.
     */
    @GET("mycommunity/bsbydate/{propertyId}/{financialYearEnd}")
    Observable<BalanceSheet> loadBalanceSheet(
            @Path("propertyId") long propertyId,
            @Path("financialYearEnd") String financialYearEnd
    );

    /**
     * No date bounds are sent; the property id is the only value in the path.
     */
    @GET("mycommunity/collectionsbylot/{propertyId}")
    Observable<List<UnitCollection>> loadUnitCollections(
            @Path("propertyId") long propertyId
    );

    @GET("mycommunity/cashcollectionsmbm/{propertyId}/{financialYearStart}/{financialYearEnd}")
    Observable<List<MonthlyCollectionDetail>> loadMonthlyCollectionDetails(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    @GET("mycommunity/glbydates/{propertyId}/{financialYearStart}/{financialYearEnd}")
    Observable<List<GeneralLedgerDetail>> loadGeneralLedgerDetails(
            @Path("propertyId") long propertyId,
            @Path("financialYearStart") String financialYearStart,
            @Path("financialYearEnd") String financialYearEnd
    );

    /**
     * From here on, arguments go into the query string, with Retrofit encoding each value;
     * invoiceId is sent under the name transId.
     */
    @GET("mycommunity/invoice-approval/accounts")
    Observable<List<InvoiceAccount>> loadInvoiceAccounts(
            @Query("propertyId") long propertyId,
            @Query("transId") long invoiceId
    );

    @GET("mycommunity/invoice-approval/authorisation-wall")
    Observable<List<InvoiceComment>> loadInvoiceComments(
            @Query("propertyId") long propertyId,
            @Query("transId") long invoiceId,
            @Query("type") int type
    );

    /**
     * Shares its path with loadInvoiceComments, and only the HTTP method tells the two apart; the
     * body is serialized with InvoiceCommentPayload's serialized names.
     */
    @POST("mycommunity/invoice-approval/authorisation-wall")
    Observable<InvoiceComment> createInvoiceComment(
            @Body InvoiceCommentPayload body
    );

    /**
     * Each of the three booleans is sent as a true or false query value, one per status filter,
     * alongside the from and to date strings.
     */
    @GET("mycommunity/invoice-approval/invoices")
    Observable<List<Invoice>> loadInvoices(
            @Query("propertyId") long propertyId,
            @Query("fromDate") String from,
            @Query("toDate") String to,
            @Query("pending") boolean pending,
            @Query("approved") boolean approved,
            @Query("rejected") boolean rejected
    );

    /**
     * ChangeInvoiceStatusUseCase builds this body, and it stores the returned Invoice after
     * copying its local id and property onto it.
     */
    @POST("mycommunity/invoice-approval/authorisation-results")
    Observable<Invoice> updateInvoiceStatus(@Body InvoiceStatusPayload body);

    @GET("mycommunity/invoice-approval/doc-list")
    Observable<List<InvoiceDocument>> loadInvoiceDocuments(
            @Query("propertyId") long propertyId,
            @Query("transId") long invoiceId,
            @Query("type") int type
    );
}
