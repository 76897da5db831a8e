/*
 * Backs the property charges screen. It publishes unit details and a paged charge list as
 * Resource-wrapped LiveData, along with the chosen time period and one-shot navigation events.
 * Repository streams run on the io scheduler, and their results are set on the main thread; each
 * subscription goes through addDisposable. The first unit details result only fills the details,
 * while every later one also refetches charges. For that reason, setRefNumber and setLotNumber
 * should be called before loadCharges or any later details load, since fetchCharges reads those
 * fields and they stay 0 until set.
 */
package com.pelnorio.android.mycommunity.propertyCharges.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseDownloadableViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.data.entity.Charge;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.repository.BasicUnitDetailsRepository;
import com.pelnorio.android.mycommunity.data.repository.PropertyChargesRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The type arguments fix the base class's item type to Charge and make getRepository() return the
 * charges repository.
 */
public class PropertyChargesViewModel extends BaseDownloadableViewModel<Charge, PropertyChargesRepository> {

    private final Session session;
    private final BasicUnitDetailsRepository basicUnitDetailsRepository;
    private final MutableLiveData<Resource<BasicUnitDetails>> unitDetailsLiveData;
    private final MutableLiveData<Resource<PagedList<Charge>>> chargesLiveData;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;
    /**
     * Not final and handed out as MutableLiveData, so callers can post periods without going
     * through setSelectedPeriod.
     */
    private MutableLiveData<Integer> selectedPeriod;
    /**
     * True until the first unit details result arrives. Charges are only fetched
     * together with unit details on later loads.
     */
    private boolean firstLoad;
    /**
     * Property reference Parameter that is used in the call to fetchCharges
     */
    private long refNumber;
    /**
     * Lot number Parameter that is used in the call to fetchCharges
     */
    private long lotNumber;

    /**
     * PropertyChargesViewModel.
     *
     * @param application Application
     * @param repository  Repository of charges
     */
    public PropertyChargesViewModel(final Application application,
                                    PropertyChargesRepository repository,
                                    BasicUnitDetailsRepository basicUnitDetailsRepository) {
        super(application, repository);
        // The null checks run after super() has already received the repository.
        Preconditions.checkNotNull(repository, "Charges Repo can't be null");
        Preconditions.checkNotNull(basicUnitDetailsRepository, "Unit Details Repo can't be null");

        session = ((MyCommunityApp) application).getSession();
        this.basicUnitDetailsRepository = basicUnitDetailsRepository;
        this.unitDetailsLiveData = new MutableLiveData<>();
        this.chargesLiveData = new MutableLiveData<>();
        selectedPeriod = new MutableLiveData<>();
        navigationEvents = new SingleLiveEvent<>();

        // Starts true so the first unit details result does not trigger a charges fetch.
        this.firstLoad = true;
    }

    /**
     * Navigation events.
     *
     * @return Navigation events
     */
    public LiveData<NavigationEvent> getNavigationEvents() {
        return this.navigationEvents;
    }

    /**
     * Resource wrapped unit details.
     *
     * @return Unit details
     */
    public LiveData<Resource<BasicUnitDetails>> getUnitDetails() {
        return this.unitDetailsLiveData;
    }

    /**
     * Resource wrapped list of charges.
     *
     * @return list of charges
     */
    public LiveData<Resource<PagedList<Charge>>> getCharges() {
        return this.chargesLiveData;
    }

    /**
     * Tries to load BasicUnitDetails.
     */
    public void loadUnitDetails() {
        // isActive() is read before deactivate() runs, so the deactivate call only changes what
        // later calls see. ServiceFactory.forceNetwork forces a network fetch either way.
        fetchUnitDetails(session.getPropertyId(), session.getPropertyUserRole(), session.getPropertyCurrency(), isActive() || ServiceFactory.forceNetwork);
        deactivate();
    }

    /**
     * Tries to load BasicUnitDetails.
     */
    public void reloadUnitDetails() {
        // Always forces, so a non-first result also refetches charges with force true.
        fetchUnitDetails(session.getPropertyId(), session.getPropertyUserRole(), session.getPropertyCurrency(), true);
    }

