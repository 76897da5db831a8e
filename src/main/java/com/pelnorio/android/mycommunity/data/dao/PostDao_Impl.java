/*
 * Stores community posts in two SQLite tables through Room, messages and events, which share their
 * common columns and the flattened property and author columns. Two insertion adapters write a
 * Message or Event as an INSERT OR REPLACE row, and shared one-row statements adjust comment and
 * attachment counts or flag and purge rows by type. Reads either return a raw cursor over both
 * tables merged by a union, a Flowable that reruns when its table changes, or a Single list, each
 * rebuilding entities from cursor columns. Every write here runs inside a transaction on the same
 * database, and syncEntities and insert wrap the superclass logic in one outer transaction. Each
 * shared statement is acquired before binding and released in a finally block.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pelnorio.android.mycommunity.data.CommunityDatabase;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.StringListTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract PostDao hooks with fixed SQL. To see what a call changes, check the
 * statement each hook acquires rather than the hook's name.
 */
@SuppressWarnings("unchecked")
public final class PostDao_Impl extends PostDao {
  /**
   * Database the adapters and shared statements below are built against; every transaction in this
   * class is begun and ended on it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a Message as one messages row with 20 placeholders. The column list and the bind
   * positions must stay in the same order, or values land in the wrong columns.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Writes an Event as one events row with 24 placeholders. The five event-only columns come
   * first, which shifts every shared column five positions later than in the messages statement.
   */
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  /**
   * Holds one fixed UPDATE. acquire() hands out the compiled statement and release() must return
   * it, which every method here does in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfIncrementMessageComments;

  private final SharedSQLiteStatement __preparedStmtOfIncrementEventComments;

  /**
   * Mirrors the increment statement with comment_count - 1 and the same five-column key.
   */
  private final SharedSQLiteStatement __preparedStmtOfDecrementMessageComments;

  private final SharedSQLiteStatement __preparedStmtOfDecrementEventComments;

  /**
   * Adds a bound amount instead of a fixed 1, so it takes six placeholders with the amount first.
   */
  private final SharedSQLiteStatement __preparedStmtOfAddMessageAttachments;

  private final SharedSQLiteStatement __preparedStmtOfAddEventAttachments;

