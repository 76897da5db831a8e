/*
 * Declares the comment operations for one request: a paged load that can sync from the network,
 * and add, edit and delete calls that each return a Completable.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface RequestCommentRepository extends Repository<RequestComment> {

    Single<Resource<PagedList<RequestComment>>> loadComments(long version, PropertyId propertyId, long requestId, boolean sync);

    Completable addComment(long version, PropertyId propertyId, long requestId, String comment);

    /**
     * comment1 holds the new text for the given comment.
     */
    Completable updateComment(RequestComment comment, String comment1);

    Completable markCommentDeleted(RequestComment comment);

}
