/*
 * Creates the support-request view models for a ViewModelProvider, passing them the Application
 * given at construction. A SupportRequestListViewModel gets a repository from RepositoryFactory.
 * Requests for SupportRequestDetailsViewModel or for any other class return null.
 */
package com.pelnorio.android.mycommunity.supportRequests;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestDetailsViewModel;
import com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestListViewModel;

public class SupportRequestViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public SupportRequestViewModelFactory(final Application application) {
        this.application = application;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(final Class<T> modelClass) {
        // isAssignableFrom also matches supertypes, so asking for a superclass of
        // SupportRequestListViewModel returns a list view model too.
        if (modelClass.isAssignableFrom(SupportRequestListViewModel.class)) {
            return (T) new SupportRequestListViewModel(application, RepositoryFactory.createSupportRequestRepository(application));
        } else if (modelClass.isAssignableFrom(SupportRequestDetailsViewModel.class)) {
            //TODO: Add when needed
            return null;
        }

        return null;
    }
}
