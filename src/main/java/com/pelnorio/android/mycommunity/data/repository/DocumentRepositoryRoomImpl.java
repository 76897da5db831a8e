/*
 * Serves a property's documents grouped into titled buckets, joining a local DAO query and a
 * remote service call through anonymous FlowableLoader subclasses whose load(refresh) produces the
 * Resource stream. Each loader's loadLocal reads matching documents from the DAO and turns them
 * into sorted buckets with DocumentsToBucketsTransformer. Each loader's createCall fetches
 * documents from the service, stamps each with the requested property id and role, and passes the
 * list through downloadedStateTransformer. The hooks isValidResponse, isLocalValid and
 * saveCallResult decide which results count and how remote results are stored.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.text.TextUtils;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.DocumentDao;
import com.pelnorio.android.mycommunity.data.entity.Document;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.DocumentService;
import com.pelnorio.android.mycommunity.documents.viewObject.DocumentBucket;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.functions.Function;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.reactivestreams.Publisher;

class DocumentRepositoryRoomImpl extends BaseDownloadableRepositoryRoomImpl<Document, DocumentDao, DocumentService> implements DocumentRepository {

    DocumentRepositoryRoomImpl(CommunityDatabase database, DocumentDao dao, DocumentService service, DownloadService downloadService) {
        super(database, dao, service, downloadService);
    }

    /**
     * Loads every bucket for a property and role; refresh goes to load and also changes what
     * counts as a valid local result in hasValidBuckets.
     */
    @Override
    public Flowable<Resource<List<DocumentBucket>>> getDocumentBuckets(final PropertyId propertyId, final String userRole, final String searchText, final boolean refresh) {
        return new FlowableLoader() {

            @Override
            protected void saveCallResult(Object item) {
                // The loader hands items over untyped, so these casts rely on createCall emitting
                // List<Document> and loadLocal emitting List<DocumentBucket>.
                saveDocuments((List<Document>) item);
            }

            @Override
            protected boolean isValidResponse(Object item) {
                return hasDocuments((List<Document>) item);
            }

            @Override
            protected boolean isLocalValid(Object local) {
                return hasValidBuckets((List<DocumentBucket>) local);
            }

            @Override
            protected Object getCachedResult() {
                return emptyResult();
            }

            // Without refresh any non-null list is valid, even an empty one; with refresh it must
            // also be non-empty. For example, an empty local list is valid when refresh is false
            // and invalid when it is true, and null is invalid in both cases.
            protected boolean hasValidBuckets(List<DocumentBucket> buckets) {
                return (!refresh && buckets != null) || (refresh && buckets != null && !buckets.isEmpty());
            }

            // A null or empty server list fails this check, so only a reply with at least one
            // document is accepted as valid.
            protected boolean hasDocuments(List<Document> result) {
                return (result != null && !result.isEmpty());
            }

            @Override
            protected Flowable<List<DocumentBucket>> loadLocal() {
                // The local filter uses property ref id, lot ref id, region, role and the LIKE
                // pattern, while the remote call below is keyed only by property ref id and role.
                return getDao().findDocuments(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), userRole, toSearchPattern(searchText))
                        .compose(createBucketsTransformer());
            }

            @Override
            protected Flowable<List<Document>> createCall() {
                // The service list is flattened to single documents, stamped, and collected again
                // by toList. toList waits for completion, so several emitted lists end up merged
                // into one list, and an empty source still yields one empty list.
                return getService().getDocuments(propertyId.getPropertyRefId(), userRole, 4)
                        .flatMapIterable(new Function<List<Document>, Iterable<Document>>() {

                            @Override
                            public Iterable<Document> apply(List<Document> documents) throws Exception {
                                return toIterable(documents);
                            }

                            public Iterable<Document> toIterable(List<Document> documents) throws Exception {
                                return documents;
                            }
                        })
                        .map(new Function<Document, Document>() {

                            @Override
                            public Document apply(Document document) throws Exception {
                                return applyPropertyAndRole(document);
                            }

                            public Document applyPropertyAndRole(Document document) throws Exception {
                                // Stamping mutates each document in place so that the saved rows
                                // carry the property id and role that loadLocal later filters on.
                                document.setPropertyId(propertyId);
                                document.setUserRole(userRole);
                                return document;
                            }
                        }).toList().toFlowable()
                        .compose(downloadedStateTransformer());
            }

            protected void saveDocuments(List<Document> result) {
                // The whole fetched list is handed to syncEntities together with the database,
                // unlike the paged search below, which uses insertAll.
                getDao().syncEntities(getDatabase(), result);
            }

            // The cached result is always an empty bucket list; it is never read from the DAO.
            protected List<DocumentBucket> emptyResult() {
                return Collections.emptyList();
            }
        }.load(refresh);
    }

    /**
     * Loads one bucket page. The server call is paged by offset and limit, while the local query
     * filters by the bucket name and ignores offset and limit.
     */
    @Override
    public Flowable<Resource<List<DocumentBucket>>> searchDocumentBuckets(final String bucket, final int offset, final int limit, final PropertyId propertyId, final String userRole, final String searchText, boolean refresh) {
        return new FlowableLoader() {

            @Override
            protected void saveCallResult(Object item) {
                saveDocuments((List<Document>) item);
            }

            @Override
            protected boolean isValidResponse(Object item) {
                return hasDocuments((List<Document>) item);
            }

            @Override
            protected boolean isLocalValid(Object local) {
                return hasValidBuckets((List<DocumentBucket>) local);
            }

            @Override
            protected Object getCachedResult() {
                return emptyResult();
            }

            protected boolean hasValidBuckets(List<DocumentBucket> buckets) {
                // Unlike getDocumentBuckets, validity ignores refresh and requires a non-empty
                // list. The list must not be null, because isEmpty is called on it directly.
                return !buckets.isEmpty();
            }

            protected boolean hasDocuments(List<Document> result) {
                return (result != null && !result.isEmpty());
            }

            @Override
            protected Flowable<List<DocumentBucket>> loadLocal() {
                return getDao().findDocumentsFiltered(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), userRole, bucket, toSearchPattern(searchText))
                        .compose(createBucketsTransformer());
            }

            @Override
            protected Flowable<List<Document>> createCall() {
                // Bucket, offset and limit go to the service, so each call fetches just one page
                // of that bucket.
                return getService().getDocuments(propertyId.getPropertyRefId(), userRole, bucket, offset, limit)
                        .flatMapIterable(new Function<List<Document>, Iterable<Document>>() {

                            @Override
                            public Iterable<Document> apply(List<Document> documents) throws Exception {
                                return toIterable(documents);
                            }

                            public Iterable<Document> toIterable(List<Document> financialInfos) throws Exception {
                                return financialInfos;
                            }
                        })
                        .map(new Function<Document, Document>() {

                            @Override
                            public Document apply(Document document) throws Exception {
                                return applyPropertyAndRole(document);
                            }

                            public Document applyPropertyAndRole(Document document) throws Exception {
                                document.setPropertyId(propertyId);
                                document.setUserRole(userRole);
                                return document;
                            }
                        }).toList().toFlowable()
                        .compose(downloadedStateTransformer());
            }

            protected void saveDocuments(List<Document> result) {
                // Each fetched page is written with insertAll rather than the syncEntities call
                // used for the full load.
                getDao().insertAll(result);
            }

            protected List<DocumentBucket> emptyResult() {
                return Collections.emptyList();
            }
        }.load(refresh);
    }

    // Wraps the search text in LIKE wildcards; matches everything when there is no search text.
    static String toSearchPattern(String searchText) {
        String result = "%";
        if (ValidationUtils.isNotEmpty(searchText)) {
            // In the format "%%" yields a literal percent sign, so "lift" becomes "%lift%". Any %
            // or _ inside the search text is not escaped and acts as a LIKE wildcard.
            result = String.format(Locale.getDefault(), "%%%s%%", searchText);
        }
        return result;
    }

    /**
     * The transformer holds no state, so a fresh instance per loader is simply a convenience.
     */
    private DocumentsToBucketsTransformer createBucketsTransformer() {
        return new DocumentsToBucketsTransformer();
    }

    /**
     * For each document list emitted upstream, emits one list of buckets: documents are grouped by
     * getBucket(), documents are sorted inside each bucket, and the buckets are sorted by title.
     */
    private static final class DocumentsToBucketsTransformer implements FlowableTransformer<List<Document>, List<DocumentBucket>> {

        @Override
        public Publisher<List<DocumentBucket>> apply(Flowable<List<Document>> upstream) {
            return upstream.flatMap(new Function<List<Document>, Publisher<List<DocumentBucket>>>() {

                @Override
                public Publisher<List<DocumentBucket>> apply(List<Document> localDocuments) throws Exception {
                    return groupIntoBuckets(localDocuments);
                }

                public Publisher<List<DocumentBucket>> groupIntoBuckets(List<Document> localDocuments) throws Exception {
                    // Because a HashMap is used, buckets come out in no fixed order before the
                    // final sort. A null bucket name is a legal key, so documents without one are
                    // grouped together.
                    Map<String, List<Document>> buckets = new HashMap<>();
                    for (Document doc : localDocuments) {
                        String bucketTitle = doc.getBucket();
                        if (!buckets.containsKey(bucketTitle)) {
                            buckets.put(bucketTitle, new LinkedList<Document>());
                        }
                        buckets.get(bucketTitle)
                                .add(doc);
                    }
                    List<DocumentBucket> result = new LinkedList<DocumentBucket>();
                    Set<Map.Entry<String, List<Document>>> entries = buckets.entrySet();
                    for (Map.Entry<String, List<Document>> entry : entries) {
                        DocumentBucket bucket = new DocumentBucket();
                        bucket.setTitle(entry.getKey());
                        List<Document> docs = entry.getValue();
                        // Within a bucket, documents sort by ascending local id when both have a
                        // file name. For example, ids 7 and 3 end up as 3 then 7. Any pair where
                        // either document lacks a file name compares as equal.
                        Collections.sort(docs, new Comparator<Document>() {

                            @Override
                            public int compare(Document lhs, Document rhs) {
                                return compareByLocalId(lhs, rhs);
                            }

                            public int compareByLocalId(Document lhs, Document rhs) {
                                if (lhs == null || TextUtils.isEmpty(lhs.getFileName()) || rhs == null || TextUtils.isEmpty(rhs.getFileName())) {
                                    return 0;
                                }
                                return Long.compare(lhs.getLocalId(), rhs.getLocalId());
                            }
                        });
                        bucket.setDocuments(docs);
                        result.add(bucket);
                    }
                    // Buckets with an empty getTitle() compare equal to all others, which leaves
                    // their place in the order unspecified.
                    Collections.sort(result, new Comparator<DocumentBucket>() {

                        @Override
                        public int compare(DocumentBucket lhs, DocumentBucket rhs) {
                            return compareByTitle(lhs, rhs);
                        }

                        public int compareByTitle(DocumentBucket lhs, DocumentBucket rhs) {
                            if (lhs == null || TextUtils.isEmpty(lhs.getTitle()) || rhs == null || TextUtils.isEmpty(rhs.getTitle())) {
                                return 0;
                            }
                            // String.compareTo is case-sensitive, so "Zoning" sorts before
                            // "agenda" because uppercase letters come first.
                            return lhs.getTitle().compareTo(rhs.getTitle());
                        }
                    });
                    // Wrapping the result in Flowable.just inside flatMap yields exactly one
                    // bucket list for each upstream emission.
                    return Flowable.just(result);
                }
            });
        }
    }
}
