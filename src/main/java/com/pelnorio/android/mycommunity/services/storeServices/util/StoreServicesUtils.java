/*
 * Translates store-service category types into sort-key strings, and purchase-restriction tags
 * into a pair of a known-status flag and a string resource id for the reason message. Both are
 * stateless static lookups: callers pass in the raw value and read the result directly.
 */
package com.pelnorio.android.mycommunity.services.storeServices.util;

import android.text.TextUtils;

import androidx.core.util.Pair;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;

public final class StoreServicesUtils {
    private static final String popularKey = null;

    /**
     * Each handled type maps to a fixed string; a null type makes the switch throw
     * NullPointerException.
     */
    public static String sortKeyFor(ServiceCategory.CategoryType type) {
        switch (type) {
            case CUSTOM:
                return "CUSTOM";
            case PROMOTED:
                return "PROMOTED";
            case POPULAR:
                return popularKey;
            case RECENT:
                return "RELEASE_DATE";
        }
        // Reached only for a type that none of the cases cover.
        return null;
    }

    public static Pair<Boolean, Integer> getPurchaseRestriction(String key) {
        // First: whether a restriction tag was given; second: message resource (0 when purchase is allowed).
        int reasonResId;
        boolean statusKnown = true;
        if (key == null || TextUtils.isEmpty(key)) {
            reasonResId = R.string.purchase_restriction_unknown;
            statusKnown = false;
        } else {
            switch (key) {
                case "ALLOWED":
                    reasonResId = 0;
                    break;
                case "PURCHASING_DISABLED":
                    reasonResId = R.string.purchase_restriction_disabled;
                    break;
                case "INACTIVE_ACCOUNT":
                    reasonResId = R.string.purchase_restriction_inactive_account;
                    break;
                case "PROPERTY_REQUIRED":
                    reasonResId = R.string.purchase_restriction_property_required;
                    break;
                case "PURCHASE_LIMIT_EXCEEDED":
                    reasonResId = R.string.purchase_restriction_purchase_limit_exceeded;
                    break;
                // Unrecognised tags fall back to the disabled message with statusKnown still true,
                // so "FOO" gives (true, disabled) while "" gives (false, unknown).
                default:
                    reasonResId = R.string.purchase_restriction_disabled;
                    break;
            }
        }
        return new Pair<>(statusKnown, reasonResId);
    }
}
