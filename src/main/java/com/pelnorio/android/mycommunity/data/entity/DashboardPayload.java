/*
 * Holds the data for one dashboard screen: four lists of events, promotions, discussions and
 * notices read from JSON under the annotated keys, unit details, and a reference number, lot
 * number and property name that are set through setters. The constructor starts each list empty,
 * and sortListsByPostedTime still checks each list for null before reordering it in place, newest
 * first. equals, hashCode and toString cover all eight fields. List equality depends on element
 * order, so sorting one instance can change whether it equals another.
 */
package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DashboardPayload {
    /**
     * Events and promotions share the Event type and one ordering; discussions and notices share
     * the Message type and the other.
     */
    @SerializedName("events")
    private List<Event> mEvents;

    @SerializedName("promotions")
    private List<Event> mPromotions;

    @SerializedName("discussions")
    private List<Message> mDiscussions;

    @SerializedName("notices")
    private List<Message> mNotices;

    @SerializedName("basicUnitDetails")
    private BasicUnitDetails mBasicUnitDetails;

    /**
     * No JSON key annotation names this field; setReferenceNumber fills it.
     */
    private long mReferenceNumber;

    private long mLotNumber;

    private String mPropertyName;

    /**
     * The arguments are only initial capacities, so every list starts empty, not null; a negative
     * value makes the ArrayList constructor throw IllegalArgumentException.
     */
    public DashboardPayload(int initDiscussions, int initEvents, int initNotices, int initPromotions) {
        mDiscussions = new ArrayList<>(initDiscussions);
        mEvents = new ArrayList<>(initEvents);
        mNotices = new ArrayList<>(initNotices);
        mPromotions = new ArrayList<>(initPromotions);
    }

    public List<Event> getEvents() {
        return mEvents;
    }

    public List<Event> getPromotions() {
        return mPromotions;
    }

    public List<Message> getDiscussions() {
        return mDiscussions;
    }

    public List<Message> getNotices() {
        return mNotices;
    }

    public BasicUnitDetails getBasicUnitDetails() {
        return mBasicUnitDetails;
    }

    public void setBasicUnitDetails(BasicUnitDetails basicUnitDetails) {
        mBasicUnitDetails = basicUnitDetails;
    }

    public void setReferenceNumber(long referenceNumber) {
        mReferenceNumber = referenceNumber;
    }

    public void setLotNumber(long lotNumber) {
        mLotNumber = lotNumber;
    }

    public long getReferenceNumber() {
        return mReferenceNumber;
    }

    public long getLotNumber() {
        return mLotNumber;
    }

    public void setPropertyName(String propertyName) {
        mPropertyName = propertyName;
    }

    public String getPropertyName() {
        return mPropertyName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final DashboardPayload that = (DashboardPayload) o;

        // The primitive numbers are compared first, then each list with List.equals, which needs
        // the same elements in the same order.
        if (mReferenceNumber != that.mReferenceNumber) {
            return false;
        }
        if (mLotNumber != that.mLotNumber) {
            return false;
        }
        if (mEvents != null ? !mEvents.equals(that.mEvents) : that.mEvents != null) {
            return false;
        }
        if (mPromotions != null ? !mPromotions.equals(that.mPromotions) : that.mPromotions != null) {
            return false;
        }
        if (mDiscussions != null ? !mDiscussions.equals(that.mDiscussions) : that.mDiscussions != null) {
            return false;
        }
        if (mNotices != null ? !mNotices.equals(that.mNotices) : that.mNotices != null) {
            return false;
        }
        if (mBasicUnitDetails != null ? !mBasicUnitDetails.equals(that.mBasicUnitDetails) : that.mBasicUnitDetails != null) {
            return false;
        }
        return mPropertyName != null ? mPropertyName.equals(that.mPropertyName) : that.mPropertyName == null;

    }

    @Override
    public int hashCode() {
        int result = mEvents != null ? mEvents.hashCode() : 0;
        result = 31 * result + (mPromotions != null ? mPromotions.hashCode() : 0);
        result = 31 * result + (mDiscussions != null ? mDiscussions.hashCode() : 0);
        result = 31 * result + (mNotices != null ? mNotices.hashCode() : 0);
        result = 31 * result + (mBasicUnitDetails != null ? mBasicUnitDetails.hashCode() : 0);
        // Folds the long into an int by XOR-ing its high and low 32 bits; for 4294967301, which is
        // 2^32 + 5, the high word 1 XOR the low word 5 gives 4.
        result = 31 * result + (int) (mReferenceNumber ^ (mReferenceNumber >>> 32));
        result = 31 * result + (int) (mLotNumber ^ (mLotNumber >>> 32));
        result = 31 * result + (mPropertyName != null ? mPropertyName.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DashboardPayload{" +
               "mEvents=" + mEvents +
               ", mPromotions=" + mPromotions +
               ", mDiscussions=" + mDiscussions +
               ", mNotices=" + mNotices +
               ", mBasicUnitDetails=" + mBasicUnitDetails +
               ", mReferenceNumber=" + mReferenceNumber +
               ", mLotNumber=" + mLotNumber +
               ", mPropertyName='" + mPropertyName + '\'' +
               '}';
    }

    /**
     * Sorts each non-null list in place and returns this same instance so the call can be chained.
     * Each list is reordered on its own, and nothing is merged between lists.
     */
    public DashboardPayload sortListsByPostedTime() {
        if (mDiscussions != null) {
            sortMessagesByPostedDate(mDiscussions);
        }
        if (mEvents != null) {
            sortEventsByPostedDate(mEvents);
        }
        if (mNotices != null) {
            sortMessagesByPostedDate(mNotices);
        }
        if (mPromotions != null) {
            sortEventsByPostedDate(mPromotions);
        }
        return this;
    }

    /**
     * The comparator returns -1 when the left timestamp is larger, so larger timestamps come
     * first: 100, 300, 200 become 300, 200, 100. Collections.sort is stable, so items with equal
     * timestamps keep their earlier relative order.
     */
    private void sortMessagesByPostedDate(List<Message> messages) {
        Preconditions.checkNotNull(messages, "Messages can not be null");
        Collections.sort(messages, new Comparator<Message>() {
            @Override
            public int compare(Message lhs, Message rhs) {
                // Uses relational comparisons rather than subtraction, so timestamps that lie far
                // apart cannot overflow into a wrong sign.
                if (lhs.getPostedTimestamp() > rhs.getPostedTimestamp()) {
                    return -1;
                }
                else if (lhs.getPostedTimestamp() < rhs.getPostedTimestamp()) {
                    return 1;
                }
                else {
                    return 0;
                }
            }
        });
    }
    /**
     * Uses the same descending order as sortMessagesByPostedDate, here for events and promotions;
     * a list with zero or one item is left unchanged.
     */
    private void sortEventsByPostedDate(List<Event> events) {
        Preconditions.checkNotNull(events, "Events can not be null");
        Collections.sort(events, new Comparator<Event>() {
            @Override
            public int compare(Event lhs, Event rhs) {
                if (lhs.getPostedTimestamp() > rhs.getPostedTimestamp()) {
                    return -1;
                }
                else if (lhs.getPostedTimestamp() < rhs.getPostedTimestamp()) {
                    return 1;
                }
                else {
                    return 0;
                }
            }
        });
    }
}
