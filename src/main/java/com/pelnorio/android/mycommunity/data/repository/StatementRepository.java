package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Statement;

import io.reactivex.Single;

/**
 * A repository that provides {@link Statement} information.
 */
public interface StatementRepository extends Repository<Statement> {

    /**
     * Loads a list of {@link Statement} for a specific user.
     *
     * @param userId           The user account identifier.
     * @param isNetworkAvailable Indicates whether the Internet is available.
     * @return Returns a list {@link Statement} that can be observed for live updates.
     */
    Single<Resource<PagedList<Statement>>> getStatementPages(String userId, boolean isNetworkAvailable);

    /**
     * Loads the details of a specific {@link Statement}.
     *
     * @param id The unique identifier.
     * @return Returns the result from the repository that can be observed for live updates.
     */
    Single<Resource<String>> getStatementDetails(long id);
}
