/*
 * An attachment record extending CommunityAttachment that also carries its parent post's property
 * id, post id, post type and dashboard flag. equals and hashCode build on the superclass versions
 * and add these four fields.
 */
package com.pelnorio.android.mycommunity.data.entity;

public class PostAttachment extends CommunityAttachment {
    public static final String TABLE_NAME = "post_attachments";

    /**
     * These mirror the parent Post's property id, type and dashboard flag; nothing in this class
     * keeps them in step with the post.
     */
    private PropertyId mParentPropertyId;
    private long mParentPostId;
    private String  mParentPostType;

    private boolean mIsParentShownOnDashboard;

    public PostAttachment() {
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        PostAttachment that = (PostAttachment) o;

        if (mParentPostId != that.mParentPostId) return false;
        if (mIsParentShownOnDashboard != that.mIsParentShownOnDashboard) return false;
        // mParentPropertyId and mParentPostType are called on directly, so both must be set before
        // equals or hashCode runs.
        if (!mParentPropertyId.equals(that.mParentPropertyId)) return false;
        return mParentPostType.equals(that.mParentPostType);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + mParentPropertyId.hashCode();
        // Folds the 64-bit id into an int by XOR-ing its two halves, as Long.hashCode does: an id
        // of 5 gives 5, and 2^32 + 1 gives (2^32 + 1) xor 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (mParentPostId ^ (mParentPostId >>> 32));
        result = 31 * result + mParentPostType.hashCode();
        result = 31 * result + (mIsParentShownOnDashboard ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PostAttachment{" +
                "mParentPropertyId=" + mParentPropertyId +
                ", mParentPostId=" + mParentPostId +
                ", mParentPostType='" + mParentPostType + '\'' +
                ", mIsParentShownOnDashboard=" + mIsParentShownOnDashboard +
                '}';
    }

}
