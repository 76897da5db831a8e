/*
 * Generic entity store: queries by Criteria through RxJava 1 Observables and saves lists under a
 * Criteria.
 */
package com.pelnorio.android.mycommunity.data.repository;

import java.util.List;

import rx.Observable;

public interface Repository<E> {

    Observable<List<E>> findAll(Criteria criteria);

    Observable<E> findFirst(Criteria criteria);

    void saveAll(Criteria criteria, List<E> entities);
}
