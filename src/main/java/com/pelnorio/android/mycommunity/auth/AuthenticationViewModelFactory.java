package com.pelnorio.android.mycommunity.auth;

import android.accounts.AccountManager;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.auth.service.ChangePasswordService;
import com.pelnorio.android.mycommunity.auth.service.DeviceUUIDService;
import com.pelnorio.android.mycommunity.auth.service.ForgotPasswordService;
import com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel;
import com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.auth.viewModel.SecureCodeViewModel;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

/**
 * Builds the view models of the login, secure code, change password and forgot password screens.
 * Their services talk to the sign-on server and carry no stored token, so they come from
 * createCredentialService.
 */
public class AuthenticationViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public AuthenticationViewModelFactory(Application application) {
        this.application = application;
    }

    /**
     * Each cast holds because every branch returns an instance of the class it has just tested.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also matches when the requested class is a supertype of a view model,
        // so a request for a shared base class gets the first branch that fits, the login view
        // model. Keep the branch order in mind when adding view models.
        if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            return (T) new LoginViewModel(
                    application,
                    ServiceFactory.createCredentialService(application, AuthenticationService.class),
                    RepositoryFactory.createUserProfileRepository(application),
                    AccountManager.get(application),
                    DeviceUUIDService.newInstance());
        } else if (modelClass.isAssignableFrom(SecureCodeViewModel.class)) {
            // The secure code view model needs no service.
            return (T) new SecureCodeViewModel(application);
        } else if (modelClass.isAssignableFrom(ChangePasswordViewModel.class)) {
            return (T) new ChangePasswordViewModel(
                    application,
                    ServiceFactory.createCredentialService(application, ChangePasswordService.class));
        } else if (modelClass.isAssignableFrom(ForgotPasswordViewModel.class)) {
            return (T) new ForgotPasswordViewModel(
                    application,
                    ServiceFactory.createCredentialService(application, ForgotPasswordService.class));
        }

        // Any other requested class fails at once instead of returning null.
        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
