/*
 * Defines the schema of "my-community.db", served by the content provider. Per-property financial
 * tables hang off properties through the key (internal_ref, internal_lot, region). Invoice child
 * tables hang off invoices.remote_id, and service packs hang off buy_a_service. Four views reshape
 * the stored rows into chart series. onOpen turns on foreign key enforcement so the cascades take
 * effect. Upgrades do not migrate data: they drop everything, reset the app Session apart from the
 * user name, and run onCreate again.
 */
package com.pelnorio.android.mycommunity.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;

/** Helper for the community database.
 *
 */
class MyCommunityDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Kept so that onUpgrade can reach the application object and its Session.
     */
    private final Context context;

    MyCommunityDatabaseHelper(Context context) {
        // Schema version 23. Raising it sends existing installs through onUpgrade, which wipes the
        // data. Opening a file with a higher version falls to SQLiteOpenHelper's default
        // onDowngrade, which throws.
        super(context, "my-community.db", null, 23);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The unique (internal_ref, internal_lot, region) constraint is what makes this triple a
        // valid target for the composite foreign keys of the child tables; SQLite requires the
        // parent key to be unique.
        db.execSQL("create table properties (_id integer primary key autoincrement, user_name text not null, internal_ref text not null, internal_lot integer not null, unit_id text, unit text, user_role text not null, region_id integer, is_gst_registered integer, name text not null, plan_number text not null, image_url text, community_id text, is_dirty integer default 0, region text not null, permissions text, currency text, manager_id integer, required_client text, redirect_url_android text, redirect_message text, znadoo_client integer default 0, znadoo_user_token_captured integer default 0, unique (internal_ref, internal_lot, region))");
        // At most one financial summary per property, lot and region. Here the region column is
        // named region, while several other tables call it property_region.
        db.execSQL("create table financial_info(_id integer primary key autoincrement, name text, plan_number text, unit_count integer, admin_fund_balance text, sink_fund_balance text, total_balance text, investment_balance text, community_arrears text, property_id integer not null, lot_id integer not null, region text not null, is_dirty integer default 0, unique (property_id, lot_id, region), foreign key (property_id, lot_id, region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        db.execSQL("create table annual_budget_details(_id integer primary key autoincrement, account_code_name text not null, account_code integer not null, sub_account_code integer not null, admin_fund_amount integer not null, sink_fund_amount integer not null, budget_amount integer not null, type text not null, report_category_head text not null, report_category_subhead text, sub_fund_id integer, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // One row per property, lot, region and period; cash_collections_chart below splits each
        // row into three slices.
        db.execSQL("create table cash_collections(_id integer primary key autoincrement, credit_percentage real not null, collected_percentage real not null, owing_percentage real not null, period int not null, property_id integer not null, lot_id integer not null, region text not null, is_dirty integer default 0, unique (property_id, lot_id,region, period), foreign key (property_id, lot_id, region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        db.execSQL("create table accounts_payable_details(_id integer primary key autoincrement, invoice_date integer, due_date integer not null, name text not null, reference text, invoice_number text, amount integer not null, paid_amount integer not null, amount_owing integer not null, record_id integer, property_id integer not null, lot_id integer not null, property_region text not null, payment_start_date integer, payment_end_date integer, status text, is_dirty integer default 0, foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        db.execSQL("create table balance_sheets(_id integer primary key autoincrement, balance_sheet_date integer not null, general_fund text not null, reserve_fund text not null, total_fund text not null, asset_cash text not null, asset_investment_account text not null, asset_prepaid_expenses text not null, asset_account_receivable text not null, not_presented_asset_transactions text not null, asset_arrears_service_charge text not null, asset_security_deposit_accounts text not null, asset_petty_cash_account text not null, asset_accrued_revenue text not null, asset_gst_asset text not null, asset_gst_balance_to_collect text not null, asset_service_charge_not_due text not null, total_assets text not null, advanced_liability_service_charge text not null, liability_load_accounts text not null, liability_accounts_payable text not null, not_presented_liability_transactions text not null, liability_holding_accounts text not null, liability_unearned_revenue text not null, liability_accrued_expenses text not null, liability_gst_liability text not null, liability_gst_balance_to_disburse text not null, liability_tax_provision text not null, received_liability_unallocated_money text not null, unidentified_liability_service_charge_payments text not null, total_liabilities text not null, period integer not null, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, unique (property_id, lot_id, property_region, period), foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        db.execSQL("create table general_ledger_details(_id integer primary key autoincrement, transaction_date integer not null, transaction_period text not null, paid_to_account_name text not null, invoice_number text not null, payment_number text not null, transaction_description text not null, transaction_amount text not null, transaction_running_balance text not null, gst_amount text not null, gst_balance text not null, period integer not null, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        db.execSQL("create table income_expenditure_details(_id integer primary key autoincrement, account_code_name text not null, main_account_code integer not null, sub_account_code integer not null, budget_admin_fund integer, budget_sink_fund integer, raised_admin_fund integer, raised_sink_fund integer, type text not null, period integer not null, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // The unique, non-null remote_id is the key that invoice_accounts, invoice_comments and
        // invoice_documents reference. Deleting an invoice cascades to all three.
        db.execSQL("create table invoices(_id integer primary key autoincrement, remote_id integer unique not null, invoice_date integer not null, invoice_number text not null, name text not null, amount integer not null, transaction_type text not null, transaction_id integer not null, status text not null, comment_count integer not null, creation_date integer not null, apprej integer not null, apprej_message text not null, approved integer, rejected integer, pending integer,total integer, min_required_approvals integer, max_rejections integer, reference text, note text, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // invoice_id may be null, and SQLite does not check a null foreign key, so such rows
        // belong to no invoice and are never cascaded.
        db.execSQL("create table invoice_accounts(_id integer primary key autoincrement, category text not null, amount integer not null, remaining_budget integer not null, invoice_id integer references invoices(remote_id) on delete cascade, is_dirty integer default 0)");
        db.execSQL("create table invoice_comments(_id integer primary key autoincrement, comment text not null, posted_timestamp integer not null, author_id integer not null, author_first_name text, author_last_name text, author_small_profile_picture_url text, author_big_profile_picture_url text, author_roles text, parent_invoice_id integer references invoices(remote_id) on delete cascade, is_dirty integer default 0)");
        db.execSQL("create table invoice_documents(_id integer primary key autoincrement, create_date integer not null, file_name text not null, file_ref text, file_url text, created_by text, is_downloaded integer default 0, local_uri text, parent_invoice_id integer references invoices(remote_id) on delete cascade, is_dirty integer default 0)");
        db.execSQL("create table monthly_balances(_id integer primary key autoincrement, label text not null, month integer not null, year integer not null, administrative_fund_balance text not null, bank_balance text not null, service_charge_arrears text not null, invest_balance text not null, sink_fund_balance text not null, property_id integer not null, lot_id integer not null, property_region text not null, is_dirty integer default 0, unique (property_id, lot_id, property_region, year, month), foreign key (property_id, lot_id, property_region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // The uniqueness is per property_id, year and month only, so two lots or regions of the
        // same property_id cannot both hold a row for the same month.
        db.execSQL("create table monthly_collections(_id integer primary key autoincrement, label text not null, month integer not null, year integer not null, collected_fees integer not null, property_id integer not null, lot_id integer not null, region text not null, is_dirty integer default 0, unique (property_id, year , month), foreign key (property_id, lot_id, region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // One row per property_id and unit_number, again regardless of lot or region.
        db.execSQL("create table unit_collections(_id integer primary key autoincrement, amount integer not null, status text not null, unit_number text not null, property_id integer not null, lot_id integer not null, region text not null, is_dirty integer default 0, unique (property_id, unit_number), foreign key (property_id, lot_id, region) references properties(internal_ref, internal_lot, region) on delete cascade)");
        // Speeds up filtering invoices by property.
        db.execSQL("create index idx_invoices_property_id on invoices(property_id)");
        // Turns each cash_collections row into three rows for a chart, with position giving the
        // slice order. For example, credit 10, collected 70, owing 20 for period 5 becomes
        // COLLECTED 70 at position 1, CREDIT 10 at position 2 and ARREARS 20 at position 3.
        db.execSQL("create view cash_collections_chart  as select 'CREDIT' as type, credit_percentage as percent, property_id as property_id, lot_id as lot_id, region as region, period as period, 2 as position from cash_collections union select 'COLLECTED' as type, collected_percentage as percent, property_id as property_id, lot_id as lot_id, region as region, period as period, 1 as position from cash_collections union select 'ARREARS' as type, owing_percentage as percent, property_id as property_id, lot_id as lot_id, region as region, period as period, 3 as position from cash_collections");
        // Gives each report_category_head's share of its property's total budget_amount, rounded
        // to 2 places. min(t.fund_sum) only lifts the single per-property total into the grouped
        // query. For example, A 300 and B 100 out of 400 give 75.0 and 25.0. If the total is 0,
        // SQLite returns null for the division.
        db.execSQL("create view annual_budget_chart as select abd.property_id as property_id, abd.lot_id as lot_id, abd.property_region as property_region, abd.report_category_head as category, round(sum(abd.budget_amount) * 100.0 / min(t.fund_sum), 2) as percent from annual_budget_details abd left join (select property_id, lot_id, property_region, sum(budget_amount) as fund_sum from annual_budget_details group by property_id, lot_id, property_region) t on (abd.property_id = t.property_id and abd.lot_id = t.lot_id and abd.property_region = t.property_region) group by abd.property_id, abd.lot_id, abd.property_region, abd.report_category_head");
        // The types subquery yields all three buckets for each property, lot and region, and the
        // left join with ifnull makes missing buckets show 0. due_date is compared as epoch
        // milliseconds, from strftime('%s') * 1000. A due date in the future is NOT_DUE, one
        // within the last 60 days inclusive is 60_DAYS, and an older one is MORE_THAN_60_DAYS.
        // Each bucket holds its percent of amount_owing; for example, 200 not due and 800 overdue
        // give 20.0, 0 and 80.0. The region comes out named region_id.
        db.execSQL("create view accounts_payable_chart as select types.property_id as property_id, types.lot_id as lot_id, types.property_region as region_id, types.type as type, types.position as position, ifnull(results.percent, 0) as percent from (select 'NOT_DUE' as type, 1 as position, property_id, lot_id, property_region from accounts_payable_details union select '60_DAYS' as type, 3 as position, property_id, lot_id, property_region from accounts_payable_details union select 'MORE_THAN_60_DAYS' as type, 2 as position, property_id, lot_id, property_region from accounts_payable_details ) types left join (select apd.property_id as property_id, apd.lot_id as lot_id, apd.property_region as property_region, case when apd.due_date > strftime('%s', 'now') * 1000 then 'NOT_DUE' when apd.due_date >= strftime('%s', 'now', '-60 day') * 1000 and apd.due_date <= strftime('%s', 'now') * 1000 then '60_DAYS' else 'MORE_THAN_60_DAYS' end as type, round(sum(apd.amount_owing) * 100.0 / t.total_amount, 2) as percent from accounts_payable_details apd left join (select property_id, lot_id, property_region, sum(amount_owing) as total_amount from accounts_payable_details group by property_id, lot_id, property_region) t on apd.property_id = t.property_id  and apd.lot_id = t.lot_id  and apd.property_region = t.property_region group by apd.property_id, type ) results on types.type = results.type and types.property_id = results.property_id and types.lot_id = results.lot_id and types.property_region = results.property_region");
        // For each property, lot and region, gives a row for each of the two type markers and each
        // period. total is the sum of raised_admin_fund plus raised_sink_fund, divided by 100.0.
        // For example, 1500 plus 500 gives 20.0. A row where either raised column is null adds
        // nothing to the sum. A marker with no detail rows still appears, with total 0 and a null
        // period.
        db.execSQL("create view income_vs_expenditure_chart as select ifnull(sum(ied.raised_admin_fund + ied.raised_sink_fund) / 100.0, 0) as total, temp.type as type, ied.period as period, temp.property_id as property_id, temp.lot_id as lot_id, temp.property_region as property_region from (select distinct '~R~' as type, property_id, lot_id, property_region from income_expenditure_details union select distinct '~P~' as type, property_id, lot_id, property_region from income_expenditure_details) temp left join income_expenditure_details ied on temp.type = ied.type and temp.property_id = ied.property_id and temp.lot_id = ied.lot_id and temp.property_region = ied.property_region group by temp.property_id, temp.type, ied.period");
        db.execSQL("create table buy_a_service(_id integer primary key autoincrement, service_id text, category_name text, category_reference text, category_order_index integer, category_type integer, total_result_count integer, is_dirty integer default 0)");
        // parent_id links each pack to a buy_a_service row, and packs are deleted with their
        // service once foreign keys are on.
        db.execSQL("create table store_service_pack(_id integer primary key autoincrement, parent_id integer references buy_a_service(_id) on delete cascade, parent_service_type integer, parent_service_id text, spec_reference_number text, display_name text, tag_line text, summary text, large_image_width integer, large_image_height integer, large_image_url text, small_image_width integer, small_image_height integer, small_image_url text, package_category_key text, package_category_reference text, is_promoted integer, purchase_limit integer, purchase_count integer, package_pricing_type text, package_pricing_minimum_setup_cost text, package_pricing_minimum_recurring_cost text, package_pricing_override_price_display text, package_pricing_alternative_billing_period text, last_update_time text, description text, important_info text, next_steps text, terms_and_conditions text, can_purchase text, subscription_period text, is_dirty integer default 0)");
        // Index on the foreign key, used by the provider's join on parent_id and by the cascade
        // lookup when a service is deleted.
        db.execSQL("create index idx_store_service_packages_fk on store_service_pack(parent_id)");
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade drops all data, keeps only the user name and recreates the schema
        dropAllTables(db);
        // Also removes the meetings and documents tables, which onCreate no longer creates. With
        // the version fixed at 23, this branch runs on every upgrade.
        if (newVersion > 12) {
            dropTable(db, "meetings");
            dropTable(db, "documents");
        }
        // The session is reset to match the emptied database before the schema is rebuilt.
        clearSession(context);
        onCreate(db);
    }

    /**
     * Casts the application context to MyCommunityApp, so this works only while that class is the
     * app's Application.
     */
    private void clearSession(Context context) {
        MyCommunityApp app = (MyCommunityApp)context.getApplicationContext();
        Session session = app.getSession();

        // The user name is read before clearAll, because clearAll would erase it; it is then
        // written back so the user name survives.
        String username = session.getUsername();

        session.clearAll();
        session.setUsername(username);
    }

    /**
     * Indexes and views are dropped by name, because dropping a table does not remove views that
     * read from it. "if exists" lets each drop succeed even when an older schema never had that
     * object. SQLiteOpenHelper calls onOpen only after onUpgrade, so foreign keys are still off
     * here. Dropping properties before its child tables therefore does not trip foreign key
     * checks.
     */
    private void dropAllTables(SQLiteDatabase db) {
        dropIndex(db, "idx_invoices_property_id");
        dropIndex(db, "idx_store_service_packages_fk");

        dropView(db, "cash_collections_chart");
        dropView(db, "annual_budget_chart");
        dropView(db, "accounts_payable_chart");
        dropView(db, "income_vs_expenditure_chart");

        dropTable(db, "properties");
        dropTable(db, "financial_info");
        dropTable(db, "annual_budget_details");
        dropTable(db, "cash_collections");
        dropTable(db, "accounts_payable_details");
        dropTable(db, "balance_sheets");
        dropTable(db, "general_ledger_details");
        dropTable(db, "income_expenditure_details");
        dropTable(db, "invoices");
        dropTable(db, "invoice_accounts");
        dropTable(db, "invoice_comments");
        dropTable(db, "invoice_documents");
        dropTable(db, "monthly_balances");
        dropTable(db, "monthly_collections");
        dropTable(db, "unit_collections");
        dropTable(db, "buy_a_service");
        dropTable(db, "store_service_pack");
    }

    /**
     * The name is put into the SQL unquoted, so it must be a plain identifier, as every call in
     * this class passes.
     */
    private static void dropTable(SQLiteDatabase db, String table) {
        db.execSQL(String.format("drop table if exists %s", table));
    }

    private static void dropView(SQLiteDatabase db, String view) {
        db.execSQL(String.format("drop view if exists %s", view));
    }

    private static void dropIndex(SQLiteDatabase db, String index) {
        db.execSQL(String.format("drop index if exists %s", index));
    }
}
