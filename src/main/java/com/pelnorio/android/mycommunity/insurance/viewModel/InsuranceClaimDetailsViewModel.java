/*
 * Holds one insurance claim for the details screen and emits navigation events to its comments and
 * documents screens. setInitialClaim must be called first. loadClaim reads the property id, policy
 * number and reference number from the current claim and throws if none is set, then streams
 * repository results into the same LiveData, starting with a loading state. The open methods
 * package the current claim into a Bundle under "param_claim" and publish a navigation action.
 */
package com.pelnorio.android.mycommunity.insurance.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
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

/**
 * Provides the data required for the main insurance claim details screen.
 */
public class InsuranceClaimDetailsViewModel extends BaseViewModel {
    private final InsuranceClaimRepository claimRepository;
    /**
     * Holds the loaded, loading and error states for the one claim, and its data seeds each
     * reload.
     */
    private final MutableLiveData<Resource<InsuranceClaim>> claim;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;

    public InsuranceClaimDetailsViewModel(final Application application,
                                   final InsuranceClaimRepository repo) {
        super(application);

        Preconditions.checkNotNull(repo, "Repo can't be null");

        this.claimRepository = repo;
        this.claim = new MutableLiveData<>();
        this.navigationEvents = new SingleLiveEvent<>();
    }

    public LiveData<Resource<InsuranceClaim>> getClaim() {
        return claim;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void setInitialClaim(final InsuranceClaim initialClaim) {
        Preconditions.checkNotNull(initialClaim, "Initial claim can't be null");

        // Shows the passed claim at once as loaded, before any repository call.
        claim.setValue(Resource.loaded(initialClaim));
    }

    public void loadClaim(final boolean force) {
        // Drops any earlier load's subscription, so results from an older request can't overwrite
        // a newer one.
        clearDisposables();

        final Resource<InsuranceClaim> resource = claim.getValue();
        // A resource whose data is null counts as not set.
        if (resource == null || resource.data == null) {
            throw new IllegalStateException("Initial claim not set");
        }

        // The last argument is true when the view model is still active or the caller forces it,
        // and startWith makes loading the first value observers get.
        Disposable disposable = claimRepository.getClaim(resource.data.getPropertyId(), resource.data.getPolicyNumber(), resource.data.getReferenceNumber(), isActive() || force)
                .startWith(Resource.<InsuranceClaim>loading())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<InsuranceClaim>>() {
                    @Override
                    public void accept(final Resource<InsuranceClaim> insuranceClaimResource) throws Exception {
                        claim.setValue(insuranceClaimResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        Timber.e(e, "Error while loading the claim details");
                        // Failures are shown as an error resource carrying a string id instead of
                        // ending the stream silently.
                        claim.setValue(Resource.<InsuranceClaim>error(R.string.insurance_claim_details_load_error));
                    }
                });

        addDisposable(disposable);

        // Called after isActive() has been read for this request, so it only affects later
        // loadClaim calls.
        deactivate();
    }

    public void openClaimComments() {
        final Bundle params = new Bundle();
        // Needs a claim value to be present, and the claim object is passed as a Parcelable under
        // "param_claim".
        params.putParcelable("param_claim", claim.getValue().data);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.insurance_claim_comments", params));
    }

    public void openClaimDocuments() {
        final Bundle params = new Bundle();
        params.putParcelable("param_claim", claim.getValue().data);

        // Uses the same Bundle key as the comments action, and only the action string differs.
        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.insurance_claim_documents", params));
    }

}
