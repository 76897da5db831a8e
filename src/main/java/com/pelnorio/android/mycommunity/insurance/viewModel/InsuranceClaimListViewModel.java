/*
 * Loads the insurance claims of the session's property and publishes them as a paged-list
 * resource. The query is filtered by policy number, filter type and a status chosen by tab. It
 * also emits navigation events to a claim's details and to raising a new claim. setPolicyNumber
 * and setFilterType only store values. A load happens when selectTab changes the status, when
 * loadClaims is called, or after an OK result for request code 31. The query reads the stored
 * values at load time, so they should be set before the tab is selected.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Activity;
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
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.repository.InsuranceClaimRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class InsuranceClaimListViewModel extends BaseViewModel {
    private final Session session;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;
    private final InsuranceClaimRepository repository;
    private final MutableLiveData<Resource<PagedList<InsuranceClaim>>> claims;
    private String policyNumber;
    /**
     * Stays 0 until setFilterType is called.
     */
    private int filterType;
    /**
     * Null until the first selectTab, so the first tab selection always differs and triggers a
     * load.
     */
    private String status;

    public InsuranceClaimListViewModel(Application application, InsuranceClaimRepository repository) {
        super(application);
        this.session = ((MyCommunityApp) getApplication()).getSession();
        Preconditions.checkNotNull(repository, "Repo can't be null");
        this.repository = repository;
        this.claims = new MutableLiveData<>();
        this.navigationEvents = new SingleLiveEvent<>();
    }

    public LiveData<Resource<PagedList<InsuranceClaim>>> getClaims() {
        return claims;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void setPolicyNumber(String policyNumber) {
        Preconditions.checkNotNull(policyNumber, "Policy Number can't be null");
        this.policyNumber = policyNumber;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    /**
     * Loads only when the tab maps to a status different from the current one. For example, with
     * status null, selectTab(0) sets "ACTIVE" and loads; a second selectTab(0) finds "ACTIVE"
     * equal and does nothing. An unknown index throws inside statusForTab before status is
     * assigned, so the old status is kept.
     */
    public void selectTab(int tab) {
        String previousStatus = this.status;
        this.status = statusForTab(tab);
        if (!status.equals(previousStatus)) {
            loadClaims();
        }
    }

    /**
     * Tab positions 0, 1 and 2 map to the status strings sent to the repository; any other index
     * throws.
     */
    private static String statusForTab(int tab) {
        switch (tab) {
            case 0:
                return "ACTIVE";
            case 1:
                return "INACTIVE";
            case 2:
                return "REJECTED";
            default:
                throw new IllegalArgumentException("Unknown tab index:" + tab);
        }
    }

    public void loadClaims() {
        // Earlier subscriptions are disposed first, so a slower previous query cannot overwrite
        // this one's result later.
        clearDisposables();

        // Property id, filter type, policy number and status are read now, so later setter calls
        // only affect the next load.
        addDisposable(repository.getClaims(session.getPropertyId(), filterType, policyNumber, status, true)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits before subscribeOn, so it runs on the IO thread;
                        // postValue is needed there because setValue must run on the main thread.
                        claims.postValue(Resource.<PagedList<InsuranceClaim>>loading());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<PagedList<InsuranceClaim>>>() {
                    @Override
                    public void accept(Resource<PagedList<InsuranceClaim>> resource) throws Exception {
                        claims.setValue(resource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading the insurance claims");
                        // The error is logged and published as an error Resource with a string
                        // resource instead of leaving the list in its loading state.
                        claims.setValue(Resource.<PagedList<InsuranceClaim>>error(R.string.insurance_claims_load_error));
                    }
                }));
    }

    public void openClaimDetails(InsuranceClaim claim, Bundle extras) {
        Preconditions.checkNotNull(claim, "Claim can't be null");

        Bundle args = new Bundle();
        // The claim travels as a Parcelable under "claim"; the caller's extras go in the event
        // separately from these arguments.
        args.putParcelable("claim", claim);
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.insurance_claim_details",
                args, extras));
    }

    public void raiseClaim() {
        Bundle args = new Bundle();
        // The policy number may still be null if setPolicyNumber was never called, and it is
        // passed as is.
        args.putString("policy_number", this.policyNumber);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.raise_claim",
                args));
    }

    public void onActivityResult(int requestCode, int resultCode) {
        // Only an OK result for request code 31 reloads the list; every other result is ignored.
        if (31 == requestCode &&
                Activity.RESULT_OK == resultCode) {
            loadClaims();
        }
    }
}
