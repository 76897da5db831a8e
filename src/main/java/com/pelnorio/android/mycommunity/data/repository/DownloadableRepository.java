/*
 * Contract for repositories that record a DownloadStatus on the stored entity it refers to, on top
 * of the base Repository operations.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

public interface DownloadableRepository<E extends DownloadableEntity> extends Repository<E> {

    void updateDownloadStatus(DownloadStatus status);
}
