/*
 * Stores Property objects as rows of a content-provider table reached through a
 * BenderContentResolver, supplying the projection, row mapper and insert and update builders that
 * the BenderRepositoryImpl hooks ask for. A row is identified by three columns, internal_ref,
 * internal_lot and region: buildInsert writes them and buildUpdate matches on them. Lists such as
 * roles and permissions are stored as comma-joined text and booleans as 1 or 0, and the row mapper
 * turns both back. findById queries when its Single is subscribed and emits the first matching row
 * or an EmptyResultSetException.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.room.EmptyResultSetException;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.EntityCursor;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;

import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

class PropertyRepositoryImpl extends BenderRepositoryImpl<Property> implements PropertyRepository {

    /**
     * Projection shared by getProjection and queryCursorById. mapRow and mapPropertyId look up
     * every column by name with getColumnIndex, so each column they read has to stay in this list.
     */
    private static final String[] columnNames = new String[] {"_id", "internal_ref",
            "internal_lot", "unit_id", "region_id", "name",
            "plan_number", "image_url", "community_id",
            "user_role", "unit", "region", "permissions",
            "currency", "manager_id", "required_client",
            "redirect_url_android", "redirect_message",
            "znadoo_client", "znadoo_user_token_captured",
            "is_dirty", "user_name", "is_gst_registered"};

    /**
     * One static mapper with no fields, shared by every instance. getRowMapper hands it to the
     * base class, and queryCursorById attaches it to its query so the cursor yields Property
     * entities.
     */
    private static final EntityRowMapper<Property> rowMapper = new EntityRowMapper<Property>() {

        @Override
        protected Property mapEntity(Cursor cursor, int id) {
            return mapRow(cursor, id);
        }

        // Reads only the cursor's current row, so the cursor must already be on a row, as findById
        // ensures with moveToFirst.
        protected Property mapRow(Cursor cursor, int id) {
            Property property = new Property();
            property.setPropertyId(mapPropertyId(cursor));
            property.setUnitId(cursor.getString(cursor.getColumnIndex("unit_id")));
            property.setRegionId(cursor.getLong(cursor.getColumnIndex("region_id")));
            property.setName(cursor.getString(cursor.getColumnIndex("name")));
            property.setPlanNumber(cursor.getString(cursor.getColumnIndex("plan_number")));
            property.setUsername(cursor.getString(cursor.getColumnIndex("user_name")));
            // Only a stored 1 reads back as true, which matches the 1 or 0 that buildInsert and
            // buildUpdate write. For example, a stored 0 gives false.
            property.setGstRegistered(cursor.getInt(cursor.getColumnIndex("is_gst_registered")) == 1);

            // The banner URL and community id sit in flat columns of the same row and are
            // regrouped into a nested Community, which is created even when both columns are null.
            Property.Community community = new Property.Community();
            community.setBannerImageUrl(cursor.getString(cursor.getColumnIndex("image_url")));
            community.setId(cursor.getString(cursor.getColumnIndex("community_id")));
            property.setCommunity(community);

            // user_role and permissions hold comma-joined lists, so "owner,tenant" splits back
            // into two elements. This round trip only holds while no element contains a comma. The
            // empty string written for null permissions reads back as an empty array.
            property.setRoles(TextUtils.split(
                    cursor.getString(cursor.getColumnIndex("user_role")), ","));
            property.setUnit(cursor.getString(cursor.getColumnIndex("unit")));
            property.setPermissions(TextUtils.split(
                    cursor.getString(cursor.getColumnIndex("permissions")), ","));
            property.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
            property.setManagerId(cursor.getLong(cursor.getColumnIndex("manager_id")));
            property.setRequiredClient(cursor.getString(cursor.getColumnIndex("required_client")));
            property.setRedirectUrlAndroid(cursor.getString(cursor.getColumnIndex("redirect_url_android")));
            property.setRedirectMessage(cursor.getString(cursor.getColumnIndex("redirect_message")));
            property.setZnadooClient(cursor.getInt(cursor.getColumnIndex("znadoo_client")) == 1);
            property.setZnadooUserTokenCaptured(cursor.getInt(cursor.getColumnIndex("znadoo_user_token_captured")) == 1);
            return property;
        }

        // Rebuilds the three-part key from the same columns that buildUpdate and queryCursorById
        // filter on.
        private PropertyId mapPropertyId(Cursor cursor) {
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(
                    cursor.getLong(cursor.getColumnIndex("internal_ref")));
            propertyId.setLotRefId(
                    cursor.getLong(cursor.getColumnIndex("internal_lot")));
            propertyId.setRegion(
                    cursor.getString(cursor.getColumnIndex("region")));
            return propertyId;
        }
    };

    /**
     * Every command in this class targets this uri; RepositoryFactory passes the provider's
     * properties table.
     */
    PropertyRepositoryImpl(BenderContentResolver benderContentResolver, Uri uri) {
        super(Property.class, benderContentResolver, uri);
    }

    /**
     * Returns null, so this class supplies no sort order.
     */
    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    @Override
    protected String[] getProjection() {
        return columnNames;
    }

    @Override
    protected EntityRowMapper<Property> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected UpdateCommand buildUpdate(Property property) {
        // Matches only the row whose internal_ref, internal_lot and region equal the entity's key,
        // each compared as text: a ref id of 42 is compared as "42". The key columns are never
        // set, so an update cannot move a row to another key.
        UpdateCommand updateCommand = ((UpdateCommand) getResolver().update()
                .onUri(getUri()))
                .where(Predicate.eq("internal_ref", String.valueOf(property.getPropertyId().getPropertyRefId()))
                .and(Predicate.eq("internal_lot", String.valueOf(property.getPropertyId().getLotRefId())))
                .and(Predicate.eq("region", String.valueOf(property.getPropertyId().getRegion()))));
                // These columns are overwritten on every update, and booleans become 1 or 0. Null
                // permissions are written as an empty string. Currency is stored trimmed, so it
                // must be non-null here; "USD " is written as "USD".
                updateCommand.set("user_name", property.getUsername())
                .set("unit_id", property.getUnitId())
                .set("unit", property.getUnit())
                .set("user_role", TextUtils.join(",", property.getRoles()))
                .set("region_id", property.getRegionId())
                .set("is_gst_registered", property.isGstRegistered() ? 1 : 0)
                .set("name", property.getName())
                .set("plan_number", property.getPlanNumber())
                .set("permissions", property.getPermissions() != null ?
                        TextUtils.join(",", property.getPermissions()) : "")
                .set("currency", property.getCurrency().trim())
                .set("manager_id", property.getManagerId())
                .set("manager_id", property.getManagerId())
                .set("znadoo_client", property.isZnadooClient() ? 1 : 0)
                .set("znadoo_user_token_captured", property.isZnadooUserTokenCaptured() ? 1 : 0);
        // The three redirect columns are written only together, and only when all three values are
        // non-empty. Otherwise none is set, and an update keeps the values the row already holds.
        if (!TextUtils.isEmpty(property.getRequiredClient())
                && !TextUtils.isEmpty(property.getRedirectUrlAndroid())
                && !TextUtils.isEmpty(property.getRedirectMessage())) {
            updateCommand.set("required_client", property.getRequiredClient())
                    .set("redirect_url_android", property.getRedirectUrlAndroid())
                    .set("redirect_message", property.getRedirectMessage());
        }
        // A null community leaves image_url and community_id untouched. A community whose banner
        // or id is null clears that column with setNull.
        if (property.getCommunity() != null) {
            String bannerImageUrl = property.getCommunity().getBannerImageUrl();
            if (bannerImageUrl != null) {
                updateCommand.set("image_url", bannerImageUrl);
            } else {
                updateCommand.setNull("image_url");
            }
            String communityId = property.getCommunity().getId();
            if (communityId != null) {
                updateCommand.set("community_id", communityId);
            } else {
                updateCommand.setNull("community_id");
            }
        }
        return updateCommand;
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, Property property) {
        // Writes the same columns as buildUpdate plus the three key columns, so an inserted row
        // can later be found by buildUpdate and findById.
        InsertCommand insertCommand = ((InsertCommand) getResolver().insert()
                .onUri(getUri()))
                .set("internal_ref", property.getPropertyId().getPropertyRefId())
                .set("user_name", property.getUsername())
                .set("internal_lot", property.getPropertyId().getLotRefId())
                .set("unit_id", property.getUnitId())
                .set("unit", property.getUnit())
                .set("user_role", TextUtils.join(",", property.getRoles()))
                .set("region_id", property.getRegionId())
                .set("is_gst_registered", property.isGstRegistered() ? 1 : 0)
                .set("name", property.getName())
                .set("plan_number", property.getPlanNumber())
                .set("region", property.getPropertyId().getRegion())
                .set("permissions", property.getPermissions() != null ?
                    TextUtils.join(",", property.getPermissions()) : "")
                .set("currency", property.getCurrency().trim())
                .set("manager_id", property.getManagerId())
                .set("manager_id", property.getManagerId())
                .set("znadoo_client", property.isZnadooClient() ? 1 : 0)
                .set("znadoo_user_token_captured", property.isZnadooUserTokenCaptured() ? 1 : 0);
        // Same all-or-nothing rule as in buildUpdate: the redirect columns are left out of the
        // insert unless all three values are non-empty.
        if (!TextUtils.isEmpty(property.getRequiredClient())
                && !TextUtils.isEmpty(property.getRedirectUrlAndroid())
                && !TextUtils.isEmpty(property.getRedirectMessage())) {
            insertCommand.set("required_client", property.getRequiredClient())
                    .set("redirect_url_android", property.getRedirectUrlAndroid())
                    .set("redirect_message", property.getRedirectMessage());
        }
        // With no community, both community columns are left out of the insert.
        if (property.getCommunity() != null) {
            String bannerImageUrl = property.getCommunity().getBannerImageUrl();
            if (bannerImageUrl != null) {
                insertCommand.set("image_url", bannerImageUrl);
            } else {
                insertCommand.setNull("image_url");
            }
            String communityId = property.getCommunity().getId();
            if (communityId != null) {
                insertCommand.set("community_id", communityId);
            } else {
                insertCommand.setNull("community_id");
            }
        }
        return insertCommand;
    }

    /**
     * Nothing is queried until the Single is subscribed, and each subscription opens a fresh
     * cursor.
     */
    @Override
    public Single<Property> findById(PropertyId propertyId) {
        return Single.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                return queryCursor();
            }

            public EntityCursor<Property> queryCursor() throws Exception {
                return queryCursorById(propertyId);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                return toSingle((EntityCursor<Property>) o);
            }

            // The entity is read inside the try, so it is built before the finally block closes
            // the cursor. The cursor is closed whether a row was found, none was found, or reading
            // threw.
            public SingleSource<? extends Property> toSingle(final EntityCursor<Property> entityCursor) throws Exception {
                try {
                    boolean found = entityCursor.moveToFirst();
                    if (!found) {
                        // A missing row is reported as an error, not as a null value, and the
                        // requested id is appended to the message.
                        return Single.error(new EmptyResultSetException("No property found with id " + propertyId));
                    }
                    // Only the first row is used; any further rows with the same key are ignored.
                    return Single.just((Property) entityCursor.getEntity());
                } finally {
                    entityCursor.close();
                }
            }
        });
    }

    /**
     * Filters on the three key columns, passing the numeric parts as text and region as it is.
     * rowMapper is attached so the result is an EntityCursor of Property. The caller owns the
     * returned cursor and must close it, as findById does.
     */
    private EntityCursor<Property> queryCursorById(PropertyId propertyId) {
        QueryCommand queryCommand = ((QueryCommand) getResolver().query(Property.class)
                .onUri(getUri()))
                .useRowMapper(rowMapper)
                .select(columnNames)
                .where(Predicate.eq("internal_ref", String.valueOf(propertyId.getPropertyRefId())))
                .where(Predicate.eq("internal_lot", String.valueOf(propertyId.getLotRefId())))
                .where(Predicate.eq("region", propertyId.getRegion()));
        return (EntityCursor<Property>) queryCommand.execute();
    }
}
