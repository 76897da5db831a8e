/*
 * Drives a community-picker screen, exposing LiveData for the screen mode, the search results
 * wrapped in Resource, and the chosen community. search pushes text into a processor built by
 * UserInputUtils.createDebouncedInput around a private query LiveData. Each change of that
 * LiveData calls performSearch through the results mediator. performSearch cancels any earlier
 * request, queries CommunityService on the io scheduler and publishes loading, then loaded or
 * error states on the main thread. showSearch switches to SEARCH mode, and selectCommunity
 * publishes the pick and goes back to INITIAL.
 */
package com.pelnorio.android.mycommunity.signup.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.UserInputUtils;
import com.pelnorio.android.mycommunity.signup.payload.Community;
import com.pelnorio.android.mycommunity.signup.service.CommunityService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ChooseCommunityViewModel extends BaseViewModel {

    /**
     * Screen mode: initial when the search is inactive, or search when the screen should allow searching community.
     */
    public enum ScreenMode { INITIAL, SEARCH }

    private final MutableLiveData<ScreenMode> screenMode;
    private final MediatorLiveData<Resource<List<Community>>> searchResults;
    private final MutableLiveData<Community> selectedCommunity;
    private final PublishProcessor<String> searchProcessor;
    private final CommunityService communityService;
    /**
     * Only the latest request is kept here, so a newer query or clearResults can cancel it.
     */
    private Disposable searchDisposable;

    public ChooseCommunityViewModel(final Application application,
                                    final CommunityService communityService) {
        super(application);

        Preconditions.checkNotNull(communityService, "Service can't be null");

        this.communityService = communityService;

        final MutableLiveData<String> searchQuery = new MutableLiveData<>();
        // The query LiveData is local: it is handed to UserInputUtils.createDebouncedInput, and
        // search writes only to the processor that call returns.
        this.searchProcessor = UserInputUtils.createDebouncedInput(searchQuery);

        this.searchResults = new MediatorLiveData<>();

        // MediatorLiveData only listens to its sources while it has an active observer, so a
        // search runs only while someone observes getSearchResults.
        searchResults.addSource(searchQuery, new Observer<String>() {
            @Override
            public void onChanged(final String query) {
                performSearch(query);
            }
        });

        // Both start without a value, so observers receive nothing until showSearch or
        // selectCommunity sets one.
        this.screenMode = new MutableLiveData<>();
        this.selectedCommunity = new MutableLiveData<>();
    }

    /**
     * @return search results
     */
    public LiveData<Resource<List<Community>>> getSearchResults() {
        return searchResults;
    }

    /**
     * @return the current screen mode
     */
    public LiveData<ScreenMode> getScreenMode() {
        return screenMode;
    }

    /**
     * @return the community selected by user
     */
    public LiveData<Community> getSelectedCommunity() {
        return selectedCommunity;
    }

    /**
     * Show search screen.
     */
    public void showSearch() {
        screenMode.setValue(ScreenMode.SEARCH);
    }

    /**
     * Selects the given community and resets the screen mode.
     * @param community the selected community
     */
    public void selectCommunity(final Community community) {
        // publish community for observers
        selectedCommunity.setValue(community);

        // reset the screen mode
        screenMode.setValue(ScreenMode.INITIAL);
    }

    /**
     * Perform a search with provided query.
     * @param query the search query
     */
    public void search(final String query) {
        searchProcessor.onNext(query);
    }

    /**
     * Clears the list of search results.
     */
    public void clearResults() {
        // Cancelling the pending request stops a late response from refilling the list that was
        // just cleared.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        // The cleared state is a loaded resource with null data, not an empty list, so observers
        // must accept null.
        searchResults.setValue(Resource.loaded(null));
    }

    /**
     * Internal method used to perform the search asynchronously.
     * @param query the search query
     */
    private void performSearch(final String query) {
        // Disposing the previous call means only the newest query can publish results; if "ab" is
        // still loading when "abc" arrives, the "ab" response is dropped.
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        final Disposable disposable = communityService.getCommunityWithName(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // doOnSubscribe runs on the subscribing thread, which is the main thread here
                    // because performSearch is called from a LiveData observer, so setValue is
                    // allowed.
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        // immediately propagate loading state
                        searchResults.setValue(Resource.loading());
                    }
                })
                .subscribe(
                        new Consumer<List<Community>>() {
                            @Override
                            public void accept(final List<Community> communities) throws Exception {
                                // observeOn(mainThread) makes this callback run on the main
                                // thread, which setValue requires.
                                searchResults.setValue(Resource.loaded(communities));
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(final Throwable throwable) throws Exception {
                                Timber.e(throwable, "Error while searching for community with name: " + query);
                                // immediately propagate error state
                                searchResults.setValue(Resource.<List<Community>>error(R.string.sign_up_search_error));
                            }
                        }
                );

        // Kept as the cancellable latest request and also registered with the base class through
        // addDisposable.
        searchDisposable = disposable;
        addDisposable(disposable);
    }

    public void onReset() {
    }
}
