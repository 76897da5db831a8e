// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): what every content-resolver
// command shares (target uri, observer notification, execution). Written from this app's callers
// only.
package bg.dalexiev.bender.content;

import android.content.ContentResolver;
import android.net.Uri;

public abstract class BaseResolverCommand<T, RC extends BaseResolverCommand<T, RC>> {

    /** Query parameter read by DatabaseContentProvider: "false" skips the change notification. */
    static final String PARAM_NOTIFY = "shouldNotify";

    final ContentResolver resolver;
    Uri uri;
    boolean notify = true;

    BaseResolverCommand(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @SuppressWarnings("unchecked")
    public RC onUri(Uri uri) {
        this.uri = uri;
        return (RC) this;
    }

    /** The provider will not notify observers of this change; the caller does it when it wants. */
    @SuppressWarnings("unchecked")
    public RC cancelObserverNotification() {
        this.notify = false;
        return (RC) this;
    }

    /** Runs the command synchronously on the calling thread. */
    public abstract T execute();

    Uri buildUri(boolean notify) {
        if (uri == null) {
            throw new IllegalStateException("No uri given; call onUri first");
        }
        if (notify) {
            return uri;
        }
        return uri.buildUpon().appendQueryParameter(PARAM_NOTIFY, "false").build();
    }
}
