/*
 * Backs the billing address form: it loads the country list and the user's billing address, can
 * replace the address with the residential one, validates it and saves it. Each load and save
 * writes Resource states (loading, result, error) into the address LiveData. The other methods
 * read the address back through getAddress().getValue().data, so loadCountries must have published
 * a value before loadResidentialAddress, setCountry or saveAddress is called. Validation is driven
 * by saveRequest: each requestValidation or setCountry call re-runs validate(), which updates the
 * line1 and country error flags and yields isValid.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.data.repository.BillingAddressRepository;
import com.pelnorio.android.mycommunity.data.repository.CountryRepository;

import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class BillingAddressViewModel extends BaseViewModel {

    private final Session session;
    private final CountryRepository countryRepository;
    private final BillingAddressRepository billingAddressRepository;

    private final MutableLiveData<Resource<List<Country>>> countries;
    private final MutableLiveData<Resource<BillingAddress>> address;

    /**
     * Carries no data; setting null on it only triggers isValid's mapping, and LiveData dispatches
     * every setValue, including repeated nulls.
     */
    private final MutableLiveData<Void> saveRequest;
    /**
     * validate() runs only while isValid has an active observer; with no observer, triggers are
     * not evaluated.
     */
    private final LiveData<Boolean> isValid;

    /**
     * True marks a failed check; validate() and clearErrors() are the only writers.
     */
    private final MutableLiveData<Boolean> line1Error;
    private final MutableLiveData<Boolean> countryError;

    public BillingAddressViewModel(Application application,
                                   CountryRepository countryRepository,
                                   BillingAddressRepository billingAddressRepository) {
        super(application);

        Preconditions.checkNotNull(countryRepository, "Country Repo can't be null");
        Preconditions.checkNotNull(billingAddressRepository, "Billing Address Repo can't be null");
        this.countryRepository = countryRepository;
        this.billingAddressRepository = billingAddressRepository;

        // The cast requires the application to be MyCommunityApp; the session's username
        // identifies the user in every repository call.
        this.session = ((MyCommunityApp) application).getSession();

        this.countries = new MutableLiveData<>();
        this.address = new MutableLiveData<>();
        this.saveRequest = new MutableLiveData<>();
        // Each validation request re-runs the checks on the current address.
        this.isValid = Transformations.map(this.saveRequest,
                new Function<Void, Boolean>() {
                    @Override
                    public Boolean apply(Void input) {
                        return validate();
                    }
                });

        this.line1Error = new MutableLiveData<>();
        this.countryError = new MutableLiveData<>();
    }

    public LiveData<Resource<List<Country>>> getCountries() {
        return countries;
    }

    public LiveData<Resource<BillingAddress>> getAddress() {
        return address;
    }

    public LiveData<Boolean> getIsValid() {
        return isValid;
    }

    public LiveData<Boolean> getLine1Error() {
        return line1Error;
    }

    public LiveData<Boolean> getCountryError() {
        return countryError;
    }

    public void loadCountries(final boolean forceRefresh) {
        // isActive() is read before deactivate() runs below, so the state at call time, or
        // forceRefresh, sets the flag passed to loadBillingAddress; the country request takes no
        // such flag.
        final boolean refresh = isActive() || forceRefresh;

        // Countries are loaded first and published, and only then is the address requested, so the
        // country picker can be filled before the address arrives.
        // Countries are published on the main thread, so the address cannot reach the form
        // before them.
        addDisposable(countryRepository.getCountries().observeOn(AndroidSchedulers.mainThread()).flatMapSingle(new io.reactivex.functions.Function<Resource<List<Country>>, SingleSource<Resource<BillingAddress>>>() {
            @Override
            public SingleSource<Resource<BillingAddress>> apply(Resource<List<Country>> countriesResource) throws Exception {
                // setValue is allowed here because the first observeOn puts this on the main
                // thread; each country emission starts a new address request.
                countries.setValue(countriesResource);

                // The address request runs on an io thread; refresh was captured when
                // loadCountries was called, not when the countries arrived.
                return billingAddressRepository.loadBillingAddress(session.getUsername(), refresh).subscribeOn(Schedulers.io());
            }
        }).startWith(Resource.loading()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Resource<BillingAddress>>() {
            @Override
            public void accept(Resource<BillingAddress> r) throws Exception {
                // Receives the loading state from startWith first, then each address resource in
                // order.
                address.setValue(r);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Timber.e(throwable, "Error while loading billing address");

                // A failure in either the country or the address request ends the stream, and this
                // error resource holds no address data.
                address.setValue(Resource.error(R.string.billing_address_load_error));
            }
        }));

        // Called right after subscribing, before any result arrives.
        deactivate();
    }

    public void loadResidentialAddress() {
        // Snapshot of the form's address; the loading and error states below carry it, so the form
        // keeps its address during the fetch and after a failure.
        final BillingAddress current = getAddress().getValue().data;

        addDisposable(billingAddressRepository.loadResidentialAddress(session.getUsername())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // doOnSubscribe fires when subscribe() is called, before the request
                        // starts, and publishes loading with the old data.
                        address.setValue(Resource.loading(current));
                    }
                }).subscribe(new Consumer<Resource<BillingAddress>>() {
                    @Override
                    public void accept(Resource<BillingAddress> r) throws Exception {
                        address.setValue(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while loading residential address");

                        address.setValue(Resource.error(R.string.residential_address_load_error, current));
                    }
                }));
    }

    /**
     * Each call re-runs validate() through the isValid mapping, provided something observes
     * isValid.
     */
    public void requestValidation() {
        saveRequest.setValue(null);
    }

    public void setCountry(Country country) {
        String countryCode = country != null ? country.getCode() : null;

        // The country code is written into the current BillingAddress object in place, so the next
        // validation and saveAddress see it; with no address data the call does nothing.
        final BillingAddress value = this.address.getValue().data;
        if (value != null) {
            value.setCountryCode(countryCode);
            // Same trigger as requestValidation, so picking a country re-runs validation at once.
            this.saveRequest.setValue(null);
        }
    }

    public void saveAddress() {
        // Kept for the loading and error states; the save request sends this same address object.
        final BillingAddress current = getAddress().getValue().data;

        addDisposable(billingAddressRepository.save(getAddress().getValue().data, session.getUsername())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        address.setValue(Resource.loading(current));
                    }
                }).subscribe(new Consumer<Resource<BillingAddress>>() {
                    @Override
                    public void accept(Resource<BillingAddress> r) throws Exception {
                        // On success the resource returned by the repository replaces the form's
                        // address.
                        address.setValue(r);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Error while saving the billing address");

                        // On failure the error carries the unsaved address, so the user's input
                        // stays in the form.
                        address.setValue(Resource.error(R.string.billing_address_save_error, current));
                    }
                }));
    }

    private boolean validate() {
        final Resource<BillingAddress> resource = address.getValue();
        if (resource == null) {
            clearErrors();
            return false;
        }

        final BillingAddress address = resource.data;
        if (address == null) {
            clearErrors();
            return false;
        }

        if (!ValidationUtils.isValid(address.getLine1())) {
            line1Error.setValue(true);
            return false;
        } else {
            line1Error.setValue(false);
        }

        if (!ValidationUtils.isValid(address.getCountryCode())) {
            countryError.setValue(true);
            return false;
        } else {
            countryError.setValue(false);
        }

        return true;
    }

    private void clearErrors() {
        line1Error.setValue(false);
        countryError.setValue(false);
    }
}
