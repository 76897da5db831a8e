/*
 * Builds the wall screens' view models for ViewModelProvider, wiring each one to repositories
 * taken from RepositoryFactory. Discussion creation also gets an image picker helper and a
 * file-from-URI creator. Requested classes are tested in a fixed order, and the first match is
 * returned through an unchecked cast; a class that matches none of them raises
 * IllegalArgumentException.
 */
package com.pelnorio.android.mycommunity.wall;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.wall.viewModel.CreateDiscussionViewModel;
import com.pelnorio.android.mycommunity.wall.viewModel.EditPostCommentViewModel;
import com.pelnorio.android.mycommunity.wall.viewModel.PostAttachmentsListViewModel;
import com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel;
import com.pelnorio.android.mycommunity.wall.viewModel.PostListViewModel;

public class WallViewModelFactory implements ViewModelProvider.Factory {

    @NonNull
    private final Application application;

    public WallViewModelFactory(@NonNull Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom asks whether the requested class is a supertype of the candidate. A
        // request for a shared base such as ViewModel.class therefore matches PostListViewModel
        // here first, while a subclass of PostListViewModel matches nothing.
        if (modelClass.isAssignableFrom(PostListViewModel.class)) {
            return (T) new PostListViewModel(application, RepositoryFactory.createPostRepository(application));
        } else if (modelClass.isAssignableFrom(PostDetailsViewModel.class)) {
            return (T) new PostDetailsViewModel(application,
                    RepositoryFactory.createPostRepository(application),
                    RepositoryFactory.createPostCommentRepository(application));
        } else if (modelClass.isAssignableFrom(EditPostCommentViewModel.class)) {
            return (T) new EditPostCommentViewModel(application,
                    RepositoryFactory.createPostCommentRepository(application));
        } else if (modelClass.isAssignableFrom(CreateDiscussionViewModel.class)) {
            return (T) new CreateDiscussionViewModel(application,
                    RepositoryFactory.createPostRepository(application),
                    RepositoryFactory.createPostAttachmentRepository(application),
                    new ImagePickerHelper(),
                    FileFromUriCreator.create(application));
        } else if (modelClass.isAssignableFrom(PostAttachmentsListViewModel.class)) {
            return (T) new PostAttachmentsListViewModel(application,
                    RepositoryFactory.createPostAttachmentRepository(application));
        }

        // Reached for any class that none of the five checks accepts, including unrelated view
        // models, so each new wall view model needs its own branch above.
        throw new IllegalArgumentException("Unknown view model class " + modelClass);
    }
}
