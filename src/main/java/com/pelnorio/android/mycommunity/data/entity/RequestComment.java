package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A comment on a request, stored in the "request_comments" table. The parent request id and the
 * property id are not in the JSON; the repository sets them.
 */
public class RequestComment extends Entity implements Comment, RequestItem {
    public static final String TABLE_NAME = "request_comments";

    @SerializedName("id")
    private long mId;

    @SerializedName("postedDate")
    private long mPostedTimestamp;

    @SerializedName("message")
    private String mComment;

    @SerializedName("poster")
    private Author mAuthor;

    private long mParentRequestId;

    private PropertyId mPropertyId;

    public RequestComment() {
    }

    /**
     * Reads the Entity fields first, then these in the order writeToParcel writes them.
     */
    protected RequestComment(Parcel in) {
        super(in);
        mId = in.readLong();
        mPostedTimestamp = in.readLong();
        mComment = in.readString();
        mAuthor = in.readParcelable(Author.class.getClassLoader());
        // The parent request id and property id are set by the repository, not Gson. They are
        // parcelled here, so they survive a round trip.
        mParentRequestId = in.readLong();
        mPropertyId = in.readParcelable(PropertyId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mId);
        dest.writeLong(mPostedTimestamp);
        dest.writeString(mComment);
        dest.writeParcelable(mAuthor, flags);
        dest.writeLong(mParentRequestId);
        dest.writeParcelable(mPropertyId, flags);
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

    @Override
    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public Author getAuthor() {
        return mAuthor;
    }

    public void setAuthor(Author author) {
        mAuthor = author;
    }

    public long getParentRequestId() {
        return mParentRequestId;
    }

    public void setParentRequestId(long parentRequestId) {
        mParentRequestId = parentRequestId;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    @Override
    public long getCreationTimeInMillis() {
        // The creation time is the posted timestamp from the JSON key "postedDate", not a local
        // time.
        return mPostedTimestamp;
    }

    @Override
    public String getAuthorName() {
        // Requires an author. mAuthor is read without a null check here and in getAuthorAvatarUrl.
        return mAuthor.getUserName();
    }

    @Override
    public String getAuthorAvatarUrl() {
        return mAuthor.getSmallPictureUrl();
    }

    /**
     * Only the comment's own author may edit it, matched by user id.
     */
    @Override
    public boolean canBeEditedBy(long userId) {
        // A comment with no author can be edited by no one.
        return mAuthor != null && mAuthor.getUserId() == userId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        RequestComment that = (RequestComment) o;

        // The parent request id and property id are compared too. The same comment stored under
        // two properties is not equal.
        if (mId != that.mId) return false;
        if (mPostedTimestamp != that.mPostedTimestamp) return false;
        if (mParentRequestId != that.mParentRequestId) return false;
        if (mComment != null ? !mComment.equals(that.mComment) : that.mComment != null) return false;
        if (mAuthor != null ? !mAuthor.equals(that.mAuthor) : that.mAuthor != null) return false;
        return mPropertyId != null ? mPropertyId.equals(that.mPropertyId) : that.mPropertyId == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares.
        int result = (int) (mId ^ (mId >>> 32));
        result = 31 * result + (int) (mPostedTimestamp ^ (mPostedTimestamp >>> 32));
        result = 31 * result + (mComment != null ? mComment.hashCode() : 0);
        result = 31 * result + (mAuthor != null ? mAuthor.hashCode() : 0);
        result = 31 * result + (int) (mParentRequestId ^ (mParentRequestId >>> 32));
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }

    /**
     * Android finds this public static CREATOR by name to rebuild the comment from a Parcel.
     */
    public static final Parcelable.Creator<RequestComment> CREATOR = new Parcelable.Creator<RequestComment>() {
        @Override
        public RequestComment createFromParcel(Parcel in) {
            return new RequestComment(in);
        }

        @Override
        public RequestComment[] newArray(int size) {
            return new RequestComment[size];
        }
    };
}
