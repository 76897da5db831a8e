/*
 * Abstract template that produces one Resource from a local Single, falling back to a remote call
 * when needed. Remote results are saved and then re-read through loadLocal, so the value returned
 * is the stored one. Room's EmptyResultSetException, which a single-row query raises when nothing
 * matches, counts as no data rather than as a failure.
 */
package com.pelnorio.android.mycommunity.data.repository.loader;

import androidx.room.EmptyResultSetException;

import com.pelnorio.android.mycommunity.core.framework.Resource;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public abstract class SingleLoader<T, API> {

    public Single<Resource<T>> load(boolean forceRemote) {
        return loadData(forceRemote)
                .map(new Function<T, Resource<T>>() {
                    @Override
                    public Resource<T> apply(T localEntities) throws Exception {
                        return Resource.loaded(localEntities);
                    }
                })
                .onErrorResumeNext(new Function<Throwable, SingleSource<Resource<T>>>() {
                    @Override
                    public SingleSource<Resource<T>> apply(Throwable throwable) throws Exception {
                        // An empty read that survives the remote fallback ends here. For example,
                        // the local read is empty, the fetch saves nothing matching, and the
                        // re-read is empty again, so the caller gets Resource.loaded(null). Any
                        // other error is passed on.
                        if (EmptyResultSetException.class.isAssignableFrom(throwable.getClass())) {
                            return Single.just(Resource.<T>loaded(null));
                        }
                        return Single.error(throwable);
                    }
                });
    }

    private Single<T> loadData(boolean forceRemote) {
        if (forceRemote) {
            // Forcing remote skips the first local read, but the answer still comes from loadLocal
            // after the save.
            return fetchRemote();
        } else {
            return loadLocal()
                    .onErrorResumeNext(new Function<Throwable, SingleSource<T>>() {
                        @Override
                        public SingleSource<T> apply(Throwable throwable) throws Exception {
                            // isAssignableFrom also matches subclasses of EmptyResultSetException.
                            if (EmptyResultSetException.class.isAssignableFrom(throwable.getClass())) {
                                // Single data source is empty. Try to sync with remote
                                return fetchRemote();
                            } else {
                                return Single.error(throwable);
                            }
                        }
                    });
        }
    }

    private Single<T> fetchRemote() {
        return createCall()
                .doOnSuccess(new Consumer<API>() {
                    @Override
                    public void accept(API restEntities) throws Exception {
                        // A throwing saveCallResult fails the Single before the local re-read.
                        saveCallResult(restEntities);
                    }
                })
                .flatMap(new Function<API, SingleSource<T>>() {
                    @Override
                    public SingleSource<T> apply(API restEntities) throws Exception {
                        return loadLocal();
                    }
                });
    }

    public abstract Single<T> loadLocal();

    public abstract void saveCallResult(API restEntities);

    public abstract Single<API> createCall();

}
