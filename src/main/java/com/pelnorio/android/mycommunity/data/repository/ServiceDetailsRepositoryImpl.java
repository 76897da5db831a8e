/*
 * Stores and reads service packages through a Bender content resolver bound to one Uri, carrying
 * each package inside a PurchasePackageTuple. On the write side, buildInsert pulls the timestamp,
 * reference, quantity and ServicePackage out of a tuple and hands them to toInsertCommand.
 * toInsertCommand flattens the package and its nested image, category and pricing objects into one
 * row of columns. On the read side, the shared static cursorMapper walks a cursor and calls
 * toServicePackage for each row, finding columns by the names listed in the projection array. The
 * methods here are overrides of BenderRepositoryImpl, which receives the entity class, resolver
 * and Uri from the constructor.
 */
package com.pelnorio.android.mycommunity.data.repository;

import android.database.Cursor;
import android.net.Uri;
import android.util.SparseArray;

import bg.dalexiev.bender.content.BenderContentResolver;
import bg.dalexiev.bender.content.InsertCommand;
import bg.dalexiev.bender.content.UpdateCommand;
import bg.dalexiev.bender.db.OrderBy;
import bg.dalexiev.bender.mapper.CursorMapper;

import com.pelnorio.android.mycommunity.data.entity.PackageCategory;
import com.pelnorio.android.mycommunity.data.entity.PackageImage;
import com.pelnorio.android.mycommunity.data.entity.PackagePricingModel;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageModelBean;
import com.pelnorio.android.mycommunity.services.storeServices.payload.PurchasePackageTuple;

