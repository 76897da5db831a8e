/*
 * Keeps insurance claim comments in a Room database and sends new ones to a remote service.
 * getComments pages the comments for one claim reference straight from the DAO and wraps each list
 * as a loaded Resource. addComment posts the comment first. Only after the service responds does
 * it write the returned comment and raise the claim's counter, both in one transaction that uses
 * the second DAO held here.
 */
package com.pelnorio.android.mycommunity.data.repository;

import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimCommentDao;
import com.pelnorio.android.mycommunity.data.dao.InsuranceClaimDao;
import com.pelnorio.android.mycommunity.data.dataSource.ReactivePagedListProvider;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaimComment;
import com.pelnorio.android.mycommunity.data.plazaBeans.InsuranceClaimCommentResponse;
import com.pelnorio.android.mycommunity.data.service.InsuranceClaimCommentService;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

final class InsuranceClaimCommentRepositoryRoomImpl extends BaseRoomRepositoryImpl<InsuranceClaimComment, InsuranceClaimCommentDao, InsuranceClaimCommentService> implements InsuranceClaimCommentRepository {

    /**
     * Used only by saveComment to update the parent claim. The comment DAO itself comes from the
     * base class through getDao().
     */
    private final InsuranceClaimDao insuranceClaimDao;

    InsuranceClaimCommentRepositoryRoomImpl(CommunityDatabase database, InsuranceClaimCommentDao dao, InsuranceClaimCommentService service, InsuranceClaimDao insuranceClaimDao) {
        super(database, dao, service);
        Preconditions.checkNotNull(insuranceClaimDao, "Insurance Claim Dao can't be null");
        this.insuranceClaimDao = insuranceClaimDao;
    }

    @Override
    public Single<Resource<PagedList<InsuranceClaimComment>>> getComments(final String reference) {
        // The reference is captured by the data source factory below, so it is checked before any
        // paging is set up.
        Preconditions.checkNotNull(reference, "Reference Number can't be null");

        // The anonymous provider builds DAO data sources filtered by the captured reference. The
        // list starts at key 0, loads 10 items per page and prefetches when 5 items remain.
        // Placeholders are off, so the list size equals the items loaded so far.
        return new ReactivePagedListProvider<Integer, InsuranceClaimComment>() {

            @Override
            protected DataSource<Integer, InsuranceClaimComment> createDataSource() {
                return getDao().getCommentsDataSource(reference);
            }
        }
            .createPagedList(0, new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .setPrefetchDistance(5)
                .build())
            .map(new Function<PagedList<InsuranceClaimComment>, Resource<PagedList<InsuranceClaimComment>>>() {
                @Override
                public Resource<PagedList<InsuranceClaimComment>> apply(PagedList<InsuranceClaimComment> insuranceClaimComments) throws Exception {
                    return Resource.loaded(insuranceClaimComments);
                }
            });
    }

    @Override
    public Completable addComment(final String reference, final String username, final String description) {
        Preconditions.checkNotNull(reference, "Reference number can't be null");
        Preconditions.checkNotNull(username, "Username can't be null");
        Preconditions.checkNotNull(description, "Comment can't be null");

        // Nothing is written locally until the service emits a response. If the call fails, the
        // error reaches the returned Completable and the database is left untouched.
        return getService()
            .addComment(reference, new InsuranceClaimCommentService.AddCommentBody(username, description))
            .flatMapCompletable(new Function<InsuranceClaimCommentResponse, CompletableSource>() {

                @Override
                public CompletableSource apply(final InsuranceClaimCommentResponse response) throws Exception {
                    // fromRunnable defers the database work until subscription. runInTransaction
                    // makes the insert and the counter update commit together or not at all.
                    return Completable.fromRunnable(new Runnable() {
                        @Override
                        public void run() {
                            getDatabase().runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    saveComment(response, reference);
                                }
                            });
                        }
                    });
                }
            });
    }

    /**
     * A response with a null result writes nothing and leaves the count unchanged, yet the
     * Completable from addComment still completes normally.
     */
    private void saveComment(InsuranceClaimCommentResponse commentResponse, String reference) {
        InsuranceClaimComment result = commentResponse.getResult();
        if (result != null) {
            result.setInsuranceClaimReference(reference);
            getDao().insert(result);
            // Raises the comment count of the claim with this reference after the comment is stored.
            insuranceClaimDao.incrementCommentsCount(reference);
        }
    }
}
