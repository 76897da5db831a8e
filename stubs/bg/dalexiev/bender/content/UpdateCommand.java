// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): updates the rows matching
// its predicates through the ContentResolver, alone or inside a BatchCommand. Written from this
// app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.db.SqlSelectionBuilder;

public class UpdateCommand extends ValuesCommand<Integer, UpdateCommand> {

    private final SqlSelectionBuilder selection = new SqlSelectionBuilder();

    UpdateCommand(ContentResolver resolver) {
        super(resolver);
    }

    /** Each call adds one more condition, ANDed with the earlier ones. */
    public UpdateCommand where(Predicate predicate) {
        selection.where(predicate);
        return this;
    }

    @Override
    public Integer execute() {
        return resolver.update(buildUri(notify), values, selection.getSelection(), selection.getSelectionArgs());
    }

    ContentProviderOperation toOperation(boolean notify) {
        return ContentProviderOperation.newUpdate(buildUri(notify && this.notify))
                .withValues(values)
                .withSelection(selection.getSelection(), selection.getSelectionArgs())
                .build();
    }
}
