/*
 * Base controller for the supervising-controller pattern: it holds the view and a Navigator,
 * tracks Rx subscriptions so release can cancel them, and keeps a map of keyed observables.
 * bindObservables copies that map out and unbindObservables copies saved entries back in, which
 * lets running requests outlive a configuration change. applySchedulers makes each stream run on
 * the IO scheduler, deliver on the main thread and replay its items to later subscribers.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseController<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends BaseController<VM, V, C>>
        implements SupervisingController<VM, V, C> {

    protected final V view;

    private final Navigator navigator;
    private final CompositeSubscription subscriptions;
    private final Map<String, Observable<?>> observables;

    /**
     * Both arguments are required; a null throws at construction.
     */
    protected BaseController(V view, Navigator navigator) {
        Preconditions.checkNotNull(view, "View can't be null.");
        Preconditions.checkNotNull(navigator, "Navigator can't be null.");
        this.view = view;
        this.navigator = navigator;
        this.subscriptions = new CompositeSubscription();
        this.observables = new HashMap<>();
    }

    @Override
    public void release() {
        // clear unsubscribes everything added so far but keeps the composite usable, so
        // subscriptions added afterwards are still tracked.
        subscriptions.clear();
    }

    @Override
    public void bindObservables(Map<String, Observable<?>> externalObservables) {
        // Copies this controller's entries into the caller's map, overwriting caller entries that
        // have the same key.
        externalObservables.putAll(observables);
    }

    @Override
    public void unbindObservables(Map<String, Observable<?>> savedObservables) {
        // Copies saved entries into this controller's map, overwriting any it already holds under
        // the same key.
        observables.putAll(savedObservables);
    }

    protected void addObservable(String key, Observable<?> observable) {
        observables.put(key, observable);
    }

    protected Observable<?> getObservable(String key) {
        return observables.get(key);
    }

    protected void removeObservable(String key) {
        observables.remove(key);
    }

    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // replay with autoConnect(1) starts the upstream when the first subscriber arrives
                // and caches every item, so a later subscriber receives the whole stream. The
                // connection's Subscription is added to the composite so release stops it.
                return observable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .replay()
                        .autoConnect(1, new Action1<Subscription>() {
                            @Override
                            public void call(Subscription subscription) {
                                addSubscription(subscription);
                            }
                        });
            }
        };
    }

    protected void navigate(String action, Bundle params) {
        Preconditions.checkNotNull(action, "Action can't be null.");
        navigator.navigate(action, params);
    }

    protected void navigateWithOptions(String action, Bundle params, Bundle options) {
        navigator.navigateWithOptions(action, params, options);
    }

    protected void navigateForResult(String action, Bundle params, int requestCode) {
        Preconditions.checkNotNull(action, "Action can't be null.");
        navigator.navigateForResult(action, params, requestCode);
    }

    protected void addSubscription(Subscription subscription) {
        Preconditions.checkNotNull(subscription, "Subscription can't be null");
        subscriptions.add(subscription);
    }
}
