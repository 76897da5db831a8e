package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;
import android.content.res.Resources;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Property;

/**
 * Texts whose wording depends on the region of the property: a string resource "name" can have a
 * variant "name_au" for the Australian and New Zealand regions, which speak of levies, lot owners
 * and committees where the other regions speak of service charges, unit owners and boards.
 */
public final class RegionalisationUtils {

    private RegionalisationUtils() {
    }

    /**
     * @return the region's variant of the string resource, or the resource itself when the
     * region has none.
     */
    public static String getRegionalisedString(Context context, long regionId, int stringResId) {
        final Resources resources = context.getResources();
        // The variant is looked up by name at runtime: in an Australasian region,
        // "region_income_title" reads "region_income_title_au" when that resource exists.
        if (isAustralasian(regionId)) {
            final int variantResId = resources.getIdentifier(
                    resources.getResourceEntryName(stringResId) + "_au", "string", context.getPackageName());
            // getIdentifier returns 0 when there is no such resource, so the region falls back to
            // the base text.
            if (variantResId != 0) {
                return resources.getString(variantResId);
            }
        }
        // Every other region, including an unknown id, gets the base text.
        return resources.getString(stringResId);
    }

    public static String getBoardMemberRole(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_board_member_role);
    }

    public static String getProxyBoardMemberRole(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_proxy_board_member_role);
    }

    public static String getLotOwnerRole(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_lot_owner_role);
    }

    public static String getCommitteeWallTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_committee_wall_title);
    }

    public static String getServiceChargesTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_service_charges_title);
    }

    /**
     * Reads the same resource as getServiceChargesTitle.
     */
    public static String getChargesTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_service_charges_title);
    }

    public static String getServiceChargeLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_service_charge_label);
    }

    public static String getSecurityDepositAccountsLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_security_deposit_accounts_label);
    }

    public static String getGeneralFundLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_general_fund_label);
    }

    public static String getReserveFundLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_reserve_fund_label);
    }

    /**
     * Reads the same resource as getGeneralFundLabel, so the two give the same text in every
     * region.
     */
    public static String getAdministrativeFundLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_general_fund_label);
    }

    /**
     * Reads the same resource as getReserveFundLabel.
     */
    public static String getSinkFundLabel(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_reserve_fund_label);
    }

    public static String getGeneralCashTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_general_cash_title);
    }

    public static String getReserveCashTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_reserve_cash_title);
    }

    public static String getIncomeTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_income_title);
    }

    public static String getExpenditureTitle(Context context, long regionId) {
        return getRegionalisedString(context, regionId, R.string.region_expenditure_title);
    }

    /**
     * A region added here gets every existing _au variant. Variants are found only by name, never
     * through R, so renaming one silently falls back to the base text.
     */
    private static boolean isAustralasian(long regionId) {
        return regionId == Property.REGION_ID_VICTORIA
                || regionId == Property.REGION_ID_NSW
                || regionId == Property.REGION_ID_QUEENSLAND
                || regionId == Property.REGION_ID_SANCTUARY_COVER
                || regionId == Property.REGION_ID_WESTERN_AUSTRALIA
                || regionId == Property.REGION_ID_SOUTH_AUSTRALIA
                || regionId == Property.REGION_ID_NEW_ZEALAND;
    }
}
