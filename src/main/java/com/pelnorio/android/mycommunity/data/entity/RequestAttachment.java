package com.pelnorio.android.mycommunity.data.entity;

/**
 * Links an attachment to its parent request so it can be stored in the "request_attachments"
 * table; the parent fields are not mapped by Gson.
 */
public class RequestAttachment extends CommunityAttachment {
    public static final String TABLE_NAME = "request_attachments";

    private long mParentRequestId;

    private PropertyId mPropertyId;

    public RequestAttachment() {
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
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Two attachments are equal only if the inherited state also matches under super.equals.
        if (!super.equals(o)) return false;

        RequestAttachment that = (RequestAttachment) o;

        if (mParentRequestId != that.mParentRequestId) return false;
        return mPropertyId != null ? mPropertyId.equals(that.mPropertyId) : that.mPropertyId == null;
    }

    @Override
    public int hashCode() {
        // Starts from super.hashCode so the hash follows the same fields as equals, which also
        // defers to the parent class.
        int result = super.hashCode();
        result = 31 * result + (int) (mParentRequestId ^ (mParentRequestId >>> 32));
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }
}
