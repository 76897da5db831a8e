/*
 * Declares the document repository contract on top of the downloadable entity repository, adding
 * search and listing of document buckets by property, language and region.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Document;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.documents.viewObject.DocumentBucket;

import io.reactivex.Flowable;

import java.util.List;

public interface DocumentRepository extends DownloadableEntityRepository<Document> {
    /**
     * skip and limit page the results of a search by term.
     */
    Flowable<Resource<List<DocumentBucket>>> searchDocumentBuckets(String searchTerm, int skip, int limit,
                                                                       PropertyId id, String language, String region,
                                                                       boolean fetchLatest);
    Flowable<Resource<List<DocumentBucket>>> getDocumentBuckets(PropertyId id, String language, String region,
                                                                   boolean fetchLatest);
}
