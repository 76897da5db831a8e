package com.pelnorio.android.mycommunity.core.download.view;

import com.pelnorio.android.mycommunity.core.download.controller.DownloadableController;
import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

/**
 * The view, its controller and its view model are bound to each other's types through these
 * parameters.
 */
public interface DownloadableView<VM extends ViewModel,
        V extends DownloadableView<VM, V, C>,
        C extends DownloadableController<VM, V, C>> extends SupervisedView<VM, V, C> {

    /**
     * Update the progress of a download
     * @param id ID of the download
     * @param progress new progress
     */
    void onDownloadProgress(long id, int progress);

    /**
     * Notify the view the status of the download
     * @param id is the id of the downloadManager
     * @param status the status of the downloaded document
     */
    void onDownloadReady(long id, DownloadStatus status);

    /** Closes the download progress, if shown */
    void dismissProgress();

    /** Notify the view that a download is started */
    void onDownloadStarted(long id);

    /**
     * Asks the user to confirm downloading a specified downloadable
     * @param entity to be downloaded
     */
    void showDownloadConfirmation(DownloadableEntity entity);

}
