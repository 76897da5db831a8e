/*
 * Persists service categories and their service packages through a content provider and reads them
 * back as category objects that carry their packages. Saving queues one batch: each category
 * insert is followed by inserts for its packages, and each package points back to its category's
 * position in that batch. After the batch runs, the new category ids are read from the batch
 * results. The update path finds the existing category row by service id and category type, clears
 * that category's old packages and queues fresh package inserts with the known id. Reads run a
 * single query over both tables, and ServiceCategoryCursorMapper groups the rows into one category
 * per category _id, optionally capping the packages kept per category.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.util.SparseArray;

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
import bg.dalexiev.bender.mapper.RowMapper;

import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.SqlHelper;
import com.pelnorio.android.mycommunity.data.entity.BaseResponseTuple;
import com.pelnorio.android.mycommunity.data.entity.Entity;
import com.pelnorio.android.mycommunity.data.entity.PackageCategory;
import com.pelnorio.android.mycommunity.data.entity.PackageImage;
import com.pelnorio.android.mycommunity.data.entity.PackagePricingModel;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResultBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Repository for ServiceCategory rows on the base uri, with their packages stored under
 * servicePackUri and tied to a category by parent_id and parent_service_type.
 */
class ServiceCategoryRepositoryImpl extends BenderRepositoryImpl<ServiceCategory> implements ServiceCategoryRepository {

    /**
     * Columns read by every category query, taken from table buy_a_service under alias s and
     * store_service_pack under alias sp. The mappers look each one up by SqlHelper.flatColumnName
     * with the same table name, so a column added here must be read with that same table and
     * column pair, and one read there must be listed here.
     */
    private static final String[] PROJECTION = {
            SqlHelper.aliasedColumn("buy_a_service", "s", "_id"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "service_id"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "category_name"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "category_reference"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "category_order_index"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "category_type"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "total_result_count"),
            SqlHelper.aliasedColumn("buy_a_service", "s", "is_dirty"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "_id"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "is_dirty"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "parent_id"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "parent_service_type"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "parent_service_id"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "spec_reference_number"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "display_name"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "tag_line"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "summary"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "large_image_width"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "large_image_height"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "large_image_url"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "small_image_width"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "small_image_height"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "small_image_url"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_category_key"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_category_reference"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "is_promoted"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "purchase_limit"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "purchase_count"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_pricing_type"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_pricing_minimum_setup_cost"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_pricing_minimum_recurring_cost"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_pricing_override_price_display"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "package_pricing_alternative_billing_period"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "last_update_time"),
            SqlHelper.aliasedColumn("store_service_pack", "sp", "subscription_period")
    };

    /**
     * Sorts categories by category_order_index, smallest first, and within that puts the package
     * with the latest last_update_time first. When a package limit is applied, the packages kept
     * are therefore the first ones in this order.
     */
    private static final OrderBy[] ORDER_BY = {
            OrderBy.asc(SqlHelper.qualifiedColumn("s", "category_order_index")),
            OrderBy.desc(SqlHelper.qualifiedColumn("sp", "last_update_time"))
    };

    /**
     * Default mapper handed to the base class; -1 keeps every package row of each category.
     */
    private final CursorMapper<ServiceCategory> cursorMapper = new ServiceCategoryCursorMapper(-1);

    /**
     * Uri of the package table, used for every package insert and for the delete that clears a
     * category's old packages.
     */
    private final Uri servicePackUri;

