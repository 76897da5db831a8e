/*
 * Declares a stream of request locations for a given version, each emission wrapped in a Resource.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;

import io.reactivex.Flowable;

import java.util.List;

public interface RequestLocationRepository extends Repository<RequestLocation> {

    Flowable<Resource<List<RequestLocation>>> loadLocations(long version);

}
