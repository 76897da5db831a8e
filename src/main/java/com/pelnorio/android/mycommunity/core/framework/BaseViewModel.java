package com.pelnorio.android.mycommunity.core.framework;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Owns Rx disposables that are disposed in onCleared. The active flag starts true and, in the code
 * shown, is only ever set to false.
 */
public class BaseViewModel extends AndroidViewModel {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean active = true;

    public BaseViewModel(Application application) {
        super(application);
    }

    /**
     * <p> Adds a disposable that is disposed when this view model is cleared.
     *
     * @param disposable the {@link Disposable} to be registered.
     */
    protected void addDisposable(final Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * <p> Disposes all the disposables added to the {@link CompositeDisposable} of this
     * view model. Invoked from {@link #onCleared()}.
     */
    protected void clearDisposables() {
        disposables.clear();
    }

    protected void deactivate() {
        active = false;
    }

    protected boolean isActive() {
        return active;
    }

    @Override
    protected void onCleared() {
        clearDisposables();
    }
}
