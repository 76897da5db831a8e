/*
 * Supplies DocumentsViewModel instances built with the given Application and a document repository
 * that RepositoryFactory creates from that same Application.
 */
package com.pelnorio.android.mycommunity.documents;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.documents.viewModel.DocumentsViewModel;

public class DocumentsViewModelFactory implements ViewModelProvider.Factory {

    private final Application application;

    public DocumentsViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Any requested class that DocumentsViewModel can be assigned to, such as ViewModel
        // itself, gets a DocumentsViewModel; every other class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(DocumentsViewModel.class)) {
            return (T) new DocumentsViewModel(this.application, RepositoryFactory.createDocumentRepository(this.application));
        } else {
            throw new IllegalArgumentException("Unknown view model class: " + modelClass);
        }
    }
}
