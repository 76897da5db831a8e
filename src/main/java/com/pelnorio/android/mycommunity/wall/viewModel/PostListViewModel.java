/*
 * Loads the wall's paged posts for the session's property into postsResource and turns taps into
 * navigation events for post details and for creating a discussion. loadPosts publishes a loading
 * resource when it subscribes, then each repository result, or an error resource if the stream
 * fails. refreshing is only written through setRefreshing, so the screen owns the pull-to-refresh
 * state.
 */
package com.pelnorio.android.mycommunity.wall.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.repository.PostRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * View model for the wall's post list.
 */
public class PostListViewModel extends BaseViewModel {

    private final PostRepository postRepository;
    private final Session session;

    private final MutableLiveData<Resource<PagedList<Post>>> postsResource;
    private final SingleLiveEvent<NavigationEvent> navigationEvent;
    private final MutableLiveData<Boolean> refreshing;

    public PostListViewModel(Application application, PostRepository postRepo) {

        super(application);
        Preconditions.checkNotNull(postRepo, "Post Repo can't be null");
        // The application must be a MyCommunityApp; its session supplies the property id for every
        // load.
        this.session = ((MyCommunityApp) application).getSession();
        this.postRepository = postRepo;
        this.postsResource = new MutableLiveData<>();
        this.navigationEvent = new SingleLiveEvent<>();
        this.refreshing = new MutableLiveData<>();
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing.setValue(refreshing);
    }

    public LiveData<Resource<PagedList<Post>>> getPosts() {
        return postsResource;
    }

    public LiveData<NavigationEvent> getNavigationEvent() {
        return navigationEvent;
    }

    public void loadPosts(boolean showDeleted, boolean force) {

        // The repository is told to force the load when the caller asks for it or when isActive()
        // reports true; the second argument is always false here.
        addDisposable(postRepository.fetchPosts(session.getPropertyId(), false, showDeleted, force || isActive())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs on the subscribing thread, so loadPosts must be called on the main
                        // thread for this setValue to succeed.
                        postsResource.setValue(Resource.<PagedList<Post>>loading());
                    }
                })
                .subscribe(new Consumer<Resource<PagedList<Post>>>() {
                    @Override
                    public void accept(Resource<PagedList<Post>> pagedListResource) throws Exception {
                        postsResource.setValue(pagedListResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading the wall posts");
                        postsResource.setValue(Resource.error(R.string.community_wall_error));
                    }
                }));

        // Called as soon as the subscription is set up, before any result arrives.
        deactivate();
    }

    public void openPostDetails(Post post, Bundle analytics) {
        Bundle extras = new Bundle();
        // The post travels as a Parcelable extra, and the analytics bundle goes to the event
        // separately from the extras.
        extras.putParcelable("com.pelnorio.android.mycommunity.POST", post);

        navigationEvent.setValue(new NavigationEvent(
                "com.pelnorio.MyCommunity.PearlIsland.action.property.community_wall_post_details",
                extras,
                analytics
        ));
    }

    public void openCreateDiscussion(boolean committeeWall, Bundle analytics) {
        Bundle extras = new Bundle();
        // Tells the create-discussion screen whether the new discussion belongs on the committee
        // wall.
        extras.putBoolean("com.pelnorio.android.mycommunity.IS_COMMITTEE_DISCUSSION", committeeWall);

        navigationEvent.setValue(new NavigationEvent(
                "com.pelnorio.MyCommunity.PearlIsland.action.property.create_discussion",
                extras,
                analytics
        ));
    }
}
