/*
 * Base class that gives every entity a local database id and a dirty flag. It writes both to a
 * Parcel first, the long and then one byte, so subclasses append their fields after them.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base entity for all entities.
 */
public abstract class Entity implements Parcelable {
    private long mLocalId;

    private boolean mIsDirty;

    public Entity() { }

    protected Entity(Parcel in) {
        this.mLocalId = in.readLong();
        // Only byte 1 reads back as true, matching the 1 or 0 that writeToParcel writes.
        this.mIsDirty = in.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mLocalId);
        dest.writeByte((byte) (mIsDirty ? 1 : 0));
    }

    public long getLocalId() {
        return mLocalId;
    }

    public void setLocalId(long id) {
        mLocalId = id;
    }

    public boolean isDirty() {
        return mIsDirty;
    }

    public void setIsDirty(boolean isDirty) {
        mIsDirty = isDirty;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
