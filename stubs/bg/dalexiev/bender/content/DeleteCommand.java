// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): deletes the rows matching
// its predicates through the ContentResolver, alone or inside a BatchCommand. Written from this
// app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;

import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.db.SqlSelectionBuilder;

public class DeleteCommand extends BaseResolverCommand<Integer, DeleteCommand> {

    private final SqlSelectionBuilder selection = new SqlSelectionBuilder();

    DeleteCommand(ContentResolver resolver) {
        super(resolver);
    }

    /** Each call adds one more condition, ANDed with the earlier ones. */
    public DeleteCommand where(Predicate predicate) {
        selection.where(predicate);
        return this;
    }

    @Override
    public Integer execute() {
        return resolver.delete(buildUri(notify), selection.getSelection(), selection.getSelectionArgs());
    }

    ContentProviderOperation toOperation(boolean notify) {
        return ContentProviderOperation.newDelete(buildUri(notify && this.notify))
                .withSelection(selection.getSelection(), selection.getSelectionArgs())
                .build();
    }
}
