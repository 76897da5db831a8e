// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): resolves a content uri of
// the form content://authority/table[/id] to its table and optional row id. Written from this app's
// callers only.
package bg.dalexiev.bender.content;

import android.net.Uri;

import java.util.List;
import java.util.regex.Pattern;

public class DatabaseUriMatcher {

    /** Table and view names are put into SQL text, so only plain identifiers are accepted. */
    private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*");

    private final String authority;

    public DatabaseUriMatcher(String authority) {
        this.authority = authority;
    }

    /** Returns null when the uri does not belong to this authority or has no valid table. */
    public Result match(Uri uri) {
        if (!authority.equals(uri.getAuthority())) {
            return null;
        }
        List<String> segments = uri.getPathSegments();
        if (segments.isEmpty() || segments.size() > 2 || !NAME.matcher(segments.get(0)).matches()) {
            return null;
        }
        if (segments.size() == 1) {
            return new Result(segments.get(0), null);
        }
        try {
            Long.parseLong(segments.get(1));
        } catch (NumberFormatException e) {
            return null;
        }
        return new Result(segments.get(0), segments.get(1));
    }

    public static final class Result {
        /** The table or view the uri names. */
        public final String table;
        /** True when the uri names a single row. */
        public final boolean isRow;
        /** The row id of a row uri, else null. */
        public final String id;

        Result(String table, String id) {
            this.table = table;
            this.isRow = id != null;
            this.id = id;
        }
    }
}
