package com.pelnorio.android.mycommunity.data.dao;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Entity;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

/**
 * Base class for Room Data Access Objects
 *
 * @param <E> Entity type
 */
public abstract class BaseDao<E extends Entity> {
    /**
     * Spliced directly into the SQL text in markDirty and deleteDirty, so it must be a real table
     * name.
     */
    private final String tableName;
    
    BaseDao(String tableName) {
        this.tableName = tableName;
    }
    
    /**
     * The order matters: rows are flagged first, then rows in the new list have is_dirty rewritten
     * from the entity, and whatever stays flagged is deleted. An empty list deletes every row. The
     * steps are not atomic here, so subclasses wrap the call in a transaction.
     */
    public void syncEntities(CommunityDatabase database, List<E> entities) {
        // Flag existing entries as dirty
        markDirty(database);
        // Insert all; entries the insert ignored because they already exist get updated instead
        updateAll(collectIgnoredEntities(insertAll(entities), entities));
        // Delete any entity that is still flagged as dirty
        deleteDirty(database);
    }
    
    public abstract long insert(E entity);
    
    public abstract long[] insertAll(List<E> entities);
    
    public abstract void update(E entity);
    
    public abstract void updateAll(List<E> entity);
    
    // An id of -1 marks an entity whose insert was ignored
    private List<E> collectIgnoredEntities(long[] ids, List<E> entities) {
        List<E> ignored = new LinkedList<>();
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == -1) {
                ignored.add(entities.get(i));
            }
        }
        return ignored;
    }
    
    /**
     * Flags every row in the table, with no filter applied.
     */
    private void markDirty(CommunityDatabase database) {
        int updateCount =
                database.compileStatement(String.format("update %s set is_dirty = 1", tableName)).executeUpdateDelete();
        Timber.d("Marked %d entities from table %s as dirty", updateCount, tableName);
    }
    
    /**
     * Removes only the rows left flagged after the update pass, which are rows absent from the
     * incoming list.
     */
    private void deleteDirty(CommunityDatabase database) {
        int deletedCount = database.compileStatement(
                String.format("delete from %s where is_dirty = 1", tableName)).executeUpdateDelete();
        Timber.d("Deleted %d dirty entities from table %s", deletedCount, tableName);
    }
}
