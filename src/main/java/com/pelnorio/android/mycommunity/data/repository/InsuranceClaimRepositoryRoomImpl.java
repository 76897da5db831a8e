/*
 * Serves insurance claims for a property from a Room cache that is filled from the remote claim
 * service. The claim list is paged: each tiled data source reads cached rows by type, fetches
 * pages from the service, stamps them with the request's property, policy and insurance ID, and
 * inserts them through the claim DAO. A single claim goes through a FlowableLoader that observes
 * the local row and, when it calls the network, zips the remote details with the download
 * service's document map and the current local row. saveClaimLocally then replaces the claim and
 * its comments and documents in one transaction. createClaim posts a new claim and saves the
 * response the same way.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.room.EmptyResultSetException;

import com.pelnorio.android.mycommunity.core.download.service.DownloadService;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimCommentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDocumentDao;
import com.pelnorio.android.mycommunity.data.dataSource.NetworkAwareTiledDataSource;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimDocument;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimWithReferences;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.FileMetaDataBean;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimRequest;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimResponse;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimsResponse;
import com.pelnorio.android.mycommunity.data.repository.loader.FlowableLoader;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimService;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import java.util.List;
import java.util.Map;

import org.reactivestreams.Publisher;

/**
 * Adds comment and document DAOs and the download service to the database, claim DAO and service
 * kept by the base repository.
 */
