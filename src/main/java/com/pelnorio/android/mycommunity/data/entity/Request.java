package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A request raised to the community manager, stored in the "requests" table. The property id and
 * the user name are not in the JSON; the repository sets them.
 */
public class Request extends Entity implements RequestItem {
    public static final String TABLE_NAME = "requests";

    /**
     * isOpen matches this with a case-sensitive equals, so a status of "Open" counts as closed.
     */
    public static final String STATUS_OPEN = "open";

    @SerializedName("id")
    private long mId;

    @SerializedName("type")
    private String mType;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private String mContent;

    @SerializedName("createdDate")
    private long mCreatedDate;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("location")
    private String mLocation;

    /**
     * The JSON key is totalNumberOfComments. The value is only as fresh as the last parse or
     * setter call.
     */
    @SerializedName("totalNumberOfComments")
    private int mCommentCount;

    @SerializedName("unitNumber")
    private String mUnitNumber;

    /**
     * Not in the JSON; the repository counts the attachments list.
     */
    private int mAttachmentCount;

    private String mUsername;

    @SerializedName("poster")
    private Author mAuthor;

    private PropertyId mPropertyId;

    /**
     * Not stored in the requests table; attachments have their own table.
     */
    @SerializedName("attachments")
    private List<RequestAttachment> mAttachments;

    /**
     * Gson builds instances with this constructor. Fields missing from the JSON keep their
     * defaults: 0, false or null.
     */
    public Request() {
    }

    /**
     * Reads the Entity fields first, then these in the order writeToParcel writes them. The
     * attachments list is not parcelled.
     */
    protected Request(Parcel in) {
        super(in);
        mId = in.readLong();
        mType = in.readString();
        mTitle = in.readString();
        mContent = in.readString();
        mCreatedDate = in.readLong();
        mStatus = in.readString();
        mLocation = in.readString();
        mCommentCount = in.readInt();
        mUnitNumber = in.readString();
        // The count is parcelled but the attachments list is not. After a round trip,
        // getAttachmentCount still holds its value while getAttachments returns null.
        mAttachmentCount = in.readInt();
        mUsername = in.readString();
        // Author is read before PropertyId, matching the two writeParcelable calls. A null written
        // by writeParcelable reads back as null.
        mAuthor = in.readParcelable(Author.class.getClassLoader());
        mPropertyId = in.readParcelable(PropertyId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Entity's fields are written first because the Parcel constructor reads them first
        // through super(in). Keep both calls at the head of their methods.
        super.writeToParcel(dest, flags);
        dest.writeLong(mId);
        dest.writeString(mType);
        dest.writeString(mTitle);
        dest.writeString(mContent);
        dest.writeLong(mCreatedDate);
        dest.writeString(mStatus);
        dest.writeString(mLocation);
        dest.writeInt(mCommentCount);
        dest.writeString(mUnitNumber);
        dest.writeInt(mAttachmentCount);
        dest.writeString(mUsername);
        dest.writeParcelable(mAuthor, flags);
        dest.writeParcelable(mPropertyId, flags);
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getCreatedDate() {
        return mCreatedDate;
    }

    public void setCreatedDate(long createdDate) {
        mCreatedDate = createdDate;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    /**
     * True for the status "open"; any other status, or none, is closed.
     */
    public boolean isOpen() {
        return STATUS_OPEN.equals(mStatus);
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public String getUnitNumber() {
        return mUnitNumber;
    }

    public void setUnitNumber(String unitNumber) {
        mUnitNumber = unitNumber;
    }

    public int getAttachmentCount() {
        return mAttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        mAttachmentCount = attachmentCount;
    }

    public String getUsername() {
        return mUsername;
    }

    public void setUsername(String username) {
        mUsername = username;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author author) {
        mAuthor = author;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    public List<RequestAttachment> getAttachments() {
        return mAttachments;
    }

    public void setAttachments(List<RequestAttachment> attachments) {
        mAttachments = attachments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Request request = (Request) o;

        // The attachments list is left out of equality; the attachment count is compared instead.
        // Two requests that differ only in their loaded attachments are equal.
        if (mId != request.mId) return false;
        if (mCreatedDate != request.mCreatedDate) return false;
        if (mCommentCount != request.mCommentCount) return false;
        if (mAttachmentCount != request.mAttachmentCount) return false;
        if (mType != null ? !mType.equals(request.mType) : request.mType != null) return false;
        if (mTitle != null ? !mTitle.equals(request.mTitle) : request.mTitle != null) return false;
        if (mContent != null ? !mContent.equals(request.mContent) : request.mContent != null) return false;
        if (mStatus != null ? !mStatus.equals(request.mStatus) : request.mStatus != null) return false;
        if (mLocation != null ? !mLocation.equals(request.mLocation) : request.mLocation != null) return false;
        if (mUnitNumber != null ? !mUnitNumber.equals(request.mUnitNumber) : request.mUnitNumber != null) return false;
        if (mUsername != null ? !mUsername.equals(request.mUsername) : request.mUsername != null) return false;
        if (mAuthor != null ? !mAuthor.equals(request.mAuthor) : request.mAuthor != null) return false;
        return mPropertyId != null ? mPropertyId.equals(request.mPropertyId) : request.mPropertyId == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits with the high half xor the low half. For example, id
        // 4294967297 (2^32 + 1) folds to 1 ^ 1 = 0.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mContent != null ? mContent.hashCode() : 0);
        result = 31 * result + (int) (mCreatedDate ^ (mCreatedDate >>> 32));
        result = 31 * result + (mStatus != null ? mStatus.hashCode() : 0);
        result = 31 * result + (mLocation != null ? mLocation.hashCode() : 0);
        result = 31 * result + mCommentCount;
        result = 31 * result + (mUnitNumber != null ? mUnitNumber.hashCode() : 0);
        result = 31 * result + mAttachmentCount;
        result = 31 * result + (mUsername != null ? mUsername.hashCode() : 0);
        result = 31 * result + (mAuthor != null ? mAuthor.hashCode() : 0);
        // Covers the same fields as equals, attachments excluded, so equal requests always hash
        // alike.
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }

    /**
     * Android recreates the object from a Parcel through a public static field named CREATOR.
     * Renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<Request> CREATOR = new Parcelable.Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
