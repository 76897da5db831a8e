/*
 * Supplies the id, author and posting time that wall entries share, reading them from the JSON
 * keys id, poster and postedDate. It carries them through a Parcel for subclasses to extend.
 * Subclasses call the protected Parcel constructor and super.writeToParcel, so these three values
 * sit right after the superclass state, in the order id, timestamp, author.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract base for entities that can be shown as items in the Wall section.
 */
public abstract class WallItem extends Entity {

    @SerializedName("id")
    private long mId;

    /**
     * Filled from the JSON key "poster", not "author".
     */
    @SerializedName("poster")
    private Author mAuthor;

    @SerializedName("postedDate")
    private long mPostedTimestamp;

    protected WallItem() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mId);
        dest.writeLong(mPostedTimestamp);
        dest.writeParcelable(mAuthor, 0);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getPostedTimestamp() {
        return mPostedTimestamp;
    }

    public void setPostedTimestamp(long postedTimestamp) {
        mPostedTimestamp = postedTimestamp;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author author) {
        mAuthor = author;
    }

    /**
     * Uses getClass, so two different subclasses never compare equal even with the same id,
     * timestamp and author. Only these three fields are compared here.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        WallItem wallItem = (WallItem) o;

        if (mId != wallItem.mId) {
            return false;
        }
        if (mPostedTimestamp != wallItem.mPostedTimestamp) {
            return false;
        }
        return mAuthor != null ? mAuthor.equals(wallItem.mAuthor) : wallItem.mAuthor == null;

    }

    @Override
    public int hashCode() {
        int result;
        result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mPostedTimestamp ^ (mPostedTimestamp >>> 32));
        result = 31 * result + (mAuthor != null ? mAuthor.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WallItem{" +
                "mId=" + mId +
                ", mPostedTimestamp=" + mPostedTimestamp +
                ", mAuthor=" + mAuthor +
                '}';
    }

    /**
     * Reads the author after the two longs, using Author's class loader, to match the write order.
     */
    protected WallItem(Parcel parcel) {
        super(parcel);

        mId = parcel.readLong();
        mPostedTimestamp = parcel.readLong();
        mAuthor = parcel.readParcelable(Author.class.getClassLoader());
    }
}
