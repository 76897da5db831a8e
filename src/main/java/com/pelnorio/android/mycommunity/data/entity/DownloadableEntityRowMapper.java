/*
 * Maps a cursor row to a downloadable entity: the subclass builds it, then this class sets the
 * download flag and local URI.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.database.Cursor;

public abstract class DownloadableEntityRowMapper<D extends DownloadableEntity> extends EntityRowMapper<D> {
    protected abstract D mapDownloadable(final Cursor cursor, final int index);

    @Override
    protected D mapEntity(final Cursor cursor, final int index) {
        final D downloadable = mapDownloadable(cursor, index);

        // Only a stored 1 counts as downloaded; 0 or any other integer reads as false.
        downloadable.setIsDownloaded(
                cursor.getInt(cursor.getColumnIndex("is_downloaded")) == 1);
        downloadable.setLocalUri(
                cursor.getString(cursor.getColumnIndex("local_uri")));

        return downloadable;
    }
}
