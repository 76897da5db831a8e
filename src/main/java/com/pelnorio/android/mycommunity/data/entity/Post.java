/*
 * Abstract base for wall posts: it adds a type string, title, comment and attachment lists, two
 * counts, two visibility flags and a property id to the fields WallItem keeps. Gson fills the
 * annotated fields from JSON; the visibility flags, attachment count and property id carry no
 * @SerializedName, and each has a setter. Parceling appends this class's fields after WallItem's,
 * so a subclass's Parcel constructor must call the one here to keep the same read order. The is*
 * checks classify a post by comparing mType with the TYPE_ constants.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class Post extends WallItem {
    public static final String TABLE_NAME = "posts";

    /**
     * These are the known values of mType; the is* checks below call equals on the constant, so a
     * null type yields false rather than an exception.
     */
    public static final String TYPE_DISCUSSION           = "DISCUSSION";
    public static final String TYPE_COMMITTEE_DISCUSSION = "COMMITTEE_DISCUSSION";
    public static final String TYPE_NOTICE               = "NOTICE";
    public static final String TYPE_EVENT                = "EVENT";
    public static final String TYPE_PROMOTION            = "PROMOTION";

    @SerializedName("type")
    private String  mType;
    @SerializedName("title")
    private String  mTitle;
    @SerializedName("comments")
    private List<PostComment> mComments;
    /**
     * The total as reported in JSON, kept apart from mComments; unlike the list, this count is
     * written to the parcel.
     */
    @SerializedName("totalNumberOfComments")
    private int mCommentCount;

    @SerializedName("attachments")
    private List<PostAttachment> mAttachments;
    /**
     * This count is separate from mAttachments, and setAttachments does not update it.
     */
    private int                  mAttachmentCount;

    private boolean mIsShownOnDashboard;
    private boolean mIsShownOnCommitteeWall;

    private PropertyId mPropertyId;

    public Post() {
    }

    /**
     * Reads WallItem's fields first, then this class's in exactly the order writeToParcel writes
     * them; the comment and attachment lists are not in the parcel, so a rebuilt post has both
     * lists null.
     */
    protected Post(Parcel parcel) {
        super(parcel);
        mType = parcel.readString();
        mTitle = parcel.readString();
        mCommentCount = parcel.readInt();
        mAttachmentCount = parcel.readInt();
        // Each boolean travels as one byte: 1 for true, 0 for false, and any other byte reads as
        // false.
        mIsShownOnDashboard = parcel.readByte() == 1;
        mIsShownOnCommitteeWall = parcel.readByte() == 1;
        // Uses this class's loader to find PropertyId's creator; a null written by writeParcelable
        // reads back as null.
        mPropertyId = parcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so WallItem's fields sit at the front of the parcel,
        // matching the super(parcel) call in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(mType);
        dest.writeString(mTitle);
        dest.writeInt(mCommentCount);
        dest.writeInt(mAttachmentCount);
        dest.writeByte((byte) (mIsShownOnDashboard ? 1 : 0));
        dest.writeByte((byte) (mIsShownOnCommitteeWall ? 1 : 0));
        dest.writeParcelable(mPropertyId, flags);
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

    public List<PostComment> getComments() {
        return mComments;
    }

    public void setComments(List<PostComment> comments) {
        mComments = comments;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public int getAttachmentCount() {
        return mAttachmentCount;
    }

    public void setAttachmentCount(int attachmentCount) {
        mAttachmentCount = attachmentCount;
    }

    public List<PostAttachment> getAttachments() {
        return mAttachments;
    }

    public void setAttachments(List<PostAttachment> attachments) {
        mAttachments = attachments;
    }

    public boolean isDiscussion() {
        return TYPE_DISCUSSION.equals(mType);
    }

    public boolean isCommitteeDiscussion() {
        return TYPE_COMMITTEE_DISCUSSION.equals(mType);
    }

    public boolean isNotice() {
        return TYPE_NOTICE.equals(mType);
    }

    public boolean isEvent() {
        return TYPE_EVENT.equals(mType);
    }

    public boolean isPromotion() {
        return TYPE_PROMOTION.equals(mType);
    }

    public boolean isShownOnDashboard() {
        return mIsShownOnDashboard;
    }

    public void setIsShownOnDashboard(boolean isShownOnDashboard) {
        mIsShownOnDashboard = isShownOnDashboard;
    }

    public boolean isShownOnCommitteeWall() {
        return mIsShownOnCommitteeWall;
    }

    public void setIsShownOnCommitteeWall(boolean isShownOnCommitteeWall) {
        mIsShownOnCommitteeWall = isShownOnCommitteeWall;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Objects match only if they share a concrete class and WallItem's own equality holds; the
        // subclass fields are checked after that.
        if (!super.equals(o)) return false;

        Post post = (Post) o;

        if (mCommentCount != post.mCommentCount) return false;
        if (mAttachmentCount != post.mAttachmentCount) return false;
        if (mIsShownOnDashboard != post.mIsShownOnDashboard) return false;
        if (mIsShownOnCommitteeWall != post.mIsShownOnCommitteeWall) return false;
        // mType and mPropertyId are dereferenced directly, so both must be set before comparing or
        // hashing, while the title and both lists may be null.
        if (!mType.equals(post.mType)) return false;
        if (mTitle != null ? !mTitle.equals(post.mTitle) : post.mTitle != null) return false;
        if (mComments != null ? !mComments.equals(post.mComments) : post.mComments != null)
            return false;
        if (mAttachments != null ? !mAttachments.equals(post.mAttachments) : post.mAttachments != null)
            return false;
        return mPropertyId.equals(post.mPropertyId);

    }

    @Override
    public int hashCode() {
        // Starts from WallItem's hash and folds in the same fields that equals checks, multiplying
        // by 31 at each step, so equal posts hash alike.
        int result = super.hashCode();
        result = 31 * result + mType.hashCode();
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mComments != null ? mComments.hashCode() : 0);
        result = 31 * result + mCommentCount;
        result = 31 * result + (mAttachments != null ? mAttachments.hashCode() : 0);
        result = 31 * result + mAttachmentCount;
        result = 31 * result + (mIsShownOnDashboard ? 1 : 0);
        result = 31 * result + (mIsShownOnCommitteeWall ? 1 : 0);
        result = 31 * result + mPropertyId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Post{" +
                "mType='" + mType + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mComments=" + mComments +
                ", mCommentCount=" + mCommentCount +
                ", mAttachments=" + mAttachments +
                ", mAttachmentCount=" + mAttachmentCount +
                ", mIsShownOnDashboard=" + mIsShownOnDashboard +
                ", mIsShownOnCommitteeWall=" + mIsShownOnCommitteeWall +
                ", mPropertyId=" + mPropertyId +
                '}';
    }

    @Override
    public int describeContents() {
        return 1;
    }

}
