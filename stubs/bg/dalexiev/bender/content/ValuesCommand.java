// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): the column setters shared by
// the insert and update commands. Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentResolver;
import android.content.ContentValues;

public abstract class ValuesCommand<T, RC extends ValuesCommand<T, RC>> extends BaseResolverCommand<T, RC> {

    final ContentValues values = new ContentValues();

    ValuesCommand(ContentResolver resolver) {
        super(resolver);
    }

    @SuppressWarnings("unchecked")
    private RC self() {
        return (RC) this;
    }

    public RC set(String column, String value) { values.put(column, value); return self(); }
    public RC set(String column, int value) { values.put(column, value); return self(); }
    public RC set(String column, long value) { values.put(column, value); return self(); }
    public RC set(String column, double value) { values.put(column, value); return self(); }

    public RC setNull(String column) {
        values.putNull(column);
        return self();
    }
}
