/*
 * Builds UserProfileViewModel instances for ViewModelProvider, passing the stored Application and
 * a user profile repository created for it.
 */
package com.pelnorio.android.mycommunity.userProfile;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.userProfile.viewModel.UserProfileViewModel;

public class UserProfileViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public UserProfileViewModelFactory(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // True when the requested class is UserProfileViewModel or any of its supertypes, such as
        // ViewModel itself.
        if (modelClass.isAssignableFrom(UserProfileViewModel.class)) {
            return (T) new UserProfileViewModel(application, RepositoryFactory.createUserProfileRepository(application));
        }

        // Any other class is rejected.
        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
