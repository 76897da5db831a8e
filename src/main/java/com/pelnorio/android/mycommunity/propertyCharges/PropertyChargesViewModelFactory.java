/*
 * Creates the property charges view models for a ViewModelProvider. The charges view model gets
 * charge and basic-unit-details repositories from RepositoryFactory, while the payment view model
 * gets only the application. Any other class throws IllegalArgumentException.
 */
package com.pelnorio.android.mycommunity.propertyCharges;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PaymentViewModel;
import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PropertyChargesViewModel;

public class PropertyChargesViewModelFactory implements ViewModelProvider.Factory {
	private final Application application;

	public PropertyChargesViewModelFactory(Application application) {
		this.application = application;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		// The checks run in order, so a requested supertype of both classes, such as ViewModel,
		// matches this first branch and yields a PropertyChargesViewModel.
		if (modelClass.isAssignableFrom(PropertyChargesViewModel.class)) {
			return (T) new PropertyChargesViewModel(application,
					RepositoryFactory.createPropertyChargesRepository(application),
					RepositoryFactory.createBasicUnitDetailsRepository(application));
		} else if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
			return (T) new PaymentViewModel(application);
		} else {
			throw new IllegalArgumentException("Unknown view model class: " + modelClass);
		}

	}
}
