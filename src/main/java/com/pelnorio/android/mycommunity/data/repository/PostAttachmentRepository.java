/*
 * Contract for post attachments that adds to the downloadable and base repository members a paged,
 * query-filtered lookup for one post and an upload of several content Uris.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.net.Uri;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface PostAttachmentRepository extends DownloadableEntityRepository<PostAttachment>,
        Repository<PostAttachment> {

    Single<Resource<PagedList<PostAttachment>>> getAttachments(Post post, String query);

    /**
     * The property id, post id and post type identify the parent post that the uploaded
     * attachments are stored under.
     */
    Completable  uploadAttachments(PropertyId propertyId, long postId, String postType, List<Uri> uris);
}
