/*
 * Builds the meetings view model for a ViewModelProvider. It passes in the application and a
 * meeting repository that RepositoryFactory makes from that same application. Any other requested
 * class is rejected with IllegalArgumentException, so this factory serves exactly one view model
 * type.
 */
package com.pelnorio.android.mycommunity.meetings;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.meetings.viewModel.MeetingsViewModel;

public class MeetingsViewModelFactory implements ViewModelProvider.Factory {
	private final Application application;

	public MeetingsViewModelFactory(Application application) {
		this.application = application;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
		// isAssignableFrom also accepts a supertype of MeetingsViewModel, such as ViewModel
		// itself, and that request still gets a MeetingsViewModel.
		if (modelClass.isAssignableFrom(MeetingsViewModel.class)) {
			return (T) new MeetingsViewModel(application, RepositoryFactory.createMeetingRepository(application));
		}
		throw new IllegalArgumentException("Unknown view model class: " + modelClass);
	}
}
