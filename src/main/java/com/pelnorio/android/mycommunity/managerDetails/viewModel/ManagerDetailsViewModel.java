package com.pelnorio.android.mycommunity.managerDetails.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.data.repository.ManagerDetailsRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscription;

import timber.log.Timber;

/**
 * ManagerDetails ViewModel.
 */
public class ManagerDetailsViewModel extends BaseViewModel {

    /**
     * The current session
     */
    private final Session session;

    /**
     * The repository
     */
    private final ManagerDetailsRepository repository;

    private OnPhoneCallListener phoneCallListener;

    /**
     * ManagerDetails details object observed by view.
     */
    private final MutableLiveData<Resource<ManagerDetails>> detailsLiveData;

    /**
     * Initialized by construction.
     *
     * @param application application requested by default viewModel Factory.
     * @param repository repository object to instantiate ViewModel
     */
    public ManagerDetailsViewModel(Application application,
                                   ManagerDetailsRepository repository) {
        // Fails at construction if no repository is given, rather than at the first load.
        super(application);
        Preconditions.checkNotNull(repository, "Manager Details Repository can't be null");

        // Assumes the application is MyCommunityApp; any other Application throws
        // ClassCastException here.
        session = ((MyCommunityApp) application).getSession();
        this.repository = repository;
        detailsLiveData = new MutableLiveData<>();
    }

    /**
     * Get the live data object for the Manager details resource
     *
     * @return a {@link MutableLiveData} object
     */
    public MutableLiveData<Resource<ManagerDetails>> getDetailsLiveData() {
        return detailsLiveData;
    }

    /**
     * Load the details for the current session property
     */
    public void loadDetails(boolean forceRefresh) {
        // The property id is read on each call, so a property change in the session is picked up
        // at the next load.
        addDisposable(repository.fetchDetails(session.getPropertyId(), forceRefresh)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Subscription>() {
                @Override
                public void accept(Subscription subscription) throws Exception {
                    // Notify observers
                    detailsLiveData.postValue(Resource.loading());
                }
            }).subscribe(new Consumer<Resource<ManagerDetails>>() {
                @Override
                public void accept(Resource<ManagerDetails> details) throws Exception {
                    // Notify observers
                    detailsLiveData.setValue(details);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The throwable is not logged; observers receive only a generic error
                    // resource.
                    Timber.e("Error while loading request details");
                    // Notify observers
                    detailsLiveData.setValue(Resource.error(R.string.manager_details_error));
                }
            }));
    }

    /**
     * Set the phone call listener
     * @param phoneCallListener phone call listener
     */
    public void setPhoneCallListener(OnPhoneCallListener phoneCallListener) {
        this.phoneCallListener = phoneCallListener;
    }

    /**
     * Go and dispatch up the phone call event to the parent activity/fragment
     * @param phoneNumber - Phone number to call
     */
    public void dispatchPhoneCall(String phoneNumber) {
        // With no listener set, the call request is silently dropped.
        if (phoneCallListener != null) {
            phoneCallListener.onPhoneCall(phoneNumber);
        }
    }

    /**
     * Interface to handle when the phone call item is clicked
     */
    public interface OnPhoneCallListener {
        void onPhoneCall(String phoneNumber);
    }
}
