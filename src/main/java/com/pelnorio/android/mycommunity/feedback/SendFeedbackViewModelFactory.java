/*
 * Builds the feedback view model for a ViewModelProvider, pairing the application with a
 * SendFeedbackService that ServiceFactory creates with the shared Gson instance; the service is
 * requested from ServiceFactory on every create call.
 */
package com.pelnorio.android.mycommunity.feedback;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.gson.GsonFactory;
import com.pelnorio.android.mycommunity.feedback.service.SendFeedbackService;
import com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel;

/**
 * Creates the {@link SendFeedbackViewModel} with its feedback service.
 */
public class SendFeedbackViewModelFactory implements ViewModelProvider.Factory {

   private final Application application;

   public SendFeedbackViewModelFactory(Application application) {
      this.application = application;
   }

   @SuppressWarnings("unchecked")
   @Override
   public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
      // Accepts SendFeedbackViewModel or any of its supertypes, and the unchecked cast to T holds
      // because the new object is then an instance of modelClass. Any other class falls through to
      // the exception.
      if (modelClass.isAssignableFrom(SendFeedbackViewModel.class)) {
         return (T) new SendFeedbackViewModel(application,
               ServiceFactory.createTokenServiceWithGson(application, SendFeedbackService.class, GsonFactory.getGson()));
      }
      throw new IllegalArgumentException("Unknown model class: " + modelClass);
   }
}
