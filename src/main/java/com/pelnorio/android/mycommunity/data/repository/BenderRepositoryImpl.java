/*
 * Generic repository over a content provider reached through a Bender resolver, with subclasses
 * supplying the projection, sort order, a cursor or row mapper, and the insert and update commands
 * for their entity. Reads build a QueryCommand in buildQuery and wrap it in QueryObservable, which
 * runs the query on the io scheduler when subscribed and emits the entity list or the first
 * entity. saveAll syncs a list by mark and sweep: it flags matching rows dirty, inserts the
 * entities with the flag cleared, updates those whose insert gave no row id, deletes what is still
 * dirty, then notifies once for the uri.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.net.Uri;

import bg.dalexiev.bender.content.BatchCommand;
import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.DeleteCommand;
import bg.dalexiev.bender.content.EntityCursor;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.mapper.CursorMapper;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

abstract class BenderRepositoryImpl<E extends Entity> implements Repository<E> {

    private final BenderContentResolver resolver;
    private final Class<E> entityClass;
    private final Uri uri;

    BenderRepositoryImpl(Class<E> entityClass, BenderContentResolver resolver, Uri uri) {

        Preconditions.checkNotNull(entityClass, "Entity class can't be null");
        Preconditions.checkNotNull(resolver, "Bender can't be null");
        Preconditions.checkNotNull(uri, "Uri can't be null");

        this.entityClass = entityClass;
        this.resolver = resolver;
        this.uri = uri;
    }

    protected BenderContentResolver getResolver() {
        return resolver;
    }

    protected Uri getUri() {
        return uri;
    }

    /**
     * The query is built now, so a missing mapper throws here, but it only runs on subscription,
     * once per subscriber.
     */
    @Override
    public Observable<List<E>> findAll(Criteria criteria) {

        QueryCommand<E> command = buildQuery(criteria);
        return QueryObservable.create(command).toEntityList();
    }

    /**
     * Emits null, then completes, when the query finds no row.
     */
    @Override
    public Observable<E> findFirst(Criteria criteria) {

        QueryCommand<E> command = buildQuery(criteria);
        return QueryObservable.create(command).toFirst();
    }

    /**
     * A null criteria adds no where clause and a null order adds no order by. A cursor mapper wins
     * over a row mapper when both are given; with neither the method throws IllegalStateException.
     */
    private QueryCommand<E> buildQuery(Criteria criteria) {

        QueryCommand<E> command = resolver.query(entityClass).onUri(uri).select(getProjection());
        if(criteria != null) {
            command.where(criteria.getPredicate());
        }

        OrderBy[] orderBy = getOrderBy();
        if(orderBy != null) {
            command.orderBy(orderBy);
        }

        CursorMapper<E> mapper = getCursorMapper();
        if(mapper != null) {
            command.useCursorMapper(mapper);
            return command;
        }

        EntityRowMapper<E> rowMapper = getRowMapper();
        if(rowMapper != null) {
            command.useRowMapper(rowMapper);
            return command;
        }

        throw new IllegalStateException("No mapper specified. Either getCursorMapper() " +
                "or getRowMapper() should be overriden.");
    }

    /**
     * For example, saving entities a and b runs one batch of mark-dirty, insert a, insert b, so
     * three results come back; an insert whose result has no id is redone as an update, and
     * matching rows that neither touched stay dirty and are deleted. A null or empty list instead
     * deletes every row matching the criteria, or every row at the uri when criteria is null.
     */
    @Override
    public void saveAll(Criteria criteria, List<E> entityList) {

        if(entityList != null && !entityList.isEmpty()) {

            ContentProviderResult[] results = applyBatch(criteria, entityList);
            if(results != null && results.length > 0) {

                applyUpdates(criteria, entityList, results);
            }

            // Runs after the update batch too, which also ends with a dirty delete, and is the
            // only sweep when the first batch returned no results.
            buildDeleteDirty(criteria).execute();
            // Each command in these batches cancels its own observer notification, so observers
            // hear about the save once, here.
            resolver.notifyChange(uri);
        } else {
            buildDelete(criteria).execute();
            resolver.notifyChange(uri);
        }
    }

    /**
     * The mark-dirty update must come first so the inserts after it can clear is_dirty for the
     * rows they write, keeping them out of the sweep. It also fixes the layout addUpdates relies
     * on: the update at index 0 and the insert for entity i at index i + 1.
     */
    private ContentProviderResult[] applyBatch(Criteria criteria, List<E> entityList) {

        BatchCommand command = resolver
                .applyBatch()
                .withAuthority("com.pelnorio.MyCommunity.PearlIsland.provider")
                .addUpdate(buildMarkDirty(criteria));

        addInserts(command, entityList);

        return command.execute();
    }

    private void addInserts(BatchCommand command, List<E> entityList) {

        List<InsertCommand> inserts = buildInserts(resolver, uri, entityList);
        for(InsertCommand insert : inserts) {
            // Notification is held back until saveAll calls notifyChange.
            insert.cancelObserverNotification();
            insert.onConflict(4);
            insert.set("is_dirty", 0);

            command.addInsert(insert);
        }
    }

    /**
     * Sends the fallback updates and a dirty delete together as a second batch, so the delete runs
     * after those rows have been cleared.
     */
    private void applyUpdates(Criteria criteria, List<E> entityList, ContentProviderResult[] results) {

        BatchCommand command = resolver.applyBatch().withAuthority("com.pelnorio.MyCommunity.PearlIsland.provider");

        addUpdates(command, entityList, results);

        command.addDelete(buildDeleteDirty(criteria)).execute();
    }

    /**
     * Result idx belongs to entity idx - 1, which holds only while buildInserts returns one insert
     * per entity in list order. An insert counts as done when its result uri parses to an id other
     * than -1; results of mark-dirty, a uri ending in id 7 and a null uri lead to one update, for
     * the second entity.
     */
    protected void addUpdates(BatchCommand command, List<E> entityList, ContentProviderResult[] results) {

        // First result is the dirty update. Skip it.
        for(int idx = 1; idx < results.length; idx++) {
            ContentProviderResult res = results[idx];

            boolean isInserted = res.uri != null &&
                    ContentUris.parseId(res.uri) != -1;
            if(!isInserted) {
                // Item has not been inserted, update it and clear its dirty flag

                E entity = entityList.get(idx - 1);
                UpdateCommand update = buildUpdate(entity);

                command.addUpdate(((UpdateCommand) update.cancelObserverNotification()).set("is_dirty", 0));
            }
        }
    }

    DeleteCommand buildDelete(Criteria criteria) {
        DeleteCommand command = resolver.delete().onUri(uri);
        if(criteria != null) {
            command.where(criteria.getPredicate());
        }
        return command;
    }

    /**
     * Matches rows still flagged dirty, with the criteria predicate added after that condition,
     * and sends no observer notification.
     */
    private DeleteCommand buildDeleteDirty(Criteria criteria) {
        DeleteCommand command = resolver
                .delete()
                .cancelObserverNotification()
                .onUri(uri)
                .where(Predicate.eq("is_dirty", String.valueOf(1)));

        if(criteria != null) {
            command.where(criteria.getPredicate());
        }

        return command;
    }

    /**
     * Flags every row matching the criteria, or every row at the uri when criteria is null, so it
     * is deleted unless an insert or update clears the flag first.
     */
    private UpdateCommand buildMarkDirty(Criteria criteria) {

        UpdateCommand command = resolver.update().cancelObserverNotification().onUri(uri).set("is_dirty", 1);
        if(criteria != null) {
            command.where(criteria.getPredicate());
        }

        return command;
    }

    /**
     * Builds one insert per entity in list order; an override must keep that count and order for
     * addUpdates to match results to entities.
     */
    protected List<InsertCommand> buildInserts(BenderContentResolver resolver, Uri uri, List<E> entities) {

        List<InsertCommand> inserts = new LinkedList<>();
        for(E entity : entities) {
            InsertCommand insert = buildInsert(resolver, uri, entity);
            inserts.add(insert);
        }

        return inserts;
    }

    protected abstract InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, E entity);

    protected abstract UpdateCommand buildUpdate(E entity);

    protected abstract String[] getProjection();

    protected abstract OrderBy[] getOrderBy();

    /**
     * Override this or getCursorMapper; if both return null, buildQuery throws.
     */
    protected EntityRowMapper<E> getRowMapper() {
        return null;
    }

    protected CursorMapper<E> getCursorMapper() {
        return null;
    }

    /**
     * Emits the QueryCommand itself, on the io scheduler, as a single item. toEntityList and
     * toFirst run the query and map its cursor inside onNext, so the cursor work happens on that
     * thread.
     */
    static class QueryObservable<R> extends Observable<QueryCommand<R>> {

        /**
         * The inner source emits the command once and never completes itself; completion comes
         * from the onNext handlers in the operators below. Buffering on both sides of observeOn
         * lets that one item wait until downstream requests it.
         */
        static <T> QueryObservable<T> create(final QueryCommand<T> command) {

            Observable<QueryCommand<T>> observable = Observable
                    .create(new OnSubscribe<QueryCommand<T>>() {
                        @Override
                        public void call(Subscriber<? super QueryCommand<T>> subr) {
                            subr.onNext(command);
                        }
                    })
                    .onBackpressureBuffer()
                    .observeOn(Schedulers.io())
                    .onBackpressureBuffer();

            return new QueryObservable<>(new OnSubscribe<QueryCommand<T>>() {
                @Override
                public void call(Subscriber<? super QueryCommand<T>> subr) {
                    observable.subscribe(subr);
                }
            });
        }

        QueryObservable(OnSubscribe<QueryCommand<R>> f) {
            super(f);
        }

        /**
         * The cursor is closed in finally even when mapping a row throws, and any throwable goes
         * to Exceptions.throwOrReport, which rethrows fatal errors and otherwise sends onError
         * downstream. A null cursor yields an empty list.
         */
        Observable<List<R>> toEntityList() {

            return lift(new Operator<List<R>, QueryCommand<R>>() {

                @Override
                public Subscriber<? super QueryCommand<R>> call(final Subscriber<? super List<R>> downstream) {

                    return new Subscriber<QueryCommand<R>>(downstream) {
                        @Override
                        public void onCompleted() {
                            downstream.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            downstream.onError(e);
                        }

                        @Override
                        public void onNext(QueryCommand<R> command) {

                            try {
                                List<R> entityList = new LinkedList<>();
                                EntityCursor<R> cursor = command.execute();
                                if(cursor == null) {

                                    downstream.onNext(entityList);
                                    return;
                                }

                                try {
                                    while (cursor.moveToNext()) {
                                        entityList.add(cursor.getEntity());
                                    }

                                    downstream.onNext(entityList);
                                    downstream.onCompleted();
                                } finally {
                                    cursor.close();
                                }
                            } catch (Throwable e) {
                                Exceptions.throwOrReport(e, downstream);
                            }
                        }
                    };
                }
            });
        }

        /**
         * Only the first row is read even if the query returns more, and a null or empty cursor
         * emits null. The cursor is closed before anything is emitted.
         */
        Observable<R> toFirst() {

            return lift(new Operator<R, QueryCommand<R>>() {
                @Override
                public Subscriber<? super QueryCommand<R>> call(final Subscriber<? super R> downstream) {
                    return new Subscriber<QueryCommand<R>>(downstream) {
                        @Override
                        public void onCompleted() {
                            downstream.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                            downstream.onError(e);
                        }

                        @Override
                        public void onNext(QueryCommand<R> command) {

                            try {
                                R entity = null;
                                EntityCursor<R> cursor = command.execute();
                                if(cursor != null) {
                                    try {
                                        if(cursor.moveToFirst()) {
                                            entity = cursor.getEntity();
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }

                                downstream.onNext(entity);
                                downstream.onCompleted();
                            } catch (Throwable e) {
                                Exceptions.throwOrReport(e, downstream);
                            }
                        }
                    };
                }
            });
        }
    }
}
