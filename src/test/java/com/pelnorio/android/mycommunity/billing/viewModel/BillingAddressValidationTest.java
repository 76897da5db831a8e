package com.pelnorio.android.mycommunity.billing.viewModel;

import androidx.lifecycle.Observer;

import com.pelnorio.android.mycommunity.ImmediateRx;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.data.repository.BillingAddressRepository;
import com.pelnorio.android.mycommunity.data.repository.CountryRepository;
import com.pelnorio.android.mycommunity.data.repository.Criteria;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.Single;
import rx.Observable;

import static org.junit.Assert.assertEquals;

/**
 * The billing address form can be saved only with a first address line and a country; the first
 * missing field is the one flagged.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAddressValidationTest {

    @Rule
    public final ImmediateRx immediateRx = new ImmediateRx();

    private final Observer<Boolean> ignore = value -> { };

    @Test
    public void lineOneAndCountryAreRequiredInThatOrder() {
        BillingAddress stored = new BillingAddress();
        // A line of only spaces counts as missing, just like an empty one.
        stored.setLine1("  ");
        BillingAddressViewModel viewModel = loaded(stored);

        viewModel.requestValidation();
        assertEquals(Boolean.FALSE, viewModel.getIsValid().getValue());
        assertEquals(Boolean.TRUE, viewModel.getLine1Error().getValue());

        // The test relies on the view model keeping this same instance, so the edit is seen by the
        // next validation without reloading.
        stored.setLine1("12 Harbour Road");
        viewModel.requestValidation();
        assertEquals(Boolean.FALSE, viewModel.getIsValid().getValue());
        // Once line one is filled its flag clears, and the country becomes the first missing
        // field.
        assertEquals(Boolean.FALSE, viewModel.getLine1Error().getValue());
        assertEquals(Boolean.TRUE, viewModel.getCountryError().getValue());

        Country country = new Country();
        country.setCode("ZA");
        // Setting the country revalidates by itself; no requestValidation call is needed for the
        // form to turn valid.
        viewModel.setCountry(country);
        assertEquals(Boolean.TRUE, viewModel.getIsValid().getValue());
        assertEquals(Boolean.FALSE, viewModel.getCountryError().getValue());
    }

    private BillingAddressViewModel loaded(final BillingAddress stored) {
        CountryRepository countries = new CountryRepository() {
            @Override public Flowable<Resource<List<Country>>> getCountries() {
                // An empty country list is enough here; validation needs only the load to finish.
                return Flowable.just(Resource.loaded(Collections.<Country>emptyList()));
            }
            @Override public Observable<List<Country>> findAll(Criteria criteria) { return Observable.empty(); }
            @Override public Observable<Country> findFirst(Criteria criteria) { return Observable.empty(); }
            @Override public void saveAll(Criteria criteria, List<Country> entities) { }
        };
        BillingAddressRepository addresses = new BillingAddressRepository() {
            @Override public Single<Resource<BillingAddress>> loadBillingAddress(String user, boolean force) {
                return Single.just(Resource.loaded(stored));
            }
            // Calls this test does not expect never complete, so they cannot change the asserted
            // state.
            @Override public Single<Resource<BillingAddress>> loadResidentialAddress(String user) { return Single.never(); }
            @Override public Single<Resource<BillingAddress>> save(BillingAddress address, String user) { return Single.never(); }
            @Override public Observable<List<BillingAddress>> findAll(Criteria criteria) { return Observable.empty(); }
            @Override public Observable<BillingAddress> findFirst(Criteria criteria) { return Observable.empty(); }
            @Override public void saveAll(Criteria criteria, List<BillingAddress> entities) { }
        };
        BillingAddressViewModel viewModel = new BillingAddressViewModel(RuntimeEnvironment.getApplication(), countries, addresses);
        // An active observer keeps isValid updating, since getValue() is read with no screen
        // observing it.
        viewModel.getIsValid().observeForever(ignore);
        // Loading pulls the stored address in; validation before this would see no address.
        viewModel.loadCountries(false);
        return viewModel;
    }
}
