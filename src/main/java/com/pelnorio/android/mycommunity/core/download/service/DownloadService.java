/*
 * Wraps the Android DownloadManager in RxJava streams that download entity files into a Community
 * folder under the public Downloads directory. download can first delete a finished copy, then
 * either attaches to a pending or running download for the same file or enqueues a new one; either
 * way it polls DownloadManager by id and emits DownloadStatus snapshots until the download
 * succeeds, fails or disappears. Code 1004 marks a download that is gone, from a missing row or
 * from cancel. Every public method returns a deferred stream, so no query or network call happens
 * until subscription, and the subscribing thread or scheduler does that blocking work.
 * getDownloadedDocuments lists finished files still on disk in the Community folder, keyed by
 * title.
 */
package com.pelnorio.android.mycommunity.core.download.service;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.download.useCase.FileFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class DownloadService {
    /**
     * Record of a finished download: its DownloadManager id, title and local file URI.
     */
    public static final class DownloadedDocument {
        public final long id;
        public final String title;
        public final String uri;

        public DownloadedDocument(long id, String title, String uri) {
            this.id = id;
            this.title = title;
            this.uri = uri;
        }

        /**
         * Equality and hash use only the title, so two records with different ids but the same
         * title count as the same document.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            DownloadedDocument that = (DownloadedDocument) o;

            return title != null ? title.equals(that.title) : that.title == null;
        }

        @Override
        public int hashCode() {
            return title != null ? title.hashCode() : 0;
        }
    }

    private final DownloadManager downloadManager;
    private final FileFactory fileFactory;

    /**
     * Fails fast on null arguments and fetches the system DownloadManager once for all later
     * queries.
     */
    public DownloadService(Context context, FileFactory fileFactory) {
        Preconditions.checkNotNull(context, "Context can't be null");
        Preconditions.checkNotNull(fileFactory, "File Factory can't be null");

        this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.fileFactory = fileFactory;
    }

    /**
     * resumeOrStart is only assembled here and runs its first query when subscribed, so with
     * overwrite set the lookup for a running download happens after the old copy has been removed.
     */
    public Flowable<DownloadStatus> download(final DownloadableEntity entity, boolean overwrite) {
        final Flowable<DownloadStatus> downloadStatusFlowable = resumeOrStart(entity);

        if (overwrite) {
            return removeExisting(entity)
                    .andThen(downloadStatusFlowable);
        }

        return downloadStatusFlowable;
    }

    /**
     * Maybe.fromCallable completes empty when the lookup returns null, so with no finished copy
     * nothing is removed and the Completable simply completes.
     */
    private Completable removeExisting(final DownloadableEntity entity) {
        return Maybe.fromCallable(new Callable<DownloadedDocument>() {
                    @Override
                    public DownloadedDocument call() throws Exception {
                        return loadCompleted();
                    }

                    public DownloadedDocument loadCompleted() throws Exception {
                        return findCompletedDownload(entity);
                    }
                }).flatMapCompletable(new Function<DownloadedDocument, CompletableSource>() {
                    @Override
                    public CompletableSource apply(DownloadedDocument document) throws Exception {
                        return toCompletable(document);
                    }

                    public CompletableSource toCompletable(final DownloadedDocument document) throws Exception {
                        if (null == document) {
                            Completable.complete();
                        }

                        return Completable.fromCallable(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                return removeDocument();
                            }

                            public Void removeDocument() throws Exception {
                                return removeDownload(document);
                            }
                        });
                    }
                });
    }

    /**
     * Scans successful downloads in cursor order and returns the first whose title equals the
     * entity's file name, or null when none match; the cursor is closed on every path.
     */
    private DownloadedDocument findCompletedDownload(DownloadableEntity entity) {
        final DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        final Cursor cursor = downloadManager.query(query);
        try {
            while (cursor.moveToNext()) {
                final String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                if (entity.getFileName().equals(title)) {
                    final long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    final String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    return new DownloadedDocument(id, title, uri);
                }
            }
        }
        finally {
            cursor.close();
        }
        return null;
    }

    /**
     * Removes the DownloadManager record first and then the local file if it is still there;
     * toFile may throw URISyntaxException, which fails the Completable. The null return exists
     * only to satisfy the Void callable.
     */
    private Void removeDownload(DownloadedDocument document) throws URISyntaxException {
        downloadManager.remove(document.id);
        final File localFile = fileFactory.toFile(document.uri);
        if (localFile.exists()) {
            // NOTE: This will not throw on failure, silently fail.
            localFile.delete();
        }
        return null;
    }

    /**
     * A lookup result of -1 means nothing for this file is pending or running, so a new request is
     * enqueued; otherwise the existing id is polled, which keeps a repeated call from queuing the
     * same file again while the first is still active.
     */
    private Flowable<DownloadStatus> resumeOrStart(final DownloadableEntity entity) {
        return Single.fromCallable(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        return findRunning();
                    }

                    public Long findRunning() throws Exception {
                        return findRunningDownloadId(entity);
                    }
                })
                .flatMapPublisher(new Function<Long, Publisher<? extends DownloadStatus>>() {
                    @Override
                    public Publisher<? extends DownloadStatus> apply(Long downloadId) throws Exception {
                        return resume(downloadId);
                    }

                    public Publisher<? extends DownloadStatus> resume(Long downloadId) throws Exception {
                        if (-1L == downloadId) {
                            return startNewDownload(entity);
                        }
                        else {
                            return observeProgress(downloadId);
                        }
                    }
                });
    }

    /**
     * Matches on the end of the local file path, with spaces turned into underscores the same way
     * enqueueDownload builds the destination; for example, a file name "My Doc.pdf" matches a path
     * ending in My_Doc.pdf. ORing the two status flags selects rows in either state, and -1 means
     * no match.
     */
    private long findRunningDownloadId(DownloadableEntity entity) {
        final DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING);
        final Cursor cursor = downloadManager.query(query);
        try {
            while (cursor.moveToNext()) {
                final String title = cursor
                        .getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
                if (title != null && title.endsWith(entity.getFileName().replace(" ", "_"))) {
                    return cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                }
            }
        }
        finally {
            cursor.close();
        }
        return -1L;
    }

    private Flowable<DownloadStatus> startNewDownload(final DownloadableEntity entity) {
        return Single.fromCallable(new Callable<Long>() {
                    @Override
                    public Long call() throws Exception {
                        return enqueue();
                    }

                    public Long enqueue() throws Exception {
                        return enqueueDownload(entity);
                    }
                })
                .flatMapPublisher(new Function<Long, Publisher<DownloadStatus>>() {
                    @Override
                    public Publisher<DownloadStatus> apply(Long downloadId) throws Exception {
                        return observe(downloadId);
                    }

                    public Publisher<DownloadStatus> observe(Long downloadId) throws Exception {
                        return observeProgress(downloadId);
                    }
                });
    }

    /**
     * Makes a blocking HTTP request to the entity's URI with redirects turned off and, if the
     * response has a Location header, downloads from that address instead. With no such header,
     * new URL(null) throws MalformedURLException, which is caught, so the original URI is used;
     * any other I/O failure falls back to it too.
     */
    private long enqueueDownload(DownloadableEntity entity) {
        Log.d("######",entity.getDownloadUri());
        URL locationURL = null;
        try {
            HttpURLConnection connection =
                    (HttpURLConnection) new URL(entity.getDownloadUri()).openConnection();
            connection.setInstanceFollowRedirects(false);
            locationURL =
                    new URL(connection.getHeaderField("Location"));
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        String downloadURI = locationURL!=null?locationURL.toString():entity.getDownloadUri();
        Log.d("#######downloadURI",downloadURI);
        final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadURI));
        // Listed in the system Downloads app, blocked while roaming and allowed on mobile data and
        // Wi-Fi.
        request.setVisibleInDownloadsUi(true);
        request.setAllowedOverRoaming(false);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE| DownloadManager.Request.NETWORK_WIFI);

        request.setTitle(entity.getDownloadTitle());
        request.setDescription(entity.getDescription());
        Log.d("######filename",entity.getFileName());
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                String.format((Locale) null, "Community/%s", entity.getFileName().replace(" ", "_")));

        // Returns the new id that observeProgress then polls.
        return downloadManager.enqueue(request);
    }

    private Flowable<DownloadStatus> observeProgress(final long downloadId) {
        final Flowable<DownloadStatus> downloadStatusFlowable = Flowable
                .interval(3000L, 100L, TimeUnit.MILLISECONDS)
                .flatMap(new Function<Long, Publisher<Cursor>>() {
                    @Override
                    public Publisher<Cursor> apply(Long value) throws Exception {
                        return poll(value);
                    }

                    public Publisher<Cursor> poll(Long attempt) throws Exception {
                        return Flowable.fromCallable(new Callable<Cursor>() {
                            @Override
                            public Cursor call() throws Exception {
                                return load();
                            }

                            public Cursor load() throws Exception {
                                return queryDownload(downloadId);
                            }
                        });
                    }
                })
                .map(new Function<Cursor, DownloadStatus>() {
                    @Override
                    public DownloadStatus apply(Cursor cursor) throws Exception {
                        return toStatus(cursor);
                    }

                    public DownloadStatus toStatus(Cursor cursor) throws Exception {
                        return toDownloadStatus(cursor);
                    }
                })
                .startWith(new DownloadStatus(downloadId, 1000, 0, 0, null, null, null))
                .onErrorResumeNext(new Function<Throwable, Publisher<? extends DownloadStatus>>() {
                    @Override
                    public Publisher<? extends DownloadStatus> apply(Throwable throwable) throws Exception {
                        return onError(throwable);
                    }

                    public Publisher<? extends DownloadStatus> onError(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while performing file download");
                        Log.d("#########throwable",""+throwable.getLocalizedMessage());
                        // The replacement stream emits a single failed status with ERROR_UNKNOWN
                        // and completes; takeUntil below also stops on that status.
                        return Flowable.just(new DownloadStatus(downloadId, 1003, DownloadManager.ERROR_UNKNOWN, 0, null, null, null));
                    }
                })
                .filter(new Predicate<DownloadStatus>() {
                    @Override
                    public boolean test(DownloadStatus status) throws Exception {
                        Log.d("#########downloadid",status.downloadId+"");
                        return -1L != status.downloadId || 1004 == status.status;
                    }
                })
                .takeUntil(new Predicate<DownloadStatus>() {
                    @Override
                    public boolean test(DownloadStatus status) throws Exception {
                        Log.d("#########status",status.status+"");
                        Log.d("#########reson",status.reason+"");
                        Log.d("#########uri",status.uri+"");
                        // Completion is read from progress reaching 100, from a failed status, or
                        // from the row being gone.
                        return status.isDone || 1003 == status.status || 1004 == status.status;
                    }
                });
        return downloadStatusFlowable;
    }

    private Cursor queryDownload(long downloadId) {
        final DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        return downloadManager.query(query);
    }

    /**
     * An empty cursor means the row no longer exists, for example after cancel removed it, and
     * yields id -1 with code 1004. Otherwise progress is the downloaded share in whole percent,
     * truncated by integer division: 512 of 2048 bytes gives 25 and 2047 of 2048 gives 99. A total
     * size of -1, meaning the size is not yet known, gives 0.
     */
    private DownloadStatus toDownloadStatus(Cursor cursor) {
        try {
            if (!cursor.moveToFirst()) {
                return new DownloadStatus(-1, 1004, 0, 0, null, null, null);
            } else {
                final long downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                final int downloaderStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                final int reason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON));
                final String filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                final String uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                final String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));

                final long totalSizeBytes = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                final int progress = (totalSizeBytes > -1) ?
                        (int) (cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                                * 100 / totalSizeBytes)
                        : 0;

                // A running download that reached full progress is treated as successful.
                final int fixedStatus = (100 == progress && DownloadManager.STATUS_RUNNING == downloaderStatus)
                        ? DownloadManager.STATUS_SUCCESSFUL
                        : downloaderStatus;
                return new DownloadStatus(downloadId, toDomainStatus(fixedStatus), reason, progress, filename, uri, mimeType);
            }
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Maps DownloadManager statuses to the codes 1000 to 1003. A paused download is reported as
     * pending. Any other status throws; observeProgress turns that error into a failed status.
     */
    private static int toDomainStatus(int status) {
        switch (status) {
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_PENDING:
                return 1000;
            case DownloadManager.STATUS_RUNNING:
                return 1001;
            case DownloadManager.STATUS_SUCCESSFUL:
                return 1002;
            case DownloadManager.STATUS_FAILED:
                return 1003;
            default:
                throw new IllegalArgumentException("Unknown DownloadManager status " + status);
        }
    }

    /**
     * Removes the download from DownloadManager, which stops it, and emits a gone status (1004)
     * with empty fields; an observeProgress stream on the same id then also ends with 1004 at its
     * next poll, when the row is missing.
     */
    public Single<DownloadStatus> cancel(final long downloadId) {
        return Single.fromCallable(new Callable<DownloadStatus>() {
            @Override
            public DownloadStatus call() throws Exception {
                return cancelDownload();
            }

            public DownloadStatus cancelDownload() throws Exception {
                downloadManager.remove(downloadId);
                return new DownloadStatus(downloadId, 1004, 0, 0, null, null, null);
            }
        });
    }

    /**
     * The cursor scan in loadCompletedDocuments runs only on subscription, and an IOException from
     * a bad URI fails the Single.
     */
    public Single<Map<String, DownloadedDocument>> getDownloadedDocuments() {
        return Single.fromCallable(new Callable<Map<String, DownloadedDocument>>() {
            @Override
            public Map<String, DownloadedDocument> call() throws Exception {
                return load();
            }

            public Map<String, DownloadedDocument> load() throws Exception {
                return loadCompletedDocuments();
            }
        });
    }

    /**
     * Keeps only successful downloads whose local file still exists and sits directly in a folder
     * named Community, keyed by title, so a later row with the same title replaces an earlier one.
     * uri is declared outside the inner try so the IOException for a bad URI can name the row that
     * failed.
     */
    private Map<String, DownloadedDocument> loadCompletedDocuments() throws IOException {
        final DownloadManager.Query query = new DownloadManager.Query()
                .setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
        final Cursor cursor = downloadManager.query(query);
        try {
            String uri = null;
            try {
                final Map<String, DownloadedDocument> documents = new HashMap<>();
                while (cursor.moveToNext()) {
                    final long id = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                    uri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));

                    if (this.fileFactory.toFile(uri).exists()) {
                        if ("Community".equals(getParentFolderName(uri))) {
                            final String title = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
                            documents.put(title, new DownloadedDocument(id, title, uri));
                        }
                    }
                }
                return documents;
            }
            catch (URISyntaxException e) {
                throw new IOException("Couldn't open file on URI " + uri, e);
            }
        }
        finally {
            cursor.close();
        }
    }

    /**
     * Returns the second-to-last segment after splitting on the file separator; for example,
     * .../Download/Community/a.pdf gives Community. The URI must contain at least one separator.
     */
    private static String getParentFolderName(String uri) {
        final String[] pathParts = uri.split(File.separator);
        return pathParts[pathParts.length - 2];
    }
}
