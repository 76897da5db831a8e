package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Property;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * Australian and New Zealand properties get their own wording; every other region, and a text
 * without a regional variant, gets the default.
 */
@RunWith(RobolectricTestRunner.class)
public class RegionalisationUtilsTest {

    /**
     * The strings come from the app's own resources, so the expected texts follow its default
     * string values.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void australasianRegionsUseTheirVariant() {
        assertEquals("Levies", RegionalisationUtils.getServiceChargesTitle(context, Property.REGION_ID_NSW));
        assertEquals("Sinking fund", RegionalisationUtils.getSinkFundLabel(context, Property.REGION_ID_NEW_ZEALAND));
        assertEquals("Committee wall", RegionalisationUtils.getCommitteeWallTitle(context, Property.REGION_ID_VICTORIA));
    }

    @Test
    public void otherRegionsAndUnsetRegionUseTheDefault() {
        assertEquals("Service charges", RegionalisationUtils.getServiceChargesTitle(context, Property.REGION_ID_DUBAI));
        // -1L stands for an unset region and must get the default wording, just like a region
        // outside Australia and New Zealand.
        assertEquals("Reserve fund", RegionalisationUtils.getSinkFundLabel(context, -1L));
        assertEquals("Board wall", RegionalisationUtils.getCommitteeWallTitle(context, Property.REGION_ID_ZAF_ST));
    }

    @Test
    public void textWithoutVariantIsTheSameEverywhere() {
        // This is compared with the resource rather than a literal, so the test holds whatever the
        // wording is.
        assertEquals(context.getString(R.string.region_income_title),
                RegionalisationUtils.getIncomeTitle(context, Property.REGION_ID_QUEENSLAND));
    }
}
