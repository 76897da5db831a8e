/*
 * Removes one download from the system DownloadManager by ID, but only when the built Observable
 * is subscribed, and then emits that same ID.
 */
package com.pelnorio.android.mycommunity.core.download.useCase;

import android.app.DownloadManager;
import android.content.Context;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.concurrent.Callable;

import rx.Observable;

public class CancelDownloadUseCase extends BaseUseCase<Long> {
    private final DownloadManager downloadManager;
    /**
     * Read only when the Observable is subscribed, so calling setDownloadId again before
     * subscribing still takes effect; stays 0 if never set.
     */
    private long downloadId;

    public CancelDownloadUseCase(Context context) {
        Preconditions.checkNotNull(context, "Context can't be null.");
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
    
    public CancelDownloadUseCase setDownloadId(long downloadId) {
        this.downloadId = downloadId;
        return this;
    }

    public Observable<Long> buildObservable() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return removeDownload(downloadId);
            }
        });
    }

    /**
     * Returns the given ID so subscribers learn which download was removed.
     */
    private Long removeDownload(long id) {
        downloadManager.remove(id);
        return id;
    }
}
