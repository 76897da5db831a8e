/*
 * Maps balance sheet rows between a content provider and BalanceSheet entities through Bender
 * commands. A static column list serves as the projection, a shared row mapper reads each row by
 * column name, and two builders produce insert and update commands. The date is read as a long,
 * the period as an int and the 29 fund, asset and liability figures as strings. Updates locate
 * rows by property id, lot id, region and period instead of _ID. Insert writes those four key
 * columns; update puts them in its where clause and leaves them unchanged.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;

import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

class BalanceSheetRepositoryImpl extends BenderRepositoryImpl<BalanceSheet> implements BalanceSheetRepository {

    /**
     * The 36 columns of the projection. Column names are matched as exact strings in the
     * projection, the row mapper and both builders, so a renamed column must change in all four
     * places. For example, "liability_load_accounts" is the column that feeds
     * setLiabilityLoanAccounts and getLiabilityLoanAccounts.
     */
    private static final String[] columnNames = new String[]{BaseColumns._ID,
            "balance_sheet_date", "general_fund", "reserve_fund",
            "total_fund", "asset_cash", "asset_investment_account",
            "asset_prepaid_expenses", "asset_account_receivable",
            "not_presented_asset_transactions", "asset_arrears_service_charge",
            "asset_security_deposit_accounts", "asset_petty_cash_account",
            "asset_accrued_revenue", "asset_gst_asset", "asset_gst_balance_to_collect",
            "asset_service_charge_not_due", "total_assets", "advanced_liability_service_charge",
            "liability_load_accounts", "liability_accounts_payable",
            "not_presented_liability_transactions", "liability_holding_accounts",
            "liability_unearned_revenue", "liability_accrued_expenses",
            "liability_gst_liability", "liability_gst_balance_to_disburse",
            "liability_tax_provision", "received_liability_unallocated_money",
            "unidentified_liability_service_charge_payments", "total_liabilities",
            "period",
            "property_id", "lot_id", "property_region", "is_dirty"
    };

    /**
     * Raw-typed mapper with no fields, so one static instance is shared by all queries.
     */
    private static final EntityRowMapper<BalanceSheet> rowMapper = new EntityRowMapper() {

        @Override
        protected Entity mapEntity(Cursor cursor, int position) {
            return readBalanceSheet(cursor, position);
        }

        // Builds an entity from the cursor's current row by looking each column up by name. _ID
        // and is_dirty are selected but not read here. The 29 figure columns, from general_fund
        // through total_liabilities, are read as strings and passed to setters without conversion.
        protected BalanceSheet readBalanceSheet(Cursor cursor, int position) {
            BalanceSheet balanceSheet = new BalanceSheet();
            balanceSheet.setBalanceSheetDate(cursor.getLong(cursor.getColumnIndex("balance_sheet_date")));
            balanceSheet.setGeneralFund(cursor.getString(cursor.getColumnIndex("general_fund")));
            balanceSheet.setReserveFund(cursor.getString(cursor.getColumnIndex("reserve_fund")));
            balanceSheet.setTotalFund(cursor.getString(cursor.getColumnIndex("total_fund")));
            balanceSheet.setAssetCash(cursor.getString(cursor.getColumnIndex("asset_cash")));
            balanceSheet.setAssetInvestmentAccount(cursor.getString(cursor.getColumnIndex("asset_investment_account")));
            balanceSheet.setAssetPrepaidExpenses(cursor.getString(cursor.getColumnIndex("asset_prepaid_expenses")));
            balanceSheet.setAssetAccountReceivable(cursor.getString(cursor.getColumnIndex("asset_account_receivable")));
            balanceSheet.setNotPresentedAssetTransactions(cursor.getString(cursor.getColumnIndex("not_presented_asset_transactions")));
            balanceSheet.setAssetArrearsServiceCharge(cursor.getString(cursor.getColumnIndex("asset_arrears_service_charge")));
            balanceSheet.setAssetSecurityDepositAccounts(cursor.getString(cursor.getColumnIndex("asset_security_deposit_accounts")));
            balanceSheet.setAssetPettyCashAccount(cursor.getString(cursor.getColumnIndex("asset_petty_cash_account")));
            balanceSheet.setAssetAccruedRevenue(cursor.getString(cursor.getColumnIndex("asset_accrued_revenue")));
            balanceSheet.setAssetGstAsset(cursor.getString(cursor.getColumnIndex("asset_gst_asset")));
            balanceSheet.setAssetGstBalanceToCollect(cursor.getString(cursor.getColumnIndex("asset_gst_balance_to_collect")));
            balanceSheet.setAssetServiceChargeNotDue(cursor.getString(cursor.getColumnIndex("asset_service_charge_not_due")));
            balanceSheet.setTotalAssets(cursor.getString(cursor.getColumnIndex("total_assets")));
            balanceSheet.setAdvancedLiabilityServiceCharge(cursor.getString(cursor.getColumnIndex("advanced_liability_service_charge")));
            balanceSheet.setLiabilityLoanAccounts(cursor.getString(cursor.getColumnIndex("liability_load_accounts")));
            balanceSheet.setLiabilityAccountsPayable(cursor.getString(cursor.getColumnIndex("liability_accounts_payable")));
            balanceSheet.setNotPresentedLiabilityTransactions(cursor.getString(cursor.getColumnIndex("not_presented_liability_transactions")));
            balanceSheet.setLiabilityHoldingAccounts(cursor.getString(cursor.getColumnIndex("liability_holding_accounts")));
            balanceSheet.setLiabilityUnearnedRevenue(cursor.getString(cursor.getColumnIndex("liability_unearned_revenue")));
            balanceSheet.setLiabilityAccruedExpenses(cursor.getString(cursor.getColumnIndex("liability_accrued_expenses")));
            balanceSheet.setLiabilityGstLiability(cursor.getString(cursor.getColumnIndex("liability_gst_liability")));
            balanceSheet.setLiabilityGstBalanceToDisburse(cursor.getString(cursor.getColumnIndex("liability_gst_balance_to_disburse")));
            balanceSheet.setLiabilityTaxProvision(cursor.getString(cursor.getColumnIndex("liability_tax_provision")));
            balanceSheet.setReceivedLiabilityUnallocatedMoney(cursor.getString(cursor.getColumnIndex("received_liability_unallocated_money")));
            balanceSheet.setUnidentifiedLiabilityServiceChargePayments(cursor.getString(cursor.getColumnIndex("unidentified_liability_service_charge_payments")));
            balanceSheet.setTotalLiabilities(cursor.getString(cursor.getColumnIndex("total_liabilities")));
            // Period is part of the key that buildUpdate uses to find the row.
            balanceSheet.setPeriod(cursor.getInt(cursor.getColumnIndex("period")));
            // The property key is rebuilt from three columns: property id, lot id and region.
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("property_region")));
            balanceSheet.setPropertyId(propertyId);
            return balanceSheet;
        }

    };

    /**
     * Unlike the budget details repository, this one has no extra URI; the resolver and content
     * URI go straight to the base class.
     */
    BalanceSheetRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(BalanceSheet.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        // Returns the shared static array itself, so any change a caller makes to it would affect
        // every later query.
        return columnNames;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        // Returns null instead of an ordering for base-class queries.
        return null;
    }

    @Override
    protected EntityRowMapper<BalanceSheet> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected UpdateCommand buildUpdate(BalanceSheet entity) {
        // Rewrites the date and all 29 figure columns but never period or the three property key
        // columns, because those four values are the where predicates that pick the rows. For
        // example, an entity with property id 7, lot id 3 and period 2 is matched with the strings
        // "7", "3", its region and "2". The resolver and URI come from the base-class getters
        // rather than from parameters, as buildInsert's do. getPropertyId() must be non-null.
        return getResolver().update()
                .onUri(getUri())
                .set("balance_sheet_date", entity.getBalanceSheetDate())
                .set("general_fund", entity.getGeneralFund())
                .set("reserve_fund", entity.getReserveFund())
                .set("total_fund", entity.getTotalFund())
                .set("asset_cash", entity.getAssetCash())
                .set("asset_investment_account", entity.getAssetInvestmentAccount())
                .set("asset_prepaid_expenses", entity.getAssetPrepaidExpenses())
                .set("asset_account_receivable", entity.getAssetAccountReceivable())
                .set("not_presented_asset_transactions", entity.getNotPresentedAssetTransactions())
                .set("asset_arrears_service_charge", entity.getAssetArrearsServiceCharge())
                .set("asset_security_deposit_accounts", entity.getAssetSecurityDepositAccounts())
                .set("asset_petty_cash_account", entity.getAssetPettyCashAccount())
                .set("asset_accrued_revenue", entity.getAssetAccruedRevenue())
                .set("asset_gst_asset", entity.getAssetGstAsset())
                .set("asset_gst_balance_to_collect", entity.getAssetGstBalanceToCollect())
                .set("asset_service_charge_not_due", entity.getAssetServiceChargeNotDue())
                .set("total_assets", entity.getTotalAssets())
                .set("advanced_liability_service_charge", entity.getAdvancedLiabilityServiceCharge())
                .set("liability_load_accounts", entity.getLiabilityLoanAccounts())
                .set("liability_accounts_payable", entity.getLiabilityAccountsPayable())
                .set("not_presented_liability_transactions", entity.getNotPresentedLiabilityTransactions())
                .set("liability_holding_accounts", entity.getLiabilityHoldingAccounts())
                .set("liability_unearned_revenue", entity.getLiabilityUnearnedRevenue())
                .set("liability_accrued_expenses", entity.getLiabilityAccruedExpenses())
                .set("liability_gst_liability", entity.getLiabilityGstLiability())
                .set("liability_gst_balance_to_disburse", entity.getLiabilityGstBalanceToDisburse())
                .set("liability_tax_provision", entity.getLiabilityTaxProvision())
                .set("received_liability_unallocated_money", entity.getReceivedLiabilityUnallocatedMoney())
                .set("unidentified_liability_service_charge_payments", entity.getUnidentifiedLiabilityServiceChargePayments())
                .set("total_liabilities", entity.getTotalLiabilities())
                .where(Predicate.eq("property_id", String.valueOf(entity.getPropertyId().getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(entity.getPropertyId().getLotRefId())))
                .where(Predicate.eq("property_region", entity.getPropertyId().getRegion()))
                .where(Predicate.eq("period", String.valueOf(entity.getPeriod())));
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, BalanceSheet entity) {
        // Writes every column except _ID and is_dirty, including period and the property key, so
        // an inserted row can later be found by buildUpdate. It uses the resolver and URI passed
        // in, not the base-class getters. Figure strings are passed to set as they are, with no
        // null branch like the one in the budget details insert.
        return resolver
                .insert()
                .onUri(uri)
                .set("balance_sheet_date", entity.getBalanceSheetDate())
                .set("general_fund", entity.getGeneralFund())
                .set("reserve_fund", entity.getReserveFund())
                .set("total_fund", entity.getTotalFund())
                .set("asset_cash", entity.getAssetCash())
                .set("asset_investment_account", entity.getAssetInvestmentAccount())
                .set("asset_prepaid_expenses", entity.getAssetPrepaidExpenses())
                .set("asset_account_receivable", entity.getAssetAccountReceivable())
                .set("not_presented_asset_transactions", entity.getNotPresentedAssetTransactions())
                .set("asset_arrears_service_charge", entity.getAssetArrearsServiceCharge())
                .set("asset_security_deposit_accounts", entity.getAssetSecurityDepositAccounts())
                .set("asset_petty_cash_account", entity.getAssetPettyCashAccount())
                .set("asset_accrued_revenue", entity.getAssetAccruedRevenue())
                .set("asset_gst_asset", entity.getAssetGstAsset())
                .set("asset_gst_balance_to_collect", entity.getAssetGstBalanceToCollect())
                .set("asset_service_charge_not_due", entity.getAssetServiceChargeNotDue())
                .set("total_assets", entity.getTotalAssets())
                .set("advanced_liability_service_charge", entity.getAdvancedLiabilityServiceCharge())
                .set("liability_load_accounts", entity.getLiabilityLoanAccounts())
                .set("liability_accounts_payable", entity.getLiabilityAccountsPayable())
                .set("not_presented_liability_transactions", entity.getNotPresentedLiabilityTransactions())
                .set("liability_holding_accounts", entity.getLiabilityHoldingAccounts())
                .set("liability_unearned_revenue", entity.getLiabilityUnearnedRevenue())
                .set("liability_accrued_expenses", entity.getLiabilityAccruedExpenses())
                .set("liability_gst_liability", entity.getLiabilityGstLiability())
                .set("liability_gst_balance_to_disburse", entity.getLiabilityGstBalanceToDisburse())
                .set("liability_tax_provision", entity.getLiabilityTaxProvision())
                .set("received_liability_unallocated_money", entity.getReceivedLiabilityUnallocatedMoney())
                .set("unidentified_liability_service_charge_payments", entity.getUnidentifiedLiabilityServiceChargePayments())
                .set("total_liabilities", entity.getTotalLiabilities())
                .set("period", entity.getPeriod())
                .set("property_id", entity.getPropertyId().getPropertyRefId())
                .set("lot_id", entity.getPropertyId().getLotRefId())
                .set("property_region", entity.getPropertyId().getRegion());

    }
}