class ServiceDetailsRepositoryImpl extends BenderRepositoryImpl<PurchasePackageTuple> implements
        ServiceDetailsRepository {

    /**
     * Projection returned by getProjection. toServicePackage finds each column with getColumnIndex
     * by these exact names, and getColumnIndex returns -1 for a name the cursor lacks. A column
     * renamed or dropped here must therefore change in toServicePackage and toInsertCommand as
     * well.
     */
    private static final String[] columns = new String[]{
            "_id",
            "is_dirty",
            "parent_id",
            "parent_service_type",
            "parent_service_id",
            "spec_reference_number",
            "display_name",
            "tag_line",
            "summary",
            "large_image_width",
            "large_image_height",
            "large_image_url",
            "small_image_width",
            "small_image_height",
            "small_image_url",
            "package_category_key",
            "package_category_reference",
            "is_promoted",
            "purchase_limit",
            "purchase_count",
            "package_pricing_type",
            "package_pricing_minimum_setup_cost",
            "package_pricing_minimum_recurring_cost",
            "package_pricing_override_price_display",
            "package_pricing_alternative_billing_period",
            "last_update_time",
            "description",
            "terms_and_conditions",
            "next_steps",
            "important_info",
            "can_purchase",
            "subscription_period"
    };

    /**
     * Static, so one mapper serves every repository instance; it keeps nothing between calls
     * beyond its local variables.
     */
    private static final CursorMapper<PurchasePackageTuple> cursorMapper
            = new CursorMapper<PurchasePackageTuple>() {
        @Override
        public SparseArray<PurchasePackageTuple> mapCursor(Cursor c) {
            // The row count is only the initial capacity; the array grows if more entries are put.
            SparseArray<PurchasePackageTuple> data = new SparseArray<>(c.getCount());
            // Keys are consecutive positions starting at 0 in cursor order, so a three-row cursor
            // yields keys 0, 1 and 2 whatever the rows' _id values are.
            int i = 0;
            // moveToNext continues from the cursor's current position. A freshly queried cursor
            // sits before the first row and is read completely, while one already advanced yields
            // only its remaining rows.
            while (c.moveToNext()) {
                // Each row gets its own tuple and bean. Only the result's ServicePackage is
                // filled, so the tuple's timestamp, reference and quantity keep whatever values
                // PurchasePackageTuple starts with.
                PurchasePackageTuple purchasePackageTuple = new PurchasePackageTuple();
                PurchasePackageModelBean purchasePackageModelBean = new PurchasePackageModelBean();
                ServicePackage servicePackage = toServicePackage(c);
                purchasePackageModelBean.setServicePackage(servicePackage);
                purchasePackageTuple.setResult(purchasePackageModelBean);
                data.put(i, purchasePackageTuple);
                i++;
            }

            return data;
        }
    };

    ServiceDetailsRepositoryImpl(BenderContentResolver resolver, Uri uri) {
        super(PurchasePackageTuple.class, resolver, uri);
    }

    @Override
    protected String[] getProjection() {
        return columns;
    }

    @Override
    protected UpdateCommand buildUpdate(PurchasePackageTuple purchasePackageTuple) {
        return null;
    }

    /**
     * Maps the tuple onto the three leading arguments of toInsertCommand: the timestamp goes to
     * parent_id, the reference to parent_service_id and the quantity to parent_service_type. The
     * tuple's result is dereferenced here without a null check, and its ServicePackage is
     * dereferenced inside toInsertCommand without one.
     */
    @Override
    protected InsertCommand buildInsert(BenderContentResolver resolver, Uri uri,
                                        PurchasePackageTuple purchasePackageTuple) {
        return toInsertCommand(purchasePackageTuple.getTimestamp(),
                purchasePackageTuple.getReference(),
                purchasePackageTuple.getQuantity(),
                purchasePackageTuple.getResult().getServicePackage());
    }

    /**
     * Builds one insert row for a package. The nested large and small images, the category and the
     * pricing model are dereferenced without checks, so all four must be present or a
     * NullPointerException is thrown before any command is returned.
     */
    private InsertCommand toInsertCommand(long timestamp, String reference, int parentServiceType,
                                          ServicePackage servicePackage) {
        InsertCommand insert =
                getResolver().insert().cancelObserverNotification().onUri(getUri()).onConflict(5)
                        .set("parent_id", timestamp)
                        .set("parent_service_type",
                                parentServiceType)
                        .set("spec_reference_number",
                                servicePackage.getSpecReferenceNumber())
                        .set("display_name",
                                servicePackage.getDisplayName());
        // Each nullable string follows the same pattern: set the value when present, otherwise
        // call setNull, so an absent value is stored as an explicit SQL NULL rather than left out
        // of the row.
        if (servicePackage.getTagLine() != null) {
            insert.set("tag_line",
                    servicePackage.getTagLine());
        } else {
            insert.setNull("tag_line");
        }

        if (servicePackage.getSummary() != null) {
            insert.set("summary",
                    servicePackage.getSummary());
        } else {
            insert.setNull("summary");
        }

        // Width, height and URL of both images go into flat columns; toServicePackage rebuilds two
        // PackageImage objects from the same six columns.
        insert.set("large_image_width",
                servicePackage.getLargePackageImage().getWidth())
                .set("large_image_height",
                        servicePackage.getLargePackageImage().getHeight())
                .set("large_image_url",
                        servicePackage.getLargePackageImage().getUrl())
                .set("small_image_width",
                        servicePackage.getSmallPackageImage().getWidth())
                .set("small_image_height",
                        servicePackage.getSmallPackageImage().getHeight())
                .set("small_image_url",
                        servicePackage.getSmallPackageImage().getUrl());

        // Only the key and reference may be null here; the category object itself may not.
        if (servicePackage.getPackageCategory().getKey() != null) {
            insert.set("package_category_key",
                    servicePackage.getPackageCategory().getKey());
        } else {
            insert.setNull("package_category_key");
        }
        if (servicePackage.getPackageCategory().getReference() != null) {
            insert.set("package_category_reference",
                    servicePackage.getPackageCategory().getReference());
        } else {
            insert.setNull("package_category_reference");
        }

        // The promoted flag is stored as 1 or 0, which matches toServicePackage treating only 1 as
        // true. Purchase limit, purchase count and pricing type are written without null checks.
        insert.set("is_promoted",
                servicePackage.isPromoted() ? 1 : 0)
                .set("purchase_limit",
                        servicePackage.getPurchaseLimit())
                .set("purchase_count",
                        servicePackage.getPurchaseCount())
                .set("package_pricing_type",
                        servicePackage.getPackagePricingModel().getPackageType());
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insert.set(
                    "package_pricing_minimum_setup_cost",
                    servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insert.setNull(
                    "package_pricing_minimum_setup_cost");
        }
        if (servicePackage.getPackagePricingModel().getMinimumSetupCost() != null) {
            insert.set(
                    "package_pricing_minimum_setup_cost",
                    servicePackage.getPackagePricingModel().getMinimumSetupCost());
        } else {
            insert.setNull(
                    "package_pricing_minimum_setup_cost");
        }
        if (servicePackage.getPackagePricingModel().getMinimumRecurringCost() != null) {
            insert.set(
                    "package_pricing_minimum_recurring_cost",
                    servicePackage.getPackagePricingModel().getMinimumRecurringCost());
        } else {
            insert.setNull(
                    "package_pricing_minimum_recurring_cost");
        }
        if (servicePackage.getPackagePricingModel().getOverridePriceDisplayText() != null) {
            insert.set(
                    "package_pricing_override_price_display",
                    servicePackage.getPackagePricingModel().getOverridePriceDisplayText());
        } else {
            insert.setNull(
                    "package_pricing_override_price_display");
        }
        if (servicePackage.getPackagePricingModel().getAlternativeBillingPeriod() != null) {
            insert.set(
                    "package_pricing_alternative_billing_period",
                    servicePackage.getPackagePricingModel().getAlternativeBillingPeriod());
        } else {
            insert.setNull(
                    "package_pricing_alternative_billing_period");
        }

        insert.set(
                "last_update_time",
                servicePackage.getLastUpdateTime());
        // The reference comes from the tuple rather than from the package; a null reference stores
        // NULL in parent_service_id.
        if (reference != null) {
            insert.set("parent_service_id", reference);
        } else {
            insert.setNull("parent_service_id");
        }
        if (servicePackage.getDescription() != null) {
            insert.set("description",
                    servicePackage.getDescription());
        } else {
            insert.setNull("description");
        }

        if (servicePackage.getTermsAndConditions() != null) {
            insert.set(
                    "terms_and_conditions",
                    servicePackage.getTermsAndConditions());
        } else {
            insert.setNull(
                    "terms_and_conditions");
        }
        if (servicePackage.getImportantInfo() != null) {
            insert.set(
                    "important_info",
                    servicePackage.getImportantInfo());
        } else {
            insert.setNull(
                    "important_info");
        }
        if (servicePackage.getNextSteps() != null) {
            insert.set(
                    "next_steps",
                    servicePackage.getNextSteps());
        } else {
            insert.setNull(
                    "next_steps");
        }

        // can_purchase is written without a null check and read back by toServicePackage as a
        // string.
        insert.set(
                "can_purchase",
                servicePackage.getCanPurchase());
        if (servicePackage.getSubscriptionPeriod() != null) {
            insert.set("subscription_period",
                    servicePackage.getSubscriptionPeriod());
        } else {
            insert.setNull("subscription_period");
        }

        return insert;
    }

    @Override
    protected CursorMapper<PurchasePackageTuple> getCursorMapper() {
        return cursorMapper;
    }

    @Override
    protected OrderBy[] getOrderBy() {
        return null;
    }

    /**
     * Rebuilds a ServicePackage from the cursor's current row without moving the cursor. _id and
     * is_dirty come from the stored row, since toInsertCommand does not set them. parent_id,
     * parent_service_type and parent_service_id are not read back into the package.
     */
    private static ServicePackage toServicePackage(Cursor cursor) {
        ServicePackage servicePackage = new ServicePackage();
        servicePackage.setLocalId(cursor.getLong(cursor.getColumnIndex("_id")));
        // Only the exact value 1 counts as dirty; 0, 2 or a negative value all give false.
        servicePackage.setIsDirty(cursor.getInt(cursor.getColumnIndex("is_dirty")) == 1);
        servicePackage.setSpecReferenceNumber(
                cursor.getString(cursor.getColumnIndex("spec_reference_number")));
        servicePackage.setDisplayName(
                cursor.getString(cursor.getColumnIndex("display_name")));
        servicePackage.setTagLine(cursor.getString(cursor.getColumnIndex("tag_line")));
        servicePackage.setSummary(cursor.getString(cursor.getColumnIndex("summary")));

        // A new PackageImage is always created, so a package read here always has non-null large
        // and small images, even when their URL columns are null. That lets toInsertCommand's
        // unchecked image access work when such a package is inserted again.
        PackageImage largePackageImage = new PackageImage();
        largePackageImage.setHeight(cursor.getInt(cursor.getColumnIndex("large_image_height")));
        largePackageImage.setWidth(cursor.getInt(cursor.getColumnIndex("large_image_width")));
        largePackageImage.setUrl(cursor.getString(cursor.getColumnIndex("large_image_url")));
        servicePackage.setLargePackageImage(largePackageImage);

        PackageImage smallPackageImage = new PackageImage();
        smallPackageImage.setHeight(cursor.getInt(cursor.getColumnIndex("small_image_height")));
        smallPackageImage.setWidth(cursor.getInt(cursor.getColumnIndex("small_image_width")));
        smallPackageImage.setUrl(cursor.getString(cursor.getColumnIndex("small_image_url")));
        servicePackage.setSmallPackageImage(smallPackageImage);

        // The category is likewise always created; its key and reference come back null when the
        // columns hold NULL, the counterpart of the setNull branches on write.
        PackageCategory category = new PackageCategory();
        category.setKey(cursor.getString(cursor.getColumnIndex("package_category_key")));
        category.setReference(cursor.getString(cursor.getColumnIndex("package_category_reference")));
        servicePackage.setPackageCategory(category);

        // Same rule as is_dirty: only 1 marks the package as promoted.
        servicePackage.setPromoted(
                cursor.getInt(cursor.getColumnIndex("is_promoted")) == 1);
        servicePackage.setPurchaseLimit(
                cursor.getLong(cursor.getColumnIndex("purchase_limit")));
        servicePackage.setPurchaseCount(
                cursor.getLong(cursor.getColumnIndex("purchase_count")));
        // The pricing model is always created, and every pricing column is read as a string,
        // including the two cost columns.
        PackagePricingModel pricingModel = new PackagePricingModel();
        pricingModel.setPackageType(
                cursor.getString(cursor.getColumnIndex("package_pricing_type")));
        pricingModel.setMinimumSetupCost(
                cursor.getString(cursor.getColumnIndex("package_pricing_minimum_setup_cost")));
        pricingModel.setMinimumRecurringCost(
                cursor.getString(cursor.getColumnIndex("package_pricing_minimum_recurring_cost")));
        pricingModel.setOverridePriceDisplayText(
                cursor.getString(cursor.getColumnIndex("package_pricing_override_price_display")));
        pricingModel.setAlternativeBillingPeriod(
                cursor.getString(cursor.getColumnIndex("package_pricing_alternative_billing_period")));
        servicePackage.setPackagePricingModel(pricingModel);
        servicePackage.setLastUpdateTime(
                cursor.getString(cursor.getColumnIndex("last_update_time")));
        servicePackage.setDescription(
                cursor.getString(cursor.getColumnIndex("description")));
        servicePackage.setTermsAndConditions(
                cursor.getString(cursor.getColumnIndex("terms_and_conditions")));
        servicePackage.setImportantInfo(
                cursor.getString(cursor.getColumnIndex("important_info")));
        servicePackage.setNextSteps(
                cursor.getString(cursor.getColumnIndex("next_steps")));

        // can_purchase is read as a string, not compared with 1 like the other flags.
        servicePackage.setCanPurchase(
                cursor.getString(cursor.getColumnIndex("can_purchase")));
        servicePackage.setSubscriptionPeriod(
                cursor.getString(cursor.getColumnIndex("subscription_period")));
        return servicePackage;
    }
}
