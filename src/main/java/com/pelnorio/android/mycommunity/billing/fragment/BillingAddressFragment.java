/*
 * Shows and edits the user's billing address, with a spinner of countries, a data-bound form and a
 * save action in the options menu. The fragment gets a BillingAddressViewModel from the app's
 * "Billing" factory in onCreate, then in onViewCreated attaches the country adapter and observes
 * the countries, the address and two boolean streams, pushing each into the generated binding.
 * Countries load in onStart and again with true on refresh. The save item is enabled from
 * getIsValid and calls saveAddress. When an address arrives, its country code picks the spinner
 * row.
 */
package com.pelnorio.android.mycommunity.billing.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel;
import com.pelnorio.android.mycommunity.core.adapter.LabeledNomenclatureAdapter;
import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;
import com.pelnorio.android.mycommunity.data.entity.Country;
import com.pelnorio.android.mycommunity.databinding.FragmentBillingAddressBinding;

import java.util.List;

public class BillingAddressFragment extends BaseRefreshableFragment {

    /**
     * Scoped to this fragment by ViewModelProviders.of(this, ...), so the same instance is kept
     * across configuration changes.
     */
    private BillingAddressViewModel viewModel;

    /**
     * Created in onViewCreated; it holds the country list and serves both the spinner and the
     * lookup in selectCountry.
     */
    private LabeledNomenclatureAdapter<Country> countryAdapter;

    public static BillingAddressFragment newInstance() {
        return new BillingAddressFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(
                this,
                application.getViewModelFactory("Billing"))
                                      .get(BillingAddressViewModel.class);

        // Without this call, onCreateOptionsMenu is never invoked and the save action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        countryAdapter = new LabeledNomenclatureAdapter<>(R.string.billing_address_country_label);

        binding().countrySpinner.setAdapter(countryAdapter);

        viewModel.getCountries().observe(this, new Observer<Resource<List<Country>>>() {
            @Override
            public void onChanged(@Nullable Resource<List<Country>> countries) {
                handleCountries(countries);
            }

            private void handleCountries(@Nullable Resource<List<Country>> resource) {
                // A null resource is skipped, but a resource whose data is null is still passed to
                // setItems.
                if (resource != null) {
                    countryAdapter.setItems(resource.data);
                }
            }

        });

        viewModel.getAddress().observe(this, new Observer<Resource<BillingAddress>>() {
            @Override
            public void onChanged(@Nullable Resource<BillingAddress> resource) {
                handleAddress(resource);
            }

            private void handleAddress(@Nullable Resource<BillingAddress> resource) {
                if (resource == null) {
                    return;
                }

                final BillingAddress address = resource.data;

                // Both the address and the whole resource are bound, and executePendingBindings
                // applies them immediately instead of on the next frame.
                binding().setBillingAddress(address);
                binding().setResource(resource);
                binding().executePendingBindings();

                // Country selection needs a country code, so it is skipped while no address has
                // loaded.
                if (address != null) {
                    selectCountry(address);
                }

                // An error resource still binds its data first, so whatever data it carries stays
                // on screen while the message shows.
                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }

        });

        viewModel.getLine1Error().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                handleLoading(loading);
            }

            private void handleLoading(@Nullable Boolean loading) {
                if (loading != null) {
                    binding().setLoading(loading);
                    binding().executePendingBindings();
                }
            }

        });

        viewModel.getCountryError().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean saving) {
                handleSaving(saving);
            }

            private void handleSaving(@Nullable Boolean saving) {
                if (saving != null) {
                    binding().setSaving(saving);
                    binding().executePendingBindings();
                }
            }

        });
    }

    /**
     * Finds the adapter position of the country whose code equals the address's country code and
     * selects that spinner row. For example, an address with country code "US" selects the row of
     * the country whose getCode() returns "US".
     */
    private void selectCountry(final BillingAddress address) {
        final int position = countryAdapter.indexOf(new NomenclatureAdapter.Predicate<Country>() {
            @Override
            public boolean test(Country value) {
                return value.getCode().equals(address.getCountryCode());
            }
        });

        binding().countrySpinner.setSelection(position);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs each time the fragment starts and passes false, while onRefresh makes the same call
        // with true.
        viewModel.loadCountries(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_address, menu);

        // Looked up right after inflating so the observer below can toggle it; a null validity
        // value leaves its state unchanged.
        final MenuItem saveItem = menu.findItem(R.id.action_save_billing_address);

        viewModel.getIsValid().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isValid) {
                handleValid(isValid);
            }

            private void handleValid(@Nullable Boolean isValid) {
                if (isValid != null) {
                    saveItem.setEnabled(isValid);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the save item is handled here, and returning true marks the click as consumed;
        // every other item goes to the superclass.
        if (R.id.action_save_billing_address == item.getItemId()) {
            viewModel.saveAddress();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onRefresh() {
        viewModel.loadCountries(true);
    }

    @NonNull
    @Override
    protected LegacyContract.ViewModel createModel() {
        return new LegacyContract.ViewModel();
    }

    @NonNull
    @Override
    protected LegacyContract.Controller createController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Exposes viewModel to the layout's binding expressions.
        binding().setViewModel(viewModel);
    }

    /**
     * Casts the base class's generic binding field to this layout's generated binding type.
     */
    private FragmentBillingAddressBinding binding() {
        return (FragmentBillingAddressBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing_address;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.billing_address_container;
    }

}
