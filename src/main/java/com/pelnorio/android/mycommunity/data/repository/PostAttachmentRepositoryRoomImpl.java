/*
 * Keeps post attachments in Room and the remote service in step. getAttachments builds a paged
 * list from a DAO DataSource keyed by the post's property, id, type and dashboard flag, filtered
 * by a wildcard-wrapped query, and wraps each list in Resource.loaded. uploadAttachments turns
 * each Uri into a File and drops any Uri that gives none, builds a multipart part from each file,
 * and uploads the parts one after another. It stamps each returned attachment with its parent keys
 * and then, inside one database transaction, inserts them all and calls postDao.deleteRecordById
 * with the count. postDao and the two creator helpers are used only during upload.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.net.Uri;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.util.BitmapMultipartCreator;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.service.PostAttachmentService;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

import org.reactivestreams.Publisher;

final class PostAttachmentRepositoryRoomImpl extends BaseDownloadableRepositoryRoomImpl<PostAttachment,
        PostAttachmentDao, PostAttachmentService> implements PostAttachmentRepository {
    /**
     * Used only inside the upload transaction, where it receives the count of stored attachments.
     */
    private final PostDao postDao;
    private final BitmapMultipartCreator bitmapMultipartCreator;
    private final FileFromUriCreator fileFromUriCreator;

    PostAttachmentRepositoryRoomImpl(CommunityDatabase database,
                                     PostAttachmentDao dao,
                                     PostAttachmentService service,
                                     PostDao postDao,
                                     BitmapMultipartCreator bitmapMultipartCreator,
                                     FileFromUriCreator fileFromUriCreator,
                                     DownloadService downloadService) {
        super(database, dao, service, downloadService);
        // These checks run after the base constructor, so a null helper stops construction before
        // any upload can run.
        Preconditions.checkNotNull(postDao, "Post DAO can't be null");
        Preconditions.checkNotNull(bitmapMultipartCreator, "Multipart Creator can't be null");
        Preconditions.checkNotNull(fileFromUriCreator, "File Creator can't be null");

        this.postDao = postDao;
        this.bitmapMultipartCreator = bitmapMultipartCreator;
        this.fileFromUriCreator = fileFromUriCreator;

    }

    @Override
    public Single<Resource<PagedList<PostAttachment>>> getAttachments(final Post post, final String searchQuery) {
        // The provider asks for a new DataSource through createDataSource, which reads the post's
        // keys each time it is called.
        return new ReactivePagedListProvider<Integer, PostAttachment>() {
            @Override
            protected DataSource<Integer, PostAttachment> createDataSource() {
                // The post id, post type and isShownOnDashboard flag all narrow the query, and the
                // search text goes through QueryUtil.wrapWithWildcards first.
                return getDao().getAttachmentsPaged(post.getPropertyId().getPropertyRefId(),
                        post.getPropertyId().getLotRefId(), post.getPropertyId().getRegion(),
                        post.getId(), post.getType(), post.isShownOnDashboard(), QueryUtil.wrapWithWildcards(searchQuery));
            }
        }.createPagedList(0, new PagedList.Config.Builder().setPageSize(10)
                .setEnablePlaceholders(false).setInitialLoadSizeHint(20).setPrefetchDistance(10).build())
                .map(new Function<PagedList<PostAttachment>, Resource<PagedList<PostAttachment>>>() {
                    @Override
                    public Resource<PagedList<PostAttachment>> apply(PagedList<PostAttachment> attachments)
                            throws Exception {
                        // Each emitted list is wrapped as Resource.loaded, so this map never
                        // produces a loading or error resource.
                        return Resource.loaded(attachments);
                    }
                });
    }

    @Override
    public Completable uploadAttachments(final PropertyId propertyId, final long postId, final String postType,
                                         List<Uri> imageUris) {

        // A null or empty list completes at once, without touching the service or the database.
        if (imageUris == null || imageUris.isEmpty()) {
            return Completable.complete();
        }

        // The Completable completes only after toList emits and doOnSuccess has run, so the
        // database writes finish before the caller sees completion, and an error in any step fails
        // it.
        return Completable.fromSingle(Flowable.fromIterable(imageUris)
                .flatMap(new Function<Uri, Publisher<? extends File>>() {
                    @Override
                    public Flowable<File> apply(Uri uri) throws Exception {
                        File file = fileFromUriCreator.getFile(uri);
                        // A Uri that yields no file is skipped, so fewer attachments than Uris can
                        // be uploaded; for three Uris with one unreadable, two are stored.
                        if (file == null) {
                            return Flowable.empty();
                        }

                        return Flowable.just(file);
                    }
                })
                .map(new Function<File, MultipartBody.Part>() {
                    @Override
                    public MultipartBody.Part apply(File file) throws Exception {
                        // Every part is sent under the form field name "file".
                        return bitmapMultipartCreator.createPart(file, "file");
                    }
                })
                .concatMap(new Function<MultipartBody.Part, Publisher<? extends PostAttachment>>() {
                    @Override
                    public Publisher<? extends PostAttachment> apply(MultipartBody.Part part) throws Exception {
                        // concatMap sends one upload at a time in list order; the category is
                        // always "discussions", and postType is used only to stamp the results.
                        return getService().uploadAttachment(postId, "discussions", part)
                                .map(new Function<PostAttachment, PostAttachment>() {
                                    @Override
                                    public PostAttachment apply(PostAttachment attachment) throws Exception {
                                        // Each returned attachment is stamped with the parent
                                        // property, post id and type given to this call before it
                                        // is stored.
                                        attachment.setParentPropertyId(propertyId);
                                        attachment.setParentPostId(postId);
                                        attachment.setParentPostType(postType);
                                        return attachment;
                                    }
                                });
                    }
                }).toList().doOnSuccess(new Consumer<List<PostAttachment>>() {
                    @Override
                    public void accept(final List<PostAttachment> attachments) throws Exception {
                        // Running both steps in one transaction means the attachment insert and
                        // the post update either both commit or neither does.
                        getDatabase().runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                getDao().insertAll(attachments);
                                // The count passed is the number of attachments that came back,
                                // and the type is fixed to "DISCUSSION" rather than taken from
                                // postType.
                                postDao.deleteRecordById(attachments.size(), propertyId.getPropertyRefId(),
                                        propertyId.getLotRefId(), propertyId.getRegion(), postId, "DISCUSSION");
                            }
                        });
                    }
                }));
    }
}
