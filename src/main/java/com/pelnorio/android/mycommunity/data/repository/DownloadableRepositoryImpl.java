/*
 * Base for content-resolver repositories of downloadable entities. It writes a download result
 * back to the stored row, and subclasses only say which column identifies that row.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.Predicate;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

abstract class DownloadableRepositoryImpl<E extends DownloadableEntity> extends BenderRepositoryImpl<E> implements DownloadableRepository<E> {

    DownloadableRepositoryImpl(Class<E> entityClass, BenderContentResolver resolver, Uri uri) {
        super(entityClass, resolver, uri);
    }

    /**
     * Names the column whose value is compared with DownloadStatus.filename to find the row to
     * update.
     */
    protected abstract String getIdColumn();

    @Override
    public void updateDownloadStatus(DownloadStatus status) {
        // Every row on the repository uri whose id column equals status.filename gets local_uri
        // set to status.uri and is_downloaded set to 1. No other field of the status is consulted.
        UpdateCommand valuesCommand = (UpdateCommand) getResolver().update().onUri(getUri());
        valuesCommand
                .set("local_uri", status.uri)
                .set("is_downloaded", 1)
                .where(Predicate.eq(getIdColumn(), status.filename)).execute();
    }
}
