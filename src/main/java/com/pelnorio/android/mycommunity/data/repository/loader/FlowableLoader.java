/*
 * Abstract template that turns a local source and a remote call into a Flowable of loaded Resource
 * values. A subclass supplies loadLocal, createCall, saveCallResult and getCachedResult, and may
 * override the two validity checks. A forced refresh fetches remotely, saves each response, and
 * then switches to the local stream. Otherwise local items pass through a custom operator that
 * contacts the network only when an item fails isLocalValid.
 */
package com.pelnorio.android.mycommunity.data.repository.loader;

import com.pelnorio.android.mycommunity.core.framework.Resource;

import io.reactivex.Flowable;
import io.reactivex.FlowableOperator;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public abstract class FlowableLoader<T, API> {

    /**
     * Every emitted item is wrapped with Resource.loaded; errors pass through without being
     * wrapped.
     */
    public Flowable<Resource<T>> load(boolean forceRefresh) {
        return loadData(forceRefresh)
                .map(new Function<T, Resource<T>>() {
                    @Override
                    public Resource<T> apply(T localEntities) throws Exception {
                        return Resource.loaded(localEntities);
                    }
                });
    }

    private Flowable<T> loadData(boolean forceRefresh) {
        // The forced branch discards each API value after it is saved. flatMap subscribes to a new
        // loadLocal stream for each response, so two remote emissions give two merged local
        // streams.
        return forceRefresh
                ?
                fetchRemote()
                        .flatMap(new Function<API, Publisher<T>>() {
                            @Override
                            public Publisher<T> apply(API restEntities) throws Exception {
                                return loadLocal();
                            }
                        })
                :
                loadLocal()
                        .lift(new SyncWithNetworkOperator())
                ;
    }

    /**
     * doOnNext saves before the item moves on, and an exception from saveCallResult becomes an
     * error of this Flowable.
     */
    private Flowable<API> fetchRemote() {
        return createCall()
                .doOnNext(new Consumer<API>() {
                    @Override
                    public void accept(API restEntities) throws Exception {
                        saveCallResult(restEntities);
                    }
                });
    }

    protected abstract Flowable<T> loadLocal();

    protected abstract void saveCallResult(API restEntities);

    protected abstract Flowable<API> createCall();

    /**
     * By default only null counts as invalid; override to reject other responses too.
     */
    protected boolean isValidResponse(API restEntities) {
        return restEntities != null;
    }

    protected boolean isLocalValid(T localEntities) {
        return localEntities != null;
    }

    /**
     * Pushed downstream when a sync finds the remote response invalid.
     */
    protected abstract T getCachedResult();


    /**
     * Helper operator that passes valid local items down to the subscriber. When a local item is not valid according
     * to {@link #isLocalValid(Object)}, it syncs with the network instead and pushes the cached result down to the
     * subscriber if the response is not valid.
     */
    private class SyncWithNetworkOperator implements FlowableOperator<T, T> {

        @Override
        public Subscriber<? super T> apply(final Subscriber<? super T> downstream) throws Exception {
            return new Subscriber<T>() {

                @Override
                public void onSubscribe(Subscription s) {
                    // The upstream Subscription is handed straight down, so downstream requests
                    // and cancellation act on the local source directly.
                    downstream.onSubscribe(s);
                }

                @Override
                public void onNext(T localEntities) {
                    // Valid items go straight through; an invalid one starts a separate remote
                    // fetch instead of being forwarded.
                    if (isLocalValid(localEntities)) {
                        downstream.onNext(localEntities);
                        return;
                    }

                    try {
                        // A valid response emits nothing here; only an invalid one pushes
                        // getCachedResult() downstream.
                        fetchRemote()
                                .subscribe(new Consumer<API>() {
                                    @Override
                                    public void accept(API restEntities) throws Exception {
                                        if (!isValidResponse(restEntities)) {
                                            downstream.onNext(getCachedResult());
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable t) throws Exception {
                                        downstream.onError(t);
                                    }
                                });
                    } catch (Exception e) {
                        // throwIfFatal rethrows errors such as VirtualMachineError; anything else
                        // thrown while setting up the fetch is sent downstream as an error.
                        Exceptions.throwIfFatal(e);
                        downstream.onError(e);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    downstream.onError(t);
                }

                @Override
                public void onComplete() {
                    //No-op
                }
            };
        }
    }
}
