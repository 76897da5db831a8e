/*
 * Lists and uploads request attachments using Room DAOs and a network service. loadAttachments
 * builds a Paging list from a DAO data source filtered by property, lot, region, request and
 * query, and wraps each list as a loaded Resource. uploadAttachments resolves URIs to files and
 * uploads them one by one. It then writes the returned attachments and the parent request's
 * attachment count in a single database transaction. The request DAO, the multipart creator and
 * the file resolver are used only on the upload path.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.net.Uri;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.util.BitmapMultipartCreator;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.util.LongUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.RequestAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.RequestDao;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.RequestAttachment;
import com.pelnorio.android.mycommunity.data.service.RequestAttachmentService;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.reactivestreams.Publisher;

final class RequestAttachmentRepositoryRoomImpl extends
        BaseDownloadableRepositoryRoomImpl<RequestAttachment, RequestAttachmentDao, RequestAttachmentService> implements RequestAttachmentRepository {

    /**
     * Used only to update the parent request after uploads are stored, inside the same transaction
     * as the attachment inserts.
     */
    private final RequestDao requestDao;
    private final BitmapMultipartCreator bitmapMultipartCreator;
    /**
     * Turns each URI into a File; a null result drops that URI from the upload instead of failing
     * it.
     */
    private final FileFromUriCreator fileFromUriCreator;

    RequestAttachmentRepositoryRoomImpl(CommunityDatabase database, RequestAttachmentDao dao, RequestAttachmentService service, RequestDao requestDao, BitmapMultipartCreator bitmapMultipartCreator, DownloadService downloadService, FileFromUriCreator fileFromUriCreator) {
        super(database, dao, service, downloadService);

        Preconditions.checkNotNull(requestDao, "Request DAO can't be null");
        Preconditions.checkNotNull(fileFromUriCreator, "FileFromUriCreator can't be null");
        Preconditions.checkNotNull(bitmapMultipartCreator, "MultipartCreator can't be null");
        Preconditions.checkNotNull(downloadService, "Download Service can't be null");

        this.requestDao = requestDao;
        this.fileFromUriCreator = fileFromUriCreator;
        this.bitmapMultipartCreator = bitmapMultipartCreator;
    }

    @Override
    public Single<Resource<PagedList<RequestAttachment>>> loadAttachments(final PropertyId propertyId,
                                                                          final long requestId,
                                                                          String query) {
        // Starts at key 0 and loads 20 rows first, then pages of 10, fetching the next page once
        // the reader is within 10 rows of the end; placeholders are off, so the list holds only
        // loaded rows.
        return new ReactivePagedListProvider<Integer, RequestAttachment>() {

            @Override
            protected DataSource<Integer, RequestAttachment> createDataSource() {
                // The DAO takes the property's ref id, lot ref id and region as separate
                // arguments; the query goes through QueryUtil.wrapWithWildcards before it is
                // passed on.
                return getDao().getAttachmentsDataSource(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), requestId, QueryUtil.wrapWithWildcards(query));
            }

        }.createPagedList(0,
                new PagedList.Config.Builder()
                        .setPageSize(10)
                        .setEnablePlaceholders(false)
                        .setPrefetchDistance(10)
                        .setInitialLoadSizeHint(20)
                        .build())
                .map(new Function<PagedList<RequestAttachment>, Resource<PagedList<RequestAttachment>>>() {
                    @Override
                    public Resource<PagedList<RequestAttachment>> apply(final PagedList<RequestAttachment> data) throws Exception {
                        // Every emitted list counts as loaded; errors travel through the Single
                        // rather than becoming a Resource.
                        return Resource.loaded(data);
                    }
                });
    }

    @Override
    public Completable uploadAttachments(final long version,
                                         final PropertyId propertyId,
                                         final long requestId,
                                         final List<Uri> uris) {
        // A null or empty list completes at once, so there is no network call, no database write
        // and no change to the request state.
        if (uris == null || uris.isEmpty()) return Completable.complete();

        // Uploads every resolvable file, then stores the results and updates the parent request in one transaction.
        return Completable.fromSingle(Flowable.fromIterable(uris)
                .flatMap(new Function<Uri, Flowable<File>>() {
                    @Override
                    public Flowable<File> apply(final Uri uri) throws Exception {
                        final File file = fileFromUriCreator.getFile(uri);
                        // The flatMap with an empty Flowable drops URIs that have no file. With
                        // three URIs where one has no file, only two parts are uploaded and the
                        // count written later is 2.
                        return file == null ? Flowable.<File>empty() : Flowable.<File>just(file);
                    }
                })
                .map(new Function<File, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part apply(final File file) throws Exception {
                        // Each file becomes a multipart part under the form field name "file".
                        return bitmapMultipartCreator.createPart(file, "file");
                    }
                })
                .concatMap(new Function<MultipartBody.Part, Publisher<RequestAttachment>>() {
                    @Override
                    public Publisher<RequestAttachment> apply(final MultipartBody.Part part) throws Exception {
                        // concatMap sends one upload at a time in URI order, so the collected list
                        // keeps that order. A failed upload errors the whole Completable before
                        // anything is stored. The extra form field carries the string false, and
                        // the version goes through LongUtils.toNullableLong.
                        return getService().uploadAttachment(requestId,
                                part,
                                RequestBody.create(MultipartBody.FORM, Boolean.FALSE.toString()),
                                LongUtils.toNullableLong(version))
                                .map(new Function<RequestAttachment, RequestAttachment>() {
                                    @Override
                                    public RequestAttachment apply(final RequestAttachment attachment) throws Exception {
                                        // The returned attachment is tagged with the caller's
                                        // property and request so that the local queries by
                                        // property, lot, region and request find it.
                                        attachment.setPropertyId(propertyId);
                                        attachment.setParentRequestId(requestId);
                                        return attachment;
                                    }
                                });
                    }
                })
                .toList()
                .doOnSuccess(new Consumer<List<RequestAttachment>>() {
                    @Override
                    public void accept(final List<RequestAttachment> attachments) throws Exception {
                        // Runs only after every upload succeeds, and the transaction stores the
                        // inserted attachments and the count given to updateRequestState together.
                        // If every URI was dropped, this still runs with an empty list and a count
                        // of 0.
                        getDatabase().runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                getDao().insertAll(attachments);
                                requestDao.updateRequestState(attachments.size(), propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), requestId);
                            }
                        });
                    }
                }));
    }
}
