/*
 * Declares the attachment operations for a request: a paged list of stored attachments for one
 * property and request, filtered by a query, and an upload of content URIs, on top of the download
 * support that DownloadableEntityRepository provides.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.net.Uri;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface RequestAttachmentRepository extends DownloadableEntityRepository<RequestAttachment> {

    Single<Resource<PagedList<RequestAttachment>>> loadAttachments(PropertyId propertyId, long requestId, String query);

    Completable uploadAttachments(long version, PropertyId propertyId, long requestId, List<Uri> uris);

}
