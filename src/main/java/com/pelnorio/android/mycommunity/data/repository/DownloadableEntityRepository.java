/*
 * Contract for repositories of downloadable entities: downloadEntity streams DownloadStatus
 * updates for one entity, optionally encrypted, and getDownloadStatus fetches a single status by
 * its download id.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

public interface DownloadableEntityRepository<E extends DownloadableEntity> extends Repository<E> {

    Flowable<DownloadStatus> downloadEntity(E entity, boolean encrypted);

    Single<DownloadStatus> getDownloadStatus(long downloadId);
}
