/*
 * Loads the current property's meetings from the repository and publishes them as Resource values
 * through LiveData. Each load clears earlier subscriptions and emits a loading resource first. Any
 * stream error becomes a single error resource carrying the meetings error text, and every value
 * is delivered on the main thread. The refresh flag is forced on while the base view model reports
 * itself active, and deactivate runs once the load is set up.
 */
package com.pelnorio.android.mycommunity.meetings.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseDownloadableViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.Meeting;
import com.pelnorio.android.mycommunity.data.repository.MeetingRepository;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.reactivestreams.Publisher;

import timber.log.Timber;

public class MeetingsViewModel extends BaseDownloadableViewModel<Meeting, MeetingRepository> {
	private final MutableLiveData<Resource<List<Meeting>>> resources;
	private final Session session;

	public MeetingsViewModel(Application application, MeetingRepository repository) {
		super(application, repository);
		// The application must be a MyCommunityApp, or this cast throws ClassCastException.
		session = ((MyCommunityApp) application).getSession();
		resources = new MutableLiveData<>();
	}

	public LiveData<Resource<List<Meeting>>> getResources() {
		return resources;
	}

	public void loadMeetings(boolean refresh) {
		// Clearing first stops an earlier load from writing into resources after this load has
		// started.
		clearDisposables();

		// For example, loadMeetings(false) from onResume still refreshes while isActive() is true.
		refresh = refresh || isActive();

		addDisposable(getRepository().fetchMeetings(session.getPropertyId(), refresh)
				.startWith(Resource.loading())
				.onErrorResumeNext(new Function<Throwable, Publisher<? extends Resource<List<Meeting>>>>() {
					@Override
					public Publisher<? extends Resource<List<Meeting>>> apply(Throwable e) throws Exception {
						// The error is logged, then replaced by one error resource, and the stream
						// ends there.
						Timber.e(e, "Error loading messages");

						return Flowable.just(Resource.<List<Meeting>>error(com.pelnorio.MyCommunity.PearlIsland.R.string.meetings_error));
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<Resource<List<Meeting>>>() {
					@Override
					public void accept(Resource<List<Meeting>> resourceList) throws Exception {
						resources.setValue(resourceList);
					}
				}));

		// Runs right after subscribing, before any result has arrived on the io thread.
		deactivate();
	}
}
