/*
 * Connects a downloadable fragment to an Architecture Components view model. onCreate gets the
 * view model from a factory the application looks up by key, then observes two LiveData streams.
 * Download statuses are dispatched by onDownloadStatus to the inherited progress and error views,
 * and entity events open the download confirmation dialog. createModel and createController return
 * new LegacyContract objects for the base class. Permission grants, cancellation and the dialog's
 * download-again choice are overridden to go to the view model.
 */
package com.pelnorio.android.mycommunity.core.download.fragment;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.download.viewModel.BaseDownloadableViewModel;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;
import com.pelnorio.android.mycommunity.data.repository.DownloadableEntityRepository;

/**
 * Downloadable fragment backed by an Architecture Components view model.
 *
 * @param <E>  type of the downloadable entity.
 * @param <VM> type of the view model handling the downloads.
 */

public abstract class BaseArchComponentsDownloadableFragment<E extends DownloadableEntity, VM extends BaseDownloadableViewModel<E, ? extends DownloadableEntityRepository<E>>>
        extends BaseDownloadableFragment {

    /**
     * Assigned in onCreate; getViewModel returns null before that.
     */
    private VM viewModel;

    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    protected abstract String getViewModelKey();

    protected abstract Class<VM> getViewModelClass();

    protected VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedViewModelState) {
        super.onCreate(savedViewModelState);
        String key = getViewModelKey();
        // The application must be a MyCommunityApp, since the factory comes from its
        // getViewModelFactory for this fragment's key.
        ViewModelProvider.Factory factory = ((MyCommunityApp) getActivity().getApplication()).getViewModelFactory(key);
        // Scoped to this fragment, so the same instance survives configuration changes and the
        // observers below re-attach to it.
        viewModel = ViewModelProviders.of(this, factory).get(getViewModelClass());
        // Null statuses are skipped; every other status goes through onDownloadStatus.
        viewModel.getStatus().observe(this, new Observer<DownloadStatus>() {
            @Override
            public void onChanged(DownloadStatus downloadStatus) {
                handleStatus(downloadStatus);
            }

            public void handleStatus(DownloadStatus status) {
                if (status != null) {
                    onDownloadStatus(status);
                }
            }
        });
        viewModel.getEntityEvent().observe(this, new Observer<E>() {
            @Override
            public void onChanged(E entity) {
                handleEntity(entity);
            }

            public void handleEntity(E entity) {
                if (entity != null) {
                    showDownloadConfirmation(entity);
                }
            }
        });
    }

    /**
     * Any status code outside the five listed is ignored. On failure, the message shown comes from
     * status.errorMessage.
     */
    protected void onDownloadStatus(DownloadStatus status) {
        // 1000: started, 1001: progress, 1002: ready, 1003: failed, 1004: cancelled
        switch (status.status) {
            case 1000:
                onDownloadStarted(status.downloadId);
                break;
            case 1001:
                onDownloadProgress(status.downloadId, status.progress);
                break;
            case 1002:
                onDownloadReady(status.downloadId, status);
                break;
            case 1003:
                dismissProgress();
                showErrorMessage(status.errorMessage);
                break;
            case 1004:
                dismissProgress();
                break;
        }
    }

    @Override
    protected void onDownloadPermitted(Object payload) {
        // The payload is the entity given to checkPermission. The second argument is false here,
        // and true in onDownload, where the user chose to download again from the confirmation
        // dialog.
        viewModel.download((E) payload, false);
    }

    @Override
    public void onDownloadCancelled(long downloadId) {
        // Passes the id to the view model's observeStatus instead of a controller cancel, then
        // dismisses the progress at once.
        viewModel.observeStatus(downloadId);
        dismissProgress();
    }

    @Override
    public void onDownload(DownloadableEntity entity) {
        viewModel.download((E) entity, true);
    }
}