    /**
     * Fetches BasicUnitDetails from repo.
     *
     * @param propertyId  Input to service call
     * @param role      Property role of user to switch content values
     * @param currency  currency code
     * @param force     Should cached values or network call be used
     */
    private void fetchUnitDetails(final PropertyId propertyId, String role, String currency,
                                  final boolean force) {
        // The callback runs once per emitted Resource. Because firstLoad is a field, every
        // emission after the very first one calls fetchCharges, even emissions from this same
        // stream.
        addDisposable(basicUnitDetailsRepository.loadUnitDetails(propertyId, role, currency, force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Resource<BasicUnitDetails>>() {
                    @Override
                    public void accept(Resource<BasicUnitDetails> unitDetailsResource) throws Exception {
                        unitDetailsLiveData.setValue(unitDetailsResource);
                        if (!firstLoad) {
                            // Reads refNumber and lotNumber when the result arrives, not when the
                            // load started, and reuses this load's force flag. Example:
                            // loadUnitDetails gives details only, then reloadUnitDetails gives
                            // details plus fetchCharges(..., true).
                            fetchCharges(propertyId, refNumber, lotNumber, force);
                        }
                        // Set only on success. A first load that fails leaves firstLoad true, so
                        // the next success is still treated as the first.
                        firstLoad = false;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error replaces whatever details were shown before. Charges are not
                        // touched here.
                        unitDetailsLiveData.setValue(Resource.error(R.string.property_charges_error));
                    }
                }));

    }

    /**
     * Start loading list of charges.
     */
    public void loadCharges() {
        // Always asks the repository to skip its cache.
        fetchCharges(session.getPropertyId(), refNumber, lotNumber, true);
    }

    /**
     * Fetches list of charges from repo.
     *
     * @param force Should cached values or network call be used
     */
    private void fetchCharges(PropertyId propertyId, final long refNumber, final long lotNumber, boolean force) {

        // Each call adds a new subscription and does not cancel an earlier one still in flight, so
        // results can arrive out of order.
        addDisposable(getRepository()
                .fetchCharges(propertyId, refNumber, lotNumber, force)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe sits below subscribeOn, so it runs on the thread that
                        // calls fetchCharges. setValue needs that to be the main thread, as it is
                        // for the unit details callback.
                        chargesLiveData.setValue(Resource.<PagedList<Charge>>loading());
                    }
                })
                .subscribe(new Consumer<Resource<PagedList<Charge>>>() {
                    @Override
                    public void accept(Resource<PagedList<Charge>> listResource) throws Exception {
                        // The repository's own Resource, which can be loading, success or error,
                        // is passed through unchanged.
                        chargesLiveData.setValue(listResource);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        chargesLiveData.setValue(Resource.<PagedList<Charge>>error(R.string.property_charges_error));
                    }
                }));

    }

    /**
     * Navigates to Payment View.
     */
    public void navigateToPayment(Bundle savedInstanceState) {
        Bundle args = new Bundle();
        // Does nothing unless a details Resource with non-null data exists, for example after an
        // error or before the first result.
        if (this.getUnitDetails() != null && this.getUnitDetails().getValue() != null) {
            if (this.getUnitDetails().getValue().data != null) {
                // The provider base URL travels in the args bundle under this key for the payment
                // destination.
                args.putString("payment_system_base_url", this.getUnitDetails().getValue()
                        .data.getPaymentSystemBaseUrl());
                // Emitted through SingleLiveEvent so the navigation fires once, not again when an
                // observer re-attaches.
                navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.pay", args, null));
            }
        }

    }

    public MutableLiveData<Integer> getSelectedPeriod() {
        return selectedPeriod;
    }

    /**
     * Update the selected period.
     */
    public void setSelectedPeriod(int period) {
        // setValue must be called on the main thread.
        this.selectedPeriod.setValue(period);
    }

    /**
     * refNumber getter.
     */
    public long getRefNumber() {
        return refNumber;
    }

    /**
     * Sets refNumber param
     */
    public void setRefNumber(long refNumber) {
        // Used only by later fetchCharges calls; a fetch already started keeps the value it
        // captured.
        this.refNumber = refNumber;
    }

    /**
     * lotNumber getter.
     */
    public long getLotNumber() {
        return lotNumber;
    }

    /**
     * Sets lotNumber param
     */
    public void setLotNumber(long lotNumber) {
        // Like refNumber, this stays 0 until it is set.
        this.lotNumber = lotNumber;
    }

}
