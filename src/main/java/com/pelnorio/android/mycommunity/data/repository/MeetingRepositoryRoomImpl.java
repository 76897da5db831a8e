/*
 * Loads the meetings of one property through a FlowableLoader, whose hooks supply a local DAO
 * stream, a remote call, checks on local data and on the response, a save step and an empty cached
 * result; load(refresh) then drives those hooks. The private fetchMeetings asks the service by
 * property and lot id, attaches the full PropertyId to every meeting, and gathers the meetings
 * back into one list. Saved meetings go through the DAO's syncEntities together with the database
 * held by the base class.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.MeetingDao;
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.MeetingService;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.List;

final class MeetingRepositoryRoomImpl extends BaseDownloadableRepositoryRoomImpl<Meeting, MeetingDao, MeetingService>
		implements MeetingRepository {

	MeetingRepositoryRoomImpl(final CommunityDatabase database, final MeetingDao dao,
			final MeetingService service, final DownloadService downloadService) {
		super(database, dao, service, downloadService);
	}

	@Override
	public Flowable<Resource<List<Meeting>>> fetchMeetings(final PropertyId propertyId, final boolean refresh) {

		// Checks propertyId once, up front, because each loader hook below reads its fields.
		Preconditions.checkNotNull(propertyId, "Property ID can't be null");

		return new FlowableLoader<List<Meeting>, List<Meeting>>() {
			@Override
			protected Flowable<List<Meeting>> loadLocal() {
				// The local query is keyed by property ref id, lot ref id and region, so stored
				// meetings must carry all three to be found here.
				return getDao().observeMeetings(propertyId.getPropertyRefId(), propertyId.getLotRefId(),
						propertyId.getRegion());
			}

			@Override
			protected boolean isLocalValid(List<Meeting> localData) {
				// An empty local list counts as invalid local data, so the loader cannot treat it
				// as a usable result.
				return isLocalNonEmpty(localData);
			}

			@Override
			protected boolean isValidResponse(List<Meeting> localData) {
				// An empty response is treated as invalid in the same way as an empty local list.
				return isResponseNonEmpty(localData);
			}

			@Override
			protected Flowable<List<Meeting>> createCall() {
				// The remote list passes through the base class's downloadedStateTransformer
				// before the loader sees it.
				return fetchMeetings(propertyId).compose(downloadedStateTransformer());
			}

			@Override
			protected void saveCallResult(List<Meeting> meetings) {
				saveMeetings(meetings);
			}

			@Override
			protected List<Meeting> getCachedResult() {
				return emptyMeetings();
			}

			protected boolean isLocalNonEmpty(List<Meeting> localData) {
				return !localData.isEmpty();
			}

			protected boolean isResponseNonEmpty(List<Meeting> response) {
				return !response.isEmpty();
			}

			// syncEntities receives the whole list and the database in one call.
			protected void saveMeetings(List<Meeting> meetings) {
				getDao().syncEntities(getDatabase(), meetings);
			}

			protected List<Meeting> emptyMeetings() {
				return Collections.emptyList();
			}

		}.load(refresh);
	}

	/**
	 * The service is asked with only the property and lot ids, so the region reaches each meeting
	 * only through the PropertyId set below.
	 */
	private Flowable<List<Meeting>> fetchMeetings(PropertyId propertyId) {
		return getService().getMeetings(propertyId.getPropertyRefId(), propertyId.getLotRefId())
				.flatMapIterable(new Function<List<Meeting>, Iterable<Meeting>>() {
					@Override
					public Iterable<Meeting> apply(List<Meeting> meetings) throws Exception {
						return meetings;
					}
				}).map(new Function<Meeting, Meeting>() {
					@Override
					public Meeting apply(Meeting meeting) throws Exception {
						// Stamping the full PropertyId, region included, gives each meeting the
						// keys that the local query in loadLocal filters on.
						meeting.setPropertyId(propertyId);
						return meeting;
					}
				}).toList().toFlowable();
	}
}
