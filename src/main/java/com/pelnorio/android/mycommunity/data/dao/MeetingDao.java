package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.Meeting;

import java.util.List;

import io.reactivex.Flowable;

/**
 * DAO for the meetings table. The table name is passed to BaseDao.
 */
public abstract class MeetingDao extends BaseDao<Meeting> {

    /**
     * Package-private, so only classes in this package can subclass it.
     */
    MeetingDao() {
        super(Meeting.TABLE_NAME);
    }

    /**
     * Emits the meetings of one property unit, and again whenever the meetings table changes.
     */
    public abstract Flowable<List<Meeting>> observeMeetings(long propertyRefId, long lotRefId, String region);
}
