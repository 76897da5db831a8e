/*
 * Represents an event post with start and end dates, a venue and a description read from JSON,
 * plus a cover URL that is set separately. findCoverUrl searches the post's attachments for a
 * cover image, while getCoverUrl only returns the stored value; neither method changes what the
 * other returns. Parcels carry the parent's data first and then these five fields, and equality
 * and hashing likewise start from the parent's. The dashboard uses this type for both events and
 * promotions.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Event extends Post implements Parcelable {
    public static final String TABLE_NAME = "events";

    @SerializedName("startDate")
    private long mStartDate;

    @SerializedName("endDate")
    private long mEndDate;

    @SerializedName("venue")
    private String mVenue;

    @SerializedName("description")
    private String mDescription;

    private String mCoverUrl;

    public Event() { }

    /**
     * The parent's parcel fields are read first. The five reads below must keep the order and
     * types that writeToParcel uses: two longs, then three strings.
     */
    protected Event(Parcel in) {
        super(in);
        mStartDate = in.readLong();
        mEndDate = in.readLong();
        mVenue = in.readString();
        mDescription = in.readString();
        mCoverUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mStartDate);
        dest.writeLong(mEndDate);
        dest.writeString(mVenue);
        dest.writeString(mDescription);
        dest.writeString(mCoverUrl);
    }

    public long getStartDate() {
        return mStartDate;
    }

    public void setStartDate(long startDate) {
        mStartDate = startDate;
    }

    public long getEndDate() {
        return mEndDate;
    }

    public void setEndDate(long endDate) {
        mEndDate = endDate;
    }

    public String getVenue() {
        return mVenue;
    }

    public void setVenue(String venue) {
        mVenue = venue;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Returns the URL of the first attachment flagged as a cover image. It returns null when the
     * list is null, empty or holds no cover. For attachments [photo, cover A, cover B] it returns
     * cover A's URL. Each call scans the list again.
     */
    public String findCoverUrl() {
        List<PostAttachment> attachments = getAttachments();
        if (attachments == null || attachments.isEmpty()) {
            return null;
        }
        for (PostAttachment a : attachments) {
            if (a.isCoverImage()) {
                return a.getUrl();
            }
        }
        return null;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Post's comparison runs first, so only events that are equal in their inherited fields
        // reach the date and text checks below.
        if (!super.equals(o)) {
            return false;
        }

        Event event = (Event) o;

        if (mStartDate != event.mStartDate) {
            return false;
        }
        if (mEndDate != event.mEndDate) {
            return false;
        }
        if (mVenue != null ? !mVenue.equals(event.mVenue) : event.mVenue != null) {
            return false;
        }
        if (mDescription != null ? !mDescription.equals(event.mDescription) : event.mDescription != null) {
            return false;
        }
        return mCoverUrl != null ? mCoverUrl.equals(event.mCoverUrl) : event.mCoverUrl == null;

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each long date is folded to 32 bits by XOR-ing its upper and lower halves before it
        // joins the 31-based sum.
        result = 31 * result + (int) (mStartDate ^ (mStartDate >>> 32));
        result = 31 * result + (int) (mEndDate ^ (mEndDate >>> 32));
        result = 31 * result + (mVenue != null ? mVenue.hashCode() : 0);
        result = 31 * result + (mDescription != null ? mDescription.hashCode() : 0);
        result = 31 * result + (mCoverUrl != null ? mCoverUrl.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Event{" +
               "mStartDate=" + mStartDate +
               ", mEndDate=" + mEndDate +
               ", mVenue='" + mVenue + '\'' +
               ", mDescription='" + mDescription + '\'' +
               ", mCoverUrl='" + mCoverUrl + '\'' +
               '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Events from a Parcel through this field. createFromParcel calls the parcel
     * constructor, and newArray returns a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
