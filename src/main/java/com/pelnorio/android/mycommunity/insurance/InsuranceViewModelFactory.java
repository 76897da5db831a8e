/*
 * Builds the insurance screens' ViewModels for ViewModelProvider, handing each the Application
 * plus the repositories and upload helpers it needs. create tests the requested class against
 * seven ViewModel types in a fixed order and returns the first match. The match's dependencies are
 * built at that moment from RepositoryFactory, ImagePickerHelper and FileFromUriCreator. Any other
 * class raises IllegalArgumentException. The only state held is the Application given to the
 * constructor.
 */
package com.pelnorio.android.mycommunity.insurance;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pelnorio.android.mycommunity.core.upload.ImagePickerHelper;
import com.pelnorio.android.mycommunity.core.upload.util.FileFromUriCreator;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimCommentListViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimDetailsViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimDocumentListViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimListViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceListViewModel;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

public class InsuranceViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Passed to every ViewModel and used as the context for each repository and file helper this
     * factory builds.
     */
    private final Application application;

    public InsuranceViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> aClass) {
        // isAssignableFrom is true when aClass is the listed type or one of its supertypes, so the
        // checks run top to bottom and the first hit wins; asking for ViewModel.class itself, for
        // example, yields an InsuranceListViewModel. The cast to T is unchecked.
        if (aClass.isAssignableFrom(InsuranceListViewModel.class)) {
            return (T) new InsuranceListViewModel(application, RepositoryFactory.createInsuranceRepository(application));
        }
        if (aClass.isAssignableFrom(InsuranceDetailsViewModel.class)) {
            return (T) new InsuranceDetailsViewModel(application, RepositoryFactory.createInsuranceRepository(application));
        }
        if (aClass.isAssignableFrom(InsuranceClaimListViewModel.class)) {
            return (T) new InsuranceClaimListViewModel(application, RepositoryFactory.createInsuranceClaimRepository(application));
        }
        if (aClass.isAssignableFrom(InsuranceClaimDetailsViewModel.class)) {
            return (T) new InsuranceClaimDetailsViewModel(application, RepositoryFactory.createInsuranceClaimRepository(application));
        }
        if (aClass.isAssignableFrom(InsuranceClaimCommentListViewModel.class)) {
            return (T) new InsuranceClaimCommentListViewModel(application, RepositoryFactory.createInsuranceClaimCommentRepository(application));
        }
        // Besides its document repository, this ViewModel gets a new ImagePickerHelper and a
        // FileFromUriCreator built from the application.
        if (aClass.isAssignableFrom(InsuranceClaimDocumentListViewModel.class)) {
            return (T) new InsuranceClaimDocumentListViewModel(application,
                    RepositoryFactory.createInsuranceClaimDocumentRepository(application),
                    new ImagePickerHelper(),
                    FileFromUriCreator.create(application));
        }
        if (aClass.isAssignableFrom(RaiseClaimWizardViewModel.class)) {
            // Argument order here is unit repository, document repository, file creator, image
            // picker, then claim repository; the picker and file creator swap places compared with
            // the document list above.
            return (T) new RaiseClaimWizardViewModel(application,
                    RepositoryFactory.createInsuranceClaimUnitRepository(application),
                    RepositoryFactory.createInsuranceClaimDocumentRepository(application),
                    FileFromUriCreator.create(application),
                    new ImagePickerHelper(),
                    RepositoryFactory.createInsuranceClaimRepository(application));
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + aClass.getCanonicalName());
    }
}
