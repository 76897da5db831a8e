/*
 * Declares the content URIs for the app's data provider. Each nested interface holds one Uri built
 * by appending a single path segment to the same provider authority. Interface fields are
 * implicitly public static final, so each Uri is parsed and built once, when its interface is
 * first initialized. Most contracts extend Columns and so inherit the _ID and _COUNT names from
 * BaseColumns. The four chart contracts extend nothing, and InvoiceComments and InvoiceDocuments
 * reach Columns through an extra empty interface.
 */
package com.pelnorio.android.mycommunity.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface Schema {

    /**
     * Root of the column contracts; it adds nothing beyond the _ID and _COUNT names inherited from
     * BaseColumns.
     */
    interface Columns extends BaseColumns {
    }

    /**
     * Adds no columns of its own and serves only as a type marker; only InvoiceDocuments extends
     * it.
     */
    interface DownloadableColumns extends Columns {
    }

    /**
     * Adds no columns of its own and serves only as a type marker; only InvoiceComments extends
     * it.
     */
    interface AuthorColumns extends Columns {
    }

    interface Invoices extends Columns {
        /**
         * Resolves to the content authority followed by the single segment invoices; every Uri
         * below is built the same way with its own segment.
         */
        Uri invoicesUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("invoices")
                .build();
    }

    interface InvoiceAccounts extends Columns {
        Uri invoiceAccountsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("invoice_accounts")
                .build();
    }

    interface InvoiceComments extends AuthorColumns {
        Uri invoiceCommentsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("invoice_comments")
                .build();
    }

    /**
     * Inherits Columns through DownloadableColumns, so it carries the same BaseColumns names as
     * the plain contracts.
     */
    interface InvoiceDocuments extends DownloadableColumns {
        Uri invoiceDocumentsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("invoice_documents")
                .build();
    }

    interface MonthlyBalances extends Columns {
        Uri monthlyBalancesUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("monthly_balances")
                .build();
    }

    interface MonthlyCollectionDetails extends Columns {
        /**
         * The segment is monthly_collections, which differs from the interface name, so any
         * request matching must use the segment rather than the name.
         */
        Uri monthlyCollectionDetailsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("monthly_collections")
                .build();
    }

    interface UnitCollections extends Columns {
        Uri unitCollectionsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("unit_collections")
                .build();
    }

    interface FinancialInfo extends Columns {
        Uri financialInfoUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("financial_info")
                .build();
    }

    interface AnnualBudgetDetails extends Columns {
        Uri annualBudgetDetailsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("annual_budget_details")
                .build();
    }

    /**
     * Chart contracts extend nothing, so they expose no _ID or _COUNT constant; only their Uri is
     * available.
     */
    interface AnnualBudgetChart {
        Uri annualBudgetChartUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("annual_budget_chart")
                .build();
    }

    interface CashCollections extends Columns {
        Uri cashCollectionsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("cash_collections")
                .build();
    }

    /**
     * Same shape as the other chart contracts: a Uri only, with no inherited column names.
     */
    interface CashCollectionsChart {
        Uri cashCollectionsChartUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("cash_collections_chart")
                .build();
    }

    interface AccountsPayableDetails extends Columns {
        Uri accountsPayableDetailsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("accounts_payable_details")
                .build();
    }

    /**
     * A Uri only, with no column names, like the other chart contracts.
     */
    interface AccountsPayableChart {
        Uri accountsPayableChartUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("accounts_payable_chart")
                .build();
    }

    interface BalanceSheets extends Columns {
        Uri balanceSheetsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("balance_sheets")
                .build();
    }

    interface GeneralLedgerDetails extends Columns {
        Uri generalLedgerDetailsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("general_ledger_details")
                .build();
    }

    interface IncomeExpenditureDetails extends Columns {
        Uri incomeExpenditureDetailsUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("income_expenditure_details")
                .build();
    }

    /**
     * The last chart contract; it also carries only a Uri and no inherited column names.
     */
    interface IncomeVsExpenditureChart {
        Uri incomeVsExpenditureChartUri = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider").buildUpon()
                .appendPath("income_vs_expenditure_chart")
                .build();
    }
}
