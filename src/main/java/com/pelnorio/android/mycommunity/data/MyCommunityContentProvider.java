/*
 * Publishes the SQLite database from MyCommunityDatabaseHelper under a fixed authority, and leaves
 * URI matching and query execution to the DatabaseContentProvider base class. Only the query
 * selection is adjusted here, with a join for one table and an optional row limit.
 */
package com.pelnorio.android.mycommunity.data;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import bg.dalexiev.bender.content.DatabaseContentProvider;
import bg.dalexiev.bender.content.DatabaseUriMatcher;
import bg.dalexiev.bender.db.SqlSelectionBuilder;

/** Content provider for the internal database.
 *
 */
public class MyCommunityContentProvider extends DatabaseContentProvider {

    @Override protected String createAuthority() { return "com.pelnorio.MyCommunity.PearlIsland.provider"; }

    @Override
    protected SQLiteOpenHelper createHelper(Context context) {
        return new MyCommunityDatabaseHelper(context);
    }

    @Override
    protected SqlSelectionBuilder buildQuerySelection(
        Uri uri, DatabaseUriMatcher.Result match, String selection, String[] selectionArgs, String sortOrder
    ) {
        SqlSelectionBuilder builder =
            super.buildQuerySelection(uri, match, selection, selectionArgs, sortOrder);

        // Queries on buy_a_service read a left join with store_service_pack, so each service is
        // repeated once per pack. A service with no packs still appears once, with null pack
        // columns. Columns found in both tables, such as _id and is_dirty, must be qualified with
        // s. or sp. in the projection, or SQLite rejects them as ambiguous.
        if ("buy_a_service".equals(match.table)) {
            builder.setTable(
                "buy_a_service s " +
                "left join store_service_pack sp " +
                "on s." + BaseColumns._ID + " = sp.parent_id"
            );
        }

        // The limit comes from the URI's query string, such as "?limit=10", and is passed on to
        // the builder as given; without the parameter, no limit is applied.
        String limit = uri.getQueryParameter("limit");
        if (limit != null) {
            builder.limit(limit);
        }

        return builder;
    }
}
