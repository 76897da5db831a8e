package com.pelnorio.android.mycommunity.data.dao;

import androidx.paging.PositionalDataSource;

import com.pelnorio.android.mycommunity.data.entity.PostAttachment;

/**
 * DAO for the post_attachments table. The table name is passed to BaseDao.
 */
public abstract class PostAttachmentDao extends BaseDao<PostAttachment> {

    /**
     * Package-private, so only classes in this package can subclass it. The name passed to BaseDao
     * must be the table this DAO's queries read.
     */
    PostAttachmentDao() {
        super(PostAttachment.TABLE_NAME);
    }

    /**
     * Pages the attachments of one post. fileNamePattern is a SQL LIKE pattern, so any wildcards
     * must be supplied by the caller.
     */
    public abstract PositionalDataSource<PostAttachment> getAttachmentsPaged(long propertyRefId, long lotRefId, String region,
                                                                            long parentPostId, String parentPostType,
                                                                            boolean isParentShownOnDashboard, String fileNamePattern);
}
