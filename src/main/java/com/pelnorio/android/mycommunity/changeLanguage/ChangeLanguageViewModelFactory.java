/*
 * Factory that builds ChangeLanguageViewModel with the stored Application for ViewModelProvider;
 * any other requested class is rejected.
 */
package com.pelnorio.android.mycommunity.changeLanguage;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.changeLanguage.viewModel.ChangeLanguageViewModel;

public class ChangeLanguageViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public ChangeLanguageViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Accepts ChangeLanguageViewModel or a supertype of it; the cast to T is unchecked.
        if (modelClass.isAssignableFrom(ChangeLanguageViewModel.class)) {
            return (T) new ChangeLanguageViewModel(application);
        }
        // Asking for any other class fails here instead of returning null.
        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
