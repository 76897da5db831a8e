// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): collects the table, WHERE
// clauses (each ANDed in brackets), sort order and limit of one SQL statement and runs it on a
// SQLiteDatabase. Written from this app's callers only.
package bg.dalexiev.bender.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SqlSelectionBuilder {

    private String table;
    private final StringBuilder selection = new StringBuilder();
    private final List<String> selectionArgs = new ArrayList<>();
    private String orderBy;
    private String limit;

    /** The FROM part; may be a join. */
    public SqlSelectionBuilder setTable(String table) {
        this.table = table;
        return this;
    }

    public SqlSelectionBuilder where(String clause, String... args) {
        if (TextUtils.isEmpty(clause)) {
            return this;
        }
        if (selection.length() > 0) {
            selection.append(" and ");
        }
        selection.append('(').append(clause).append(')');
        if (args != null) {
            Collections.addAll(selectionArgs, args);
        }
        return this;
    }

    public SqlSelectionBuilder where(Predicate predicate) {
        return where(predicate.getSelection(), predicate.getSelectionArgs());
    }

    public SqlSelectionBuilder orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    public SqlSelectionBuilder limit(String limit) {
        this.limit = limit;
        return this;
    }


    public String getSelection() {
        return selection.length() == 0 ? null : selection.toString();
    }

    public String[] getSelectionArgs() {
        return selectionArgs.isEmpty() ? null : selectionArgs.toArray(new String[0]);
    }

    public Cursor query(SQLiteDatabase db, String[] projection) {
        return db.query(table, projection, getSelection(), getSelectionArgs(), null, null, orderBy, limit);
    }

    public int update(SQLiteDatabase db, ContentValues values) {
        return db.update(table, values, getSelection(), getSelectionArgs());
    }

    public int delete(SQLiteDatabase db) {
        return db.delete(table, getSelection(), getSelectionArgs());
    }
}