    /**
     * The base class calls this to build a category insert; the work is done by
     * buildCategoryInsert, which saveCategories also uses.
     */
    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri parentUri, ServiceCategory entity) {
        return buildCategoryInsert(resolver, parentUri, entity);
    }

    /**
     * The base class calls this to build a category update, which matches the row by service_id
     * and category_type instead of by local id.
     */
    @Override
    protected UpdateCommand buildUpdate(ServiceCategory entity) {
        return buildCategoryUpdate(entity);
    }

    /**
     * The category table uri goes to the base class, and the package uri is kept here for package
     * writes.
     */
    ServiceCategoryRepositoryImpl(BenderContentResolver resolver, Uri uri, Uri servicePackUri) {
        super(ServiceCategory.class, resolver, uri);

        this.servicePackUri = servicePackUri;
    }

    @Override
    protected String[] getProjection() {
        return PROJECTION;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return ORDER_BY;
    }

    @Override
    protected CursorMapper<ServiceCategory> getCursorMapper() {
        return cursorMapper;
    }

    /**
     * Runs after the base class has executed a batch of category writes. It appends follow-up
     * commands to cmdBuilder: for a row that already existed, an update clearing is_dirty and a
     * delete of its old packages, then one package insert per package of every category.
     */
    @Override
    protected void addUpdates(BatchCommand cmdBuilder, List updates, ContentProviderResult[] results) {
        // results[i] belongs to updates.get(i - 1). For example, results[1] pairs with the first
        // category in updates and results[2] with the second.
        for (int i = 1; i < results.length; i++) {
            ContentProviderResult result = results[i];
            ServiceCategory category = (ServiceCategory) updates.get(i - 1);
            long id;
            // A missing uri or an id of -1 means this write did not produce a new row id. The
            // category must already exist, so its _id is looked up by service id and type, and an
            // IllegalStateException is thrown if no such row is found.
            if (result.uri == null || ContentUris.parseId(result.uri) == -1) {
                id = findCategoryId(category);
                if (-1 == id) {
                    throw new IllegalStateException(
                            "Missing service category with id " + category.getServiceId()
                            + " of type " + category.getCategoryType().name() + " that should be already inserted " + category);
                }

                // The update and the delete are queued before the package inserts below. This
                // order removes the category's old packages first, so the fresh inserts are not
                // deleted along with them.
                cmdBuilder.addUpdate(buildCategoryUpdate(category)
                        .set("is_dirty", 0)
                        .cancelObserverNotification())
                        .addDelete(buildDeleteByParent(id, category.getCategoryType().getCode()));
            } else {
                id = ContentUris.parseId(result.uri);
            }

            // The id here is a real row id, held in a long, so Java picks the long overload of
            // buildPackageInsert and writes it straight into parent_id with no back reference.
            List<StorePackageSpecSearchResult> packages = category.getStoreSearchResult().getPackages();
            if (packages != null) {
                for (StorePackageSpecSearchResult searchResult : packages) {
                    final ServicePackage servicePackage = searchResult.getServicePackage();
                    cmdBuilder.addInsert(
                            buildPackageInsert(id,
                                    category.getServiceId(), category.getCategoryType().getCode(),
                                    servicePackage
                            ));
                }
            }
        }
    }

    /**
     * Builds an update of all category columns, with observer notification cancelled, aimed at the
     * row whose service_id and category_type match the category. A null getCategoryReference is
     * written as NULL, so a stale reference is cleared.
     */
    protected UpdateCommand buildCategoryUpdate(ServiceCategory category) {
        final int categoryType = category.getCategoryType().getCode();
        final UpdateCommand updateCmd = getResolver().update()
                .onUri(getUri())
                .cancelObserverNotification()
                .set("service_id", category.getServiceId())
                .set("category_order_index", category.getCategoryOrderIndex())
                .set("category_type", categoryType)
                .set("category_name", category.getCategoryName())
                .set("total_result_count", category.getStoreSearchResult().getTotalResults());
        if (category.getCategoryReference() != null) {
            updateCmd.set("category_reference", category.getCategoryReference());
        } else {
            updateCmd.setNull("category_reference");
        }

        // Both predicate values are passed as strings. Service id together with category type
        // identifies the row; findCategoryId uses the same pair.
        updateCmd.where(Predicate.eq("service_id", String.valueOf(category.getServiceId()))
                .and(Predicate.eq("category_type", String.valueOf(category.getCategoryType().getCode())))
        );

        return updateCmd;
    }

    /**
     * Deletes every package row whose parent_id and parent_service_type match one category, for
     * example parent 7 with type 2. It removes that category's packages before they are replaced.
     */
    private DeleteCommand buildDeleteByParent(long parentId, int categoryType) {
        return getResolver().delete().onUri(servicePackUri)
                .where(Predicate.eq("parent_id", String.valueOf(parentId))
                        .and(Predicate.eq("parent_service_type", String.valueOf(categoryType)))
                );
    }

    /**
     * Returns the local _id of the category row with the same service id and category type, or -1
     * when the query gives no cursor or no row. If several rows match, the first row's id is used.
     */
    private long findCategoryId(ServiceCategory category) {
        final EntityCursor ec = getResolver().query(Long.class)
                .onUri(getUri())
                .select(SqlHelper.aliasedColumn("buy_a_service", "s", "_id"))
                .useRowMapper(new RowMapper<Long>() {
                    @Override
                    public Long toObject(Cursor c, int rowNum) {
                        return c.getLong(c.getColumnIndex(
                                SqlHelper.flatColumnName("buy_a_service", BaseColumns._ID)
                        ));
                    }
                })
                .where(Predicate.eq("service_id", String.valueOf(category.getServiceId()))
                        .and(Predicate.eq("category_type", String.valueOf(category.getCategoryType().getCode())))
                ).execute();
        // The cursor is closed in finally, so it is also released when reading the row throws.
        try {
            if (ec != null && ec.moveToFirst()) {
                return (Long) ec.getEntity();
            }
        } finally {
            if (ec != null) {
                ec.close();
            }
        }

        return -1;
    }


    /**
     * Inserts each category followed by its packages as one batch on the provider authority, then
     * writes each returned row id into the matching category's local id. A null list is rejected
     * through Preconditions.checkNotNull. Notification is cancelled per insert and sent once at
     * the end, only when notify is true.
     */
    @Override
    public void saveCategories(List<ServiceCategory> categories, boolean notify) {
        Preconditions.checkNotNull(categories, "Service categories can't be null");

        // Index in the batch of the next category insert; its packages use it as their back
        // reference so they get the category's new _id.
        int offset = 0;

        final BatchCommand cmdBuilder = getResolver().applyBatch()
                .withAuthority("com.pelnorio.MyCommunity.PearlIsland.provider");
        // Maps each category's batch index to the category, so its insert result can be found
        // after execution.
        final SparseArray<ServiceCategory> insertedCategories = new SparseArray<>(categories.size());
        for (ServiceCategory category : categories) {
            insertedCategories.put(offset, category);
            // The category insert goes in at index offset; its packages follow at offset + 1 and
            // onward.
            cmdBuilder.addInsert(buildCategoryInsert(getResolver(), getUri(), category).cancelObserverNotification());
            final List<StorePackageSpecSearchResult> packages = category.getStoreSearchResult().getPackages();
            // Next category's index: one past this category's insert, plus one per package. For
            // example, category A with 2 packages takes indices 0, 1 and 2, so the next category B
            // goes in at 3. If B has no packages, a third category would go in at 4.
            int idx = offset + 1;
            if (packages != null) {
                for (StorePackageSpecSearchResult searchResult : packages) {
                    final ServicePackage servicePackage = searchResult.getServicePackage();
                    // offset is an int, so the int overload of buildPackageInsert is chosen and
                    // parent_id becomes a back reference to the category insert at that index.
                    cmdBuilder.addInsert(
                            buildPackageInsert(offset, category.getServiceId(), category.getCategoryType().getCode(), servicePackage));
                }
                idx = idx + packages.size();
            }

            offset = idx;
        }

        // When results come back, each stored key is a category's index in the batch, so
        // results[key].uri holds the id of that category's new row; in the example above these are
        // results[0] and results[3]. Package results are skipped. When results is null, no local
        // ids are set.
        final ContentProviderResult[] results = (ContentProviderResult[]) cmdBuilder.execute();
        if (results != null) {
            for (int i = 0; i < insertedCategories.size(); i++) {
                final int key = insertedCategories.keyAt(i);
                final ServiceCategory category = insertedCategories.get(key);
                category.setLocalId(ContentUris.parseId(results[key].uri));
            }
        }

        // Sent even for an empty list when notify is true, since the empty batch above still runs.
        if (notify) {
            getResolver().notifyChange(getUri());
        }
    }

    /**
     * Counts from the category object in memory, without touching the database. The count runs
     * when the Observable is subscribed, as Observable.fromCallable defers it.
     */
    @Override
    public Observable<Integer> countByCategory(final ServiceCategory category) {
        Preconditions.checkNotNull(category, "Service Category can't be null");

        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int count = -1;
                // The result is -1 unless getTotalResults is above zero and a package list is
                // present. For example, 10 total results with 3 packages gives 3, while 0 total
                // results gives -1 whatever the list holds.
                if (category.getStoreSearchResult().getTotalResults() > 0) {
                    final List<StorePackageSpecSearchResult> packages = category.getStoreSearchResult().getPackages();
                    if (packages != null) {
                        count = packages.size();
                    }
                }

                return count;
            }
        });
    }

    /**
     * Inserts the packages from a search response under an existing category, with observer
     * notification cancelled for the whole batch. It does not delete packages already stored for
     * that category.
     */
    @Override
    public void applySearchResult(ServiceCategory category, BaseResponseTuple<StoreSearchResultBean> tuple) {
        // The parent id is looked up by service id and category type, so the category must already
        // be saved; the long result selects the overload that writes parent_id directly.
        final long id = findCategoryId(category);
        final String serviceId = category.getServiceId();
        final int categoryType = category.getCategoryType().getCode();
        final List<StorePackageSpecSearchResult> packages = tuple.getResult().getSearchResult().getPackages();
        // Package inserts run as one batch on the same provider authority as saveCategories.
        final BatchCommand batchCommand = getResolver().applyBatch().cancelObserverNotification().withAuthority("com.pelnorio.MyCommunity.PearlIsland.provider");
        if (packages != null) {
            for (StorePackageSpecSearchResult searchResult : packages) {
                batchCommand.addInsert(
                        buildPackageInsert(
                                id,
                                serviceId, categoryType,
                                searchResult.getServicePackage())
                );
            }

        }


        batchCommand.execute();
    }

    /**
     * Queries categories with their packages, optionally filtered, keeping at most packagesLimit
     * packages per category, or all of them when it is -1. The list keeps ORDER_BY order.
     */
    @Override
    public Observable<List<ServiceCategory>> searchCategories(Criteria criteria, final int packagesLimit) {
        final QueryCommand<ServiceCategory> queryCmd = getResolver().query(ServiceCategory.class)
                .onUri(getUri())
                .select(PROJECTION);
        // Without criteria, no where clause is set and all categories are read.
        if (criteria != null) {
            queryCmd.where(criteria.getPredicate());
        }

        // A new mapper is built per call because the package limit is fixed in each mapper; the
        // shared cursorMapper field always uses -1.
        queryCmd.orderBy(ORDER_BY)
                .useCursorMapper(new ServiceCategoryCursorMapper(packagesLimit));

        return BenderRepositoryImpl.QueryObservable.create(queryCmd).toEntityList();
    }

    /**
     * Builds the insert of one category row with the same column values as buildCategoryUpdate,
     * except is_dirty, which neither of them sets. getStoreSearchResult must be non-null because
     * its total is read.
     */
    protected InsertCommand buildCategoryInsert(BenderContentResolver resolver, Uri uri, ServiceCategory category) {
        final InsertCommand insertCommand = getResolver().insert().onUri(getUri())
                .onConflict(5)
                .set("service_id", category.getServiceId())
                .set("category_order_index", category.getCategoryOrderIndex())
                .set("category_type", category.getCategoryType().getCode())
                .set("category_name", category.getCategoryName())
                .set("total_result_count", category.getStoreSearchResult().getTotalResults());
        if (category.getCategoryReference() != null) {
            insertCommand.set("category_reference", category.getCategoryReference());
        } else {
            insertCommand.setNull("category_reference");
        }

        return insertCommand;
    }

    /**
     * Builds a package insert for use inside the same batch as its category. parentId is the batch
     * index of the category insert, not a row id. Every other column matches the long overload, so
     * a column change must be made in both.
     */
    private InsertCommand buildPackageInsert(int parentId, String serviceId, int categoryType, ServicePackage servicePackage) {
        final InsertCommand insertCommand = getResolver().insert()
                .cancelObserverNotification()
                .onUri(servicePackUri)
                .onConflict(5)
                .withValueBackReference("parent_id", parentId) // Use backReference 'offset' so that it'll point to the corresponding service category
                .set("parent_service_type", categoryType)
                .set("spec_reference_number", servicePackage.getSpecReferenceNumber())
                .set("display_name", servicePackage.getDisplayName());
        // Optional text fields are written as explicit NULL when absent, so the whole column set
        // is written for each insert.
        if (servicePackage.getTagLine() != null) {
            insertCommand.set("tag_line", servicePackage.getTagLine());
        } else {
            insertCommand.setNull("tag_line");
        }
        if (servicePackage.getSummary() != null) {
            insertCommand.set("summary", servicePackage.getSummary());
        } else {
            insertCommand.setNull("summary");
        }

        // The large image, small image, package category and pricing model are dereferenced
        // without checks, so each must be non-null on the package.
        insertCommand.set("large_image_width", servicePackage.getLargePackageImage().getWidth())
                .set("large_image_height", servicePackage.getLargePackageImage().getHeight())
                .set("large_image_url", servicePackage.getLargePackageImage().getUrl())
                .set("small_image_width", servicePackage.getSmallPackageImage().getWidth())
                .set("small_image_height", servicePackage.getSmallPackageImage().getHeight())
                .set("small_image_url", servicePackage.getSmallPackageImage().getUrl());

        if (servicePackage.getPackageCategory().getKey() != null) {
            insertCommand.set("package_category_key", servicePackage.getPackageCategory().getKey());
        } else {
            insertCommand.setNull("package_category_key");
        }
        if (servicePackage.getPackageCategory().getReference() != null) {
            insertCommand.set("package_category_reference", servicePackage.getPackageCategory().getReference());
        } else {
            insertCommand.setNull("package_category_reference");
        }

        // The promoted flag is stored as 1 or 0; the mapper reads it back as true only when it
        // equals 1.
        insertCommand.set("is_promoted", servicePackage.isPromoted() ? 1 : 0)
                .set("purchase_limit", servicePackage.getPurchaseLimit())
                .set("purchase_count", servicePackage.getPurchaseCount());
        insertCommand.set("package_pricing_type", servicePackage.getPackagePricingModel().getPackageType());
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insertCommand.set("package_pricing_minimum_setup_cost", servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_setup_cost");
        }
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insertCommand.set("package_pricing_minimum_setup_cost", servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_setup_cost");
        }

        if (servicePackage.getPackagePricingModel().getMinimumRecurringCost() != null) {
            insertCommand.set("package_pricing_minimum_recurring_cost", servicePackage.getPackagePricingModel().getMinimumRecurringCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_recurring_cost");
        }

        if (servicePackage.getPackagePricingModel().getOverridePriceDisplayText() != null) {
            insertCommand.set("package_pricing_override_price_display", servicePackage.getPackagePricingModel().getOverridePriceDisplayText());
        } else {
            insertCommand.setNull("package_pricing_override_price_display");
        }

        if (servicePackage.getPackagePricingModel().getAlternativeBillingPeriod() != null) {
            insertCommand.set("package_pricing_alternative_billing_period", servicePackage.getPackagePricingModel().getAlternativeBillingPeriod());
        } else {
            insertCommand.setNull("package_pricing_alternative_billing_period");
        }

        // The owning category's service id is stored on each package alongside the parent id.
        insertCommand.set("last_update_time", servicePackage.getLastUpdateTime());
        insertCommand.set("parent_service_id", serviceId);

        if (servicePackage.getSubscriptionPeriod() != null) {
            insertCommand.set("subscription_period", servicePackage.getSubscriptionPeriod());
        } else {
            insertCommand.setNull("subscription_period");
        }

        return insertCommand;

    }

    /**
     * Builds a package insert for a category whose row id is already known, storing parentId
     * straight into parent_id. It is used by addUpdates and applySearchResult; the column values
     * match the int overload.
     */
    private InsertCommand buildPackageInsert(long parentId, String serviceId, int categoryType, ServicePackage servicePackage) {
        final InsertCommand insertCommand = getResolver().insert()
                .cancelObserverNotification()
                .onUri(servicePackUri)
                .onConflict(5)
                .set("parent_id", parentId)
                .set("parent_service_type", categoryType)
                .set("spec_reference_number", servicePackage.getSpecReferenceNumber())
                .set("display_name", servicePackage.getDisplayName());
        if (servicePackage.getTagLine() != null) {
            insertCommand.set("tag_line", servicePackage.getTagLine());
        } else {
            insertCommand.setNull("tag_line");
        }
        if (servicePackage.getSummary() != null) {
            insertCommand.set("summary", servicePackage.getSummary());
        } else {
            insertCommand.setNull("summary");
        }

        insertCommand.set("large_image_width", servicePackage.getLargePackageImage().getWidth())
                .set("large_image_height", servicePackage.getLargePackageImage().getHeight())
                .set("large_image_url", servicePackage.getLargePackageImage().getUrl())
                .set("small_image_width", servicePackage.getSmallPackageImage().getWidth())
                .set("small_image_height", servicePackage.getSmallPackageImage().getHeight())
                .set("small_image_url", servicePackage.getSmallPackageImage().getUrl());

        if (servicePackage.getPackageCategory().getKey() != null) {
            insertCommand.set("package_category_key", servicePackage.getPackageCategory().getKey());
        } else {
            insertCommand.setNull("package_category_key");
        }
        if (servicePackage.getPackageCategory().getReference() != null) {
            insertCommand.set("package_category_reference", servicePackage.getPackageCategory().getReference());
        } else {
            insertCommand.setNull("package_category_reference");
        }

        insertCommand.set("is_promoted", servicePackage.isPromoted() ? 1 : 0)
                .set("purchase_limit", servicePackage.getPurchaseLimit())
                .set("purchase_count", servicePackage.getPurchaseCount());
        insertCommand.set("package_pricing_type", servicePackage.getPackagePricingModel().getPackageType());
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insertCommand.set("package_pricing_minimum_setup_cost", servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_setup_cost");
        }
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insertCommand.set("package_pricing_minimum_setup_cost", servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_setup_cost");
        }

        if (servicePackage.getPackagePricingModel().getMinimumRecurringCost() != null) {
            insertCommand.set("package_pricing_minimum_recurring_cost", servicePackage.getPackagePricingModel().getMinimumRecurringCost());
        } else {
            insertCommand.setNull("package_pricing_minimum_recurring_cost");
        }

        if (servicePackage.getPackagePricingModel().getOverridePriceDisplayText() != null) {
            insertCommand.set("package_pricing_override_price_display", servicePackage.getPackagePricingModel().getOverridePriceDisplayText());
        } else {
            insertCommand.setNull("package_pricing_override_price_display");
        }

        if (servicePackage.getPackagePricingModel().getAlternativeBillingPeriod() != null) {
            insertCommand.set("package_pricing_alternative_billing_period", servicePackage.getPackagePricingModel().getAlternativeBillingPeriod());
        } else {
            insertCommand.setNull("package_pricing_alternative_billing_period");
        }

        insertCommand.set("last_update_time", servicePackage.getLastUpdateTime());
        insertCommand.set("parent_service_id", serviceId);

        if (servicePackage.getSubscriptionPeriod() != null) {
            insertCommand.set("subscription_period", servicePackage.getSubscriptionPeriod());
        } else {
            insertCommand.setNull("subscription_period");
        }

        return insertCommand;

    }

    /**
     * Turns a query cursor of category-and-package rows into one ServiceCategory per distinct
     * category _id, each holding its packages. With a positive limit, only the first limit package
     * rows of each category are kept; with -1 every row is kept.
     */
    private static final class ServiceCategoryCursorMapper implements CursorMapper<ServiceCategory> {

        /**
         * Largest number of packages kept per category; -1 means no cap.
         */
        private final int limit;

        ServiceCategoryCursorMapper(int limit) {
            this.limit = limit;
        }


        /**
         * Reads every row, building a category when its _id first appears and adding the row's
         * package to it. It then returns the categories in first-seen order, keyed 0, 1, 2 and so
         * on.
         */
        @Override
        public SparseArray<ServiceCategory> mapCursor(Cursor c) {
            // Categories are keyed by local _id, so several rows of the same category collapse
            // into one object.
            final Map<Long, ServiceCategory> result = new LinkedHashMap<>(); // Have all entries ordered

            // The loop starts from the cursor's current position and reads on to the end.
            while (c.moveToNext()) {
                final long categoryId = c.getLong(
                        c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", BaseColumns._ID)));
                // Only the first row of a category supplies its fields; later rows for that
                // category only add packages.
                ServiceCategory category = result.get(categoryId);
                if (category == null) {
                    category = buildCategory(c);
                    result.put(categoryId, category);
                }

                final int packageLocalIdIndex = c.getColumnIndex(
                        SqlHelper.flatColumnName("store_service_pack", BaseColumns._ID));
                // A null package _id means the row has no package; the category is kept, and its
                // package list stays null unless another row carries a package.
                if (!c.isNull(packageLocalIdIndex)) {
                    List<StorePackageSpecSearchResult> packages = category.getStoreSearchResult().getPackages();
                    if (packages == null) {
                        packages = new ArrayList<>();
                        category.getStoreSearchResult().setPackages(packages);
                    }

                    // With limit 2 and five package rows for one category, the first two rows are
                    // added and the other three are dropped. With limit 0 an empty list is set but
                    // nothing is added.
                    if (
                            category.getStoreSearchResult().getPackages().size() < limit
                                    || limit == -1) { // -1 means no limit
                        final ServicePackage servicePackage = buildPackage(c);
                        StorePackageSpecSearchResult searchResult = new StorePackageSpecSearchResult();
                        searchResult.setServicePackage(servicePackage);

                        packages.add(searchResult);
                    }

                }
            }

            // The capacity is the row count, which is at least the number of categories; the keys
            // run from 0 to the number of categories minus one.
            SparseArray<ServiceCategory> results = new SparseArray<>(c.getCount());
            int i = 0;
            for (Map.Entry<Long, ServiceCategory> entry : result.entrySet()) {
                results.put(i, entry.getValue());
                i++;
            }
            return results;
        }

        /**
         * Builds a category from the current row's s columns. It sets a fresh StoreSearchResult
         * holding only the stored total, and its packages are added later by mapCursor.
         */
        private static ServiceCategory buildCategory(Cursor c) {
            final ServiceCategory category = new ServiceCategory();
            category.setLocalId(c.getLong(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", BaseColumns._ID))));
            // Only a stored 1 counts as dirty; any other value reads as false.
            category.setIsDirty(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "is_dirty"))) == 1);
            category.setServiceId(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "service_id"))));
            category.setCategoryOrderIndex(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "category_order_index"))));
            // The stored integer code is turned back into a CategoryType, the reverse of getCode
            // used when writing.
            category.setCategoryType(
                    ServiceCategory.CategoryType.get(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "category_type")))));
            category.setCategoryName(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "category_name"))));
            category.setCategoryReference(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "category_reference"))));

            // Only total_result_count is stored for the search result, so the total comes back
            // here and the package list starts unset.
            StoreSearchResult searchResult = new StoreSearchResult();
            searchResult.setTotalResults(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("buy_a_service", "total_result_count"))));
            category.setStoreSearchResult(searchResult);

            return category;
        }

        /**
         * Builds a package from the current row's sp columns, including both images, the package
         * category and the pricing model. parent_id, parent_service_type and parent_service_id are
         * not read back.
         */
        private static ServicePackage buildPackage(Cursor c) {
            final ServicePackage servicePackage = new ServicePackage();
            servicePackage.setLocalId(c.getLong(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", BaseColumns._ID))));
            servicePackage.setIsDirty(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "is_dirty"))) == 1);
            servicePackage.setSpecReferenceNumber(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "spec_reference_number"))));
            servicePackage.setDisplayName(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "display_name"))));
            servicePackage.setTagLine(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "tag_line"))));
            servicePackage.setSummary(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "summary"))));

            final PackageImage largeImage = new PackageImage();
            largeImage.setHeight(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "large_image_height"))));
            largeImage.setWidth(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "large_image_width"))));
            largeImage.setUrl(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "large_image_url"))));
            servicePackage.setLargePackageImage(largeImage);

            final PackageImage smallImage = new PackageImage();
            smallImage.setHeight(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "small_image_height"))));
            smallImage.setWidth(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "small_image_width"))));
            smallImage.setUrl(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "small_image_url"))));
            servicePackage.setSmallPackageImage(smallImage);

            final PackageCategory packageCategory = new PackageCategory();
            packageCategory.setKey(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_category_key"))));
            packageCategory.setReference(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_category_reference"))));
            servicePackage.setPackageCategory(packageCategory);

            // Stored as 1 or 0; only 1 reads as promoted.
            servicePackage.setPromoted(c.getInt(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "is_promoted"))) == 1);
            servicePackage.setPurchaseLimit(c.getLong(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "purchase_limit"))));
            servicePackage.setPurchaseCount(c.getLong(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "purchase_count"))));
            final PackagePricingModel priceModel = new PackagePricingModel();
            priceModel.setPackageType(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_pricing_type"))));
            priceModel.setMinimumSetupCost(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_pricing_minimum_setup_cost"))));
            priceModel.setMinimumRecurringCost(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_pricing_minimum_recurring_cost"))));
            priceModel.setOverridePriceDisplayText(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_pricing_override_price_display"))));
            priceModel.setAlternativeBillingPeriod(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "package_pricing_alternative_billing_period"))));

            servicePackage.setPackagePricingModel(priceModel);

            servicePackage.setLastUpdateTime(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "last_update_time"))));
            servicePackage.setSubscriptionPeriod(c.getString(c.getColumnIndex(SqlHelper.flatColumnName("store_service_pack", "subscription_period"))));

            return servicePackage;
        }
    }

}
