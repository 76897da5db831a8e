/*
 * Loads data for an entity type from the local repository or from a remote source, stores remote
 * results locally and emits them only as read back through the repository. Subclasses supply the
 * criteria, local query, remote fetch, store step and what counts as empty; prepare runs before
 * buildCriteria on each observe call.
 */
package com.pelnorio.android.mycommunity.core.framework;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class QueryUseCaseV2<T,  E extends Entity> extends BaseUseCase<T> {

    protected final Repository<E> repository;

    protected QueryUseCaseV2(Repository<E> repository) {
        Preconditions.checkNotNull(repository, "Repository can't be null");
        this.repository = repository;
    }

    public Observable<T> observe(boolean force) {
        prepare();

        final Criteria criteria = buildCriteria();

        if (force) {
            return loadAndStore(criteria);
        }

        // Local data comes first: concat subscribes to the remote path only after the local query
        // completes without a non-empty item, and firstOrDefault takes the first non-empty
        // emission, or defaultValue() if the sequence ends without one.
        return Observable.concat(query(criteria), loadAndStore(criteria))
                .firstOrDefault(defaultValue(), new Func1<T, Boolean>() {
                    @Override
                    public Boolean call(T data) {
                        return !isEmpty(data);
                    }
                });
    }

    /**
     * Each remote emission is stored under the criteria and then swapped for a fresh repository
     * query, so subscribers see the stored form of the data.
     */
    private Observable<T> loadAndStore(final Criteria criteria) {
        return fetchRemote()
                .doOnNext(new Action1<T>() {
                    @Override
                    public void call(T data) {
                        store(criteria, data);
                    }
                })
                .flatMap(new Func1<T, Observable<T>>() {
                    @Override
                    public Observable<T> call(T ignored) {
                        return query(criteria);
                    }
                });
    }

    public Observable<T> observeRemote() {
        return observe(true);
    }

    protected abstract T defaultValue();

    protected abstract boolean isEmpty(T data);

    protected abstract Observable<T> query(Criteria criteria);

    protected abstract void prepare();

    protected abstract Criteria buildCriteria();

    protected abstract void store(Criteria criteria, T data);

    protected abstract Observable<T> fetchRemote();
}
