/*
 * Drives the wall post details screen. The post given to setPost flows through postSource into
 * postResource, which loads it from PostRepository. Every post resource that carries data then
 * forces a reload of the comments into commentsResource. Both chains use MediatorLiveData sources,
 * so loading starts only while the UI observes the mediators. feedbackMessage carries both the
 * comment text being typed and the error messages, and canSubmitComment is derived from it, so
 * addComment, showMessage and the failure handlers all share that one field. Navigation requests
 * go out as events, and each Rx subscription is handed to addDisposable.
 */
package com.pelnorio.android.mycommunity.wall.viewModel;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.repository.PostCommentRepository;
import com.pelnorio.android.mycommunity.data.repository.PostRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * View model for a wall post's details and its comments.
 */
public class PostDetailsViewModel extends BaseViewModel {

    private final PostRepository postRepository;
    private final PostCommentRepository commentRepository;
    private final Session session;

    /**
     * Holds the post passed to setPost; it is the argument reloadPost uses and the only input to
     * canInteract.
     */
    private final MutableLiveData<Post> postSource;
    /**
     * Receives the loading, loaded and error resources from loadPost; addComment, deleteComment
     * and openAttachments read its data directly.
     */
    private final MediatorLiveData<Resource<Post>> postResource;
    private final MediatorLiveData<Resource<PagedList<PostComment>>> commentsResource;
    /**
     * Written by showMessage with the typed text and by the add and delete failure handlers with
     * error resources.
     */
    private final MutableLiveData<Resource<String>> feedbackMessage;
    private final LiveData<Boolean> canInteract;
    private final LiveData<Boolean> canSubmitComment;
    private final SingleLiveEvent<NavigationEvent> navigationEvent;

    public PostDetailsViewModel(Application application,
                                PostRepository postRepository,
                                PostCommentRepository commentRepository) {

        super(application);

        Preconditions.checkNotNull(postRepository, "Post Repo can't be null");
        Preconditions.checkNotNull(commentRepository, "Comment Repo can't be null");
        this.postRepository = postRepository;
        this.commentRepository = commentRepository;
        // The application must be a MyCommunityApp or this cast throws; the session's comment
        // permissions decide canInteract.
        this.session = ((MyCommunityApp) application).getSession();

        /*
         * The data sources.
         */
        postSource = new MutableLiveData<>();
        /*
         * The post Resource.
         */
        postResource = new MediatorLiveData<>();
        // Each new post set through postSource starts a non-forced load, but like any
        // MediatorLiveData source this observer runs only while postResource has an active
        // observer.
        postResource.addSource(postSource, new Observer<Post>() {
            @Override
            public void onChanged(Post post) {
                loadPost(post, false);
            }
        });
        /*
         * The Comments Resource.
         */
        commentsResource = new MediatorLiveData<>();
        // Every post resource with non-null data, from the first load or a later reload, forces a
        // fresh comments load; resources without data leave the comments as they are.
        commentsResource.addSource(postResource, new Observer<Resource<Post>>() {
            @Override
            public void onChanged(Resource<Post> postResource) {
                if (null != postResource && null != postResource.data) {
                    loadComments(postResource.data, true);
                }
            }
        });
        /*
         * The Feedback message.
         */
        feedbackMessage = new MutableLiveData<>();
        /*
         * Holds true if the session allows commenting on this type of post.
         */
        canInteract = Transformations.map(postSource, new Function<Post, Boolean>() {
            @Override
            public Boolean apply(Post post) {
                return canAccess(post);
            }
        });
        /*
         * Checks if the currently typed comment can be posted.
         */
        canSubmitComment = Transformations.map(feedbackMessage, new Function<Resource<String>, Boolean>() {
            @Override
            public Boolean apply(Resource<String> commentResource) {
                // A null resource, as left after addComment clears the input, or text that fails
                // ValidationUtils.isValidText disables submitting.
                return null != commentResource && null != commentResource.data && ValidationUtils.isValidText(commentResource.data);
            }
        });
        /*
         * The commands.
         */
        navigationEvent = new SingleLiveEvent<>();
    }

    /**
     * Event and promotion posts need the session's event-comment permission, and notice,
     * discussion and committee discussion posts need the notice-comment permission; any other type
     * yields false.
     */
    private boolean canAccess(Post post) {
        return ((post.isEvent() || post.isPromotion()) && session.isCanCommentOnEvent())
                || ((post.isNotice() || post.isDiscussion() || post.isCommitteeDiscussion()) && session.isCanCommentOnNotice());
    }

    public LiveData<Resource<Post>> getPostResource() {
        return postResource;
    }

    public LiveData<Resource<PagedList<PostComment>>> getCommentsResource() {
        return commentsResource;
    }

    public LiveData<Boolean> getCanInteract() {
        return canInteract;
    }

    public LiveData<Resource<String>> getFeedbackMessage() {
        return feedbackMessage;
    }

    public LiveData<Boolean> getCanSubmitComment() {
        return canSubmitComment;
    }

    public LiveData<NavigationEvent> getNavigationEvent() {
        return navigationEvent;
    }

    public void showMessage(String message) {
        // Wrapping the typed text as a loaded resource also re-evaluates canSubmitComment.
        feedbackMessage.setValue(Resource.loaded(message));
    }

    public void setPost(Post post) {
        Preconditions.checkNotNull(post, "Original post can't be null");
        postSource.setValue(post);
    }

