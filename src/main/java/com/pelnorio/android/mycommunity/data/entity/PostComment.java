/*
 * A comment on a wall post, held as a WallItem that also implements Comment and answers that
 * interface's author, text and time queries from WallItem data. It stores the message text from
 * JSON plus the parent post's property id, post id, type and dashboard flag. Parceling appends
 * these after WallItem's fields, and CREATOR reads them back through the protected constructor in
 * the same order. Edit rights are decided by comparing the author's user id.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PostComment extends WallItem implements Comment {
    public static final String TABLE_NAME = "post_comments";

    @SerializedName("message")
    private String mComment;

    private PropertyId mParentPropertyId;
    private long       mParentPostId;
    private String     mParentPostType;

    private boolean mIsParentShownOnDashboard;

    public PostComment() {
    }

    /**
     * Reads after WallItem's fields and in the same order writeToParcel uses; changing one side
     * without the other shifts every later value.
     */
    protected PostComment(Parcel parcel) {
        super(parcel);
        mComment = parcel.readString();
        // This class's loader is used to locate PropertyId's creator, and a written null reads
        // back as null.
        mParentPropertyId = parcel.readParcelable(getClass().getClassLoader());
        mParentPostId = parcel.readLong();
        mParentPostType = parcel.readString();
        // A byte of 1 means true; any other byte reads as false.
        mIsParentShownOnDashboard = parcel.readByte() == 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mComment);
        dest.writeParcelable(mParentPropertyId, flags);
        dest.writeLong(mParentPostId);
        dest.writeString(mParentPostType);
        dest.writeByte((byte) (mIsParentShownOnDashboard ? 1 : 0));
    }

    @Override
    public String getAuthorName() {
        return getAuthor().getUserName();
    }

    @Override
    public String getAuthorAvatarUrl() {
        return getAuthor().getSmallPictureUrl();
    }

    @Override
    public String getComment() {
        return mComment;
    }

    @Override
    public long getCreationTimeInMillis() {
        return getPostedTimestamp();
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public PropertyId getParentPropertyId() {
        return mParentPropertyId;
    }

    public void setParentPropertyId(PropertyId parentPropertyId) {
        mParentPropertyId = parentPropertyId;
    }

    public long getParentPostId() {
        return mParentPostId;
    }

    public void setParentPostId(long parentPostId) {
        mParentPostId = parentPostId;
    }

    public String getParentPostType() {
        return mParentPostType;
    }

    public void setParentPostType(String parentPostType) {
        mParentPostType = parentPostType;
    }

    public boolean isParentShownOnDashboard() {
        return mIsParentShownOnDashboard;
    }

    public void setIsParentShownOnDashboard(boolean isParentShownOnDashboard) {
        mIsParentShownOnDashboard = isParentShownOnDashboard;
    }

    @Override
    public boolean canBeEditedBy(long userId) {
        return getAuthor().getUserId() == userId;
    }

    /**
     * mComment, mParentPropertyId and mParentPostType may be unset, so they are compared
     * null-safely here and in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PostComment that = (PostComment) o;

        // Once the WallItem fields match, the primitive fields are compared before the nullable
        // references.
        if (mParentPostId != that.mParentPostId) return false;
        if (mIsParentShownOnDashboard != that.mIsParentShownOnDashboard) return false;
        if (mComment != null ? !mComment.equals(that.mComment) : that.mComment != null) return false;
        if (mParentPropertyId != null ? !mParentPropertyId.equals(that.mParentPropertyId) : that.mParentPropertyId != null) return false;
        return mParentPostType != null ? mParentPostType.equals(that.mParentPostType) : that.mParentPostType == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mComment != null ? mComment.hashCode() : 0);
        result = 31 * result + (mParentPropertyId != null ? mParentPropertyId.hashCode() : 0);
        // This is the same 64-bit fold as Long.hashCode, applied to the parent post id.
        result = 31 * result + (int) (mParentPostId ^ (mParentPostId >>> 32));
        result = 31 * result + (mParentPostType != null ? mParentPostType.hashCode() : 0);
        result = 31 * result + (mIsParentShownOnDashboard ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostComment{" +
                "mComment='" + mComment + '\'' +
                ", mParentPropertyId=" + mParentPropertyId +
                ", mParentPostId=" + mParentPostId +
                ", mParentPostType='" + mParentPostType + '\'' +
                ", mIsParentShownOnDashboard=" + mIsParentShownOnDashboard +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field by name to rebuild comments, and arrays of them, from a parcel.
     */
    public static final Parcelable.Creator<PostComment> CREATOR = new Parcelable.Creator<PostComment>() {
        @Override
        public PostComment createFromParcel(Parcel source) {
            return new PostComment(source);
        }

        @Override
        public PostComment[] newArray(int size) {
            return new PostComment[size];
        }
    };
}
