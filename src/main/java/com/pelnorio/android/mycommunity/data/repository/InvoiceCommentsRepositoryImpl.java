/*
 * Stores and reads invoice comments through the Bender content resolver at the given URI, with
 * each comment's author written into flat author_* columns of the same row. The inherited
 * repository code gets the column list, row mapper and sort order from the three getters, so reads
 * come back newest first by posted_timestamp. saveComment is the write path: it builds an insert
 * from the comment and its Author and runs it at once. Author roles go into one joined string on
 * write and are split again on read.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;

import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.Author;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.InvoiceComment;

import java.util.Arrays;
import java.util.List;

final class InvoiceCommentsRepositoryImpl extends BenderRepositoryImpl<InvoiceComment> implements InvoiceCommentsRepository {

    /**
     * readComment looks up every field by column name, so each name it reads must stay in this
     * projection.
     */
    private static final String[] columnNames = new String[]{
            BaseColumns._ID,
            "posted_timestamp",
            "comment",
            "author_id",
            "author_first_name",
            "author_last_name",
            "author_small_profile_picture_url",
            "author_big_profile_picture_url",
            "author_roles",
            "parent_invoice_id",
            "is_dirty"
    };

    /**
     * Newest comment first, by posted_timestamp.
     */
    private static final OrderBy[] sortOrder = new OrderBy[]{OrderBy.desc("posted_timestamp")};

    /**
     * Static and stateless, so one mapper instance serves every query of this repository.
     */
    private static final EntityRowMapper<InvoiceComment> rowMapper = new EntityRowMapper<InvoiceComment>() {
        @Override
        protected InvoiceComment mapEntity(final Cursor cursor, final int columnOffset) {
            return readComment(cursor, columnOffset);
        }

        // Builds the comment and its nested Author from the cursor's current row, finding each
        // column by name rather than by position.
        protected InvoiceComment readComment(final Cursor cursor, final int offset) {
            final InvoiceComment comment = new InvoiceComment();
            comment.setPostedTimestamp(cursor.getLong(cursor.getColumnIndex("posted_timestamp")));
            comment.setComment(cursor.getString(cursor.getColumnIndex("comment")));
            comment.setParentInvoiceId(cursor.getLong(cursor.getColumnIndex("parent_invoice_id")));

            // read author
            final Author author = new Author();
            author.setUserId(cursor.getLong(cursor.getColumnIndex("author_id")));
            author.setFirstName(cursor.getString(cursor.getColumnIndex("author_first_name")));
            author.setLastName(cursor.getString(cursor.getColumnIndex("author_last_name")));
            author.setSmallPictureUrl(cursor.getString(cursor.getColumnIndex("author_small_profile_picture_url")));
            author.setBigPictureUrl(cursor.getString(cursor.getColumnIndex("author_big_profile_picture_url")));
            final String roles = cursor.getString(cursor.getColumnIndex("author_roles"));

            // When the stored roles are null or empty, setUserRoles is not called and the Author
            // keeps whatever roles it starts with.
            if (ValidationUtils.isNotEmpty(roles)) {
                // Roles are stored as one string joined with ", " by buildInsert; splitting
                // on the same separator restores the list, so a role containing ", " would come
                // back as two roles.
                final List<String> roleList = Arrays.asList(TextUtils.split(roles, ", "));
                author.setUserRoles(roleList);
            }

            comment.setAuthor(author);
            return comment;
        }
    };

    InvoiceCommentsRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(InvoiceComment.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columnNames;
    }

    @Override
    protected EntityRowMapper<InvoiceComment> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return sortOrder;
    }

    /**
     * Writes timestamp, text, parent invoice id and author id directly; no value is given for _ID
     * or is_dirty here.
     */
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, InvoiceComment entity){

        final Author author = entity.getAuthor();

        // getAuthor() must not be null, since author.getUserId() is called on it.
        final InsertCommand insertCommand = resolver.insert().onUri(uri)
                .set("posted_timestamp", entity.getPostedTimestamp())
                .set("comment", entity.getComment())
                .set("parent_invoice_id", entity.getParentInvoiceId())
                .set("author_id", author.getUserId());

        // Each nullable author string goes through setNull when null, and set otherwise.
        final String firstName = author.getFirstName();
        if(firstName == null){
            insertCommand.setNull("author_first_name");
        } else {
            insertCommand.set("author_first_name", firstName);
        }

        final String lastName = author.getLastName();
        if(lastName == null){
            insertCommand.setNull("author_last_name");
        } else {
            insertCommand.set("author_last_name", lastName);
        }

        final String small = author.getSmallPictureUrl();
        if(small == null){
            insertCommand.setNull("author_small_profile_picture_url");
        } else {
            insertCommand.set("author_small_profile_picture_url", small);
        }

        final String big = author.getBigPictureUrl();
        if(big == null){
            insertCommand.setNull("author_big_profile_picture_url");
        } else {
            insertCommand.set("author_big_profile_picture_url", big);
        }

        // For example, roles ["admin", "owner"] are stored as "admin, owner", and an empty list is
        // stored as an empty string.
        final List<String> userRoles = author.getUserRoles();
        if(userRoles == null){
            insertCommand.setNull("author_roles");
        } else {
            insertCommand.set("author_roles",
                    TextUtils.join(", ", userRoles.toArray(new String[userRoles.size()])));
        }

        return insertCommand;
    }

    @Override
    public void saveComment(final InvoiceComment comment) {
        // Always inserts, so each call adds a new row even for a comment saved before.
        buildInsert(getResolver(), getUri(), comment).execute();
    }

    @Override
    protected UpdateCommand buildUpdate(InvoiceComment entity) {
        return null;
    }

}