  /**
   * Acts on a whole type at once, with no property, lot or region filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkMessagesDirty;

  private final SharedSQLiteStatement __preparedStmtOfMarkEventsDirty;

  /**
   * Removes only those rows of the type whose is_dirty is still 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDirtyMessages;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDirtyEvents;

  /**
   * Nothing touches the database here; each adapter and statement only supplies its SQL, which
   * Room compiles when it is first used.
   */
  public PostDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // Placeholders follow the column list. Positions 1-3 take message, type and title; 4-9
        // take the counts, flags, remote id and posted time; 10 takes the local id; 11 the dirty
        // flag; 12-14 the property key; 15-20 the author. nullif(?, 0) stores NULL in _id when the
        // bound local id is 0. OR REPLACE removes any existing row that clashes on a unique or
        // primary key before inserting.
        return "INSERT OR REPLACE INTO `messages` (`message`,`type`,`title`,`comment_count`,`attachment_count`,`is_show_on_dashboard`,`is_show_on_committee_wall`,`remote_id`,`posted_timestamp`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Nullable strings need this branch because bindString rejects null, so a null getter is
        // stored as SQL NULL.
        if (value.getMessage() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // Counts are primitives and are bound directly, with no null case.
        stmt.bindLong(4, value.getCommentCount());
        stmt.bindLong(5, value.getAttachmentCount());
        // Booleans go through BooleanTypeConverter so the stored integer matches what the read
        // side's toBoolean expects.
        stmt.bindLong(6, BooleanTypeConverter.toInt(value.isShownOnDashboard()));
        stmt.bindLong(7, BooleanTypeConverter.toInt(value.isShownOnCommitteeWall()));
        // getId fills remote_id, while getLocalId fills _id through nullif. For example, remote id
        // 42 with local id 0 writes remote_id 42 and a NULL _id.
        stmt.bindLong(8, value.getId());
        stmt.bindLong(9, value.getPostedTimestamp());
        stmt.bindLong(10, value.getLocalId());
        stmt.bindLong(11, BooleanTypeConverter.toInt(value.isDirty()));
        // The embedded PropertyId flattens into property_id, lot_id and property_region. A null
        // object writes all three as NULL, and readers turn that back into a null PropertyId only
        // when all three are NULL.
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(12, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(13, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // The embedded Author flattens into six columns in the same way, and a null Author writes
        // six NULLs.
        final Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAuthor.getBigPictureUrl());
          }
          final String _tmp_3;
          // The roles list is stored as one string made by StringListTypeConverter. A null
          // converter result stores NULL, and readers pass the column back through stringToList.
          _tmp_3 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_3 == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmp_3);
          }
          // The user id is a primitive, so it is bound as a number whenever an Author is present,
          // even if the Author's other fields are null.
          stmt.bindLong(20, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1-5 take start date, end date, venue, description and cover URL. The shared
        // columns follow in messages order shifted by five, so nullif on the local id sits at
        // position 14 and the author ends at 24.
        return "INSERT OR REPLACE INTO `events` (`start_date`,`end_date`,`venue`,`description`,`cover_url`,`type`,`title`,`comment_count`,`attachment_count`,`is_show_on_dashboard`,`is_show_on_committee_wall`,`remote_id`,`posted_timestamp`,`_id`,`is_dirty`,`property_id`,`lot_id`,`property_region`,`author_first_name`,`author_last_name`,`author_small_picture_url`,`author_big_picture_url`,`author_roles`,`author_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Dates are primitives bound with bindLong, so these two columns are written as numbers,
        // not NULL.
        stmt.bindLong(1, value.getStartDate());
        stmt.bindLong(2, value.getEndDate());
        if (value.getVenue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVenue());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getCoverUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCoverUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        stmt.bindLong(8, value.getCommentCount());
        stmt.bindLong(9, value.getAttachmentCount());
        stmt.bindLong(10, BooleanTypeConverter.toInt(value.isShownOnDashboard()));
        stmt.bindLong(11, BooleanTypeConverter.toInt(value.isShownOnCommitteeWall()));
        stmt.bindLong(12, value.getId());
        stmt.bindLong(13, value.getPostedTimestamp());
        // Position 14 is the nullif slot, so a local id of 0 again becomes a NULL _id.
        stmt.bindLong(14, value.getLocalId());
        stmt.bindLong(15, BooleanTypeConverter.toInt(value.isDirty()));
        // Property and author flattening matches the message adapter, here at positions 16-18 and
        // 19-24.
        final PropertyId _tmpPropertyId = value.getPropertyId();
        if (_tmpPropertyId != null) {
          stmt.bindLong(16, _tmpPropertyId.getPropertyRefId());
          stmt.bindLong(17, _tmpPropertyId.getLotRefId());
          if (_tmpPropertyId.getRegion() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpPropertyId.getRegion());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
        }
        final Author _tmpAuthor = value.getAuthor();
        if (_tmpAuthor != null) {
          if (_tmpAuthor.getFirstName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAuthor.getFirstName());
          }
          if (_tmpAuthor.getLastName() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpAuthor.getLastName());
          }
          if (_tmpAuthor.getSmallPictureUrl() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpAuthor.getSmallPictureUrl());
          }
          if (_tmpAuthor.getBigPictureUrl() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpAuthor.getBigPictureUrl());
          }
          final String _tmp_3;
          _tmp_3 = StringListTypeConverter.listToString(_tmpAuthor.getUserRoles());
          if (_tmp_3 == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmp_3);
          }
          stmt.bindLong(24, _tmpAuthor.getUserId());
        } else {
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
        }
      }
    };
    this.__preparedStmtOfIncrementMessageComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key is property_id, lot_id, property_region, remote_id and type, bound in that
        // order. A row changes only when all five match, and because = never matches NULL in SQL,
        // a null region or type updates nothing.
        final String _query = "update messages set comment_count = comment_count + 1 where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfIncrementEventComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same key and increment, applied to the events table.
        final String _query = "update events set comment_count = comment_count + 1 where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementMessageComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update messages set comment_count = comment_count - 1 where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDecrementEventComments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update events set comment_count = comment_count - 1 where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddMessageAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the amount added. An amount of 3 on a row with attachment_count
        // 2 leaves 5, and the key placeholders move to positions 2-6.
        final String _query = "update messages set attachment_count = attachment_count + ? where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfAddEventAttachments = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update events set attachment_count = attachment_count + ? where property_id = ? and lot_id = ? and property_region = ? and remote_id = ? and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkMessagesDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets is_dirty on every messages row of the type, across all properties, lots and
        // regions.
        final String _query = "update messages set is_dirty = 1 where type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkEventsDirty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update events set is_dirty = 1 where type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDirtyMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows still flagged. A row rewritten through the insertion adapter after
        // marking carries whatever is_dirty its entity held, so a clean entity written in between
        // survives this delete.
        final String _query = "delete from messages where is_dirty = 1 and type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDirtyEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Events counterpart of the purge above, with the same type-only scope.
        final String _query = "delete from events where is_dirty = 1 and type = ?";
        return _query;
      }
    };
  }

  @Override
  protected long insertMessage(Message message) {
    // The adapter call sits inside the try, so endTransaction() runs even when the insert throws. setTransactionSuccessful() is
    // skipped in that case.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId runs the adapter's INSERT OR REPLACE and yields the new row id. That id
      // reaches the caller only after endTransaction in the finally block has run.
      long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  protected long insertEvent(Event event) {
    // Room's check that rejects this blocking write when it is called from inside a suspending
    // transaction. insert and syncEntities do not run this check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction shape as insertMessage, using the event adapter's 24-column statement.
      long _result = __insertionAdapterOfEvent.insertAndReturnId(event);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void syncEntities(CommunityDatabase database, List<Post> posts) {
    // The superclass sync runs between beginTransaction() and endTransaction(). setTransactionSuccessful() is reached only when that work returns
    // without throwing; endTransaction() runs in every case.
    __db.beginTransaction();
    try {
      // Any transaction the superclass begins on __db nests inside this one. On Android, if a
      // nested level ends without being marked successful, the whole outer transaction is rolled
      // back rather than partly committed.
      super.syncEntities(database, posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(Post post) {
    // Wraps the superclass insert in one transaction, so its steps commit together, or not at all
    // if it throws. Unlike the protected writes, no assertNotSuspendingTransaction check runs
    // first.
    __db.beginTransaction();
    try {
      // The superclass result is passed through unchanged once the transaction is marked
      // successful.
      long _result = super.insert(post);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Increments the comment count of the matching message.
  @Override
  protected void deleteMessage(long propertyRefId, long lotRefId, String region, long id,
      String type) {
    // Runs before a statement is acquired, so a failed check leaves nothing to release.
    __db.assertNotSuspendingTransaction();
    // acquire() returns the statement shared by every caller of this method, and it must be
    // matched by the release() in the finally block below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementMessageComments.acquire();
    // Bind order must follow the placeholders in the UPDATE: property, lot, region, remote id,
    // type.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    // A null region binds NULL, and property_region = NULL is never true, so the update then
    // touches no row.
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    // Arguments are bound before the transaction begins; only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      // The count of changed rows is discarded, so a key that matches no row ends silently with
      // nothing updated.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs in finally after endTransaction(), so the shared statement is handed back even when the
      // update throws.
      __preparedStmtOfIncrementMessageComments.release(_stmt);
    }
  }

  // Increments the comment count of the matching event.
  @Override
  protected void deleteEvent(long propertyRefId, long lotRefId, String region, long id,
      String type) {
    __db.assertNotSuspendingTransaction();
    // Events counterpart, binding the same five key values in the same order against the events
    // increment statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfIncrementEventComments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction even when the update throws, so the shared statement is free
      // for the next caller.
      __preparedStmtOfIncrementEventComments.release(_stmt);
    }
  }

  // Decrements the comment count of the matching message.
  @Override
  protected void updateMessage(long propertyRefId, long lotRefId, String region, long id,
      String type) {
    __db.assertNotSuspendingTransaction();
    // Subtracts 1 per call, so two calls for one key lower comment_count by 2.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementMessageComments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementMessageComments.release(_stmt);
    }
  }

  // Decrements the comment count of the matching event.
  @Override
  protected void updateEvent(long propertyRefId, long lotRefId, String region, long id,
      String type) {
    __db.assertNotSuspendingTransaction();
    // Same key binding and transaction as the message version, applied to events.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDecrementEventComments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, propertyRefId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lotRefId);
    _argIndex = 3;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 5;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDecrementEventComments.release(_stmt);
    }
  }

  // Adds the given number to the attachment count of the matching message.
  @Override
  protected void deleteMessageById(int deleteAll, long propertyId, long lotId, String region,
      long id, String type) {
    __db.assertNotSuspendingTransaction();
    // This statement has six placeholders, one more than the comment statements, because the
    // amount comes first.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddMessageAttachments.acquire();
    int _argIndex = 1;
    // deleteAll is bound as the amount added to attachment_count. For example, deleteAll 3 on a
    // row holding 2 leaves 5, and a negative value lowers the count.
    _stmt.bindLong(_argIndex, deleteAll);
    _argIndex = 2;
    // From here the key shifts one position: property at 2, lot at 3, region at 4, remote id at 5,
    // type at 6.
    _stmt.bindLong(_argIndex, propertyId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lotId);
    _argIndex = 4;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 6;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // Runs the addition in its own transaction. If no row matches the key, nothing changes and
      // the method still returns normally.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddMessageAttachments.release(_stmt);
    }
  }

  // Adds the given number to the attachment count of the matching event.
  @Override
  protected void deleteEventById(int deleteAll, long propertyId, long lotId, String region, long id,
      String type) {
    __db.assertNotSuspendingTransaction();
    // Events counterpart, with the same six bindings in the same order.
    final SupportSQLiteStatement _stmt = __preparedStmtOfAddEventAttachments.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, deleteAll);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, propertyId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, lotId);
    _argIndex = 4;
    if (region == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, region);
    }
    _argIndex = 5;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 6;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfAddEventAttachments.release(_stmt);
    }
  }

  // Marks all messages of the given type as dirty.
  @Override
  protected void deleteMessages(String type) {
    __db.assertNotSuspendingTransaction();
    // Only one placeholder is bound, the type; property, lot and region play no part in this
    // update.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkMessagesDirty.acquire();
    int _argIndex = 1;
    // A null type binds NULL, which matches no row, so nothing is marked.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // Every messages row of this type gets is_dirty = 1, including rows already flagged, so a
      // repeated call changes nothing further.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkMessagesDirty.release(_stmt);
    }
  }

  // Marks all events of the given type as dirty.
  @Override
  protected void deleteEvents(String type) {
    __db.assertNotSuspendingTransaction();
    // The two tables are flagged separately, so marking a type in messages leaves events of that
    // type untouched.
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkEventsDirty.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkEventsDirty.release(_stmt);
    }
  }

  // Deletes the messages of the given type that are still marked dirty.
  @Override
  protected void updateMessages(String type) {
    __db.assertNotSuspendingTransaction();
    // Pairs with the dirty-marking statement: rows marked earlier and not rewritten clean since
    // then are deleted here.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDirtyMessages.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // The delete is limited to this type, so dirty rows of other types stay in place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDirtyMessages.release(_stmt);
    }
  }

  // Deletes the events of the given type that are still marked dirty.
  @Override
  protected void updateEvents(String type) {
    __db.assertNotSuspendingTransaction();
    // Events counterpart of the purge, also scoped to one type.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDirtyEvents.acquire();
    int _argIndex = 1;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDirtyEvents.release(_stmt);
    }
  }

  @Override
  protected Cursor queryPostsCursorSince(long propertyId, long lotId, String region,
      boolean isShownOnDashboard, boolean isShownOnCommittee, long time, int limit) {
    // Merges both tables into one result. Each half selects 25 columns in the same order: the
    // messages half pads the five event columns with null, and the events half pads message with
    // null. ORDER BY and LIMIT apply to the combined rows, so a limit of 20 gives the 20 newest
    // posts across both tables. posted_timestamp < ? is strict, so rows posted exactly at time are
    // left out.
    final String _sql = "select _id, is_dirty, remote_id, posted_timestamp, author_first_name, author_last_name, author_small_picture_url, author_big_picture_url, author_roles, author_id, type, title, comment_count, attachment_count, is_show_on_dashboard, is_show_on_committee_wall, property_id, lot_id, property_region, message, null as start_date, null as end_date, null as venue, null as description, null as cover_url from messages where property_id = ? and lot_id = ? and property_region = ? and is_show_on_dashboard = ? and is_show_on_committee_wall = ? and posted_timestamp < ? "
             + "union all "
             + "select _id, is_dirty, remote_id, posted_timestamp, author_first_name, author_last_name, author_small_picture_url, author_big_picture_url, author_roles, author_id, type, title, comment_count, attachment_count, is_show_on_dashboard, is_show_on_committee_wall, property_id, lot_id, property_region, null as message, start_date, end_date, venue, description, cover_url from events where property_id = ? and lot_id = ? and property_region = ? and is_show_on_dashboard = ? and is_show_on_committee_wall = ? and posted_timestamp < ? order by posted_timestamp desc limit ?";
    // 13 arguments: six filters for each half plus the shared limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 13);
    int _argIndex = 1;
    // Positions 1-6 filter the messages half: property, lot, region, the two converted flags and
    // the time bound.
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    // Both flags must equal the converted values exactly. Passing true and false returns only rows
    // shown on the dashboard but not on the committee wall.
    _argIndex = 4;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnDashboard));
    _argIndex = 5;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnCommittee));
    _argIndex = 6;
    _statement.bindLong(_argIndex, time);
    _argIndex = 7;
    // Positions 7-12 repeat the same six values for the events half, because each half has its own
    // placeholders.
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 8;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 9;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 10;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnDashboard));
    _argIndex = 11;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnCommittee));
    _argIndex = 12;
    _statement.bindLong(_argIndex, time);
    _argIndex = 13;
    // Position 13 limits the merged result, not each half.
    _statement.bindLong(_argIndex, limit);
    // The open cursor goes to the caller, which must close it. Its columns are in the select-list
    // order above; message is null on event rows, and the five event columns are null on message
    // rows.
    return __db.query(_statement);
  }

  @Override
  protected Cursor queryPostsCursor(long propertyId, long lotId, String region,
      boolean isShownOnDashboard, boolean isShownOnCommittee, int limit) {
    // Same merged query as queryPostsCursorSince without the time bound, so the result starts from
    // the newest matching posts.
    final String _sql = "select _id, is_dirty, remote_id, posted_timestamp, author_first_name, author_last_name, author_small_picture_url, author_big_picture_url, author_roles, author_id, type, title, comment_count, attachment_count, is_show_on_dashboard, is_show_on_committee_wall, property_id, lot_id, property_region, message, null as start_date, null as end_date, null as venue, null as description, null as cover_url from messages where property_id = ? and lot_id = ? and property_region = ? and is_show_on_dashboard = ? and is_show_on_committee_wall = ? "
             + "union all "
             + "select _id, is_dirty, remote_id, posted_timestamp, author_first_name, author_last_name, author_small_picture_url, author_big_picture_url, author_roles, author_id, type, title, comment_count, attachment_count, is_show_on_dashboard, is_show_on_committee_wall, property_id, lot_id, property_region, null as message, start_date, end_date, venue, description, cover_url from events where property_id = ? and lot_id = ? and property_region = ? and is_show_on_dashboard = ? and is_show_on_committee_wall = ? order by posted_timestamp desc limit ?";
    // 11 arguments: five filters per half plus the limit.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 11);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnDashboard));
    _argIndex = 5;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnCommittee));
    _argIndex = 6;
    // Positions 6-10 repeat the filters for the events half, and the limit moves to 11.
    _statement.bindLong(_argIndex, propertyId);
    _argIndex = 7;
    _statement.bindLong(_argIndex, lotId);
    _argIndex = 8;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 9;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnDashboard));
    _argIndex = 10;
    _statement.bindLong(_argIndex, BooleanTypeConverter.toInt(isShownOnCommittee));
    _argIndex = 11;
    _statement.bindLong(_argIndex, limit);
    return __db.query(_statement);
  }

  @Override
  protected Flowable<Message> observeMessages(final long property, final long lot,
      final String region, final String type, final long remoteId) {
    // Looks up one message by its full key, including remote_id. select * lets the mapping below
    // find each column by name.
    final String _sql = "select * from messages where property_id = ? and lot_id = ? and property_region = ? and type = ? and remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, property);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lot);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    // A null region or type binds NULL, so no row can match and the callable below returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, remoteId);
    // createFlowable reruns the callable each time Room reports a change to the messages table, so
    // it requeries after any write to that table, not only to this row. The false argument runs
    // the query outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"messages"},new Callable<Message>() {
      @Override
      public Message call() throws Exception {
        // The false argument skips copying the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so a renamed column fails here instead of reading the wrong data.
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
          final int _cursorIndexOfIsShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_dashboard");
          final int _cursorIndexOfIsShownOnCommitteeWall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_committee_wall");
          // remote_id maps to setId and _id to setLocalId, the reverse of the adapter's binding.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
          final int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
          final int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final Message _result;
          // Only the first row is read; if several rows share the key, the rest are ignored.
          if(_cursor.moveToFirst()) {
            final PropertyId _tmpPropertyId;
            // A PropertyId is built when at least one of its three columns is non-NULL. If all
            // three are NULL the message gets a null PropertyId, mirroring how the adapter writes
            // a null one.
            if (!((_cursor.isNull(_cursorIndexOfPropertyId)) && (_cursor.isNull(_cursorIndexOfLotId)) && (_cursor.isNull(_cursorIndexOfRegion)))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            final Author _tmpAuthor;
            // Author follows the same rule over its six columns: it is null only when all six are
            // NULL.
            if (!((((((_cursor.isNull(_cursorIndexOfFirstName)) && (_cursor.isNull(_cursorIndexOfLastName))) && (_cursor.isNull(_cursorIndexOfSmallPictureUrl))) && (_cursor.isNull(_cursorIndexOfBigPictureUrl))) && (_cursor.isNull(_cursorIndexOfUserRoles))) && (_cursor.isNull(_cursorIndexOfUserId)))) {
              _tmpAuthor = new Author();
              _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
              _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfLastName));
              _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
              _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));
              // author_roles goes back through stringToList, the reverse of the listToString used
              // on write.
              _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfUserRoles)));
              _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }  else  {
              _tmpAuthor = null;
            }
            _result = new Message();
            _result.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _result.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
            // Integer flags are turned back into booleans through toBoolean, the counterpart of
            // toInt on write.
            _result.setIsShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnDashboard)));
            _result.setIsShownOnCommitteeWall(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnCommitteeWall)));
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.setPropertyId(_tmpPropertyId);
            _result.setAuthor(_tmpAuthor);
          } else  {
            // When no row matches, the callable returns null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a mapping exception does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is reused by every rerun, so it is returned to Room's pool only when
        // this callable is finalized.
        _statement.release();
      }
    });
  }

  @Override
  protected Flowable<Event> observeEvents(final long property, final long lot,
      final String region, final String type, final long remoteId) {
    // Events counterpart of observeMessages, using the same five-part key and bind order.
    final String _sql = "select * from events where property_id = ? and lot_id = ? and property_region = ? and type = ? and remote_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, property);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lot);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    _argIndex = 5;
    _statement.bindLong(_argIndex, remoteId);
    // Reruns on any change to the events table.
    return RxRoom.createFlowable(__db, false, new String[]{"events"},new Callable<Event>() {
      @Override
      public Event call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Event-only columns are resolved first; the rest match the messages mapping.
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
          final int _cursorIndexOfIsShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_dashboard");
          final int _cursorIndexOfIsShownOnCommitteeWall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_committee_wall");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
          final int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
          final int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final Event _result;
          // As with messages, only the first row is read, and the result is null when no row
          // matches.
          if(_cursor.moveToFirst()) {
            final PropertyId _tmpPropertyId;
            // Same all-NULL rule for the embedded PropertyId and, below, the Author.
            if (!((_cursor.isNull(_cursorIndexOfPropertyId)) && (_cursor.isNull(_cursorIndexOfLotId)) && (_cursor.isNull(_cursorIndexOfRegion)))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            final Author _tmpAuthor;
            if (!((((((_cursor.isNull(_cursorIndexOfFirstName)) && (_cursor.isNull(_cursorIndexOfLastName))) && (_cursor.isNull(_cursorIndexOfSmallPictureUrl))) && (_cursor.isNull(_cursorIndexOfBigPictureUrl))) && (_cursor.isNull(_cursorIndexOfUserRoles))) && (_cursor.isNull(_cursorIndexOfUserId)))) {
              _tmpAuthor = new Author();
              _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
              _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfLastName));
              _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
              _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));
              _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfUserRoles)));
              _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }  else  {
              _tmpAuthor = null;
            }
            _result = new Event();
            // Event dates are read with getLong, matching the bindLong used on write.
            _result.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
            _result.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
            _result.setVenue(_cursor.getString(_cursorIndexOfVenue));
            _result.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _result.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _result.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _result.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
            _result.setIsShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnDashboard)));
            _result.setIsShownOnCommitteeWall(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnCommitteeWall)));
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
            _result.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _result.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _result.setPropertyId(_tmpPropertyId);
            _result.setAuthor(_tmpAuthor);
          } else  {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is finalized, since every rerun needs the bound
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Message>> queryMessages(long property, long lot, String region, String type) {
    // Selects every message of the type at this property, lot and region that is shown on the
    // dashboard. The committee-wall flag is not filtered, and no ORDER BY is given, so row order
    // is whatever SQLite returns.
    final String _sql = "select * from messages where property_id = ? and lot_id = ? and property_region = ? and type = ? and is_show_on_dashboard = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, property);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lot);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // createSingle runs the callable on subscription and emits the list once. Unlike
    // observeMessages, it does not rerun when the table changes later.
    return RxRoom.createSingle(new Callable<List<Message>>() {
      @Override
      public List<Message> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
          final int _cursorIndexOfIsShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_dashboard");
          final int _cursorIndexOfIsShownOnCommitteeWall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_committee_wall");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
          final int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
          final int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          // The list's initial capacity comes from the cursor's row count.
          final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row in turn, and an
          // empty result gives an empty list rather than null.
          while(_cursor.moveToNext()) {
            final Message _item;
            final PropertyId _tmpPropertyId;
            // Embedded objects follow the same all-NULL rule as in observeMessages, checked again
            // for each row.
            if (!((_cursor.isNull(_cursorIndexOfPropertyId)) && (_cursor.isNull(_cursorIndexOfLotId)) && (_cursor.isNull(_cursorIndexOfRegion)))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            final Author _tmpAuthor;
            if (!((((((_cursor.isNull(_cursorIndexOfFirstName)) && (_cursor.isNull(_cursorIndexOfLastName))) && (_cursor.isNull(_cursorIndexOfSmallPictureUrl))) && (_cursor.isNull(_cursorIndexOfBigPictureUrl))) && (_cursor.isNull(_cursorIndexOfUserRoles))) && (_cursor.isNull(_cursorIndexOfUserId)))) {
              _tmpAuthor = new Author();
              _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
              _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfLastName));
              _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
              _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));
              _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfUserRoles)));
              _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }  else  {
              _tmpAuthor = null;
            }
            _item = new Message();
            _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
            _item.setIsShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnDashboard)));
            _item.setIsShownOnCommitteeWall(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnCommitteeWall)));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _item.setPropertyId(_tmpPropertyId);
            _item.setAuthor(_tmpAuthor);
            // Items are appended in cursor order.
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is finalized, matching the observe methods.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<Event>> queryEvents(long property, long lot, String region, String type) {
    // Events counterpart, with the same dashboard-only filter and no ordering.
    final String _sql = "select * from events where property_id = ? and lot_id = ? and property_region = ? and type = ? and is_show_on_dashboard = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, property);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lot);
    _argIndex = 3;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Emits the list once per subscription.
    return RxRoom.createSingle(new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date");
          final int _cursorIndexOfVenue = CursorUtil.getColumnIndexOrThrow(_cursor, "venue");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "comment_count");
          final int _cursorIndexOfAttachmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attachment_count");
          final int _cursorIndexOfIsShownOnDashboard = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_dashboard");
          final int _cursorIndexOfIsShownOnCommitteeWall = CursorUtil.getColumnIndexOrThrow(_cursor, "is_show_on_committee_wall");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "remote_id");
          final int _cursorIndexOfPostedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_timestamp");
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfIsDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "is_dirty");
          final int _cursorIndexOfPropertyId = CursorUtil.getColumnIndexOrThrow(_cursor, "property_id");
          final int _cursorIndexOfLotId = CursorUtil.getColumnIndexOrThrow(_cursor, "lot_id");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "property_region");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_first_name");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_last_name");
          final int _cursorIndexOfSmallPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_small_picture_url");
          final int _cursorIndexOfBigPictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "author_big_picture_url");
          final int _cursorIndexOfUserRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "author_roles");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "author_id");
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          // Each row becomes one Event, built with the same column rules as observeEvents.
          while(_cursor.moveToNext()) {
            final Event _item;
            final PropertyId _tmpPropertyId;
            if (!((_cursor.isNull(_cursorIndexOfPropertyId)) && (_cursor.isNull(_cursorIndexOfLotId)) && (_cursor.isNull(_cursorIndexOfRegion)))) {
              _tmpPropertyId = new PropertyId();
              _tmpPropertyId.setPropertyRefId(_cursor.getLong(_cursorIndexOfPropertyId));
              _tmpPropertyId.setLotRefId(_cursor.getLong(_cursorIndexOfLotId));
              _tmpPropertyId.setRegion(_cursor.getString(_cursorIndexOfRegion));
            }  else  {
              _tmpPropertyId = null;
            }
            final Author _tmpAuthor;
            if (!((((((_cursor.isNull(_cursorIndexOfFirstName)) && (_cursor.isNull(_cursorIndexOfLastName))) && (_cursor.isNull(_cursorIndexOfSmallPictureUrl))) && (_cursor.isNull(_cursorIndexOfBigPictureUrl))) && (_cursor.isNull(_cursorIndexOfUserRoles))) && (_cursor.isNull(_cursorIndexOfUserId)))) {
              _tmpAuthor = new Author();
              _tmpAuthor.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
              _tmpAuthor.setLastName(_cursor.getString(_cursorIndexOfLastName));
              _tmpAuthor.setSmallPictureUrl(_cursor.getString(_cursorIndexOfSmallPictureUrl));
              _tmpAuthor.setBigPictureUrl(_cursor.getString(_cursorIndexOfBigPictureUrl));
              _tmpAuthor.setUserRoles(StringListTypeConverter.stringToList(_cursor.getString(_cursorIndexOfUserRoles)));
              _tmpAuthor.setUserId(_cursor.getLong(_cursorIndexOfUserId));
            }  else  {
              _tmpAuthor = null;
            }
            _item = new Event();
            _item.setStartDate(_cursor.getLong(_cursorIndexOfStartDate));
            _item.setEndDate(_cursor.getLong(_cursorIndexOfEndDate));
            _item.setVenue(_cursor.getString(_cursorIndexOfVenue));
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setCoverUrl(_cursor.getString(_cursorIndexOfCoverUrl));
            _item.setType(_cursor.getString(_cursorIndexOfType));
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            _item.setCommentCount(_cursor.getInt(_cursorIndexOfCommentCount));
            _item.setAttachmentCount(_cursor.getInt(_cursorIndexOfAttachmentCount));
            _item.setIsShownOnDashboard(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnDashboard)));
            _item.setIsShownOnCommitteeWall(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsShownOnCommitteeWall)));
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setPostedTimestamp(_cursor.getLong(_cursorIndexOfPostedTimestamp));
            _item.setLocalId(_cursor.getLong(_cursorIndexOfLocalId));
            _item.setIsDirty(BooleanTypeConverter.toBoolean(_cursor.getInt(_cursorIndexOfIsDirty)));
            _item.setPropertyId(_tmpPropertyId);
            _item.setAuthor(_tmpAuthor);
            _result.add(_item);
          }
          // Empty when nothing matches.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the bound statement to Room's pool once the callable is no longer referenced.
        _statement.release();
      }
    });
  }
}
