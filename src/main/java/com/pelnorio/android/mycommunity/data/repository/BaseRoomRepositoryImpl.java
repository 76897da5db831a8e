/*
 * Base for repositories that pair a CommunityDatabase, a DAO and a remote service, holding all
 * three and handing them to subclasses through package-private getters. The constructor rejects a
 * null for any of them through Preconditions, so the getters never return null. The three
 * Criteria-based Repository methods all throw UnsupportedOperationException, so callers reach data
 * only through the load and save methods each subclass declares.
 */
package com.pelnorio.android.mycommunity.data.repository;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.dao.BaseDao;
import com.pelnorio.android.mycommunity.data.entity.Entity;

import java.util.List;

import rx.Observable;

abstract class BaseRoomRepositoryImpl<E extends Entity, D extends BaseDao<E>, S>
        implements Repository<E> {

    private final CommunityDatabase database;
    private final D dao;
    private final S service;

    BaseRoomRepositoryImpl(CommunityDatabase database, D dao, S service) {

        Preconditions.checkNotNull(database, "DB can't be null");
        Preconditions.checkNotNull(dao, "DAO can't be null");
        Preconditions.checkNotNull(service, "API Service can't be null");

        this.database = database;
        this.dao = dao;
        this.service = service;
    }

    CommunityDatabase getDatabase() {
        return database;
    }

    D getDao() {
        return dao;
    }

    S getService() {
        return service;
    }

    /**
     * Throws on every call, as do findFirst and saveAll below.
     */
    @Override
    public Observable<List<E>> findAll(Criteria criteria) {
        throw new UnsupportedOperationException("The Room based repos don't support this method");
    }

    @Override
    public Observable<E> findFirst(Criteria criteria) {
        throw new UnsupportedOperationException("The Room based repos don't support this method");
    }

    @Override
    public void saveAll(Criteria criteria, List<E> entityList) {
        throw new UnsupportedOperationException("The Room based repos don't support this method");
    }
}
