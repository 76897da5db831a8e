/*
 * Loads the insurance view data for the session's property and publishes it as a resource. It also
 * emits a navigation event to the details of a chosen insurance. loadInsurances disposes any
 * earlier load, asks the repository for a refresh when forced or when the base class reports
 * active, and then calls deactivate(). The loading state is emitted first, then the repository
 * results or an error resource with a string resource.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.os.Bundle;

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
import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.repository.InsuranceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class InsuranceListViewModel extends BaseViewModel {
    /**
     * Session of the running app, read once in the constructor for its property id.
     */
    private final Session session;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;
    private final InsuranceRepository repository;
    private final MutableLiveData<Resource<InsuranceRepository.InsuranceViewObject>> insurances;

    public InsuranceListViewModel(
            Application application, InsuranceRepository repository) {

        super(application);

        Preconditions.checkNotNull(repository, "Repository can't be null");

        this.session = ((MyCommunityApp) application).getSession();
        this.repository = repository;
        this.insurances = new MutableLiveData<>();
        this.navigationEvents = new SingleLiveEvent<>();
    }

    public LiveData<Resource<InsuranceRepository.InsuranceViewObject>> getInsurances() {
        return insurances;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void loadInsurances(boolean forceRefresh) {
        // Disposes earlier subscriptions so an older load cannot overwrite this one's result.
        clearDisposables();

        // The refresh flag is forceRefresh || isActive(), so a call with false still asks for a
        // refresh while isActive() is true.
        addDisposable(repository.loadInsuranceViewObjects(session.getPropertyId(), forceRefresh || isActive())
                .startWith(Resource.loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<InsuranceRepository.InsuranceViewObject>>() {
                    @Override
                    public void accept(Resource<InsuranceRepository.InsuranceViewObject> resource) throws Exception {
                        insurances.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading the insurance list");
                        // A failure is logged and replaces the loading state with an error
                        // Resource with a string resource.
                        insurances.setValue(Resource.<InsuranceRepository.InsuranceViewObject>error(R.string.insurance_load_error));
                    }
                }));

        // Runs as soon as the subscription is set up, not after the data arrives.
        deactivate();
    }

    public void openInsuranceDetails(Insurance insurance) {
        Preconditions.checkNotNull(insurance, "Insurance can't be null");

        Bundle extras = new Bundle();
        // The insurance's local id is passed as a long under the key "invoice_id".
        extras.putLong("invoice_id", insurance.getLocalId());
        NavigationEvent event = new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.insurance_details", extras);
        navigationEvents.setValue(event);
    }
}
