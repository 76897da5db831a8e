/*
 * Hands ViewModelProvider an AccommodationRatingViewModel built with the stored Application. Any
 * other requested class is rejected with IllegalArgumentException.
 */
package com.pelnorio.android.mycommunity.accommodationRating;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.accommodationRating.viewModel.AccommodationRatingViewModel;

public class AccommodationRatingViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public AccommodationRatingViewModelFactory(Application application) {
        this.application = application;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom also accepts a request for a supertype of the view model. The unchecked
        // cast holds in those cases.
        if (modelClass.isAssignableFrom(AccommodationRatingViewModel.class)) {
            return (T) new AccommodationRatingViewModel(application);
        }

        throw new IllegalArgumentException("Unknown model class: " + modelClass);
    }
}
