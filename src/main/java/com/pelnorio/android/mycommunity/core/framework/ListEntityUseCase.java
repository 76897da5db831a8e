/*
 * Binds the query-and-cache flow of QueryUseCaseV2 to lists of entities: local reads use the
 * repository's findAll, remote results go back through saveAll, and a null or empty list counts as
 * no data, so the flow falls through to the remote fetch or to the default.
 */
package com.pelnorio.android.mycommunity.core.framework;

import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;

import java.util.Collections;
import java.util.List;

import rx.Observable;

public abstract class ListEntityUseCase<E extends Entity> extends QueryUseCaseV2<List<E>, E> {

    protected ListEntityUseCase(Repository<E> repository) {
        super(repository);
    }

    @Override
    protected Observable<List<E>> query(Criteria criteria) {
        return repository.findAll(criteria);
    }

    @Override
    protected void store(Criteria criteria, List<E> data) {
        repository.saveAll(criteria, data);
    }

    @Override
    protected boolean isEmpty(List<E> data) {
        return data == null || data.isEmpty();
    }

    @Override
    protected List<E> defaultValue() {
        return defaultList();
    }

    /**
     * Subclasses may override this to give a non-empty fallback; the base returns an immutable
     * empty list.
     */
    protected List<E> defaultList() {
        return Collections.emptyList();
    }
}
