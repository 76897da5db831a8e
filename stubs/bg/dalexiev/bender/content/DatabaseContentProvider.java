// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): a ContentProvider over one
// SQLiteOpenHelper whose uris name tables (content://authority/table[/id]). Supports the query
// parameters the commands of this package add (no change notification, insert conflict algorithm).
// Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;

import bg.dalexiev.bender.db.SqlSelectionBuilder;

public abstract class DatabaseContentProvider extends ContentProvider {

    private SQLiteOpenHelper helper;
    private DatabaseUriMatcher matcher;

    protected abstract String createAuthority();

    protected abstract SQLiteOpenHelper createHelper(Context context);

    @Override
    public boolean onCreate() {
        helper = createHelper(getContext());
        matcher = new DatabaseUriMatcher(createAuthority());
        return true;
    }

    /** Table, selection, row id, sort order of a query; subclasses may change the table or limit. */
    protected SqlSelectionBuilder buildQuerySelection(
            Uri uri, DatabaseUriMatcher.Result match, String selection, String[] selectionArgs, String sortOrder) {
        return buildSelection(match, selection, selectionArgs).orderBy(sortOrder);
    }

    private SqlSelectionBuilder buildSelection(DatabaseUriMatcher.Result match, String selection, String[] selectionArgs) {
        SqlSelectionBuilder builder = new SqlSelectionBuilder().setTable(match.table);
        if (match.isRow) {
            builder.where(BaseColumns._ID + " = ?", match.id);
        }
        return builder.where(selection, selectionArgs);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        DatabaseUriMatcher.Result match = match(uri);
        Cursor cursor = buildQuerySelection(uri, match, selection, selectionArgs, sortOrder)
                .query(helper.getReadableDatabase(), projection);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    /** Returns the new row's uri; its id is -1 when no row was inserted. */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        DatabaseUriMatcher.Result match = match(uri);
        if (match.isRow) {
            throw new IllegalArgumentException("Insert needs a table uri: " + uri);
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        String conflict = uri.getQueryParameter(InsertCommand.PARAM_CONFLICT);
        long id = conflict == null
                ? db.insert(match.table, null, values)
                : db.insertWithOnConflict(match.table, null, values, Integer.parseInt(conflict));
        if (id != -1) {
            notifyChange(uri);
        }
        return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = buildSelection(match(uri), selection, selectionArgs)
                .update(helper.getWritableDatabase(), values);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = buildSelection(match(uri), selection, selectionArgs)
                .delete(helper.getWritableDatabase());
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /** All operations run in one transaction; a failing one rolls the whole batch back. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private DatabaseUriMatcher.Result match(Uri uri) {
        DatabaseUriMatcher.Result match = matcher.match(uri);
        if (match == null) {
            throw new IllegalArgumentException("Unknown uri: " + uri);
        }
        return match;
    }

    private void notifyChange(Uri uri) {
        if (!"false".equals(uri.getQueryParameter(BaseResolverCommand.PARAM_NOTIFY))) {
            getContext().getContentResolver().notifyChange(uri.buildUpon().clearQuery().build(), null);
        }
    }
}
