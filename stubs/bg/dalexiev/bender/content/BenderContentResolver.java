// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): entry point of the command
// DSL over the platform ContentResolver. Written from this app's callers only.
package bg.dalexiev.bender.content;

import android.content.ContentResolver;
import android.net.Uri;

public class BenderContentResolver {

    private final ContentResolver resolver;

    public BenderContentResolver(ContentResolver resolver) {
        this.resolver = resolver;
    }

    public <R> QueryCommand<R> query(Class<R> entityClass) {
        return new QueryCommand<>(resolver);
    }

    public InsertCommand insert() {
        return new InsertCommand(resolver);
    }

    public UpdateCommand update() {
        return new UpdateCommand(resolver);
    }

    public DeleteCommand delete() {
        return new DeleteCommand(resolver);
    }

    public BatchCommand applyBatch() {
        return new BatchCommand(resolver);
    }

    public void notifyChange(Uri uri) {
        resolver.notifyChange(uri, null);
    }
}
