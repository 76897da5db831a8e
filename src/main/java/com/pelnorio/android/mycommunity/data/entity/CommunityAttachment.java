/*
 * Describes one file attached to community content. Gson fills it from the JSON keys id, fileName,
 * extension, coverImage and url, and it travels between Android components as a Parcelable whose
 * constructor reads the superclass part and then each field in the order writeToParcel writes
 * them. As a DownloadableEntity it offers its url as the download source and its file name as the
 * title, with no description. equals and hashCode cover the superclass state plus all five fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CommunityAttachment extends DownloadableEntity implements Attachment {

    @SerializedName("id")
    private long mId;

    @SerializedName("fileName")
    private String mFileName;

    /**
     * The JSON key extension fills the file type, so getFileType returns whatever extension text
     * the server sent.
     */
    @SerializedName("extension")
    private String mFileType;

    @SerializedName("coverImage")
    private boolean mIsCoverImage;

    @SerializedName("url")
    private String mUrl;

    public CommunityAttachment() {

    }

    public static final Parcelable.Creator<CommunityAttachment> CREATOR = new Parcelable.Creator<CommunityAttachment>() {
        @Override
        public CommunityAttachment createFromParcel(Parcel in) {
            return new CommunityAttachment(in);
        }

        @Override
        public CommunityAttachment[] newArray(int size) {
            return new CommunityAttachment[size];
        }
    };

    /**
     * super(in) must run first to match writeToParcel, which writes superclass data before mId.
     * The remaining reads follow the write order exactly, and the cover flag is a byte where any
     * nonzero value means true.
     */
    protected CommunityAttachment(Parcel in) {
        super(in);
        mId = in.readLong();
        mFileName = in.readString();
        mFileType = in.readString();
        mIsCoverImage = in.readByte() != 0;
        mUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mId);
        dest.writeString(mFileName);
        dest.writeString(mFileType);
        dest.writeByte((byte) (mIsCoverImage ? 1 : 0));
        dest.writeString(mUrl);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    @Override
    public String getDownloadUri() {
        return mUrl;
    }

    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    /**
     * Attachments carry no description field, so this always returns null.
     */
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    @Override
    public String getFileType() {
        return mFileType;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public boolean isCoverImage() {
        return mIsCoverImage;
    }

    public void setIsCoverImage(boolean isCoverImage) {
        mIsCoverImage = isCoverImage;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        
        CommunityAttachment that = (CommunityAttachment) o;
        if (mId != that.mId) return false;
        if (mIsCoverImage != that.mIsCoverImage) return false;
        if (mFileName != null ? !mFileName.equals(that.mFileName) : that.mFileName != null)
            return false;
        if (mFileType != null ? !mFileType.equals(that.mFileType) : that.mFileType != null)
            return false;
        return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;

    }

    @Override
    public int hashCode() {
        // Builds on the superclass hash and mixes in the same fields that equals checks; the id is
        // folded from 64 to 32 bits by XORing its halves.
        int result = super.hashCode();
        result = 31 * result + (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mFileName != null ? mFileName.hashCode() : 0);
        result = 31 * result + (mFileType != null ? mFileType.hashCode() : 0);
        result = 31 * result + (mIsCoverImage ? 1 : 0);
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The label reads Attachment rather than the class name, and the url and file name appear
        // unmasked.
        return "Attachment{" +
                "mId=" + mId +
                ", mFileName='" + mFileName + '\'' +
                ", mFileType='" + mFileType + '\'' +
                ", mIsCoverImage=" + mIsCoverImage +
                ", mUrl='" + mUrl + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
