/*
 * Builds the billing screens' view models for ViewModelProvider, handing each one the Application
 * plus new repositories from RepositoryFactory. create tests the requested class against five
 * known view model types in a fixed order, constructs the first match and rejects any other class.
 */
package com.pelnorio.android.mycommunity.billing;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.billing.viewModel.BillingAddressViewModel;
import com.pelnorio.android.mycommunity.billing.viewModel.BillingEventListViewModel;
import com.pelnorio.android.mycommunity.billing.viewModel.CreditCardDetailsViewModel;
import com.pelnorio.android.mycommunity.billing.viewModel.StatementDetailsViewModel;
import com.pelnorio.android.mycommunity.billing.viewModel.StatementListViewModel;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

/**
 * Holds only the Application; no repositories or view models are cached, so every create call
 * builds fresh ones.
 */
public class BillingViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public BillingViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * The unchecked casts hold because each branch returns an instance of the very class it just
     * tested the request against.
     */
    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // isAssignableFrom is true when the requested class equals the listed class or is one of
        // its supertypes, so a request for a shared supertype is served by whichever branch comes
        // first in this chain.
        if (modelClass.isAssignableFrom(BillingEventListViewModel.class)) {
            //noinspection unchecked
            return (T) new BillingEventListViewModel(application,
                    RepositoryFactory.createBillingBalanceRepository(application),
                    RepositoryFactory.createBillingEventRepository(application));
        } else if (modelClass.isAssignableFrom(CreditCardDetailsViewModel.class)) {
            //noinspection unchecked
            return (T) new CreditCardDetailsViewModel(application,
                    RepositoryFactory.createCreditCardRepository(application));
        } else if (modelClass.isAssignableFrom(BillingAddressViewModel.class)) {
            //noinspection unchecked
            return (T) new BillingAddressViewModel(application,
                    RepositoryFactory.createCountryRepository(application),
                    RepositoryFactory.createBillingAddressRepository(application));
        } else if (modelClass.isAssignableFrom(StatementListViewModel.class)) {
            //noinspection unchecked
            return (T) new StatementListViewModel(application,
                    RepositoryFactory.createBillingBalanceRepository(application),
                    RepositoryFactory.createStatementRepository(application));
        } else if (modelClass.isAssignableFrom(StatementDetailsViewModel.class)) {
            //noinspection unchecked
            return (T) new StatementDetailsViewModel(application,
                    RepositoryFactory.createStatementRepository(application));
        }

        // Reached for any class none of the five branches match; the message names it by its
        // canonical name.
        throw new IllegalArgumentException("Unknown view model class: " + modelClass.getCanonicalName());
    }
}
