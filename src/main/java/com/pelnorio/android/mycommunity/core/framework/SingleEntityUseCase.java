/*
 * Specializes QueryUseCaseV2 for one entity: the local read is the repository's first match for
 * the criteria, a fetched entity is saved as a one-element list, and only null counts as empty, so
 * a missing local entity leads to the remote fetch.
 */
package com.pelnorio.android.mycommunity.core.framework;

import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.Repository;

import java.util.Collections;

import rx.Observable;

public abstract class SingleEntityUseCase<E extends Entity> extends QueryUseCaseV2<E, E> {

    protected SingleEntityUseCase(Repository repository) {
        super(repository);
    }

    @Override
    protected Observable<E> query(Criteria criteria) {
        return repository.findFirst(criteria);
    }

    @Override
    protected void store(Criteria criteria, E data) {
        repository.saveAll(criteria, Collections.singletonList(data));
    }

    @Override
    protected boolean isEmpty(E data) {
        return data == null;
    }

    @Override
    protected E defaultValue() {
        return defaultEntity();
    }

    /**
     * Null here, so a non-forced observe emits null when neither source yields an entity, unless a
     * subclass overrides this.
     */
    protected E defaultEntity() {
        return null;
    }
}
