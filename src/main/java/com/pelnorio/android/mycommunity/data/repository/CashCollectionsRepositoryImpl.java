/*
 * Stores and reads cash collection percentages through a content resolver wrapper, and uses a
 * second URI only for chart queries. The overrides give the inherited base class its projection,
 * ordering, row mapper and write commands. The shared static row mapper turns each cursor row into
 * a CashCollection with a nested PropertyId. Updates match rows by property, lot, region and
 * period rather than by _id. getChartEntries builds its own query against chartUri and wraps it as
 * an observable list.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.QueryCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.db.Predicate;
import bg.dalexiev.bender.mapper.RowMapper;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.CashCollection;
import com.pelnorio.android.mycommunity.data.entity.EntityRowMapper;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;

import rx.Observable;

class CashCollectionsRepositoryImpl extends BenderRepositoryImpl<CashCollection> implements CashCollectionRepository {
    /**
     * Columns requested for queries built with getProjection. Every name that readCollection looks
     * up must appear here, because getColumnIndex returns -1 for a column that is not in the
     * cursor, and reading index -1 fails.
     */
    private static final String[] columns = {"_id", "credit_percentage", "owing_percentage", "collected_percentage",
            "property_id", "lot_id", "region", "period", "is_dirty"};

    /**
     * Holds no state, so one static instance is shared by every repository instance; mapEntity
     * only forwards to readCollection.
     */
    private static final EntityRowMapper<CashCollection> rowMapper = new EntityRowMapper<CashCollection>() {
        @Override
        protected CashCollection mapEntity(Cursor cursor, int rowNumber) {
            return readCollection(cursor, rowNumber);
        }

        protected CashCollection readCollection(Cursor cursor, int rowNumber) {
            CashCollection cashCollection = new CashCollection();
            cashCollection.setCreditPercentage(cursor.getDouble(cursor.getColumnIndex("credit_percentage")));
            cashCollection.setOwingPercentage(cursor.getDouble(cursor.getColumnIndex("owing_percentage")));
            cashCollection.setPaidPercentage(cursor.getDouble(cursor.getColumnIndex("collected_percentage")));
            // Period is read as an int. buildUpdate matches the same column, and getChartEntries
            // filters it with its duration argument.
            cashCollection.setPeriod(cursor.getInt(cursor.getColumnIndex("period")));

            // A new PropertyId is built for each row from the three key columns, so mapped rows
            // never share a key object.
            PropertyId propertyId = new PropertyId();
            propertyId.setPropertyRefId(cursor.getLong(cursor.getColumnIndex("property_id")));
            propertyId.setLotRefId(cursor.getLong(cursor.getColumnIndex("lot_id")));
            propertyId.setRegion(cursor.getString(cursor.getColumnIndex("region")));

            cashCollection.setPropertyId(propertyId);

            return cashCollection;
        }
    };
    /**
     * Content URI for chart rows, kept apart from the inherited URI that holds the cash collection
     * rows themselves.
     */
    private final Uri chartUri;

    CashCollectionsRepositoryImpl(BenderContentResolver resolver, Uri uri, Uri chartUri) {
        super(CashCollection.class, resolver, uri);

        // Checked at construction so buildChartQuery can pass chartUri to onUri without a null
        // check.
        Preconditions.checkNotNull(chartUri, "Char URI can't be null");

        this.chartUri = chartUri;
    }

    @Override
    protected String[] getProjection() {
        return columns;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        // No sort order is requested for cash collection queries.
        return null;
    }

    @Override
    protected EntityRowMapper<CashCollection> getRowMapper() {
        return rowMapper;
    }

    @Override
    protected UpdateCommand buildUpdate(CashCollection value) {
        // Only the three percentages are written. The four where clauses act as the row key, so
        // every row sharing that property, lot, region and period is updated. Keys are compared as
        // text, e.g. lot id 7 is matched as "7".
        return ((UpdateCommand) getResolver().update()
                .onUri(getUri()))
                .set("credit_percentage", value.getCreditPercentage())
                .set("owing_percentage", value.getOwingPercentage())
                .set("collected_percentage", value.getPaidPercentage())
                .where(Predicate.eq("property_id", String.valueOf(value.getPropertyId().getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(value.getPropertyId().getLotRefId())))
                .where(Predicate.eq("region", String.valueOf(value.getPropertyId().getRegion())))
                .where(Predicate.eq("period", String.valueOf(value.getPeriod())));
    }

    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri, CashCollection value) {
        // Unlike buildUpdate, the insert also writes the four key columns, so the new row can
        // later be found by the same where clauses.
        return ((InsertCommand) resolver.insert()
                .onUri(uri))
                .set("credit_percentage", value.getCreditPercentage())
                .set("owing_percentage", value.getOwingPercentage())
                .set("collected_percentage", value.getPaidPercentage())
                .set("property_id", value.getPropertyId().getPropertyRefId())
                .set("lot_id", value.getPropertyId().getLotRefId())
                .set("region", value.getPropertyId().getRegion())
                .set("period", value.getPeriod());
    }

    @Override
    public Observable<List<ChartEntry>> getChartEntries(PropertyId id, int duration) {
        // Builds the chart query now, then wraps it with QueryObservable and requests the mapped
        // rows as a list.
        return QueryObservable.create(buildChartQuery(id, duration))
                .toEntityList();
    }

    private QueryCommand<ChartEntry> buildChartQuery(PropertyId id, int duration) {
        // Uses the same four-part key as buildUpdate, with duration as the period, selects only
        // type and percent, and sorts ascending by position. Example: property 12, lot 3, region
        // "EU" and duration 6 give property_id="12", lot_id="3", region="EU", period="6".
        return ((QueryCommand) getResolver().query(ChartEntry.class)
                .onUri(chartUri))
                .select("type", "percent")
                .where(Predicate.eq("property_id", String.valueOf(id.getPropertyRefId())))
                .where(Predicate.eq("lot_id", String.valueOf(id.getLotRefId())))
                .where(Predicate.eq("region", String.valueOf(id.getRegion())))
                .where(Predicate.eq("period", String.valueOf(duration)))
                .useRowMapper(new RowMapper<ChartEntry>() {
                    @Override
                    public ChartEntry toObject(Cursor cursor, int rowNumber) {
                        return readChartEntry(cursor, rowNumber);
                    }

                    // Builds one ChartEntry for each row from the two selected columns; rowNumber
                    // is not used.
                    public ChartEntry readChartEntry(Cursor cursor, int rowNumber) {
                        String type = cursor.getString(cursor.getColumnIndex("type"));
                        double percent = cursor.getDouble(cursor.getColumnIndex("percent"));

                        return new ChartEntry(type, percent);
                    }
                })
                .orderBy(OrderBy.asc("position"));
    }
}
