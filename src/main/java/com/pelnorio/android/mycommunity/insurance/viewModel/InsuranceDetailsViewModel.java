/*
 * Loads one insurance together with its items by id and publishes it as a resource. It also
 * publishes the property currency, read once from the session when the view model is built.
 * openClaims emits a navigation event to that insurance's claims, carrying its policy number and
 * id.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;
import com.pelnorio.android.mycommunity.data.repository.InsuranceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class InsuranceDetailsViewModel extends BaseViewModel {
    private final SingleLiveEvent<NavigationEvent> navigationEvents;

    private final InsuranceRepository repository;
    private final MutableLiveData<Resource<InsuranceWithItems>> details;
    /**
     * Set once in the constructor, so a later change in the session's currency is not picked up.
     */
    private final MutableLiveData<String> currency;

    public InsuranceDetailsViewModel(Application application, InsuranceRepository repository) {
        super(application);
        Preconditions.checkNotNull(repository, "Repository can't be null");

        this.details = new MutableLiveData<>();
        this.currency = new MutableLiveData<>();
        this.navigationEvents = new SingleLiveEvent<>();

        // update with current currency
        this.currency.setValue(((MyCommunityApp) application).getSession().getPropertyCurrency());
        this.repository = repository;
    }

    public LiveData<Resource<InsuranceWithItems>> getDetails() {
        return details;
    }

    public LiveData<String> getCurrency() {
        return currency;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void loadDetails(long id) {
        // Disposes any earlier load so results for a previous id cannot replace the details of the
        // new one.
        clearDisposables();

        addDisposable(repository.loadInsurance(id)
                .startWith(Resource.loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<InsuranceWithItems>>() {
                    @Override
                    public void accept(Resource<InsuranceWithItems> resource) throws Exception {
                        details.setValue(resource);
                    }
                }));
    }

    public void openClaims(InsuranceWithItems insurance) {
        Bundle args = new Bundle();
        // The claims screen receives the policy number under "policy_number" and the id as an int
        // under "insurance_id".
        args.putString("policy_number", insurance.getPolicyNumber());
        args.putInt("insurance_id", insurance.getId());
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.insurance_claims", args));
    }
}
