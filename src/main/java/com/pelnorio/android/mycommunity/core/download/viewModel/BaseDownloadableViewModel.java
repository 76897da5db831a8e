/*
 * Starts downloads of an entity through the repository and publishes their DownloadStatus updates
 * to the UI as LiveData. An entity that is already downloaded skips the repository and is sent
 * once through entityEvent, unless a refresh is requested. A failed first attempt is retried once
 * before the failure is shown. attempts counts that retry across every download this view model
 * runs.
 */
package com.pelnorio.android.mycommunity.core.download.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;
import com.pelnorio.android.mycommunity.data.repository.DownloadableEntityRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseDownloadableViewModel<E extends DownloadableEntity,
        R extends DownloadableEntityRepository<E>>
        extends BaseViewModel {


    private final R repository;
    private final MutableLiveData<DownloadStatus> statusLiveData;
    private final SingleLiveEvent<E> entityEvent;
    /**
     * Zero until a retry has happened; nothing here resets it except setAttempts.
     */
    private int attempts;

    public BaseDownloadableViewModel(Application application, R repository) {
        super(application);
        Preconditions.checkNotNull(repository, "Repo can't be null");
        this.repository = repository;
        this.statusLiveData = new MutableLiveData<>();
        this.entityEvent = new SingleLiveEvent<>();
    }

    public LiveData<DownloadStatus> getStatus() {
        return statusLiveData;
    }

    public LiveData<E> getEntityEvent() {return entityEvent;}

    protected R getRepository() {
        return repository;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public void download(final E downloadable, final boolean refresh) {
        if (downloadable.isDownloaded() && !refresh) {
            entityEvent.setValue(downloadable);
            return;
        }

        // Work runs on the io scheduler and results are delivered on the main thread, where
        // LiveData.setValue must be called.
        addDisposable(repository.downloadEntity(downloadable, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) throws Exception {
                        // Retry once when the first attempt fails
                        if (status.status == 1003 && attempts == 0) {
                            // 1003 is the code DownloadUseCase gives to STATUS_FAILED, and the
                            // failed status of the first attempt is never published. The new
                            // subscription starts before attempts becomes 1. Its statuses are
                            // delivered later through the main thread, so the flag is already set
                            // when they arrive, and a second failure is published.
                            download(downloadable, refresh);
                            attempts = 1;
                        } else {
                            statusLiveData.setValue(status);
                        }
                    }
                }));
    }


    /**
     * No schedulers are applied here, so the repository stream must emit on the main thread for
     * setValue to be allowed.
     */
    public void observeStatus(long downloadId) {
        addDisposable(repository.getDownloadStatus(downloadId)
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) throws Exception {
                        statusLiveData.setValue(status);
                    }
                }));
    }


}
