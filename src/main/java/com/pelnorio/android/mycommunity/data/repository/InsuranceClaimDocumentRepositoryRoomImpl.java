/*
 * Stores insurance claim documents in Room and uploads files for them through a remote service, on
 * a base class that also takes a download service. getDocuments pages a claim's documents from the
 * DAO. attachDocument and uploadPhoto both turn a File into a multipart part named fileMetaData
 * and upload it. Only attachDocument ties the upload to a claim reference and stores the returned
 * document with a count update in one transaction. uploadPhoto stores nothing and returns the
 * server's file metadata marked as a photo.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.util.BitmapMultipartCreator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDocumentDao;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimDocumentResponse;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimDocumentService;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MultipartBody;

class InsuranceClaimDocumentRepositoryRoomImpl extends BaseDownloadableRepositoryRoomImpl<InsuranceClaimDocument, InsuranceClaimDocumentDao, InsuranceClaimDocumentService> implements InsuranceClaimDocumentRepository {

    /**
     * Used only by saveDocument to update the parent claim's document count.
     */
    private final InsuranceClaimDao insuranceClaimDao;
    /**
     * Builds the multipart part from a File for both upload paths.
     */
    private final BitmapMultipartCreator bitmapMultipartCreator;

    InsuranceClaimDocumentRepositoryRoomImpl(CommunityDatabase database, InsuranceClaimDocumentDao dao, InsuranceClaimDocumentService service, DownloadService downloadService, InsuranceClaimDao insuranceClaimDao, BitmapMultipartCreator bitmapMultipartCreator) {
        super(database, dao, service, downloadService);
        Preconditions.checkNotNull(insuranceClaimDao, "Insurance Claim DAO can't be null");
        Preconditions.checkNotNull(bitmapMultipartCreator, "Bitmap Multipart Creator can't be null");
        this.insuranceClaimDao = insuranceClaimDao;
        this.bitmapMultipartCreator = bitmapMultipartCreator;
    }

    @Override
    public Single<Resource<PagedList<InsuranceClaimDocument>>> getDocuments(final String reference) {
        // Same paging setup as the comment repository: initial key 0, 10 items per page, prefetch
        // distance 5, no placeholders, and each list delivered as a loaded Resource.
        return new ReactivePagedListProvider<Integer, InsuranceClaimDocument>() {

            @Override
            protected DataSource<Integer, InsuranceClaimDocument> createDataSource() {
                return getDao().getPagedDocuments(reference);
            }
        }
            .createPagedList(0, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .setPrefetchDistance(5)
                .build())
            .map(new Function<PagedList<InsuranceClaimDocument>, Resource<PagedList<InsuranceClaimDocument>>>() {
                @Override
                public Resource<PagedList<InsuranceClaimDocument>> apply(PagedList<InsuranceClaimDocument> insuranceClaimDocuments) throws Exception {
                    return Resource.loaded(insuranceClaimDocuments);
                }
            });
    }

    @Override
    public Completable attachDocument(final String reference, final File file) {
        // Three steps run in order on subscription: build the part, upload it under the claim
        // reference, then save the response. fromCallable defers createPart, so an exception while
        // building the part becomes an error of the Completable and no upload is attempted.
        return Single
            .fromCallable(new Callable<MultipartBody.Part>() {
                @Override
                public MultipartBody.Part call() throws Exception {
                    return buildPart();
                }

                public MultipartBody.Part buildPart() throws Exception {
                    return bitmapMultipartCreator.createPart(file, "fileMetaData");
                }
            })
            .flatMap(new Function<MultipartBody.Part, SingleSource<InsuranceClaimDocumentResponse>>() {
                @Override
                public SingleSource<InsuranceClaimDocumentResponse> apply(MultipartBody.Part part) throws Exception {
                    return uploadPart(part);
                }

                public SingleSource<InsuranceClaimDocumentResponse> uploadPart(MultipartBody.Part part) throws Exception {
                    return getService().uploadDocument(reference, part);
                }
            })
            .flatMapCompletable(new Function<InsuranceClaimDocumentResponse, CompletableSource>() {

                @Override
                public CompletableSource apply(final InsuranceClaimDocumentResponse response) throws Exception {
                    return Completable.fromRunnable(new Runnable() {
                        @Override
                        public void run() {
                            // The document insert and the claim's count update commit together in
                            // one transaction.
                            getDatabase().runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    saveDocument(reference, response);
                                }
                            });
                        }
                    });
                }

            });
    }

    @Override
    public Single<FileMetaDataBean> uploadPhoto(final File file) {
        return Single
            .fromCallable(new Callable<MultipartBody.Part>() {
                @Override
                public MultipartBody.Part call() throws Exception {
                    return buildPart();
                }

                public MultipartBody.Part buildPart() throws Exception {
                    return bitmapMultipartCreator.createPart(file, "fileMetaData");
                }
            })
            .flatMap(new Function<MultipartBody.Part, SingleSource<FileMetaDataResponse>>() {
                @Override
                public SingleSource<FileMetaDataResponse> apply(MultipartBody.Part part) throws Exception {
                    return uploadPart(part);
                }

                public SingleSource<FileMetaDataResponse> uploadPart(MultipartBody.Part part) throws Exception {
                    return getService().uploadDocument(part);
                }
            })
            .map(new Function<FileMetaDataResponse, FileMetaDataBean>() {
                @Override
                public FileMetaDataBean apply(FileMetaDataResponse response) throws Exception {
                    return toMetaData(response);
                }

                public FileMetaDataBean toMetaData(FileMetaDataResponse response) throws Exception {
                    FileMetaDataBean metaDataBean = response.getResult();
                    // The bean's type is set to "PHOTO" before it is emitted, whatever the service
                    // returned.
                    metaDataBean.setType("PHOTO");
                    return metaDataBean;
                }
            });
    }

    private void saveDocument(String reference, InsuranceClaimDocumentResponse response) {
        InsuranceClaimDocument result = response.getResult();
        // A null result stores nothing and leaves the count unchanged, while attachDocument still
        // completes normally.
        if (result != null) {
            result.setInsuranceClaimReference(reference);
            getDao().insert(result);
            // Uses incrementDocumentsCount here, whereas the comment path calls incrementCommentsCount.
            insuranceClaimDao.incrementDocumentsCount(reference);
        }
    }
}
