package com.pelnorio.android.mycommunity.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import bg.dalexiev.bender.content.BenderContentResolver;

import com.pelnorio.android.mycommunity.data.MyCommunityContentProvider;
import com.pelnorio.android.mycommunity.data.Schema;
import com.pelnorio.android.mycommunity.data.entity.PackageCategory;
import com.pelnorio.android.mycommunity.data.entity.PackageImage;
import com.pelnorio.android.mycommunity.data.entity.PackagePricingModel;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The content provider's insert, query, update and delete, driven by the repositories that use it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentProviderRepositoryTest {

    /**
     * The provider is registered under this authority, and every repository URI below must use it.
     */
    private static final String AUTHORITY = "com.pelnorio.MyCommunity.PearlIsland.provider";

    private BenderContentResolver resolver;
    private PropertyId propertyId;

    @Before
    public void setUp() {
        // Registers the provider under the authority, so the content URIs below reach it.
        Robolectric.buildContentProvider(MyCommunityContentProvider.class).create(AUTHORITY);
        resolver = new BenderContentResolver(RuntimeEnvironment.getApplication().getContentResolver());

        propertyId = new PropertyId();
        propertyId.setPropertyRefId(7);
        propertyId.setLotRefId(3);
        propertyId.setRegion("AU");
        Property property = new Property();
        property.setPropertyId(propertyId);
        property.setUsername("jane");
        property.setRoles(new String[] {"OWNER"});
        property.setName("Pearl Island");
        property.setPlanNumber("SP1");
        property.setCurrency("AUD");
        // The property is saved first; the unit rows below carry its id 7/3/AU.
        new PropertyRepositoryImpl(resolver, Uri.parse("content://" + AUTHORITY + "/properties"))
                .saveAll(null, Collections.singletonList(property));
    }

    @Test
    public void saveAllInsertsThenUpdatesKeptRowsAndDeletesTheRest() {
        UnitCollectionRepositoryImpl repository =
                new UnitCollectionRepositoryImpl(resolver, Schema.UnitCollections.unitCollectionsUri);
        // Saving and reading are both limited to rows with property_id 7.
        Criteria criteria = Criteria.ofValue("property_id", 7);

        repository.saveAll(criteria, Arrays.asList(unit("A1", "10.00", "PAID"), unit("A2", "5.00", "OWING")));
        assertEquals(2, repository.findAll(criteria).toBlocking().single().size());

        // A1 clashes with its stored row, so it is updated; A2 is no longer sent, so it is deleted.
        repository.saveAll(criteria, Collections.singletonList(unit("A1", "20.00", "OWING")));
        List<UnitCollection> units = repository.findAll(criteria).toBlocking().single();
        assertEquals(1, units.size());
        assertEquals("A1", units.get(0).getUnitNumber());
        assertEquals("OWING", units.get(0).getStatus());
        // compareTo ignores the scale, so 20.00 and 20.0 would both pass.
        assertEquals(0, new BigDecimal("20.00").compareTo(units.get(0).getAmount()));

        // An empty list deletes every matching row.
        repository.saveAll(criteria, Collections.<UnitCollection>emptyList());
        assertTrue(repository.findAll(criteria).toBlocking().single().isEmpty());
    }

    @Test
    public void savedCategoriesAreReadBackWithTheirPackagesThroughTheJoin() {
        ServiceCategoryRepositoryImpl repository = new ServiceCategoryRepositoryImpl(resolver,
                Uri.parse("content://" + AUTHORITY + "/buy_a_service"),
                Uri.parse("content://" + AUTHORITY + "/store_service_pack"));

        // s1 has two packages and s2 none. Order indexes 1 and 2 put s1 first when read back.
        repository.saveCategories(Arrays.asList(
                category("s1", ServiceCategory.CategoryType.POPULAR, 1, "Cleaning", "Windows"),
                category("s2", ServiceCategory.CategoryType.RECENT, 2)), false);

        // Null criteria and a limit of -1 return all categories with all their packages.
        List<ServiceCategory> categories = repository.searchCategories(null, -1).toBlocking().single();
        assertEquals(2, categories.size());
        assertEquals("s1", categories.get(0).getServiceId());
        List<StorePackageSpecSearchResult> packages = categories.get(0).getStoreSearchResult().getPackages();
        assertEquals(2, packages.size());
        // A category saved without packages reads back null, not an empty list.
        assertEquals(null, categories.get(1).getStoreSearchResult().getPackages());

        // The limit caps the packages kept per category.
        assertEquals(1, repository.searchCategories(null, 1).toBlocking().single()
                .get(0).getStoreSearchResult().getPackages().size());
    }

    private UnitCollection unit(String number, String amount, String status) {
        UnitCollection unit = new UnitCollection();
        unit.setUnitNumber(number);
        unit.setAmount(new BigDecimal(amount));
        unit.setStatus(status);
        unit.setPropertyId(propertyId);
        return unit;
    }

    private static ServiceCategory category(String serviceId, ServiceCategory.CategoryType type, int order,
                                            String... packageNames) {
        ServiceCategory category = new ServiceCategory();
        category.setServiceId(serviceId);
        category.setCategoryType(type);
        category.setCategoryOrderIndex(order);
        // The name is the service id, so each category is told apart.
        category.setCategoryName(serviceId);
        StoreSearchResult searchResult = new StoreSearchResult();
        searchResult.setTotalResults(packageNames.length);
        // Packages are set only when names are given, so a category like s2 is stored without any.
        if (packageNames.length > 0) {
            List<StorePackageSpecSearchResult> packages = new ArrayList<>();
            for (String name : packageNames) {
                ServicePackage servicePackage = new ServicePackage();
                servicePackage.setDisplayName(name);
                servicePackage.setSpecReferenceNumber(name);
                servicePackage.setLargePackageImage(new PackageImage());
                servicePackage.setSmallPackageImage(new PackageImage());
                servicePackage.setPackageCategory(new PackageCategory());
                servicePackage.setPackagePricingModel(new PackagePricingModel());
                StorePackageSpecSearchResult result = new StorePackageSpecSearchResult();
                result.setServicePackage(servicePackage);
                packages.add(result);
            }
            searchResult.setPackages(packages);
        }
        category.setStoreSearchResult(searchResult);
        return category;
    }
}
