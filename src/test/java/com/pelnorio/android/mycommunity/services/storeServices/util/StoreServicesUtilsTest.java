package com.pelnorio.android.mycommunity.services.storeServices.util;

import androidx.core.util.Pair;

import com.pelnorio.MyCommunity.PearlIsland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * The server's purchase-restriction tag decides whether Buy is offered and which message a blocked
 * purchase shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreServicesUtilsTest {

    @Test
    public void allowedTagLetsThePurchaseThrough() {
        // An allowed purchase shows Buy and has no message, so 0 stands for "no string".
        assertRestriction(true, 0, StoreServicesUtils.getPurchaseRestriction("ALLOWED"));
    }

    @Test
    public void knownRestrictionsBlockWithTheirOwnMessage() {
        assertRestriction(true, R.string.purchase_restriction_inactive_account,
                StoreServicesUtils.getPurchaseRestriction("INACTIVE_ACCOUNT"));
        assertRestriction(true, R.string.purchase_restriction_purchase_limit_exceeded,
                StoreServicesUtils.getPurchaseRestriction("PURCHASE_LIMIT_EXCEEDED"));
        // A tag the app does not know is treated as disabled, not as allowed.
        assertRestriction(true, R.string.purchase_restriction_disabled,
                StoreServicesUtils.getPurchaseRestriction("SOMETHING_NEW"));
    }

    @Test
    public void missingTagHidesBuyAndBlocks() {
        // A missing or empty tag hides Buy altogether, unlike an unknown tag, which shows Buy but
        // blocks it.
        assertRestriction(false, R.string.purchase_restriction_unknown, StoreServicesUtils.getPurchaseRestriction(null));
        assertRestriction(false, R.string.purchase_restriction_unknown, StoreServicesUtils.getPurchaseRestriction(""));
    }

    /**
     * first is whether Buy shows and second is the message's string id. Boxing the id keeps the
     * call on the Object overload, where an int would make the call ambiguous.
     */
    private static void assertRestriction(boolean showBuy, int message, Pair<Boolean, Integer> restriction) {
        assertEquals(showBuy, restriction.first);
        assertEquals(Integer.valueOf(message), restriction.second);
    }
}
