/*
 * ViewModelProvider factory that builds a DashboardViewModel from the stored Application and three
 * repositories made by RepositoryFactory. Each create call makes fresh property, dashboard and
 * Znadoo repositories.
 */
package com.pelnorio.android.mycommunity.dashboard;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.dashboard.viewModel.DashboardViewModel;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

public class DashboardViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public DashboardViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True for DashboardViewModel and for its supertypes, such as ViewModel itself; any other
        // class reaches the IllegalArgumentException.
        if (modelClass.isAssignableFrom(DashboardViewModel.class)) {
            return (T) new DashboardViewModel(application,
                    RepositoryFactory.createPropertyRepository(application),
                    RepositoryFactory.createDashboardRepository(application),
                    RepositoryFactory.createZnadooRepository(application));
        }
        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
