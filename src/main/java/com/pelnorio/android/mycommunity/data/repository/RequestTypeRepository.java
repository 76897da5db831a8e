/*
 * Declares the contract for loading request types with their subtypes as Resource-wrapped lists
 * for an account.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;

import io.reactivex.Flowable;

import java.util.List;

public interface RequestTypeRepository {
    Flowable<Resource<List<RequestTypeWithSubTypes>>> getRequestTypes(long accountId, boolean forceRefresh);
}
