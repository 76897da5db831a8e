/*
 * Persists the signed-in user's state and app-wide settings in two SharedPreferences files opened
 * from the application context. One file holds per-user data, which clearAll wipes. The other
 * holds global data such as the chosen language, the error-notice string and the app redirect
 * fields, and it survives clearAll. Most members are getter and setter pairs over a single key,
 * where each getter supplies a default when the key is absent and each setter commits with apply.
 * A few members combine values: applyLocale, reportError, getPropertyId/setPropertyId and
 * isRequiredClientMatch.
 */
package com.pelnorio.android.mycommunity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pelnorio.android.mycommunity.core.util.AppUtils;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.Locale;

public class Session {

    /**
     * Per-user file. Everything in it is erased by clearAll, so only data that should vanish with
     * the session belongs here.
     */
    private final SharedPreferences userPrefs;
    /**
     * App-wide file that clearAll leaves intact. The language code, error notice and redirect
     * fields live here.
     */
    private final SharedPreferences globalPrefs;
    /**
     * Held only in memory and never written to either preferences file, so it starts null in every
     * new Session and is not touched by clearAll.
     */
    private String cachedValue;

    /**
     * Package-private, so instances are created from within this package. Both files are opened
     * through the application context.
     */
    Session(Context context) {
        userPrefs = context.getApplicationContext().getSharedPreferences("MyCommunityPrefs", Context.MODE_PRIVATE);
        globalPrefs = context.getApplicationContext().getSharedPreferences("MyCommunityGlobalPrefs", Context.MODE_PRIVATE);
    }

    public long getUserId() {
        // Returns 0 when no id was stored.
        return userPrefs.getLong("user_id", 0);
    }

