package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A meeting notice with its downloadable document, stored in the "meetings" table. The property id
 * is not in the JSON; the repository sets it.
 */
public class Meeting extends DownloadableEntity {
    public static final String TABLE_NAME = "meetings";

    /**
     * Also returned by getDescription for the downloaded document.
     */
    @SerializedName("type")
    private String mType;

    /**
     * Display text of the meeting time, as sent by the server.
     */
    @SerializedName("time")
    private String mTime;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("fileUrl")
    private String mFileUrl;

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("fileType")
    private String mFileType;

    /**
     * Not in the JSON. The repository sets it after parsing.
     */
    private PropertyId mPropertyId;

    public Meeting() {
    }

    /**
     * Reads the DownloadableEntity fields first, then these in the order writeToParcel writes
     * them.
     */
    protected Meeting(Parcel in) {
        // Must come first because writeToParcel writes the superclass fields first. Every later
        // read follows the write order exactly; adding a field on one side only shifts every value
        // after it.
        super(in);
        mType = in.readString();
        mTime = in.readString();
        mLocation = in.readString();
        mFileUrl = in.readString();
        mFileName = in.readString();
        mFileType = in.readString();
        // A null written by writeParcelable reads back as null. The PropertyId class loader is
        // needed to find its CREATOR.
        mPropertyId = in.readParcelable(PropertyId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay first so that it matches the constructor's super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(mType);
        dest.writeString(mTime);
        dest.writeString(mLocation);
        dest.writeString(mFileUrl);
        dest.writeString(mFileName);
        dest.writeString(mFileType);
        dest.writeParcelable(mPropertyId, flags);
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String time) {
        mTime = time;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public void setFileUrl(String fileUrl) {
        mFileUrl = fileUrl;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    @Override
    public String getFileType() {
        return mFileType;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    /**
     * The download is taken from the meeting's file URL, and its title is the file name.
     */
    @Override
    public String getDownloadUri() {
        return mFileUrl;
    }

    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    /**
     * The meeting type describes the downloaded document.
     */
    @Override
    public String getDescription() {
        return mType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Includes the superclass fields. hashCode starts from super.hashCode so that equal
        // objects keep equal hashes.
        if (!super.equals(o)) return false;

        Meeting meeting = (Meeting) o;

        if (mType != null ? !mType.equals(meeting.mType) : meeting.mType != null) return false;
        if (mTime != null ? !mTime.equals(meeting.mTime) : meeting.mTime != null) return false;
        if (mLocation != null ? !mLocation.equals(meeting.mLocation) : meeting.mLocation != null) return false;
        if (mFileUrl != null ? !mFileUrl.equals(meeting.mFileUrl) : meeting.mFileUrl != null) return false;
        if (mFileName != null ? !mFileName.equals(meeting.mFileName) : meeting.mFileName != null) return false;
        if (mFileType != null ? !mFileType.equals(meeting.mFileType) : meeting.mFileType != null) return false;
        return mPropertyId != null ? mPropertyId.equals(meeting.mPropertyId) : meeting.mPropertyId == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mTime != null ? mTime.hashCode() : 0);
        result = 31 * result + (mLocation != null ? mLocation.hashCode() : 0);
        result = 31 * result + (mFileUrl != null ? mFileUrl.hashCode() : 0);
        result = 31 * result + (mFileName != null ? mFileName.hashCode() : 0);
        result = 31 * result + (mFileType != null ? mFileType.hashCode() : 0);
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }

    /**
     * Parcelable needs this to rebuild a Meeting; it goes through the protected constructor.
     */
    public static final Parcelable.Creator<Meeting> CREATOR = new Parcelable.Creator<Meeting>() {
        @Override
        public Meeting createFromParcel(Parcel in) {
            return new Meeting(in);
        }

        @Override
        public Meeting[] newArray(int size) {
            return new Meeting[size];
        }
    };
}
