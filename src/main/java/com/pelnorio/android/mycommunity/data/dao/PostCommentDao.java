/*
 * Declares the comment data-access contract on top of BaseDao, tied to the post_comments table. It
 * adds lookups and a bulk removal, all filtered by property, lot, region and parent post, and the
 * lookups are capped by a limit.
 */
package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.entity.PostComment;

import java.util.List;

public abstract class PostCommentDao extends BaseDao<PostComment> {
	/**
	 * Package-private, so only classes in this package can subclass it; the table name is handed
	 * to BaseDao.
	 */
	PostCommentDao() {
		super("post_comments");
	}

	@Override
	public abstract long insert(PostComment postComment);

	@Override
	public abstract long[] insertAll(List<PostComment> postComments);

	public abstract List<PostComment> findComments(long propertyRefId, long lotRefId, String region,
                                                   long parentPostId, String parentPostType,
                                                   boolean isParentShownOnDashboard, int limit);

	public abstract List<PostComment> findCommentsAfter(long propertyRefId, long lotRefId, String region,
                                                        long parentPostId, String parentPostType,
                                                        boolean isParentShownOnDashboard, long id,
                                                        int limit);

	public abstract void removeComments(long propertyRefId, long lotRefId, String region, long parentPostId,
                                        String parentPostType, boolean isParentShownOnDashboard);
}
