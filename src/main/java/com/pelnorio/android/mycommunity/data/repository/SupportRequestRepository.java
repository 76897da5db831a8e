package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;

import io.reactivex.Single;

/**
 * A repository that provides {@link SupportRequest} information.
 *
 */
public interface SupportRequestRepository extends Repository<SupportRequest> {

    /**
     * Gets a list of {@link SupportRequest} for a specific user.
     *
     * @param userId           The user identifier.
     * @param networkAvailable Indicates whether the Internet is available.
     * @return Returns a list {@link SupportRequest} that can be observed for live updates.
     */
    Single<Resource<PagedList<SupportRequest>>> getSupportRequestPages(String userId, boolean showAll, boolean networkAvailable);
}
