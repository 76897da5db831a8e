/*
 * Maps invoice accounts to and from content-provider rows through the Bender resolver. The
 * projection names the columns a query returns, the row mapper builds an account from each cursor
 * row, and buildInsert writes the same value columns back. Money columns pass through MoneyUtil
 * both ways: readAmount when reading and toCents when inserting.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;

import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.InvoiceAccount;

class InvoiceAccountRepositoryImpl
        extends BenderRepositoryImpl<InvoiceAccount>
        implements InvoiceAccountRepository {

    /**
     * Column names here match those the row mapper looks up and buildInsert sets.
     */
    private static final String[] projection = {
            "_id",
            "category",
            "amount",
            "remaining_budget",
            "invoice_id",
            "is_dirty"
    };

    /**
     * A single static mapper is shared by all instances; it keeps no state of its own.
     */
    private static final EntityRowMapper<InvoiceAccount> rowMapper =
            new EntityRowMapper<InvoiceAccount>() {
        @Override
        protected InvoiceAccount mapEntity(Cursor cursor, int cursorPosition) {
            return readAccount(cursor, cursorPosition);
        }

        protected InvoiceAccount readAccount(Cursor cursor, int idx) {
            InvoiceAccount account = new InvoiceAccount();
            // Columns are found by name on each row, so their order in the projection does not
            // matter.
            account.setCategory(
                    cursor.getString(cursor.getColumnIndex("category")));
            // Amounts are read through MoneyUtil.readAmount, the counterpart of the toCents
            // conversion used on insert.
            account.setAmount(MoneyUtil.readAmount(cursor, "amount"));
            account.setRemainingBudget(
                    MoneyUtil.readAmount(cursor, "remaining_budget"));
            account.setInvoiceId(
                    cursor.getLong(cursor.getColumnIndex("invoice_id")));
            return account;
        }
    };

    InvoiceAccountRepositoryImpl(
            BenderContentResolver resolver,
            Uri uri) {
        super(InvoiceAccount.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return projection;
    }

    @Override
    protected EntityRowMapper<InvoiceAccount> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected InsertCommand buildInsert(
            BenderContentResolver resolver,
            Uri uri,
            InvoiceAccount item) {
        // Sets category, both money columns in cents, and the invoice ID; for example, an amount
        // is passed through MoneyUtil.toCents before it is stored.
        return ((InsertCommand) resolver.insert().onUri(uri))
                .set("category", item.getCategory())
                .set("amount", MoneyUtil.toCents(item.getAmount()))
                .set("remaining_budget",
                        MoneyUtil.toCents(item.getRemainingBudget()))
                .set("invoice_id", item.getInvoiceId())
                ;
    }

    @Override
    protected UpdateCommand buildUpdate(InvoiceAccount item) {
        return null;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }
}
