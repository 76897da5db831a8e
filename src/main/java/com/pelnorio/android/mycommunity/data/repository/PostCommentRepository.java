package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Repository for post comments: paged reads plus create, edit and save.
 */
public interface PostCommentRepository extends Repository<PostComment> {

    /**
     * Gets the comments of a post.
     *
     * @param post the post the comments belong to
     * @param refresh whether the comments should be refreshed
     */
    Single<Resource<PagedList<PostComment>>> getComments(Post post, boolean refresh);

    /**
     * Stores a comment that is already built.
     */
    Completable saveComment(PostComment comment);

    /**
     * Creates a new comment with the given body on the post.
     */
    Completable createComment(Post post, String commentBody);

    /**
     * Replaces the body of an existing comment.
     */
    Completable editComment(PostComment comment, String commentBody);
}
