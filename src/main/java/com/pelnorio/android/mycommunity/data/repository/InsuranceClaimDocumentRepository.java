/*
 * Declares document operations on an insurance claim, on top of downloadable-entity support:
 * uploading a photo and getting its file metadata back, a paged list of a claim's documents, and
 * attaching a file to a claim reference.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;

public interface InsuranceClaimDocumentRepository extends DownloadableEntityRepository<InsuranceClaimDocument> {

    Single<FileMetaDataBean> uploadPhoto(File file);
    Single<Resource<PagedList<InsuranceClaimDocument>>> getDocuments(String reference);
    Completable attachDocument(String reference, File file);
}
