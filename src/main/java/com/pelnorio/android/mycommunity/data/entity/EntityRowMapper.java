/*
 * Maps one cursor row to an entity: the subclass's mapEntity builds the object, then toObject sets
 * the local id from _id and the dirty flag, where only 1 means true.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.database.Cursor;
import android.provider.BaseColumns;

import bg.dalexiev.bender.mapper.RowMapper;

public abstract class EntityRowMapper<E extends Entity> implements RowMapper<E> {
    @Override
    public E toObject(final Cursor cursor, final int index) {
        final E entity = mapEntity(cursor, index);

        entity.setLocalId(cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)));
        entity.setIsDirty(cursor.getInt(cursor.getColumnIndex("is_dirty")) == 1);

        return entity;
    }

    protected abstract E mapEntity(Cursor cursor, final int index);
}
