package com.pelnorio.android.mycommunity.wall.viewModel;

import androidx.paging.PagedList;

import com.pelnorio.android.mycommunity.ImmediateRx;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.PostCommentRepository;
import com.pelnorio.android.mycommunity.data.repository.PostRepository;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Who may comment on a post, and who may edit or delete a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsViewModelTest {

    @Rule
    public final ImmediateRx immediateRx = new ImmediateRx();

    private MyCommunityApp app;
    /**
     * Every comment handed to saveComment, in call order; tests read it after the call.
     */
    private final List<PostComment> savedComments = new ArrayList<>();
    /**
     * What saveComment returns. A test must set it before the call, because the fake reads it when
     * saveComment runs.
     */
    private Completable saveResult = Completable.complete();

    @Before
    public void setUp() {
        // The Robolectric application of this test. The comment rights the tests change go through
        // its session.
        app = (MyCommunityApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Always an Event whatever the type, so the assertions show that the rights follow the type
     * field, not the class.
     */
    private static Post post(String type) {
        Event post = new Event();
        post.setType(type);
        return post;
    }

    private PostDetailsViewModel viewModel() {
        // Loads never finish and queries return nothing, so no repository data reaches the view
        // model during a test.
        PostRepository posts = new PostRepository() {
            @Override public Single<Resource<PagedList<Post>>> fetchPosts(PropertyId p, boolean d, boolean c, boolean n) {
                return Single.never();
            }

            @Override public Flowable<Resource<Post>> observePost(PropertyId p, String t, long id, boolean c, boolean d, boolean n) {
                return Flowable.never();
            }

            @Override public Single<Post> createDiscussion(boolean c, PropertyId p, String m) {
                return Single.never();
            }

            @Override public Observable<List<Post>> findAll(Criteria criteria) {
                return Observable.empty();
            }

            @Override public Observable<Post> findFirst(Criteria criteria) {
                return Observable.empty();
            }

            @Override public void saveAll(Criteria criteria, List<Post> entities) {
            }
        };
        PostCommentRepository comments = new PostCommentRepository() {
            @Override public Single<Resource<PagedList<PostComment>>> getComments(Post post, boolean refresh) {
                return Single.never();
            }

            @Override public Completable saveComment(PostComment comment) {
                savedComments.add(comment);
                return saveResult;
            }

            @Override public Completable createComment(Post post, String body) {
                return Completable.never();
            }

            @Override public Completable editComment(PostComment comment, String body) {
                return Completable.never();
            }

            @Override public Observable<List<PostComment>> findAll(Criteria criteria) {
                return Observable.empty();
            }

            @Override public Observable<PostComment> findFirst(Criteria criteria) {
                return Observable.empty();
            }

            @Override public void saveAll(Criteria criteria, List<PostComment> entities) {
            }
        };
        PostDetailsViewModel viewModel = new PostDetailsViewModel(app, posts, comments);
        // If these are derived LiveData, they update only while observed, and getValue would stay
        // stale without these observers.
        viewModel.getCanInteract().observeForever(value -> { });
        viewModel.getFeedbackMessage().observeForever(value -> { });
        return viewModel;
    }

    private static boolean canInteract(PostDetailsViewModel viewModel, String type) {
        viewModel.setPost(post(type));
        // Unboxes the Boolean, so a value that was never set throws NullPointerException instead
        // of failing the assertion.
        return viewModel.getCanInteract().getValue();
    }

    @Test
    public void eventsFollowTheEventRightAndNoticesAndDiscussionsTheNoticeRight() {
        Session session = app.getSession();
        session.setCanCommentOnEvent(true);
        session.setCanCommentOnNotice(false);
        PostDetailsViewModel viewModel = viewModel();

        assertTrue(canInteract(viewModel, Post.TYPE_EVENT));
        assertTrue(canInteract(viewModel, Post.TYPE_PROMOTION));
        assertFalse(canInteract(viewModel, Post.TYPE_NOTICE));
        assertFalse(canInteract(viewModel, Post.TYPE_DISCUSSION));
        assertFalse(canInteract(viewModel, Post.TYPE_COMMITTEE_DISCUSSION));

        // The rights change after the view model exists, so it must read them when a post is set,
        // not once at construction.
        session.setCanCommentOnEvent(false);
        session.setCanCommentOnNotice(true);
        assertFalse(canInteract(viewModel, Post.TYPE_EVENT));
        assertTrue(canInteract(viewModel, Post.TYPE_NOTICE));
        assertTrue(canInteract(viewModel, Post.TYPE_DISCUSSION));
        assertTrue(canInteract(viewModel, Post.TYPE_COMMITTEE_DISCUSSION));
    }

    @Test
    public void onlyTheAuthorMayEditOrDeleteAComment() {
        Author author = new Author();
        author.setUserId(7L);
        PostComment comment = new PostComment();
        comment.setAuthor(author);

        // The right rests on the author's user id: 7 matches, 8 does not.
        assertTrue(comment.canBeEditedBy(7L));
        assertFalse(comment.canBeEditedBy(8L));
    }

    @Test
    public void deletingSavesTheCommentAndReportsAFailure() {
        PostDetailsViewModel viewModel = viewModel();
        PostComment comment = new PostComment();
        // Set before deleteComment, because the fake hands back saveResult at the moment
        // saveComment is called.
        saveResult = Completable.error(new RuntimeException("offline"));

        viewModel.deleteComment(comment);

        // Deleting goes through saveComment with the very same object, not through a separate
        // delete call.
        assertEquals(1, savedComments.size());
        assertSame(comment, savedComments.get(0));
        Resource<String> message = viewModel.getFeedbackMessage().getValue();
        assertTrue(message.isError());
        // The failure is reported as an error Resource carrying the string resource id, not the
        // exception's text.
        assertEquals(R.string.community_wall_post_delete_comment_error, message.errorMessage);
    }
}
