/*
 * Declares the meeting repository: a downloadable entity repository that adds fetching a
 * property's meetings as a Resource list stream, with optional forced refresh.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Flowable;

import java.util.List;

public interface MeetingRepository extends DownloadableEntityRepository<Meeting> {

    Flowable<Resource<List<Meeting>>> fetchMeetings(final PropertyId propertyId, final boolean forceRefresh);

}
