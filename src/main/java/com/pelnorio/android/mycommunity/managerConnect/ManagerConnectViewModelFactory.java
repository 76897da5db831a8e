/*
 * Builds the Manager Connect view models for ViewModelProvider, passing each one the Application
 * and the repositories it needs from RepositoryFactory. The repository factory methods are called
 * again on every create call rather than being held by this factory. The requested class is
 * matched against the supported types in a fixed order, and an unmatched class ends in
 * IllegalArgumentException.
 */
package com.pelnorio.android.mycommunity.managerConnect;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.CreateRequestViewModel;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.EditRequestCommentViewModel;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestAttachmentsListViewModel;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestDetailsViewModel;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestListViewModel;

public class ManagerConnectViewModelFactory implements ViewModelProvider
    .Factory {
    /**
     * Passed to every view model and to each RepositoryFactory call.
     */
    private final Application application;

    public ManagerConnectViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // isAssignableFrom is true when modelClass is this type or a supertype of it, so branch
        // order matters: asking for ViewModel.class itself matches here and yields a
        // RequestListViewModel.
        if (modelClass.isAssignableFrom(RequestListViewModel.class)) {
            // Unchecked cast; it holds because the branch test guarantees the new instance is
            // assignable to modelClass.
            return (T) new RequestListViewModel(application,
                RepositoryFactory.createRequestTypeRepository(application),
                RepositoryFactory.createRequestRepository(application));
        } else if (modelClass.isAssignableFrom(RequestDetailsViewModel.class)) {
            return (T) new RequestDetailsViewModel(application,
                RepositoryFactory.createRequestRepository(application),
                RepositoryFactory.createRequestCommentRepository(application));
        } else if (modelClass
            .isAssignableFrom(RequestAttachmentsListViewModel.class)) {
            return (T) new RequestAttachmentsListViewModel(application,
                RepositoryFactory.createRequestAttachmentRepository(application));
        } else if (modelClass
            .isAssignableFrom(EditRequestCommentViewModel.class)) {
            return (T) new EditRequestCommentViewModel(application,
                RepositoryFactory.createRequestCommentRepository(application));
        } else if (modelClass
            .isAssignableFrom(CreateRequestViewModel.class)) {
            // Besides the request, type, location and attachment repositories, this model gets a
            // new ImagePickerHelper and a FileFromUriCreator built from the application.
            return (T) new CreateRequestViewModel(application,
                RepositoryFactory.createRequestRepository(application),
                RepositoryFactory.createRequestTypeRepository(application),
                RepositoryFactory.createRequestLocationRepository(application),
                RepositoryFactory.createRequestAttachmentRepository(application),
                new ImagePickerHelper(),
                FileFromUriCreator.create(application));
        } else {
            // Reached for any class outside the five handled types.
            throw new IllegalArgumentException(
                "Unknown view model class: " + modelClass);
        }
  }
}