    public void setUserId(long userId) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following getUserId in this process already sees the new value.
        userPrefs.edit().putLong("user_id", userId).apply();
    }

    public String getUsername() {
        // Null when never set. reportError relies on that null to leave out the user and id
        // brackets.
        return userPrefs.getString("username", null);
    }

    public void setUsername(String username) {
        userPrefs.edit().putString("username", username).apply();
    }

    public void setPrefetchPropertiesDone(boolean done) {
        userPrefs.edit().putBoolean("prefetch_properties_done", done).apply();
    }

    public boolean isPrefetchPropertiesDone() {
        return userPrefs.getBoolean("prefetch_properties_done", false);
    }

    public void setSelectedLanguageCode(String value) {
        globalPrefs.edit().putString("selected_language_code", value).apply();
    }

    public String getSelectedLanguageCode() {
        // Falls back to the default locale's language at call time. Because applyLocale replaces
        // the default locale, an unset code keeps returning whatever language was last applied.
        return globalPrefs.getString("selected_language_code", Locale.getDefault().getLanguage());
    }

    public void setNotifyErrorEmailed(String notice) {
        globalPrefs.edit().putString("notify_error_emailed", notice).apply();
    }

    public String getNotifyErrorEmailed() {
        // Returns an empty string, not null, when never set.
        return globalPrefs.getString("notify_error_emailed", "");
    }

    /**
     * Turns the stored language code into a Locale and installs it both in the given context's
     * resource configuration and as the JVM default, so later Locale.getDefault calls see it.
     */
    public void applyLocale(Context context) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        Locale locale;
        String selectedLanguageCode = getSelectedLanguageCode();
        // zh-TW and zh are matched exactly and case-sensitively before the generic branch. Passing
        // zh-TW to the Locale constructor would give the language zh-tw with no country, whereas
        // Locale.TAIWAN carries language zh and country TW. Any other code, for example FR, is
        // lowercased to fr and used as a language with no country.
        if(selectedLanguageCode.equals("zh-TW"))
            locale = Locale.TAIWAN;
        else if(selectedLanguageCode.equals("zh"))
            locale = Locale.CHINA;
        else
            locale = new Locale(selectedLanguageCode.toLowerCase());
        conf.setLocale(locale);
        // Setting the default also changes what getSelectedLanguageCode returns while no code is
        // stored.
        Locale.setDefault(locale);
        res.updateConfiguration(conf, dm);
    }

    public void reportError(String message, Context context) {
        // Null or empty messages are dropped without logging anything.
        if(TextUtils.isEmpty(message))
            return;
        String fullMessage = "";
        // User details are added only when a username is stored. For example, username ann with id
        // 42 gives [ann][42] before the version bracket, while a signed-out state starts directly
        // with the version bracket.
        if(getUsername() != null)
            fullMessage += "[" + getUsername() + "][" + getUserId() + "]";
        // Each field sits in its own square brackets in a fixed order, ending with the language
        // code and the hardcoded client id.
        fullMessage += "[" + AppUtils.getAppVersion(context) + "][" + AppUtils.getDeviceName() + "][" + AppUtils.getAndroidVersion() + "][" + getSelectedLanguageCode() + "][com.pelnorio.MyCommunity.PearlIsland]";
        // The caller location is appended with no separator, directly before the message text.
        fullMessage += AppUtils.callerLocation();
        fullMessage += message;
        AppUtils.logMessage(context, fullMessage);
    }

    public boolean isResetPasswordRequired() {
        return userPrefs.getBoolean("is_reset_password_required", false);
    }

    public void setResetPasswordRequired(boolean value) {
        userPrefs.edit().putBoolean("is_reset_password_required", value).apply();
    }

    public boolean isMinimumVersion() {
        return userPrefs.getBoolean("minimum_version", false);
    }

    public void setMinimumVersion(boolean value) {
        userPrefs.edit().putBoolean("minimum_version", value).apply();
    }

    public String getUserDisplayName() {
        return userPrefs.getString("user_display_name", null);
    }

    public void setUserDisplayName(String displayName) {
        userPrefs.edit().putString("user_display_name", displayName).apply();
    }

    public void setCachedValue(String value) {
        cachedValue = value;
    }

    public String getCachedValue() {
        return cachedValue;
    }

    /**
     * Builds a new PropertyId from the three stored keys on each call, so edits to the returned
     * object are not saved until it is passed to setPropertyId. Unset keys give refs of 0 and a
     * null region.
     */
    public PropertyId getPropertyId() {
        PropertyId propertyId = new PropertyId();
        propertyId.setPropertyRefId(getPropertyRef());
        propertyId.setLotRefId(getLotRef());
        propertyId.setRegion(getPropertyRegion());
        return propertyId;
    }

    /**
     * Only route to property_ref, lot_ref and property_region, since their setters are private.
     * Each field is written with its own editor and apply rather than as one batch.
     */
    public void setPropertyId(PropertyId propertyId) {
        setPropertyRef(propertyId.getPropertyRefId());
        setLotRef(propertyId.getLotRefId());
        setPropertyRegion(propertyId.getRegion());
    }

    public void setCurrentPropertyItemSelectedIndex(int value) {
        userPrefs.edit().putInt("current_property_item_selected_index", value).apply();
    }

    public int getCurrentPropertyItemSelectedIndex() {
        // Defaults to index 0 when nothing was stored.
        return userPrefs.getInt("current_property_item_selected_index", 0);
    }

    public long getPropertyRef() {
        return userPrefs.getLong("property_ref", 0);
    }

    private void setPropertyRef(long value) {
        userPrefs.edit().putLong("property_ref", value).apply();
    }

    public long getLotRef() {
        return userPrefs.getLong("lot_ref", 0);
    }

    private void setLotRef(long value) {
        userPrefs.edit().putLong("lot_ref", value).apply();
    }

    public String getPropertyUserRole() {
        return userPrefs.getString("property_user_role", "");
    }

    public void setPropertyUserRole(String value) {
        userPrefs.edit().putString("property_user_role", value).apply();
    }

    public void setPropertyName(String value) {
        userPrefs.edit().putString("property_name", value).apply();
    }

    public void setPropertyPlanNumber(String value) {
        userPrefs.edit().putString("property_plan_number", value).apply();
    }

    public String getPropertyPlanNumber() {
        return userPrefs.getString("property_plan_number", "");
    }

    public void setPropertyZnadooClient(boolean value) {
        userPrefs.edit().putBoolean("property_znadoo_client", value).apply();
    }

    public boolean isPropertyZnadooClient() {
        return userPrefs.getBoolean("property_znadoo_client", false);
    }

    public void setUnitRef(String value) {
        userPrefs.edit().putString("unit_ref", value).apply();
    }

    public String getUnitRef() {
        return userPrefs.getString("unit_ref", "");
    }

    public String getPropertyRegion() {
        return userPrefs.getString("property_region", null);
    }

    private void setPropertyRegion(String value) {
        userPrefs.edit().putString("property_region", value).apply();
    }

    public long getPropertyRegionId() {
        // Returns -1 rather than 0 when unset, unlike the property and lot refs.
        return userPrefs.getLong("property_region_id", -1L);
    }

    public void setPropertyRegionId(long value) {
        userPrefs.edit().putLong("property_region_id", value).apply();
    }

    public long getPropertyManagerId() {
        // Also returns -1 when unset.
        return userPrefs.getLong("property_manager_id", -1L);
    }

    public void setPropertyManagerId(long value) {
        userPrefs.edit().putLong("property_manager_id", value).apply();
    }

    public void setCanViewLevyBalance(boolean value) {
        userPrefs.edit().putBoolean("can_view_levy_balance", value).apply();
    }

    public void setCanViewCommunityWall(boolean value) {
        userPrefs.edit().putBoolean("can_view_community_wall", value).apply();
    }

    public boolean isCanCommentOnNotice() {
        return userPrefs.getBoolean("can_comment_on_notice", false);
    }

    public void setCanCommentOnNotice(boolean value) {
        userPrefs.edit().putBoolean("can_comment_on_notice", value).apply();
    }

    public boolean isCanCommentOnEvent() {
        return userPrefs.getBoolean("can_comment_on_event", false);
    }

    public void setCanCommentOnEvent(boolean value) {
        userPrefs.edit().putBoolean("can_comment_on_event", value).apply();
    }

    public boolean isCanCreateRequest() {
        return userPrefs.getBoolean("can_create_request", false);
    }

    public void setCanCreateRequest(boolean value) {
        userPrefs.edit().putBoolean("can_create_request", value).apply();
    }

    public boolean isPropertyUserIsManager() {
        return userPrefs.getBoolean("property_user_is_manager", false);
    }

    public void setPropertyUserIsManager(boolean value) {
        userPrefs.edit().putBoolean("property_user_is_manager", value).apply();
    }

    public String getAppRequiredClient() {
        // Empty means no client restriction, and isRequiredClientMatch then returns true.
        return globalPrefs.getString("app_required_client", "");
    }

    public void setAppRequiredClient(String value) {
        globalPrefs.edit().putString("app_required_client", value).apply();
    }

    public String getAppRedirectUrlAndroid() {
        return globalPrefs.getString("app_redirect_url_android", "");
    }

    public void setAppRedirectUrlAndroid(String value) {
        globalPrefs.edit().putString("app_redirect_url_android", value).apply();
    }

    public String getAppRedirectMessage() {
        return globalPrefs.getString("app_redirect_message", "");
    }

    public void setAppRedirectMessage(String value) {
        globalPrefs.edit().putString("app_redirect_message", value).apply();
    }

    public String getPropertyCurrency() {
        // Returns null when unset, unlike most string getters here, which default to an empty
        // string.
        return userPrefs.getString("property_currency", null);
    }

    public void setPropertyCurrency(String value) {
        userPrefs.edit().putString("property_currency", value).apply();
    }

    public String getPropertyCommunityId() {
        return userPrefs.getString("property_community_id", "");
    }

    public void setPropertyCommunityId(String value) {
        userPrefs.edit().putString("property_community_id", value).apply();
    }

    /**
     * The financial year bounds default to 0 when unset.
     */
    public long getFinancialYearStart() { return userPrefs.getLong("financial_year_start", 0L); }

    public void setFinancialYearStart(long value) { userPrefs.edit().putLong("financial_year_start", value).apply(); }

    public long getFinancialYearEnd() { return userPrefs.getLong("financial_year_end", 0L); }

    public void setFinancialYearEnd(long value) { userPrefs.edit().putLong("financial_year_end", value).apply(); }

    public boolean isCanViewFinancialInfo() { return userPrefs.getBoolean("can_view_financial_info", false); }

    public void setCanViewFinancialInfo(boolean value) { userPrefs.edit().putBoolean("can_view_financial_info", value).apply(); }

    public boolean isCanViewInvoiceApproval() { return userPrefs.getBoolean("can_view_invoice_approval", false); }

    public void setCanViewInvoiceApproval(boolean value) { userPrefs.edit().putBoolean("can_view_invoice_approval", value).apply(); }

    public boolean isCanViewInvoiceCollections() { return userPrefs.getBoolean("can_view_invoice_collections", false); }

    public void setCanViewInvoiceCollections(boolean value) { userPrefs.edit().putBoolean("can_view_invoice_collections", value).apply(); }

    public boolean isCanViewAnnualBudget() { return userPrefs.getBoolean("can_view_annual_budget", false); }

    public void setCanViewAnnualBudget(boolean value) { userPrefs.edit().putBoolean("can_view_annual_budget", value).apply(); }

    public boolean isCanViewIncomeVsExpenditure() { return userPrefs.getBoolean("can_view_income_vs_expenditure", false); }

    public void setCanViewIncomeVsExpenditure(boolean value) { userPrefs.edit().putBoolean("can_view_income_vs_expenditure", value).apply(); }

    public boolean isCanViewBalanceSheet() { return userPrefs.getBoolean("can_view_balance_sheet", false); }

    public void setCanViewBalanceSheet(boolean value) { userPrefs.edit().putBoolean("can_view_balance_sheet", value).apply(); }

    public boolean isCanViewGeneralLedger() { return userPrefs.getBoolean("can_view_general_ledger", false); }

    public void setCanViewGeneralLedger(boolean value) { userPrefs.edit().putBoolean("can_view_general_ledger", value).apply(); }

    public boolean isCanViewAccountsPayable() { return userPrefs.getBoolean("can_view_accounts_payable", false); }

    public void setCanViewAccountsPayable(boolean value) { userPrefs.edit().putBoolean("can_view_accounts_payable", value).apply(); }

    public boolean isCanRaiseClaim() { return userPrefs.getBoolean("can_raise_claim", false); }

    public void setCanRaiseClaim(boolean value) { userPrefs.edit().putBoolean("can_raise_claim", value).apply(); }

    /**
     * Clears only the per-user file. The language, error notice and redirect settings in the
     * global file survive, and so does cachedValue.
     */
    public void clearAll() {
        userPrefs.edit().clear().apply();
    }

    /**
     * Returns true when no required client is stored. Otherwise it compares the stored id with
     * this build's hardcoded client id, after replacing the generic id with the base package name.
     */
    public boolean isRequiredClientMatch(Context context) {
        String requiredClient = getAppRequiredClient();
        if(TextUtils.isEmpty(requiredClient))
            return true;
        String thisClient = "com.pelnorio.MyCommunity.PearlIsland";
        // the generic client id stands for the base app package
        if(requiredClient.equals("com.pelnorio.MyCommunity"))
            requiredClient = "com.pelnorio.android.mycommunity";
        // Both sides are lowercased, so a stored id that differs only in letter case still
        // matches.
        return thisClient.toLowerCase().equals(requiredClient.toLowerCase());
    }

    public void clearAppRedirect() {
        // All three redirect keys go through one editor and one apply, so they change together.
        // Empty strings read back the same as absent keys, because their getters default to empty.
        SharedPreferences.Editor editor = globalPrefs.edit();
        editor.putString("app_required_client", "");
        editor.putString("app_redirect_url_android", "");
        editor.putString("app_redirect_message", "");
        editor.apply();
    }
}
