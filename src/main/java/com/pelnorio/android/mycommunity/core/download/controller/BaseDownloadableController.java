/*
 * Drives file downloads for a DownloadableView: an already downloaded entity gets a confirmation
 * prompt, and any other entity starts a download use case whose DownloadStatus stream runs on the
 * io scheduler and is delivered on the main thread. Each download or delete-then-download stream
 * is stored under one tag with addObservable, so restoreState can subscribe to it again, and the
 * tag is cleared when the stream completes. DownloadDocumentSubscriber turns each status into view
 * calls for start, failure, progress or readiness. Cancellation uses a separate use case whose
 * subscriber only dismisses the progress.
 */
package com.pelnorio.android.mycommunity.core.download.controller;

import android.app.DownloadManager;
import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.download.useCase.CancelDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DeleteDownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.useCase.DownloadUseCase;
import com.pelnorio.android.mycommunity.core.download.view.DownloadableView;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import java.lang.ref.WeakReference;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Base controller that downloads files and reports the download state to its view.
 *
 */

public abstract class BaseDownloadableController<VM extends ViewModel, V extends DownloadableView<VM, V, C>, C extends BaseDownloadableController<VM, V, C>>
        extends BaseController<VM, V, C>
        implements DownloadableController<VM, V, C> {

    /**
     * download and deleteDownload both store their streams under this one key, which restoreState
     * reads and onCompleted clears.
     */
    private static final String DOWNLOAD_OBSERVABLE_TAG = "download_document_observable";

    private final DownloadUseCase downloadUseCase;
    private final CancelDownloadUseCase cancelDownloadUseCase;
    private final DeleteDownloadUseCase deleteDownloadUseCase;

    /**
     * Each of the three use cases must be non-null; Preconditions checks them before any field is
     * assigned.
     */
    protected BaseDownloadableController(V view, Navigator navigator,
                                         DownloadUseCase downloadUseCase,
                                         CancelDownloadUseCase cancelDownloadUseCase,
                                         DeleteDownloadUseCase deleteDownloadUseCase) {
        super(view, navigator);
        Preconditions.checkNotNull(downloadUseCase, "DownloadUseCase can't be null");
        Preconditions.checkNotNull(cancelDownloadUseCase, "CancelDownloadUseCase can't be null");
        Preconditions.checkNotNull(deleteDownloadUseCase, "DeleteDownloadUseCase can'e be null");
        this.downloadUseCase = downloadUseCase;
        this.cancelDownloadUseCase = cancelDownloadUseCase;
        this.deleteDownloadUseCase = deleteDownloadUseCase;
    }

    @Override
    public void restoreState(Bundle savedViewModelState) {
        // The cast holds because, in this class, only DownloadStatus streams from download and
        // deleteDownload are stored under this tag.
        Observable<DownloadStatus> downloadObservable = (Observable<DownloadStatus>) getObservable(DOWNLOAD_OBSERVABLE_TAG);
        // Null when no download was in flight, or when it already completed and onCompleted
        // removed it.
        if (downloadObservable != null) {
            addSubscription(downloadObservable.subscribe(new DownloadDocumentSubscriber(this, view)));
        }
    }

    /**
     * Checks if the File was downloaded, if it was, it asks the user to confirm if they want to
     * open or download it again, if it wasn't downloaded it requests an actual download.
     *
     * @param download Object that holds the information to be downloaded
     */
    public void download(final DownloadableEntity download) {
        // No stream starts in this branch; the view's confirmation dialog decides whether to open
        // the file or download it again.
        if (download.isDownloaded()) {
            view.showDownloadConfirmation(download);
        }  else {
            // subscribeOn moves the download work off the main thread, and observeOn brings
            // statuses back to the main thread, where the view is updated.
            final Observable<DownloadStatus> observable = downloadUseCase.setDownloadable(download)
                    .buildObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            // Stored before subscribing, so a state restore that happens while the download runs
            // can find it.
            addObservable(DOWNLOAD_OBSERVABLE_TAG, observable);
            addSubscription(observable.subscribe(new DownloadDocumentSubscriber(this, view)));
        }
    }

    @Override
    public void cancelDownload(final long downloadId) {
        // No schedulers are applied, and the stream is neither stored under the tag nor added to
        // the subscriptions, so restoreState never resubscribes to a cancel.
        cancelDownloadUseCase.setDownloadId(downloadId)
                .buildObservable()
                .subscribe(new CancelDownloadSubscriber(view));
    }

    @Override
    public void deleteDownload(final DownloadableEntity entity) {
        // Each item emitted by the delete stream is flat-mapped into a new download stream for the
        // same entity, so the download starts only after the delete emits. A delete that completes
        // without emitting starts no download, and a delete error reaches onError as the generic
        // failure.
        final Observable<DownloadStatus> observable = deleteDownloadUseCase.setDownloadable(entity)
                .buildObservable()
                .flatMap(new Func1<Void, Observable<DownloadStatus>>() {
                    @Override
                    public Observable<DownloadStatus> call(Void aVoid) {
                        return downloadUseCase.setDownloadable(entity).buildObservable();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // Uses the same tag as a plain download, so restoreState resumes either kind of stream.
        addObservable(DOWNLOAD_OBSERVABLE_TAG, observable);
        addSubscription(observable.subscribe(new DownloadDocumentSubscriber(this, view)));
    }

    /**
     * Static and holding only weak references, so an in-flight stream doesn't keep the controller
     * or view reachable. Each callback does nothing once its reference is cleared.
     */
    private static final class DownloadDocumentSubscriber implements Observer<DownloadStatus> {

        private final WeakReference<BaseDownloadableController<?, ?, ?>> controllerRef;
        private final WeakReference<DownloadableView<?, ?, ?>> viewRef;

        private DownloadDocumentSubscriber(BaseDownloadableController<?, ?, ?> controller,
                                           DownloadableView<?, ?, ?> view) {
            controllerRef = new WeakReference<>(controller);
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            BaseDownloadableController<?, ?, ?> controller = controllerRef.get();
            if (controller != null) {
                // Clearing the tag stops restoreState from resubscribing to a download that has
                // already finished.
                controller.removeObservable(DOWNLOAD_OBSERVABLE_TAG);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Any stream error, including one from the delete step, is logged and shown with the
            // generic unknown-failure text.
            Timber.e(e, "Error downloading file");
            DownloadableView<?, ?, ?> view = viewRef.get();
            if (view != null) {
                view.dismissProgress();
                view.showErrorMessage(R.string.documents_failed_download_unknown);
            }
        }

        @Override
        public void onNext(DownloadStatus downloadStatus) {
            handleStatus(downloadStatus);
        }

        /**
         * Any status other than 1000 or 1003 is decided by isDone. For example, a status with
         * isDone false and progress 40 calls onDownloadProgress(id, 40), and isDone true passes
         * the whole status to onDownloadReady.
         */
        public void handleStatus(DownloadStatus status) {
            DownloadableView<?, ?, ?> view = viewRef.get();
            if (view != null) {
                // 1000: download started, 1003: download failed
                if (1000 == status.status) {
                    view.onDownloadStarted(status.downloadId);
                } else if (1003 == status.status) {
                    // The progress is dismissed before the message so the error isn't left behind
                    // the dialog.
                    view.dismissProgress();
                    final int errorMessage;
                    // The reason is matched against DownloadManager's ERROR_ constants. The three
                    // HTTP-related reasons share one message, and any other reason, such as
                    // ERROR_UNKNOWN, falls back to the unknown text.
                    switch (status.reason) {
                        case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                            errorMessage = R.string.documents_failed_download_device_not_found;
                            break;
                        case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                            errorMessage = R.string.documents_failed_download_file_already_exists;
                            break;
                        case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                            errorMessage = R.string.documents_failed_download_insufficient_space;
                            break;
                        case DownloadManager.ERROR_CANNOT_RESUME:
                            errorMessage = R.string.documents_failed_download_cannot_resume;
                            break;
                        case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
                        case DownloadManager.ERROR_HTTP_DATA_ERROR:
                        case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                            errorMessage = R.string.documents_failed_download_http_error;
                            break;
                        default:
                            errorMessage = R.string.documents_failed_download_unknown;
                    }
                    view.showErrorMessage(errorMessage);
                } else {
                    if (status.isDone) {
                        view.onDownloadReady(status.downloadId, status);
                    } else {
                        view.onDownloadProgress(status.downloadId, status.progress);
                    }
                }
            }
        }

    }

    /**
     * Emits the id of the cancelled download and holds the view only weakly.
     */
    private static final class CancelDownloadSubscriber implements Observer<Long> {

        private final WeakReference<DownloadableView<?, ?, ?>> viewRef;

        private CancelDownloadSubscriber(DownloadableView<?, ?, ?> view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void onCompleted() {
            // Nothing to do.
        }

        @Override
        public void onError(Throwable e) {
            // The progress is left open on failure; only the cancel-failed message is shown.
            Timber.e(e, "Error canceling file download");
            DownloadableView<?, ?, ?> view = viewRef.get();
            if (view != null) {
                view.showErrorMessage(R.string.documents_cancel_download_failed);
            }
        }

        @Override
        public void onNext(Long id) {
            onCancelled(id);
        }

        /**
         * The id is not used; any emitted id just dismisses the progress.
         */
        public void onCancelled(Long downloadId) {
            DownloadableView<?, ?, ?> view = viewRef.get();
            if (view != null) {
                view.dismissProgress();
            }
        }

    }

}
