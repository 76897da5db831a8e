/*
 * Starts or resumes a DownloadManager download for one entity and reports its progress as a stream
 * of DownloadStatus values. On subscription it looks for a pending or running download whose local
 * path ends with the entity's file name; if there is none, it enqueues a new request into the
 * public Downloads/Community folder. Either way, trackProgress then polls DownloadManager by ID
 * every 100 ms and turns each row into a DownloadStatus with a percentage. Finished statuses are
 * saved through the repository. The entity must be set with setDownloadable before buildObservable
 * is called.
 */
package com.pelnorio.android.mycommunity.core.download.useCase;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;
import com.pelnorio.android.mycommunity.data.repository.DownloadableRepository;

import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DownloadUseCase extends BaseUseCase<DownloadStatus> {
    private final DownloadManager downloadManager;
    /**
     * Read when the callables run, not when buildObservable is called, so replacing it before
     * subscription changes which download is looked up and enqueued.
     */
    private DownloadableEntity downloadable;
    private DownloadableRepository<?> repository;

    public DownloadUseCase(Context context, DownloadableRepository<?> repository) {
        Preconditions.checkNotNull(context, "Context can't be null.");
        Preconditions.checkNotNull(repository, "Repository can't be null");
        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.repository = repository;
    }

    public DownloadUseCase setDownloadable(DownloadableEntity documentEntity) {
        Preconditions.checkNotNull(documentEntity, "Downloadable can't be null.");
        this.downloadable = documentEntity;
        return this;
    }

    public Observable<DownloadStatus> buildObservable() {
        // Checked at build time, so a missing entity fails here instead of inside the stream.
        Preconditions.checkStateNotNull(
                downloadable, "No document set for download. Did you call forDownloadable()?");
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return findCompletedDownloadId(downloadable);
            }
        }).flatMap(new Func1<Long, Observable<DownloadStatus>>() {
            @Override
            public Observable<DownloadStatus> call(Long downloadId) {
                // -1 is findCompletedDownloadId's sentinel for "no active download". Any other ID
                // is tracked as is, so an active download of the same file is reused instead of
                // being enqueued again.
                if (-1L == downloadId) {
                    return startNewDownload();
                } else {
                    return trackProgress(downloadId);
                }
            }
        });

    }

    /**
     * The request is enqueued only on subscription, and the ID that DownloadManager returns is
     * then tracked.
     */
    private Observable<DownloadStatus> startNewDownload() {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return enqueueDownload(downloadable);
            }
        }).flatMap(new Func1<Long, Observable<DownloadStatus>>() {
            @Override
            public Observable<DownloadStatus> call(Long downloadId) {
                return trackProgress(downloadId);
            }
        });
    }

    // Looks for a pending or running download of the entity, -1 if there is none
    private long findCompletedDownloadId(DownloadableEntity documentEntity) {
        DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        Cursor cursor = downloadManager.query(query);
        try {
            while (cursor.moveToNext()) {
                String title = cursor.getString(
                        cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                // This is a suffix match on the local path, so a file saved as
                // .../Download/Community/report.pdf matches an entity named report.pdf. Rows whose
                // local file name is still null are skipped.
                if (title != null && title.endsWith(documentEntity.getFileName())) {
                    return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                }
            }
        } finally {
            cursor.close();
        }
        return -1L;
    }

    private Long enqueueDownload(DownloadableEntity documentEntity) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(documentEntity.getDownloadUri()));
        request.setVisibleInDownloadsUi(true);
        request.setTitle(documentEntity.getDownloadTitle());
        request.setDescription(documentEntity.getDescription());
        request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                String.format((Locale) null, "Community/%s", documentEntity.getFileName())
        );
        return downloadManager.enqueue(request);
    }

    private Cursor queryById(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        return downloadManager.query(query);
    }

    /**
     * Reads only the first row and closes the cursor in every case; trackProgress passes in a
     * fresh cursor on each tick. An empty cursor yields null, which ends tracking downstream.
     */
    private DownloadStatus toDownloadStatus(final Cursor cursor) {
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
            String fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            String mediaType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
            int totalBytes = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            int bytesDownloadedSoFar = 0;
            // Progress is a whole percent: 512 of 2048 bytes gives 51200 / 2048 = 25. The
            // multiplication is done in long so large byte counts can't overflow int before the
            // division. A total size of -1 leaves progress at 0.
            if (totalBytes > -1) {
                bytesDownloadedSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesDownloadedSoFar = (int) ((bytesDownloadedSoFar * 100L) / totalBytes);
            }
            return new DownloadStatus(
                    id,
                    toAppStatusCode(status),
                    reason,
                    bytesDownloadedSoFar,
                    fileName,
                    localUri,
                    mediaType
            );
        } finally {
            cursor.close();
        }
    }

    // Maps a DownloadManager status to the status code kept in DownloadStatus
    private static int toAppStatusCode(int androidDownloaderStatus) {
        // Paused downloads get the same code as running ones, 1001. Any status outside the five
        // handled here throws, which would end the polling stream with an error.
        switch (androidDownloaderStatus) {
            case DownloadManager.STATUS_PENDING:
                return 1000;
            case DownloadManager.STATUS_RUNNING:
            case DownloadManager.STATUS_PAUSED:
                return 1001;
            case DownloadManager.STATUS_SUCCESSFUL:
                return 1002;
            case DownloadManager.STATUS_FAILED:
                return 1003;
            default:
                throw new IllegalArgumentException(
                        "Unknown DownloadManager status " + androidDownloaderStatus);
        }
    }

    /**
     * Each 100 ms tick issues one fresh query, and the result is mapped to a status right away.
     * The starting status carries 1000, the code toAppStatusCode gives to STATUS_PENDING, with 0
     * progress, so subscribers get a value before the first poll. doOnNext sits after takeUntil,
     * so the final done or failed status is still saved.
     */
    private Observable<DownloadStatus> trackProgress(final long downloadId) {
        return Observable.interval(100L, 100L, TimeUnit.MILLISECONDS)
                .flatMap(new Func1<Long, Observable<Cursor>>() {
                    @Override
                    public Observable<Cursor> call(Long tick) {
                        return Observable.fromCallable(new Callable<Cursor>() {
                            @Override
                            public Cursor call() throws Exception {
                                return queryById(downloadId);
                            }
                        });
                    }
                })
                .map(new Func1<Cursor, DownloadStatus>() {
                    @Override
                    public DownloadStatus call(Cursor cursor) {
                        return toDownloadStatus(cursor);
                    }
                })
                .startWith(new DownloadStatus(
                        downloadId, 1000, 0, 0, null, null, null))
                // Complete at the first null, which comes from an empty Cursor once the download
                // is no longer known to DownloadManager
                .takeWhile(new Func1<DownloadStatus, Boolean>() {
                    @Override
                    public Boolean call(DownloadStatus status) {
                        return !(status == null);
                    }
                })
                // Complete once the download is done or has failed, as these results are final
                // and we don't have to keep tracking the status further
                .takeUntil(new Func1<DownloadStatus, Boolean>() {
                    @Override
                    public Boolean call(DownloadStatus downloadStatus) {
                        return downloadStatus.isDone ||
                                1003 == downloadStatus.status;
                    }
                })
                .doOnNext(new Action1<DownloadStatus>() {
                    @Override
                    public void call(DownloadStatus status) {
                        saveStatus(status);
                    }
                });
    }

    /**
     * Only statuses flagged isDone reach the repository; every other update is just passed on.
     */
    private void saveStatus(DownloadStatus status) {
        if (status.isDone) {
            repository.updateDownloadStatus(status);
        }

    }


}
