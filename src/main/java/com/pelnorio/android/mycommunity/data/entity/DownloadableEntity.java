/*
 * Adds download state to Entity: a flag for whether the item is downloaded and the local URI of
 * the copy, both also filled from database columns by DownloadableEntityRowMapper. Subclasses
 * supply the file type, name, download URI, description and title. They also add their own fields
 * to the parcel layout after these two.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;

public abstract class DownloadableEntity extends Entity {
    /**
     * False by default; written to a parcel as one byte, 1 or 0.
     */
    private boolean mIsDownloaded;

    private String mLocalUri;

    public DownloadableEntity() { }

    /**
     * Parcel layout is Entity's local id and dirty flag, then one byte for the flag, any non-zero
     * value meaning true, then the local URI string.
     */
    protected DownloadableEntity(Parcel in) {
        super(in);
        this.mIsDownloaded = in.readByte() != 0;
        this.mLocalUri = in.readString();

    }

    /**
     * Writes Entity's fields first, then this class's, keeping the same layout the parcel
     * constructor reads.
     */
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (mIsDownloaded ? 1 : 0));
        dest.writeString(mLocalUri);

    }

    public boolean isDownloaded() {
        return mIsDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        mIsDownloaded = isDownloaded;
    }

    public String getLocalUri() {
        return mLocalUri;
    }

    public void setLocalUri(String localUri) {
        mLocalUri = localUri;
    }

    public abstract String getFileType();

    public abstract String getFileName();

    public abstract String getDownloadUri();

    public abstract String getDescription();

    public abstract String getDownloadTitle();

    /**
     * Compares only the class, the download flag and the local URI; Entity's local id and dirty
     * flag play no part in equality. Subclasses reach this through super.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DownloadableEntity that = (DownloadableEntity) o;

        if (mIsDownloaded != that.mIsDownloaded) {
            return false;
        }
        return mLocalUri != null ? mLocalUri.equals(that.mLocalUri) : that.mLocalUri == null;
    }

    public int hashCode() {
        // The flag adds 1 or 0, then the URI hash is combined with multiplier 31, using the same
        // two fields that equals checks.
        int result = (mIsDownloaded ? 1 : 0);
        result = 31 * result + (mLocalUri != null ? mLocalUri.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "DownloadableModel{" +
               "mIsDownloaded=" + mIsDownloaded +
               ", mLocalUri='" + mLocalUri + '\'' +
               '}';
    }

    public int describeContents() {
        return 0;
    }
}
