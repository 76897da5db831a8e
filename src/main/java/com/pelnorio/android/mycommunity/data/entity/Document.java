/*
 * Describes a downloadable document. Its file type, URL, name, description, creation time, creator
 * name and bucket come from JSON under the annotated keys, while a property id and a user role are
 * set through setters. It fills in DownloadableEntity's abstract accessors from these fields, so
 * the URL serves as the download URI and the file name as the download title. It travels between
 * Android components in a Parcel, with Entity's fields first, then DownloadableEntity's, then its
 * own, always in one fixed order. Equality and hashing cover the parent's download state and every
 * field here.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Document extends DownloadableEntity {
    public static final String TABLE_NAME = "documents";

    @SerializedName("filetype")
    private String mFileType;

    @SerializedName("docurl")
    private String mDocumentUrl;

    @SerializedName("filename")
    private String mFileName;

    @SerializedName("desc")
    private String mFileDescription;

    @SerializedName("createdDateTime")
    private long mDateCreated;

    @SerializedName("createdby")
    private String mCreatedByName;

    @SerializedName("bucket")
    private String mBucket;

    /**
     * Neither this field nor mUserRole has a JSON key annotation; both are set through setters and
     * are still carried through parcels and equality.
     */
    private PropertyId mPropertyId;

    private String mUserRole;

    /**
     * Leaves every String null, the date zero and both inherited flags false until setters or
     * parsing fill them.
     */
    public Document() {}

    /**
     * Called only through CREATOR. The reads must follow the exact order writeToParcel writes.
     * super(in) first consumes the inherited local id, dirty flag, download flag and local URI,
     * and swapping any two reads here would put bytes into the wrong fields.
     */
    private Document(Parcel in) {
        super(in);
        this.mFileType = in.readString();
        this.mDocumentUrl = in.readString();
        this.mFileName = in.readString();
        this.mFileDescription = in.readString();
        this.mDateCreated = in.readLong();
        this.mCreatedByName = in.readString();
        this.mBucket = in.readString();
        // readParcelable needs a class loader to rebuild the PropertyId, so this class's loader is
        // passed. A null written by writeParcelable comes back as null.
        this.mPropertyId = in.readParcelable(getClass().getClassLoader());
        this.mUserRole = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first so the byte layout matches the parcel constructor, which
        // calls super(in) before it reads any field of its own.
        super.writeToParcel(dest, flags);
        dest.writeString(mFileType);
        dest.writeString(mDocumentUrl);
        dest.writeString(mFileName);
        dest.writeString(mFileDescription);
        dest.writeLong(mDateCreated);
        dest.writeString(mCreatedByName);
        dest.writeString(mBucket);
        dest.writeParcelable(mPropertyId, flags);
        dest.writeString(mUserRole);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gives the document URL as the download address; this is null if no URL was parsed or set.
     */
    @Override
    public String getDownloadUri() {
        return mDocumentUrl;
    }

    @Override
    public String getDownloadTitle() {
        return mFileName;
    }

    @Override
    public String getDescription() {
        return mFileDescription;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyType) {
        mPropertyId = propertyType;
    }

    public String getFileType() {
        return mFileType;
    }

    public void setFileType(String fileType) {
        mFileType = fileType;
    }

    public String getDocumentUrl() {
        return mDocumentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        mDocumentUrl = documentUrl;
    }

    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    public String getFileDescription() {
        return mFileDescription;
    }

    public void setFileDescription(String fileDescription) {
        mFileDescription = fileDescription;
    }

    public long getDateCreated() {
        return mDateCreated;
    }

    public void setDateCreated(long dateCreated) {
        mDateCreated = dateCreated;
    }

    public String getCreatedByName() {
        return mCreatedByName;
    }

    public void setCreatedByName(String createdByName) {
        mCreatedByName = createdByName;
    }

    public String getBucket() {
        return mBucket;
    }

    public void setBucket(String bucket) {
        mBucket = bucket;
    }

    public String getUserRole() {
        return mUserRole;
    }

    public void setUserRole(String userRole) {
        mUserRole = userRole;
    }

    /**
     * Every String and PropertyId field is compared null-safely. Two null values count as equal,
     * so entities built with the no-arg constructor can be compared before the fields are set.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The parent comparison adds the download flag and the local URI, so two documents with
        // identical fields here but different download state are unequal.
        if (!super.equals(o)) {
            return false;
        }

        Document document = (Document) o;

        if (mDateCreated != document.mDateCreated) {
            return false;
        }
        if (mFileType != null ? !mFileType.equals(document.mFileType) : document.mFileType != null) {
            return false;
        }
        if (mDocumentUrl != null ? !mDocumentUrl.equals(document.mDocumentUrl) : document.mDocumentUrl != null) {
            return false;
        }
        if (mFileName != null ? !mFileName.equals(document.mFileName) : document.mFileName != null) {
            return false;
        }
        if (mFileDescription != null ? !mFileDescription.equals(document.mFileDescription) : document.mFileDescription != null) {
            return false;
        }
        if (mCreatedByName != null ? !mCreatedByName.equals(document.mCreatedByName) : document.mCreatedByName != null) {
            return false;
        }
        if (mBucket != null ? !mBucket.equals(document.mBucket) : document.mBucket != null) {
            return false;
        }
        if (mPropertyId != null ? !mPropertyId.equals(document.mPropertyId) : document.mPropertyId != null) {
            return false;
        }
        return mUserRole != null ? mUserRole.equals(document.mUserRole) : document.mUserRole == null;
    }

    /**
     * Must combine the same fields that equals compares, with the same null handling.
     */
    public int hashCode() {
        // Starts from the parent's hash of the download flag and local URI, which keeps the result
        // consistent with equals calling super.equals.
        int result = super.hashCode();
        result = 31 * result + (mFileType != null ? mFileType.hashCode() : 0);
        result = 31 * result + (mDocumentUrl != null ? mDocumentUrl.hashCode() : 0);
        result = 31 * result + (mFileName != null ? mFileName.hashCode() : 0);
        result = 31 * result + (mFileDescription != null ? mFileDescription.hashCode() : 0);
        // Folds the 64-bit creation time into 32 bits by XOR-ing its upper half into its lower
        // half.
        result = 31 * result + (int) (mDateCreated ^ (mDateCreated >>> 32));
        result = 31 * result + (mCreatedByName != null ? mCreatedByName.hashCode() : 0);
        result = 31 * result + (mBucket != null ? mBucket.hashCode() : 0);
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        result = 31 * result + (mUserRole != null ? mUserRole.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Document{" +
               "mFileType='" + mFileType + '\'' +
               ", mDocumentUrl='" + mDocumentUrl + '\'' +
               ", mFileName='" + mFileName + '\'' +
               ", mFileDescription='" + mFileDescription + '\'' +
               ", mDateCreated='" + mDateCreated + '\'' +
               ", mCreatedByName='" + mCreatedByName + '\'' +
               ", mBucket='" + mBucket + '\'' +
               ", mPropertyId='" + mPropertyId + '\'' +
               ", mUserRole='" + mUserRole + '\'' +
               '}';
    }

    /**
     * Android needs this static CREATOR field to rebuild Documents from a Parcel. createFromParcel
     * passes the parcel to the private constructor, and newArray returns a null-filled array of
     * the requested size.
     */
    public static final Parcelable.Creator<Document> CREATOR = new Parcelable.Creator<Document>() {
        @Override
        public Document createFromParcel(Parcel in) {
            return new Document(in);
        }

        @Override
        public Document[] newArray(int size) {
            return new Document[size];
        }
    };
}
