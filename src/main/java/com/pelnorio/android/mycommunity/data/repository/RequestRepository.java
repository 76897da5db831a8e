/*
 * Declares the request operations: a stream for a single request, a paged list with query, sort
 * and optional sync, submission by raw ids, and creation from a subtype, a location and a snapped
 * image path.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

public interface RequestRepository extends Repository<Request> {

    Flowable<Resource<Request>> loadRequest(final long version, final PropertyId propertyId, final String status, final long requestId, final boolean sync);

    Single<Resource<PagedList<Request>>> loadRequests(final long version, PropertyId propertyId, String status, String query, String sort, boolean sync);

    /**
     * Unlike the other methods, this one takes the property as a plain long and takes no version;
     * markCompleted is sent along with the content.
     */
    Completable submitRequest(final long propertyId, final long typeId, final long locationId, String content, boolean markCompleted);

    Single<Request> createRequest(long version, PropertyId propertyId, String description, RequestSubType type, RequestLocation location, String snappedImagePath, String description1);

}
