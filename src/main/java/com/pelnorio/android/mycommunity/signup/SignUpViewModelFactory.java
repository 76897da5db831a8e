/*
 * Supplies the sign-up view models, building ChooseCommunityViewModel with the application and a
 * token-backed CommunityService that parses responses with the shared Gson instance.
 */
package com.pelnorio.android.mycommunity.signup;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.gson.GsonFactory;
import com.pelnorio.android.mycommunity.signup.service.CommunityService;
import com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel;

public class SignUpViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Kept for building each new view model and its service.
     */
    private final Application application;

    public SignUpViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Matches when the requested class is ChooseCommunityViewModel or one of its supertypes;
        // any other request ends in IllegalArgumentException.
        if (modelClass.isAssignableFrom(ChooseCommunityViewModel.class)) {
            //noinspection unchecked
            return (T) new ChooseCommunityViewModel(
                    application,
                    ServiceFactory.createTokenServiceWithGson(application, CommunityService.class, GsonFactory.getGson())
            );
        }
        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
