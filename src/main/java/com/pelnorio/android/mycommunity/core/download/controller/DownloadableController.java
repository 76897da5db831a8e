package com.pelnorio.android.mycommunity.core.download.controller;

import com.pelnorio.android.mycommunity.core.download.view.DownloadableView;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

/**
 * Stores the contract working on downloading files.
 *
 */
public interface DownloadableController<VM extends ViewModel, V extends DownloadableView<VM, V, C>, C extends DownloadableController<VM, V, C>>
        extends SupervisingController<VM, V, C> {

    /**
     * Cancels the identified download.
     *
     * @param downloadId Identifier of the download.
     */
    void cancelDownload(long downloadId);

    /**
     * Deletes the given entity's downloaded file and requests a new download.
     *
     * @param entity Entity to be downloaded again.
     */
    void deleteDownload(DownloadableEntity entity);

}
