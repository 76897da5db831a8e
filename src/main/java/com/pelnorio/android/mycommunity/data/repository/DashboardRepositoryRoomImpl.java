/*
 * Builds the dashboard for one property by zipping five local queries, or refreshes it from the
 * dashboard service first. The remote path stamps property, currency, dashboard flags and
 * attachment parent links onto the fetched payload. It writes unit details, posts and attachments
 * in one transaction, then answers with the local build, so both paths return a payload assembled
 * by the same zip. collectPosts lets the four post lists be handled as one sequence.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BasicUnitDetailsDao;
import com.pelnorio.android.mycommunity.data.dao.PostAttachmentDao;
import com.pelnorio.android.mycommunity.data.dao.PostDao;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.DashboardPayload;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.service.DashboardService;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function5;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

final class DashboardRepositoryRoomImpl implements DashboardRepository {
    private final CommunityDatabase database;
    private final BasicUnitDetailsDao basicUnitDetailsDao;
    private final PostDao postDao;
    private final DashboardService dashboardService;
    private final PostAttachmentDao postAttachmentDao;

    DashboardRepositoryRoomImpl(CommunityDatabase database, BasicUnitDetailsDao basicUnitDetailsDao, PostDao postDao,
                                DashboardService dashboardService, PostAttachmentDao postAttachmentDao) {
        Preconditions.checkNotNull(database, "Database can't be null");
        Preconditions.checkNotNull(basicUnitDetailsDao, "Unit Details Dao can't be null");
        Preconditions.checkNotNull(postDao, "Post Dao can't be null");
        Preconditions.checkNotNull(dashboardService, "Service can;'t be null");

        this.database = database;
        this.basicUnitDetailsDao = basicUnitDetailsDao;
        this.postDao = postDao;
        this.dashboardService = dashboardService;
        this.postAttachmentDao = postAttachmentDao;
    }

    @Override
    public Single<DashboardPayload> getDashboard(final PropertyId propertyId, final String userId, final String currencyCode, boolean fetchLatest) {
        final Single<DashboardPayload> localDashboard = buildLocalDashboard(propertyId);
        final Single<DashboardPayload> remoteDashboard = fetchRemoteDashboard(propertyId, userId, currencyCode)
                .observeOn(Schedulers.io())
                .doOnSuccess(new Consumer<DashboardPayload>() {
                    @Override
                    public void accept(DashboardPayload dashboardPayload) throws Exception {
                        saveDashboard(dashboardPayload);
                    }
                })
                .flatMap(new Function<DashboardPayload, SingleSource<? extends DashboardPayload>>() {
                    @Override
                    public SingleSource<? extends DashboardPayload> apply(DashboardPayload dashboardPayload) throws Exception {
                        return localDashboard;
                    }
                });

        // With fetchLatest false, the service Single is built but not subscribed here.
        return fetchLatest ? remoteDashboard : localDashboard;
    }

    private Single<DashboardPayload> buildLocalDashboard(PropertyId propertyId) {
        // zip emits only when all five queries succeed. A failed unit details query is replaced by
        // an empty BasicUnitDetails, so a missing unit does not fail the dashboard, but an error
        // from any post query still does.
        return Single.zip(
                basicUnitDetailsDao.findByPropertyLotAndRegion(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion())
                        .onErrorReturnItem(new BasicUnitDetails()),
                postDao.queryMessages(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), "NOTICE"),
                postDao.queryMessages(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), "DISCUSSION"),
                postDao.queryEvents(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), "EVENT"),
                postDao.queryEvents(propertyId.getPropertyRefId(), propertyId.getLotRefId(), propertyId.getRegion(), "PROMOTION"),
                new Function5<BasicUnitDetails, List<Message>, List<Message>, List<Event>, List<Event>, DashboardPayload>() {
                    @Override
                    public DashboardPayload apply(BasicUnitDetails basicUnitDetails,
                                                  List<Message> notices, List<Message> discussions, List<Event> events, List<Event> promotions) throws Exception {
                        // The getters' lists are filled with addAll directly, so the constructor
                        // must create non-null lists.
                        DashboardPayload payload = new DashboardPayload(1, 1, 1, 1);
                        payload.setBasicUnitDetails(basicUnitDetails);
                        payload.getNotices().addAll(notices);
                        payload.getDiscussions().addAll(discussions);
                        payload.getEvents().addAll(events);
                        payload.getPromotions().addAll(promotions);

                        return payload;
                    }
                });
    }

    private Single<DashboardPayload> fetchRemoteDashboard(final PropertyId propertyId, final String userId, final String currencyCode) {
        // Only property and lot ids are sent, not region. The map step stamps local keys and
        // defaults onto the payload before doOnSuccess saves it.
        return dashboardService.getDashboardInfo(propertyId.getPropertyRefId(), propertyId.getLotRefId(), userId, 1, 1, 1, 1)
                .map(new Function<DashboardPayload, DashboardPayload>() {
                    @Override
                    public DashboardPayload apply(DashboardPayload dashboardPayload) throws Exception {
                        return applyRemoteDefaults(dashboardPayload);
                    }

                    public DashboardPayload applyRemoteDefaults(DashboardPayload payload) throws Exception {
                        applyUnitDetails(payload, propertyId, currencyCode);
                        applyPostDefaults(payload, propertyId);

                        return payload;
                    }
                });
    }

    /**
     * Stamps the requested propertyId and currency onto fetched unit details, so they match the
     * key buildLocalDashboard searches by; a payload without unit details is left alone.
     */
    private void applyUnitDetails(DashboardPayload payload, PropertyId propertyId, String currencyCode) {
        BasicUnitDetails basicUnitDetails = payload.getBasicUnitDetails();
        if (basicUnitDetails != null) {
            basicUnitDetails.setCurrency(currencyCode);
            basicUnitDetails.setPropertyId(propertyId);
        }
    }

    private void applyPostDefaults(DashboardPayload payload, PropertyId propertyId) {
        Iterable<Post> postsIterable = collectPosts(payload);

        for (Post p : postsIterable) {
            p.setPropertyId(propertyId);

            // The property id and dashboard flag must be set on the post before
            // applyAttachmentParents runs, because it copies both onto each attachment.
            p.setIsShownOnDashboard(true);

            applyAttachmentParents(p);
            updateAttachmentCount(p);
        }
    }

    /**
     * Copies the parent post's id, type, property id and dashboard flag onto each attachment; a
     * null or empty list is skipped.
     */
    private static void applyAttachmentParents(Post post) {
        List<PostAttachment> attachments = post.getAttachments();
        if (attachments == null || attachments.isEmpty()) {
            return;
        }

        for (PostAttachment attachment : attachments) {
            attachment.setParentPostId(post.getId());
            attachment.setParentPostType(post.getType());
            attachment.setParentPropertyId(post.getPropertyId());
            attachment.setIsParentShownOnDashboard(post.isShownOnDashboard());
        }
    }

    /**
     * A null list counts as zero, e.g. three attachments give a count of 3.
     */
    private static void updateAttachmentCount(Post post) {
        List<PostAttachment> attachments = post.getAttachments();
        post.setAttachmentCount(attachments == null ? 0 : attachments.size());
    }

    /**
     * Concatenates notices, discussions, events and promotions in that order, skipping any null
     * list. It builds a new list on each call, and an empty payload gives an empty list.
     */
    private List<Post> collectPosts(DashboardPayload payload) {
        List<Post> posts = new LinkedList<>();

        if (payload.getNotices() != null) {
            posts.addAll(payload.getNotices());
        }

        if (payload.getDiscussions() != null) {
            posts.addAll(payload.getDiscussions());
        }

        if (payload.getEvents() != null) {
            posts.addAll(payload.getEvents());
        }

        if (payload.getPromotions() != null) {
            posts.addAll(payload.getPromotions());
        }

        return posts;
    }

    /**
     * runInTransaction makes the unit details, posts and attachments be written together or, if a
     * step throws, not at all.
     */
    private void saveDashboard(final DashboardPayload payload) {
        database.runInTransaction(new Runnable() {
            @Override
            public void run() {
                BasicUnitDetails basicUnitDetails = payload.getBasicUnitDetails();
                if (basicUnitDetails != null) {
                    basicUnitDetailsDao.insert(basicUnitDetails);
                }

                // Posts are inserted before their attachments, which carry the parent post id set
                // in applyAttachmentParents.
                List posts = collectPosts(payload);
                postDao.insertAll(posts);

                for (Post post : (List<Post>)posts) {
                    List<PostAttachment> attachments = post.getAttachments();
                    if (attachments != null && !attachments.isEmpty()) {
                        postAttachmentDao.insertAll(attachments);
                    }
                }
            }
        });
    }
}
