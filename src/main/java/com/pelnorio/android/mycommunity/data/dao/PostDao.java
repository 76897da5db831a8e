/*
 * Stores and reads community posts of two kinds, events (type EVENT or PROMOTION) and messages
 * (every other type), behind one Post-typed interface, with "posts" given to BaseDao as the table
 * name. Reads go from a subclass query cursor through readPosts, which builds an Event or a
 * Message for each row from its type column and then fills in the fields both kinds share.
 * Inserts, deletes and updates are routed by type to abstract event or message operations that a
 * subclass implements: insert uses the entity's own flags, and the record methods use a type
 * string. Region-wide deletes and updates run the message operation before the event one.
 */
package com.pelnorio.android.mycommunity.data.dao;

import android.database.Cursor;

import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.typeConverter.BooleanTypeConverter;
import com.pelnorio.android.mycommunity.data.typeConverter.StringListTypeConverter;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.LinkedList;
import java.util.List;

public abstract class PostDao extends BaseDao<Post> {

    /**
     * The constructor is package-private, so only classes in this package can extend this DAO.
     */
    PostDao() {
        super("posts");
    }

    /**
     * Turns every row the subclass query returns into a post, in cursor order; the finally block
     * closes the cursor even when readPosts throws on a missing column.
     */
    public List<Post> queryPosts(long propertyId, long lotId, String region, boolean showOnDashboard, boolean showOnCommitteeWall, int limit) {
        Cursor cursor = queryPostsCursor(propertyId, lotId, region, showOnDashboard, showOnCommitteeWall, limit);

        try {
            return readPosts(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Works like queryPosts, but the cursor comes from the timestamp-bounded query; how timestamp
     * and limit filter rows is decided by that subclass query.
     */
    public List<Post> queryPostsSince(long propertyId, long lotId, String region, boolean showOnDashboard, boolean showOnCommitteeWall, long timestamp, int limit) {
        Cursor cursor = queryPostsCursorSince(propertyId, lotId, region, showOnDashboard, showOnCommitteeWall, timestamp, limit);

        try {
            return readPosts(cursor);
        } finally {
            cursor.close();
        }
    }

    /**
     * Picks one stream by type: PROMOTION or EVENT reads the event query, and any other value,
     * null included, reads the message query; cast only widens each emitted item to Post.
     */
    public Flowable<Post> observePosts(long propertyId, long lotId, String region, String type, long timestamp) {
        if ("PROMOTION".equals(type) || "EVENT".equals(type)) {
            return observeEvents(propertyId, lotId, region, type, timestamp).cast(Post.class);
        }

        return observeMessages(propertyId, lotId, region, type, timestamp).cast(Post.class);
    }

    /**
     * The cursor must hold every shared column looked up below, or getColumnIndexOrThrow throws
     * IllegalArgumentException before any row is read; an empty cursor gives an empty list.
     */
    private List<Post> readPosts(Cursor cursor) {

        List<Post> posts = new LinkedList<>();

        final int TYPE = cursor.getColumnIndexOrThrow("type");
        final int ID = cursor.getColumnIndexOrThrow("_id");
        final int IS_DIRTY = cursor.getColumnIndexOrThrow("is_dirty");
        final int REMOTE_ID = cursor.getColumnIndexOrThrow("remote_id");
        final int POSTED_TIMESTAMP = cursor.getColumnIndexOrThrow("posted_timestamp");
        final int AUTHOR_FIRST_NAME = cursor.getColumnIndexOrThrow("author_first_name");
        final int AUTHOR_LAST_NAME = cursor.getColumnIndexOrThrow("author_last_name");
        final int AUTHOR_SMALL_PICTURE = cursor.getColumnIndexOrThrow("author_small_picture_url");
        final int AUTHOR_BIG_PICTURE = cursor.getColumnIndexOrThrow("author_big_picture_url");
        final int AUTHOR_ROLES = cursor.getColumnIndexOrThrow("author_roles");
        final int AUTHOR_ID = cursor.getColumnIndexOrThrow("author_id");
        final int TITLE = cursor.getColumnIndexOrThrow("title");
        final int COMMENT_COUNT = cursor.getColumnIndexOrThrow("comment_count");
        final int ATTACHMENT_COUNT = cursor.getColumnIndexOrThrow("attachment_count");
        final int IS_SHOWN_ON_DASHBOARD = cursor.getColumnIndexOrThrow("is_show_on_dashboard");
        final int IS_SHOWN_ON_COMMITTEE_WALL = cursor.getColumnIndexOrThrow("is_show_on_committee_wall");
        final int PROPERTY_ID = cursor.getColumnIndexOrThrow("property_id");
        final int LOT_ID = cursor.getColumnIndexOrThrow("lot_id");
        final int PROPERTY_REGION = cursor.getColumnIndexOrThrow("property_region");

        // moveToNext starts from the cursor's current position, so rows the caller has already
        // moved past are skipped.
        while (cursor.moveToNext()) {
            Post post;

            // The type column decides the subclass: "EVENT" or "PROMOTION" rows are built by
            // readEvent, and all others, null included, by readMessage, each of which reads only
            // its own extra columns.
            String postType = cursor.getString(TYPE);
            if (isEventOrPromotion(postType)) {
                post = readEvent(cursor);
            } else {
                post = readMessage(cursor);
            }

            // _id becomes the local id and remote_id becomes the id through setId, so the two keys
            // stay separate on the entity.
            post.setLocalId(cursor.getLong(ID));
            post.setIsDirty(BooleanTypeConverter.toBoolean(cursor.getInt(IS_DIRTY)));
            post.setId(cursor.getLong(REMOTE_ID));
            post.setPostedTimestamp(cursor.getLong(POSTED_TIMESTAMP));

            Author author = new Author();
            author.setFirstName(cursor.getString(AUTHOR_FIRST_NAME));
            author.setLastName(cursor.getString(AUTHOR_LAST_NAME));
            author.setSmallPictureUrl(cursor.getString(AUTHOR_SMALL_PICTURE));
            author.setBigPictureUrl(cursor.getString(AUTHOR_BIG_PICTURE));
            // Roles are stored as one string and split back into a list by
            // StringListTypeConverter.
            author.setUserRoles(StringListTypeConverter.stringToList(cursor.getString(AUTHOR_ROLES)));
            author.setUserId(cursor.getLong(AUTHOR_ID));
            post.setAuthor(author);

            post.setType(postType);
            post.setTitle(cursor.getString(TITLE));

            post.setCommentCount(cursor.getInt(COMMENT_COUNT));
            post.setAttachmentCount(cursor.getInt(ATTACHMENT_COUNT));

            post.setIsShownOnDashboard(BooleanTypeConverter.toBoolean(cursor.getInt(IS_SHOWN_ON_DASHBOARD)));
            post.setIsShownOnCommitteeWall(BooleanTypeConverter.toBoolean(cursor.getInt(IS_SHOWN_ON_COMMITTEE_WALL)));

            // A new PropertyId is built for every row, so a post read here never has a null
            // PropertyId, even when the three columns are NULL.
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(PROPERTY_ID));
            propertyId.setLotRefId(cursor.getLong(LOT_ID));
            propertyId.setRegion(cursor.getString(PROPERTY_REGION));
            post.setPropertyId(propertyId);

            posts.add(post);
        }

        return posts;
    }

    /**
     * Matches exact upper-case strings only, so "event" or null counts as a message.
     */
    private static boolean isEventOrPromotion(String postType) {
        return "EVENT".equals(postType) ||
                "PROMOTION".equals(postType);
    }

    /**
     * Looks up the message column once per message row, so that column must exist only when the
     * cursor holds at least one non-event row.
     */
    private Post readMessage(Cursor cursor) {
        final int MESSAGE = cursor.getColumnIndexOrThrow("message");

        Message message = new Message();
        message.setMessage(cursor.getString(MESSAGE));

        return message;
    }

    /**
     * Looks up the five event columns once per event row; they must exist only when an EVENT or
     * PROMOTION row is present, and the start and end dates are read as longs.
     */
    private Post readEvent(Cursor cursor) {
        final int START_DATE = cursor.getColumnIndexOrThrow("start_date");
        final int END_DATE = cursor.getColumnIndexOrThrow("end_date");
        final int VENUE = cursor.getColumnIndexOrThrow("venue");
        final int DESCRIPTION = cursor.getColumnIndexOrThrow("description");
        final int COVER_URL = cursor.getColumnIndexOrThrow("cover_url");

        Event event = new Event();
        event.setStartDate(cursor.getLong(START_DATE));
        event.setEndDate(cursor.getLong(END_DATE));
        event.setVenue(cursor.getString(VENUE));
        event.setDescription(cursor.getString(DESCRIPTION));
        event.setCoverUrl(cursor.getString(COVER_URL));

        return event;
    }

    protected abstract Cursor queryPostsCursor(long propertyId, long lotId, String region, boolean showOnDashboard, boolean showOnCommitteeWall, int limit);

    protected abstract Cursor queryPostsCursorSince(long propertyId, long lotId, String region, boolean showOnDashboard, boolean showOnCommitteeWall, long timestamp, int limit);

    protected abstract Flowable<Message> observeMessages(long propertyId, long lotId, String region, String type, long timestamp);

    /**
     * Inserts one entity at a time through insert, so ids[i] is the row id for entities.get(i); an
     * empty list returns an empty array.
     */
    @Override
    public long[] insertAll(List<Post> entities) {
        long[] ids = new long[entities.size()];
        for (int i = 0; i < entities.size(); i++) {
            ids[i] = insert(entities.get(i));
        }
        return ids;
    }

    /**
     * Precondition: a post whose isPromotion or isEvent is true must be an Event instance, and any
     * other post must be a Message, or the cast throws ClassCastException.
     */
    @Override
    public long insert(Post entity) {
        if (entity.isPromotion() || entity.isEvent()) {
            return insertEvent((Event) entity);
        }
        return insertMessage((Message) entity);
    }

    protected abstract long insertEvent(Event entity);

    protected abstract long insertMessage(Message message);

    @Override
    public void update(Post entity) {
    }

    @Override
    public void updateAll(List<Post> entities) {
    }

    /**
     * Routes by the type string rather than by an entity, so an unrecognised or null type goes to
     * deleteMessage.
     */
    public void deleteRecord(long propertyId, long lotId, String region, long remoteId, String type) {
        if (isEventOrPromotion(type)) {
            deleteEvent(propertyId, lotId, region, remoteId, type);
        } else {
            deleteMessage(propertyId, lotId, region, remoteId, type);
        }
    }

    protected abstract void deleteMessage(long propertyId, long lotId, String region, long remoteId, String type);

    protected abstract void deleteEvent(long propertyId, long lotId, String region, long remoteId, String type);

    /**
     * Uses the same type routing as deleteRecord, passing the keys on to updateEvent or
     * updateMessage.
     */
    public void updateRecord(long propertyId, long lotId, String region, long remoteId, String type) {
        if (isEventOrPromotion(type)) {
            updateEvent(propertyId, lotId, region, remoteId, type);
        } else {
            updateMessage(propertyId, lotId, region, remoteId, type);
        }
    }

    protected abstract void updateMessage(long propertyId, long lotId, String region, long remoteId, String type);

    protected abstract void updateEvent(long propertyId, long lotId, String region, long remoteId, String type);

    /**
     * Uses the same type routing and also passes the int id on to the by-id delete of the chosen
     * kind.
     */
    public void deleteRecordById(int id, long propertyId, long lotId, String region, long remoteId, String type) {
        if (isEventOrPromotion(type)) {
            deleteEventById(id, propertyId, lotId, region, remoteId, type);
        } else {
            deleteMessageById(id, propertyId, lotId, region, remoteId, type);
        }
    }

    protected abstract void deleteMessageById(int id, long propertyId, long lotId, String region, long remoteId, String type);

    protected abstract void deleteEventById(int id, long propertyId, long lotId, String region, long remoteId, String type);

    /**
     * Clears messages and then events for the region in two separate calls; if deleteMessages
     * throws, deleteEvents is never reached.
     */
    public void deleteForRegion(String region){
        deleteMessages(region);
        deleteEvents(region);
    }

    protected abstract void deleteMessages(String region);

    protected abstract void deleteEvents(String region);

    public abstract Single<List<Message>> queryMessages(long propertyId, long lotId, String region, String type);

    protected abstract void updateEvents(String region);

    /**
     * Runs in the same order as deleteForRegion: messages first, then events.
     */
    public void updateForRegion(String region) {
        updateMessages(region);
        updateEvents(region);
    }

    protected abstract void updateMessages(String region);

    public abstract Single<List<Event>> queryEvents(long propertyId, long lotId, String region, String type);

    protected abstract Flowable<Event> observeEvents(long propertyId, long lotId, String region, String type, long timestamp);
}
