/*
 * Builds the manager details view model for the lifecycle ViewModelProvider, pairing the stored
 * Application with a repository made by RepositoryFactory, and rejects every other requested
 * class.
 */
package com.pelnorio.android.mycommunity.managerDetails;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel;

/**
 * ViewModel factory for ManagerDetails
 */
public class ManagerDetailsViewModelFactory implements ViewModelProvider.Factory  {

    /**
     * Cached Application instance
     */
    private final Application application;

    /**
     * Initialized by construction
     *
     * @param application app instance provided by the factory
     */
    public ManagerDetailsViewModelFactory(Application application) {
        // The same Application instance goes into every view model this factory creates.
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom passes ManagerDetailsViewModel itself or any supertype of it, such as
        // ViewModel; a request for a subclass fails the test and reaches the exception.
        if (modelClass.isAssignableFrom(ManagerDetailsViewModel.class)) {
            // noinspection unchecked
            return (T)new ManagerDetailsViewModel(application,
                    RepositoryFactory.createManagerDetailsRepository(application));
        }
        throw new IllegalArgumentException("Unknown view model class: " + modelClass);
    }
}
