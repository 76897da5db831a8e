/*
 * Loads the user's support requests page by page through the repository and posts each Resource
 * result to a LiveData for the UI. setPage and refresh both go through loadRequests, which
 * replaces earlier subscriptions, chooses whether to force the network, works on the io scheduler
 * and delivers on the main thread. The page number and a first-load flag decide when an unchanged
 * page still reloads.
 */
package com.pelnorio.android.mycommunity.supportRequests.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.data.repository.SupportRequestRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class SupportRequestListViewModel extends BaseViewModel {

	private final SupportRequestRepository repository;
	private final MutableLiveData<Resource<PagedList<SupportRequest>>> supportRequestsLiveData;
	private final MutableLiveData<Resource<Void>> loadingStateLiveData;
	private final Session session;
	/**
	 * Starts at 0, so the first setPage(1) always counts as a page change.
	 */
	private int page;

	private boolean hasLoadedOnce;

	public SupportRequestListViewModel(Application application, SupportRequestRepository supportRequestRepository) {
		super(application);
		Preconditions.checkNotNull(supportRequestRepository, "Repository can't  be null");
		supportRequestsLiveData = new MutableLiveData<>();
		loadingStateLiveData = new MutableLiveData<>();
		this.repository = supportRequestRepository;
		this.session = ((MyCommunityApp) application).getSession();
	}

	/**
	 * Load support requests.
	 *
	 * @param clearOnSuccess Clear the current list on success
	 * @param forceNetwork Must load data from network
	 */
	public void loadRequests(boolean clearOnSuccess, boolean forceNetwork) {
		clearDisposables();

		// A network fetch is forced when asked for, when the view model is active, or for the
		// first load of page 1.
		forceNetwork = forceNetwork || isActive() || shouldAutoLoad();

		addDisposable(
				repository.getSupportRequestPages(session.getUsername(), clearOnSuccess, forceNetwork)
						.doOnSubscribe(new Consumer<Disposable>() {
							@Override
							public void accept(Disposable disposable) throws Exception {
								// doOnSubscribe sits upstream of subscribeOn, so it runs on the io
								// thread and must use postValue rather than setValue.
								supportRequestsLiveData.postValue(Resource.loading());
							}
						})
						.subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Consumer<Resource<PagedList<SupportRequest>>>() {
							@Override
							public void accept(Resource<PagedList<SupportRequest>> supportRequests) throws Exception {
								supportRequestsLiveData.setValue(supportRequests);
							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable throwable) throws Exception {
								Timber.e(throwable, "Error while loading support requests");
								supportRequestsLiveData.setValue(Resource.error(R.string.support_request_list_load_error));
							}
						}));
		deactivate();
		markInitialLoad();
	}

	public void refresh() {
		// Clears the list on success only when on page 1, and always forces the network.
		loadRequests(1 == page, true);
	}

	public void setPage(int newPage) {
		// Reload if the page changed, the view model is active, or if it is the initial auto load
		if (newPage != page || isActive() || shouldAutoLoad()) {
			page = newPage;
			loadRequests(1 == page, false);
		}
	}

	/**
	 * Set the initial load as done.
	 */
	private void markInitialLoad() {
		// Reduces to hasLoadedOnce || page == 1: a load on page 2 leaves the flag false, and the
		// first load on page 1 sets it for good.
		hasLoadedOnce = hasLoadedOnce || (!hasLoadedOnce && 1 == page);
	}

	/**
	 * Must load data on first load?
	 *
	 * @return true when the initial load never happened and the page is set to the first
	 */
	private boolean shouldAutoLoad() {
		return !hasLoadedOnce && 1 == page;
	}

	public MutableLiveData<Resource<PagedList<SupportRequest>>> getSupportRequests() {
		return supportRequestsLiveData;
	}

}
