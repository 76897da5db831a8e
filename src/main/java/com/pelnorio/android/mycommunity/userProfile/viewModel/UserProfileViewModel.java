/*
 * Loads the signed-in user's profile through the repository on an IO thread and publishes each
 * state to a LiveData that is read on the main thread. It posts loading when the subscription
 * starts, then each emitted Resource, or an error Resource if the stream fails. The session's
 * username drives both the request and the error log. Three user actions become navigation events,
 * which observers read through getNavigationEvents.
 */
package com.pelnorio.android.mycommunity.userProfile.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.repository.UserProfileRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class UserProfileViewModel extends BaseViewModel {

    private final Session session;

    private final UserProfileRepository repository;

    private final MutableLiveData<Resource<UserProfile>> profile;

    private final SingleLiveEvent<NavigationEvent> navigationEvents;

    public UserProfileViewModel(@NonNull Application application,
                                @NonNull UserProfileRepository repository) {
        super(application);

        Preconditions.checkNotNull(repository, "Repo can't be null");

        // The application must be a MyCommunityApp, because the session comes only from there; any
        // other Application subclass fails this cast with a ClassCastException.
        this.session = ((MyCommunityApp)application).getSession();
        this.repository = repository;
        this.profile = new MutableLiveData<>();
        this.navigationEvents = new SingleLiveEvent<>();
    }

    public LiveData<Resource<UserProfile>> getProfile() {
        return profile;
    }

    public void loadProfile(boolean forceRefresh) {
        // A refresh is forced when the caller asks for one or when isActive() reports true, so
        // loadProfile(false) still refreshes while active. deactivate() runs right after the
        // subscription is set up, not when the load finishes, and the subscription itself is
        // handed to addDisposable.
        addDisposable(repository
                .getUserProfileResource(session.getUsername(), forceRefresh || isActive())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // This runs on the thread that calls loadProfile, before any IO work
                        // starts. setValue must be called on the main thread, so loadProfile is
                        // expected to be called there.
                        profile.setValue(Resource.loading());
                    }
                })
                .subscribe(new Consumer<Resource<UserProfile>>() {
                    @Override
                    public void accept(Resource<UserProfile> resource) throws Exception {
                        profile.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading user profile for user: " + session.getUsername());
                        // Observers get a Resource carrying a string resource id instead of the
                        // throwable, which is only logged above.
                        profile.setValue(Resource.error(R.string.user_profile_request_error));
                    }
                }));
        deactivate();
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void sendFeedback() {
        // Feedback passes null for both extra arguments, while the other two actions pass an empty
        // Bundle.
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.send.feedback", null, null));
    }

    public void changeLanguage() {
        Bundle params = new Bundle();
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.change.language", params, null));
    }

    public void contact() {
        Bundle params = new Bundle();
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.contact", params, null));
    }
}
