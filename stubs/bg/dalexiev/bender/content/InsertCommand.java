// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): inserts one row through the
// ContentResolver, alone or inside a BatchCommand. Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsertCommand extends ValuesCommand<Uri, InsertCommand> {

    /** Query parameter read by DatabaseContentProvider: a SQLiteDatabase.CONFLICT_* value. */
    static final String PARAM_CONFLICT = "onConflict";

    private int conflictAlgorithm = -1;
    private final Map<String, Integer> backReferences = new LinkedHashMap<>();

    InsertCommand(ContentResolver resolver) {
        super(resolver);
    }

    /** One of the SQLiteDatabase.CONFLICT_* values. */
    public InsertCommand onConflict(int conflictAlgorithm) {
        this.conflictAlgorithm = conflictAlgorithm;
        return this;
    }

    /** Inside a batch, the column takes the id of the row inserted by the operation at that index. */
    public InsertCommand withValueBackReference(String column, int previousResult) {
        backReferences.put(column, previousResult);
        return this;
    }

    @Override
    public Uri execute() {
        return resolver.insert(buildUri(notify), values);
    }

    @Override
    Uri buildUri(boolean notify) {
        Uri built = super.buildUri(notify);
        if (conflictAlgorithm < 0) {
            return built;
        }
        return built.buildUpon()
                .appendQueryParameter(PARAM_CONFLICT, String.valueOf(conflictAlgorithm))
                .build();
    }

    ContentProviderOperation toOperation(boolean notify) {
        ContentProviderOperation.Builder builder =
                ContentProviderOperation.newInsert(buildUri(notify && this.notify)).withValues(values);
        for (Map.Entry<String, Integer> reference : backReferences.entrySet()) {
            builder.withValueBackReference(reference.getKey(), reference.getValue());
        }
        return builder.build();
    }
}