    public void reloadPost() {
        // Forces a repository load for the post last given to setPost; before setPost this passes
        // null, which loadPost dereferences.
        loadPost(postSource.getValue(), true);
    }

    /**
     * Requires a loaded post; the post getValue call is dereferenced directly. Does nothing when the
     * current comment text can't be submitted.
     */
    public void addComment() {

        // Applies the same test as canSubmitComment, because onImeAction calls this without
        // checking that flag.
        final Resource<String> commentResource = feedbackMessage.getValue();
        if (null == commentResource || null == commentResource.data || !ValidationUtils.isValidText(commentResource.data)) {
            return;
        }
        final Post post = postResource.getValue().data;
        final String newCommentText = commentResource.data;

        //reset the current comment text
        feedbackMessage.setValue((Resource<String>) null);

        // On success the comments reload without forcing and a success analytics event is logged;
        // on failure an error resource takes the place of the input and a failure event is logged.
        // The typed text was cleared before the request, so a failure does not restore it.
        addDisposable(commentRepository.createComment(post, newCommentText)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        loadComments(post, false);
                        logCommentAnalytics(post, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while adding new comment");
                        feedbackMessage.setValue(Resource.error(R.string.community_wall_post_add_comment_error));
                        logCommentAnalytics(post, false);
                    }
                }));
    }

    public boolean onImeAction(int actionId)
    {
        // Only the Send action is consumed and returns true; other IME actions return false so the
        // editor handles them itself.
        if (EditorInfo.IME_ACTION_SEND == actionId)
        {
            addComment();
            return true;
        }
        return false;
    }

    public void deleteComment(PostComment postComment) {

        // Deletion goes through saveComment. On success the static ServiceFactory.forceNetwork
        // flag is set before the comments reload with force false, and postResource must still
        // hold data because it is dereferenced.
        addDisposable(commentRepository.saveComment(postComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        ServiceFactory.forceNetwork = true;
                        loadComments(postResource.getValue().data, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while deleting comment");
                        feedbackMessage.setValue(Resource.error(R.string.community_wall_post_delete_comment_error));
                    }
                }));
    }

    public void editComment(PostComment comment) {
        Bundle bundle = new Bundle();
        // The comment goes to the edit action as a Parcelable under the comment extra key.
        bundle.putParcelable("com.pelnorio.android.mycommunity.COMMENT", comment);

        navigationEvent.setValue(new NavigationEvent(
                "com.pelnorio.MyCommunity.PearlIsland.action.property.edit_post_comment",
                bundle
        ));
    }

    public void openAttachments() {
        Bundle bundle = new Bundle();
        // postResource must hold a resource with data here, or this line throws.
        bundle.putParcelable("com.pelnorio.android.mycommunity.POST", postResource.getValue().data);

        navigationEvent.setValue(new NavigationEvent(
                "com.pelnorio.MyCommunity.PearlIsland.action.property.post_attachments",
                bundle
        ));
    }

    public void handleActivityResult(int requestCode, int resultCode) {
        // Only request code 13 together with RESULT_OK forces a post reload; every other result is
        // ignored.
        if (13 == requestCode && Activity.RESULT_OK == resultCode) {
            reloadPost();
        }
    }

    private void loadPost(Post post, boolean force) {

        // Streams the post identified by its property id, type, id and wall flags. startWith makes
        // a loading resource the first value, and each later resource replaces postResource, which
        // in turn triggers a comments reload.
        addDisposable(postRepository.observePost(post.getPropertyId(),
                post.getType(),
                post.getId(),
                post.isShownOnCommitteeWall(),
                post.isShownOnDashboard(),
                force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(Resource.loading())
                .subscribe(new Consumer<Resource<Post>>() {
                    @Override
                    public void accept(Resource<Post> postResource) throws Exception {
                        // The outer class name is needed because the lambda parameter shadows the
                        // field.
                        PostDetailsViewModel.this.postResource.setValue(postResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading post details");
                        // No parameter shadows the field here, so this is the view model's
                        // LiveData, and the error replaces any post loaded before.
                        postResource.setValue(Resource.error(R.string.community_wall_post_details_error));
                    }
                }));

    }

    private void loadComments(Post post, boolean force) {

        // doOnSubscribe runs on the subscribing thread, so the loading state goes through
        // postValue; the results arrive on the main thread and use setValue.
        addDisposable(commentRepository.getComments(post, force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        commentsResource.postValue(Resource.<PagedList<PostComment>>loading());
                    }
                })
                .subscribe(new Consumer<Resource<PagedList<PostComment>>>() {
                    @Override
                    public void accept(Resource<PagedList<PostComment>> listResource) throws Exception {
                        commentsResource.setValue(listResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        /*
                         * The comments loading error doesn't reset the post details.
                         */
                        commentsResource.setValue(Resource.error(R.string.community_wall_post_details_error));
                    }
                }));

    }

    /**
     * Logs the analytics data for adding a comment.
     *
     * @param post    the post
     * @param success if the comment was actually added
     */
    private static void logCommentAnalytics(Post post, boolean success) {

        // Logs a did_comment event with a fixed post kind, the post's type and whether the comment
        // succeeded.
        Bundle bundle = new Bundle();
        bundle.putString("post", "Wall_Post");
        bundle.putString("type", post.getType());
        bundle.putBoolean("success", success);

        AnalyticsLogger.logEvent("did_comment", bundle);
    }
}