final class InsuranceClaimRepositoryRoomImpl
        extends BaseRoomRepositoryImpl<InsuranceClaim, InsuranceClaimDao, InsuranceClaimService>
        implements InsuranceClaimRepository {

    /**
     * Child-table DAOs that saveClaimLocally clears and refills for one claim reference at a time.
     */
    private final InsuranceClaimCommentDao commentDao;
    private final InsuranceClaimDocumentDao documentDao;
    /**
     * Supplies the map of documents already on the device, keyed by download title, which getClaim
     * uses to mark claim documents as downloaded.
     */
    private final DownloadService downloadService;

    InsuranceClaimRepositoryRoomImpl(
            final CommunityDatabase database,
            final InsuranceClaimDao dao,
            final InsuranceClaimService service,
            final InsuranceClaimCommentDao commentDao,
            final InsuranceClaimDocumentDao documentDao,
            final DownloadService downloadService) {
        super(database, dao, service);

        // Null dependencies fail here at construction rather than later inside a stream.
        Preconditions.checkNotNull(commentDao, "Comment DAO can't be null");
        Preconditions.checkNotNull(documentDao, "Document DAO can't be null");
        Preconditions.checkNotNull(downloadService, "Download Service can't be null");

        this.commentDao = commentDao;
        this.documentDao = documentDao;

        this.downloadService = downloadService;
    }

    @Override
    public Single<Resource<PagedList<InsuranceClaim>>> getClaims(
            final PropertyId propertyId,
            final int insuranceId,
            final String policyNumber,
            final @InsuranceClaim.Type String type,
            final boolean networkAvailable) {

        // Every data source the provider asks for is built by createDataSource from the arguments
        // captured here, so all pages of one list use the same filter and the same network flag.
        ReactivePagedListProvider<Integer, InsuranceClaim> pagedList =
                new ReactivePagedListProvider<Integer, InsuranceClaim>() {

                    @Override
                    protected DataSource<Integer, InsuranceClaim> createDataSource() {
                        return InsuranceClaimRepositoryRoomImpl.this.createDataSource(
                                propertyId,
                                insuranceId,
                                policyNumber,
                                type,
                                networkAvailable);
                    }
                };

        // Pages hold 15 claims with no placeholders, and another page is loaded once access comes
        // within 5 items of the loaded edge. Each emitted list is wrapped as a loaded Resource, so
        // this method produces no loading or error Resource itself.
        return pagedList.createPagedList(0, new PagedList.Config.Builder()
                .setPageSize(15)
                .setEnablePlaceholders(false)
                .setPrefetchDistance(5)
                .build())
                .map(new Function<PagedList<InsuranceClaim>, Resource<PagedList<InsuranceClaim>>>() {
                    @Override
                    public Resource<PagedList<InsuranceClaim>> apply(
                            final PagedList<InsuranceClaim> list) throws Exception {
                        return Resource.loaded(list);
                    }
                });
    }

    /**
     * Binds a tiled data source to this repository: the cached query, the fixed network flag, the
     * server page fetch and the DAO insert.
     */
    private NetworkAwareTiledDataSource<InsuranceClaim> createDataSource(
            final PropertyId propertyId,
            final int insuranceId,
            final String policyNumber,
            final @InsuranceClaim.Type String type,
            final boolean networkAvailable) {

        return new NetworkAwareTiledDataSource<InsuranceClaim>() {

            @Override
            protected List<InsuranceClaim> loadCached() {
                // Filters on the property's reference, lot and region plus policy number and type;
                // the insurance ID takes no part in this query.
                return getDao().getClaimsByType(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        propertyId.getRegion(),
                        policyNumber,
                        type);
            }

            @Override
            protected boolean isNetworkAvailable() {
                // The flag is captured when getClaims is called, so a change in connectivity only
                // takes effect with a new list.
                return networkAvailable;
            }

            @Override
            protected Single<List<InsuranceClaim>> fetchPage(int startPosition, int loadCount) {
                // The start position is sent on as the page number in fetchClaimsFromServer.
                return fetchClaimsFromServer(startPosition, propertyId, insuranceId, policyNumber, type);
            }

            @Override
            protected void storeItems(List<InsuranceClaim> items) {
                // Inserting fetched pages is what lets later loadCached calls find them.
                getDao().insertAll(items);
            }
        };
    }

    /**
     * Flattens the response's result list into single claims, stamps each with the request's
     * property ID, policy number and insurance ID, and collects them back into one list in the
     * same order. For example, a response with 3 claims yields a list of those 3 stamped claims; a
     * null result list makes fromIterable fail, so the Single ends in an error.
     */
    private Single<List<InsuranceClaim>> fetchClaimsFromServer(
            final int pageNumber,
            final PropertyId propertyId,
            final int insuranceId,
            final String policyNumber,
            final @InsuranceClaim.Type String type) {

        return getService()
                .loadInsuranceClaims(
                        propertyId.getPropertyRefId(),
                        policyNumber,
                        type,
                        pageNumber)
                .flatMapPublisher(new Function<InsuranceClaimsResponse, Publisher<InsuranceClaim>>() {
                    @Override
                    public Publisher<InsuranceClaim> apply(InsuranceClaimsResponse response) throws Exception {
                        return Flowable.fromIterable(response.getResult());
                    }
                })
                .map(new Function<InsuranceClaim, InsuranceClaim>() {
                    @Override
                    public InsuranceClaim apply(InsuranceClaim claim) throws Exception {
                        // These stamped values give stored rows the property and policy that
                        // loadCached filters on.
                        claim.setPropertyId(propertyId);
                        claim.setPolicyNumber(policyNumber);
                        claim.setInsuranceId(insuranceId);
                        return claim;
                    }
                })
                .toList();
    }

    /**
     * Emits the claim with this reference number from the local cache, and on refresh from the
     * server merged with local state, as Resources produced by FlowableLoader.
     */
    @Override
    public Flowable<Resource<InsuranceClaim>> getClaim(
            final PropertyId propertyId,
            final String policyNumber,
            final String referenceNumber,
            final boolean forceRefresh) {

        // Local reads observe the cached claim by reference; the network call fetches details and
        // merges download state and the local row; results are saved by saveLocally.
        class ClaimLoader extends FlowableLoader<InsuranceClaim, InsuranceClaimWithReferences> {

            protected InsuranceClaim emptyClaim() {
                return new InsuranceClaim();
            }

            @Override
            protected void saveCallResult(InsuranceClaimWithReferences item) {
                saveLocally(item);
            }

            /**
             * The cached result is a blank claim built in memory, not a database read.
             */
            @Override
            protected InsuranceClaim getCachedResult() {
                return emptyClaim();
            }

            @Override
            public Flowable<InsuranceClaim> loadLocal() {
                // Observes claim rows matching the property's reference, lot, region and the claim
                // reference number, emitting again as they change.
                return getDao().observeClaims(
                        propertyId.getPropertyRefId(),
                        propertyId.getLotRefId(),
                        propertyId.getRegion(),
                        referenceNumber);
            }

            @Override
            public Flowable<InsuranceClaimWithReferences> createCall() {
                Single<InsuranceClaimWithReferences> getRemoteClaim =
                        fetchClaimDetails(propertyId, referenceNumber, policyNumber);

                // Combines the three zipped values into the item that saveCallResult will write.
                Function3<InsuranceClaimWithReferences, Map<String, DownloadService.DownloadedDocument>,
                        InsuranceClaim, InsuranceClaimWithReferences> download =
                        new Function3<InsuranceClaimWithReferences, Map<String,
                                DownloadService.DownloadedDocument>,
                                InsuranceClaim, InsuranceClaimWithReferences>() {
                            @Override
                            public InsuranceClaimWithReferences apply(
                                    InsuranceClaimWithReferences claimWithReferences,
                                    Map<String, DownloadService.DownloadedDocument> downloaded,
                                    InsuranceClaim localClaim) throws Exception {

                                // The existing local ID and policy are reused so the saved row
                                // replaces the current one instead of being added as a new one.
                                // When there is no local row, the default-constructed claim
                                // supplies them.
                                claimWithReferences.setLocalId(localClaim.getLocalId());
                                claimWithReferences.setInsuranceId(localClaim.getInsuranceId());

                                final List<InsuranceClaimDocument> documents =
                                        claimWithReferences.getInsuranceClaimDocuments();
                                // The server may send no document list; then only the IDs above
                                // are copied.
                                if (documents != null) {
                                    for (InsuranceClaimDocument document : documents) {
                                        String title = document.getDownloadTitle();
                                        // A document whose download title appears in the map is
                                        // marked downloaded and gets the stored URI; for example,
                                        // with one stored title and three documents, only the
                                        // document with that title changes, and the other two keep
                                        // what the server sent.
                                        if (downloaded.containsKey(title)) {
                                            document.setIsDownloaded(true);
                                            DownloadService.DownloadedDocument stored = downloaded.get(title);
                                            document.setLocalUri(stored.uri);
                                        }
                                    }
                                }
                                return claimWithReferences;
                            }
                        };

                // The zip waits for all three sources and fails if any one fails. first(new
                // InsuranceClaim()) takes one emission of the local observation, so the zip can
                // finish, and falls back to a blank claim only when that observation completes
                // empty.
                return Single.zip(
                        getRemoteClaim,
                        downloadService.getDownloadedDocuments(),
                        getDao().observeClaims(
                                propertyId.getPropertyRefId(),
                                propertyId.getLotRefId(),
                                propertyId.getRegion(),
                                referenceNumber).first(new InsuranceClaim()),
                        download
                ).toFlowable();
            }

            protected void saveLocally(final InsuranceClaimWithReferences item) {
                // The transaction keeps the claim update and the delete-then-insert of its
                // children together, so readers never see a claim with its children half replaced.
                getDatabase().runInTransaction(new Runnable() {
                    @Override
                    public void run() {
                        saveClaimLocally(item);
                    }
                });
            }
        }

        return new ClaimLoader().load(forceRefresh);
    }

    /**
     * Loads one claim with comments and documents and prepares it for saving. A response with a
     * null result becomes an EmptyResultSetException error instead of a null passed downstream.
     */
    private Single<InsuranceClaimWithReferences> fetchClaimDetails(
            final PropertyId propertyId,
            final String referenceNumber,
            final String policyNumber) {

        return getService()
                .loadInsuranceClaimDetails(propertyId.getPropertyRefId(), referenceNumber)
                .flatMap(new Function<InsuranceClaimResponse, SingleSource<InsuranceClaimWithReferences>>() {
                    @Override
                    public SingleSource<InsuranceClaimWithReferences> apply(
                            final InsuranceClaimResponse response) throws Exception {
                        final InsuranceClaimWithReferences claim = response.getResult();
                        if (claim == null) {
                            return Single.error(
                                    new EmptyResultSetException("Couldn't find claim on server"));
                        }

                        // Stamps the request context onto the claim before it is saved, as the
                        // list fetch does.
                        claim.setPropertyId(propertyId);
                        claim.setPolicyNumber(policyNumber);

                        final List<InsuranceClaimComment> comments = claim.getInsuranceClaimComments();
                        // Children get the claim reference so that saveClaimLocally's
                        // delete-by-reference and later queries link them to this claim.
                        setCommentReferences(comments, referenceNumber);

                        final List<InsuranceClaimDocument> documents = claim.getInsuranceClaimDocuments();
                        setDocumentReferences(documents, referenceNumber);

                        return Single.just(claim);
                    }
                });
    }

    /**
     * Sets the claim reference on each document; a null list is left alone.
     */
    private void setDocumentReferences(
            final List<InsuranceClaimDocument> documents,
            final String referenceNumber) {
        if (documents != null) {
            for (InsuranceClaimDocument document : documents) {
                document.setInsuranceClaimReference(referenceNumber);
            }
        }
    }

    /**
     * Sets the claim reference on each comment; a null list is left alone.
     */
    private void setCommentReferences(
            final List<InsuranceClaimComment> comments,
            final String referenceNumber) {
        if (comments != null) {
            for (InsuranceClaimComment comment : comments) {
                comment.setInsuranceClaimReference(referenceNumber);
            }
        }
    }

    /**
     * Builds a claim request from the arguments, posts it, unwraps the result, saves it locally
     * and only then emits it as a loaded Resource.
     */
    @Override
    public Single<Resource<InsuranceClaim>> createClaim(
            final String policyNumber,
            final long ownersAssociationId,
            final ClaimDescription description,
            final List<FileMetaDataBean> attachments) {

        final InsuranceClaimRequest request = new InsuranceClaimRequest();
        request.setPolicyNumber(policyNumber);
        request.setOwnersAssociationId(ownersAssociationId);
        request.setDescription(description);
        request.setAttachments(attachments);

        return getService().raiseClaim(request)
                .map(new Function<InsuranceClaimResponse, InsuranceClaim>() {
                    @Override
                    public InsuranceClaim apply(InsuranceClaimResponse response) throws Exception {
                        // A null result here makes RxJava's map fail with a NullPointerException,
                        // so nothing is saved.
                        return response.getResult();
                    }
                })
                .doOnSuccess(new Consumer<InsuranceClaim>() {
                    @Override
                    public void accept(final InsuranceClaim claim) throws Exception {
                        getDatabase().runInTransaction(new Runnable() {
                            @Override
                            public void run() {
                                // The cast needs the service to return an
                                // InsuranceClaimWithReferences; any other claim type throws here,
                                // and the Single ends in that error.
                                saveClaimLocally((InsuranceClaimWithReferences) claim);
                            }
                        });
                    }
                })
                .map(new Function<InsuranceClaim, Resource<InsuranceClaim>>() {
                    @Override
                    public Resource<InsuranceClaim> apply(InsuranceClaim claim) throws Exception {
                        return Resource.loaded(claim);
                    }
                });
    }

    /**
     * Replace strategy: the claim row (whose local ID the item took over) is updated, and all its
     * comments and documents are deleted, then the fresh ones are inserted. Callers must run this
     * inside a transaction. Null child lists leave that child table empty for the claim.
     */
    private void saveClaimLocally(InsuranceClaimWithReferences item) {
        // The claim row is written before its children are replaced; the steps after it key on the
        // reference number, not the local ID.
        getDao().update(item);

        // The reference number is the link column that both child DAOs delete by.
        final String claimId = item.getReferenceNumber();

        // Comments
        commentDao.deleteByClaimId(claimId);
        // Old comments are already gone, so a null list leaves the claim with none.
        final List<InsuranceClaimComment> comments = item.getInsuranceClaimComments();
        if (comments != null) {
            commentDao.insertAll(comments);
        }

        // Documents
        documentDao.deleteByClaimReference(claimId);
        // As with comments, a null document list leaves the claim with no documents.
        final List<InsuranceClaimDocument> documents = item.getInsuranceClaimDocuments();
        if (documents != null) {
            documentDao.insertAll(documents);
        }
    }
}
