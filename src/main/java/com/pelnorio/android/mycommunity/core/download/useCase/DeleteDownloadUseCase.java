/*
 * Deletes an entity's finished download. On subscription it scans DownloadManager's successful
 * downloads for one whose title equals the entity's file name, then removes that entry and deletes
 * the local file it points to. The stream emits a single null whether or not a match was found, so
 * subscribers learn only about completion or an error. setDownloadable must be called before
 * subscribing, because the entity is read inside the callable.
 */
package com.pelnorio.android.mycommunity.core.download.useCase;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import java.io.File;
import java.net.URISyntaxException;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

public class DeleteDownloadUseCase extends BaseUseCase<Void> {

    private final DownloadManager downloadManager;
    /**
     * Turns the local URI string read from the cursor into a File for deletion.
     */
    private final FileFactory fileFactory;
    private DownloadableEntity downloadable;

    public DeleteDownloadUseCase(Context context, FileFactory fileFactory) {
        Preconditions.checkNotNull(context, "Context can't be null.");
        Preconditions.checkNotNull(fileFactory, "FileFactory can't be null.");

        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.fileFactory = fileFactory;
    }

    public DeleteDownloadUseCase setDownloadable(DownloadableEntity downloadable) {
        Preconditions.checkNotNull(downloadable, "Downloadable can't be null.");
        this.downloadable = downloadable;
        return this;
    }

    public Observable<Void> buildObservable() {
        return Observable.fromCallable(new Callable<DownloadedDocument>() {
            @Override
            public DownloadedDocument call() throws Exception {
                return findDownloaded(downloadable);
            }
        }).flatMap(new Func1<DownloadedDocument, Observable<Void>>() {
            @Override
            public Observable<Void> call(final DownloadedDocument document) {
                // A null document means no successful download matched, so nothing is removed and
                // a single null is emitted instead.
                if (document != null) {
                    return Observable.fromCallable(new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            return deleteDocument(document);
                        }
                    });
                }
                return Observable.just(null);
            }
        });
    }

    /**
     * Only the first matching row is used, and the finally block closes the cursor even when the
     * method returns from inside the loop.
     */
    private DownloadedDocument findDownloaded(DownloadableEntity documentEntity) {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        Cursor cursor = downloadManager.query(query);
        try {
            while (cursor.moveToNext()) {
                String title = cursor.getString(
                        cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                if (documentEntity.getFileName().equals(title)) {
                    long downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    String localUri = cursor.getString(
                            cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                    );
                    return new DownloadedDocument(downloadId, localUri);
                }
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    /**
     * The DownloadManager entry is removed before the file is touched. A malformed URI makes
     * toFile throw URISyntaxException, which reaches subscribers as an error after the entry is
     * already gone. The exists check means a file that is no longer there is simply skipped.
     */
    private Void deleteDocument(DownloadedDocument document) throws URISyntaxException {
        downloadManager.remove(document.id);
        File file = fileFactory.toFile(document.localUri);
        if (file.exists())
            file.delete();
        return null;
    }


    /**
     * Carries the download ID and local URI out of findDownloaded so the cursor can be closed
     * before anything is deleted.
     */
    private static final class DownloadedDocument {

        private final long id;
        private final String localUri;

        private DownloadedDocument(long id, String localUri) {
            this.id = id;
            this.localUri = localUri;
        }
    }
}
