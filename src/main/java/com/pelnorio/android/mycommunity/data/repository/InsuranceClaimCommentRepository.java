/*
 * Declares the comment operations on an insurance claim: a paged list of comments for a claim
 * reference, and adding a user's comment, which completes without a value.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface InsuranceClaimCommentRepository extends Repository<InsuranceClaimComment> {

    Single<Resource<PagedList<InsuranceClaimComment>>> getComments(String reference);
    Completable addComment(String reference, String username, String description);
}
