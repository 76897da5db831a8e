/*
 * Holds one balance sheet's figures as Gson reads them from JSON. Each asset, liability and
 * owner-fund amount stays a String under its JSON key, next to a long date, an int period and a
 * PropertyId. Getters and setters read and write the fields directly, with no checks or
 * conversion. Parcelable support lets the object pass between Android components: writeToParcel
 * writes the Entity part first and then the fields in a fixed order, and the private Parcel
 * constructor, reached through CREATOR, reads them back in that same order. equals and hashCode
 * cover the same set of fields declared here.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Silences the lint hint that members could have narrower visibility; it has no effect at run
 * time.
 */
@SuppressWarnings("WeakerAccess")
public class BalanceSheet extends Entity {

    /**
     * Period number with no SerializedName, so Gson maps it under the field name itself unless the
     * Gson instance in use sets a naming policy. It stays 0 when absent from the JSON or never
     * set.
     */
    private int mPeriod;

    /**
     * Property identifier, also without a JSON key annotation; it may stay null, which the parcel
     * code, equals and hashCode all handle.
     */
    private PropertyId mPropertyId;

    /**
     * Like every money field below, the amount is kept as the exact string Gson received and is
     * never parsed. No arithmetic or rounding happens here, and two sheets match only when the
     * text matches: "10.0" and "10.00" differ.
     */
    @SerializedName("assetCash")
    private String mAssetCash;

    @SerializedName("assetGstAsset")
    private String mAssetGstAsset;

    @SerializedName("assetGstBalanceToCollect")
    private String mAssetGstBalanceToCollect;

    @SerializedName("assetPettyCashAccount")
    private String mAssetPettyCashAccount;

    @SerializedName("assetPrepaidExpenses")
    private String mAssetPrepaidExpenses;

    @SerializedName("assetAccountReceivable")
    private String mAssetAccountReceivable;

    @SerializedName("assetAccruedRevenue")
    private String mAssetAccruedRevenue;

    @SerializedName("assetArrearsServiceCharge")
    private String mAssetArrearsServiceCharge;

    @SerializedName("assetServiceChargeNotDue")
    private String mAssetServiceChargeNotDue;

    @SerializedName("assetInvestmentAccount")
    private String mAssetInvestmentAccount;

    @SerializedName("assetSecurityDepositAccounts")
    private String mAssetSecurityDepositAccounts;

    /**
     * Liability amounts start here and follow the same string-as-received rule as the asset
     * fields.
     */
    @SerializedName("liabilityAccountsPayable")
    private String mLiabilityAccountsPayable;

    @SerializedName("liabilityLoanAccounts")
    private String mLiabilityLoanAccounts;

    @SerializedName("liabilityHoldingAccounts")
    private String mLiabilityHoldingAccounts;

    @SerializedName("liabilityAccruedExpenses")
    private String mLiabilityAccruedExpenses;

    @SerializedName("liabilityGstLiability")
    private String mLiabilityGstLiability;

    @SerializedName("liabilityTaxProvision")
    private String mLiabilityTaxProvision;

    @SerializedName("liabilityUnearnedRevenue")
    private String mLiabilityUnearnedRevenue;

    @SerializedName("liabilityGstBalanceToDisburse")
    private String mLiabilityGstBalanceToDisburse;

    @SerializedName("receivedLiabilityUnallocatedMoney")
    private String mReceivedLiabilityUnallocatedMoney;

    @SerializedName("notPresentedAssetTransactions")
    private String mNotPresentedAssetTransactions;

    @SerializedName("notPresentedLiabilityTransactions")
    private String mNotPresentedLiabilityTransactions;

    @SerializedName("unidentifiedLiabilityServiceChargePayments")
    private String mUnidentifiedLiabilityServiceChargePayments;

    /**
     * The accessors for the owner funds drop the owner prefix (getGeneralFund, getReserveFund,
     * getTotalFund), while the JSON keys keep it.
     */
    @SerializedName("ownerGeneralFund")
    private String mOwnerGeneralFund;

    @SerializedName("ownerReserveFund")
    private String mOwnerReserveFund;

    @SerializedName("advanceLiabilityServiceCharge")
    private String mAdvanceLiabilityServiceCharge;

    /**
     * Totals arrive ready-made in the JSON; nothing here sums the line items, so changing a line
     * item through its setter leaves these totals unchanged.
     */
    @SerializedName("totalAssets")
    private String mTotalAssets;

    @SerializedName("totalLiabilities")
    private String mTotalLiabilities;

    @SerializedName("ownerTotalFund")
    private String mOwnerTotalFund;

    /**
     * The sheet date is taken as a long straight from the JSON number, with no unit or time-zone
     * conversion here; it stays 0 when missing.
     */
    @SerializedName("balanceSheetDate")
    private long mBalanceSheetDate;

    /**
     * No-arg constructor for fresh instances: the strings start null, the numbers 0 and
     * mPropertyId null until Gson or the setters fill them.
     */
    public BalanceSheet() {
    }

    /**
     * Rebuilds a sheet from a parcel written by writeToParcel. The read order must match the write
     * order field for field, because a Parcel holds values by position, not by name. Swapping two
     * readString lines here but not there would put, for example, the reserve fund into the
     * general fund field, and a read of the wrong type would shift every later read.
     */
    private BalanceSheet(Parcel in) {
        // Lets Entity consume its own values first, mirroring the super.writeToParcel call at the
        // start of writeToParcel.
        super(in);
        mBalanceSheetDate = in.readLong();
        mOwnerGeneralFund = in.readString();
        mOwnerReserveFund = in.readString();
        mOwnerTotalFund = in.readString();
        mAssetCash = in.readString();
        mAssetInvestmentAccount = in.readString();
        mAssetPrepaidExpenses = in.readString();
        mAssetAccountReceivable = in.readString();
        mNotPresentedAssetTransactions = in.readString();
        mAssetArrearsServiceCharge = in.readString();
        mAssetSecurityDepositAccounts = in.readString();
        mAssetPettyCashAccount = in.readString();
        mAssetAccruedRevenue = in.readString();
        mAssetGstAsset = in.readString();
        mAssetGstBalanceToCollect = in.readString();
        mAssetServiceChargeNotDue = in.readString();
        mTotalAssets = in.readString();
        mAdvanceLiabilityServiceCharge = in.readString();
        mLiabilityLoanAccounts = in.readString();
        mLiabilityAccountsPayable = in.readString();
        mNotPresentedLiabilityTransactions = in.readString();
        mLiabilityHoldingAccounts = in.readString();
        mLiabilityUnearnedRevenue = in.readString();
        mLiabilityAccruedExpenses = in.readString();
        mLiabilityGstLiability = in.readString();
        mLiabilityGstBalanceToDisburse = in.readString();
        mLiabilityTaxProvision = in.readString();
        mReceivedLiabilityUnallocatedMoney = in.readString();
        mUnidentifiedLiabilityServiceChargePayments = in.readString();
        mTotalLiabilities = in.readString();
        // The int period and the PropertyId come last, after all 29 amount strings, in the same
        // order they were written.
        mPeriod = in.readInt();
        // Uses this class's loader to find PropertyId's Creator; a null written by writeParcelable
        // comes back as null.
        mPropertyId = in.readParcelable(getClass().getClassLoader());
    }

    /**
     * Flattens the sheet in this order: Entity's data, the date, the 29 amount strings, the
     * period, then the nested PropertyId. A new field must go at the same position both here and
     * in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first so that super(in) in the Parcel constructor finds Entity's values at the
        // start of the data.
        super.writeToParcel(dest, flags);
        dest.writeLong(mBalanceSheetDate);
        // writeString accepts null, so amounts that were never set come back as null after the
        // round trip.
        dest.writeString(mOwnerGeneralFund);
        dest.writeString(mOwnerReserveFund);
        dest.writeString(mOwnerTotalFund);
        dest.writeString(mAssetCash);
        dest.writeString(mAssetInvestmentAccount);
        dest.writeString(mAssetPrepaidExpenses);
        dest.writeString(mAssetAccountReceivable);
        dest.writeString(mNotPresentedAssetTransactions);
        dest.writeString(mAssetArrearsServiceCharge);
        dest.writeString(mAssetSecurityDepositAccounts);
        dest.writeString(mAssetPettyCashAccount);
        dest.writeString(mAssetAccruedRevenue);
        dest.writeString(mAssetGstAsset);
        dest.writeString(mAssetGstBalanceToCollect);
        dest.writeString(mAssetServiceChargeNotDue);
        dest.writeString(mTotalAssets);
        dest.writeString(mAdvanceLiabilityServiceCharge);
        dest.writeString(mLiabilityLoanAccounts);
        dest.writeString(mLiabilityAccountsPayable);
        dest.writeString(mNotPresentedLiabilityTransactions);
        dest.writeString(mLiabilityHoldingAccounts);
        dest.writeString(mLiabilityUnearnedRevenue);
        dest.writeString(mLiabilityAccruedExpenses);
        dest.writeString(mLiabilityGstLiability);
        dest.writeString(mLiabilityGstBalanceToDisburse);
        dest.writeString(mLiabilityTaxProvision);
        dest.writeString(mReceivedLiabilityUnallocatedMoney);
        dest.writeString(mUnidentifiedLiabilityServiceChargePayments);
        dest.writeString(mTotalLiabilities);
        dest.writeInt(mPeriod);
        // Passes the same flags on to the nested object and writes a null marker when mPropertyId
        // is null.
        dest.writeParcelable(mPropertyId, flags);
    }

    /**
     * Android looks up this field by the name CREATOR through reflection when unparcelling, so it
     * must stay public static final even though no code here refers to it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<BalanceSheet> CREATOR = new Parcelable.Creator<BalanceSheet>() {
        // The only route to the private Parcel constructor.
        @Override
        public BalanceSheet createFromParcel(Parcel source) {
            return new BalanceSheet(source);
        }

        // Returns an array of nulls of the requested size for the framework to fill.
        @Override
        public BalanceSheet[] newArray(int size) {
            return new BalanceSheet[size];
        }
    };

    public long getBalanceSheetDate() {
        return mBalanceSheetDate;
    }

    public void setBalanceSheetDate(long balanceSheetDate) {
        mBalanceSheetDate = balanceSheetDate;
    }

    /**
     * Returns the owner general fund amount; only the getter name omits the owner prefix that the
     * field and JSON key carry.
     */
    public String getGeneralFund() {
        return mOwnerGeneralFund;
    }

    public void setGeneralFund(String ownerGeneralFund) {
        mOwnerGeneralFund = ownerGeneralFund;
    }

    public String getReserveFund() {
        return mOwnerReserveFund;
    }

    public void setReserveFund(String ownerReserveFund) {
        mOwnerReserveFund = ownerReserveFund;
    }

    public String getTotalFund() {
        return mOwnerTotalFund;
    }

    public void setTotalFund(String ownerTotalFund) {
        mOwnerTotalFund = ownerTotalFund;
    }

    public String getAssetCash() {
        return mAssetCash;
    }

    public void setAssetCash(String assetCash) {
        mAssetCash = assetCash;
    }

    public String getAssetInvestmentAccount() {
        return mAssetInvestmentAccount;
    }

    public void setAssetInvestmentAccount(String assetInvestmentAccount) {
        mAssetInvestmentAccount = assetInvestmentAccount;
    }

    public String getAssetPrepaidExpenses() {
        return mAssetPrepaidExpenses;
    }

    public void setAssetPrepaidExpenses(String assetPrepaidExpenses) {
        mAssetPrepaidExpenses = assetPrepaidExpenses;
    }

    public String getAssetAccountReceivable() {
        return mAssetAccountReceivable;
    }

    public void setAssetAccountReceivable(String assetAccountReceivable) {
        mAssetAccountReceivable = assetAccountReceivable;
    }

    public String getNotPresentedAssetTransactions() {
        return mNotPresentedAssetTransactions;
    }

    public void setNotPresentedAssetTransactions(String notPresentedAssetTransactions) {
        mNotPresentedAssetTransactions = notPresentedAssetTransactions;
    }

    public String getAssetArrearsServiceCharge() {
        return mAssetArrearsServiceCharge;
    }

    public void setAssetArrearsServiceCharge(String assetArrearsServiceCharge) {
        mAssetArrearsServiceCharge = assetArrearsServiceCharge;
    }

    public String getAssetSecurityDepositAccounts() {
        return mAssetSecurityDepositAccounts;
    }

    public void setAssetSecurityDepositAccounts(String assetSecurityDepositAccounts) {
        mAssetSecurityDepositAccounts = assetSecurityDepositAccounts;
    }

    public String getAssetPettyCashAccount() {
        return mAssetPettyCashAccount;
    }

    public void setAssetPettyCashAccount(String assetPettyCashAccount) {
        mAssetPettyCashAccount = assetPettyCashAccount;
    }

    public String getAssetAccruedRevenue() {
        return mAssetAccruedRevenue;
    }

    public void setAssetAccruedRevenue(String assetAccruedRevenue) {
        mAssetAccruedRevenue = assetAccruedRevenue;
    }

    public String getAssetGstAsset() {
        return mAssetGstAsset;
    }

    public void setAssetGstAsset(String assetGstAsset) {
        mAssetGstAsset = assetGstAsset;
    }

    public String getAssetGstBalanceToCollect() {
        return mAssetGstBalanceToCollect;
    }

    public void setAssetGstBalanceToCollect(String assetGstBalanceToCollect) {
        mAssetGstBalanceToCollect = assetGstBalanceToCollect;
    }

    public String getAssetServiceChargeNotDue() {
        return mAssetServiceChargeNotDue;
    }

    public void setAssetServiceChargeNotDue(String assetServiceChargeNotDue) {
        mAssetServiceChargeNotDue = assetServiceChargeNotDue;
    }

    public String getTotalAssets() {
        return mTotalAssets;
    }

    public void setTotalAssets(String totalAssets) {
        mTotalAssets = totalAssets;
    }

    /**
     * The accessor pair is named Advanced, while the field and the JSON key use advance; both
     * refer to mAdvanceLiabilityServiceCharge.
     */
    public String getAdvancedLiabilityServiceCharge() {
        return mAdvanceLiabilityServiceCharge;
    }

    public void setAdvancedLiabilityServiceCharge(String advanceLiabilityServiceCharge) {
        mAdvanceLiabilityServiceCharge = advanceLiabilityServiceCharge;
    }

    public String getLiabilityLoanAccounts() {
        return mLiabilityLoanAccounts;
    }

    public void setLiabilityLoanAccounts(String liabilityLoanAccounts) {
        mLiabilityLoanAccounts = liabilityLoanAccounts;
    }

    public String getLiabilityAccountsPayable() {
        return mLiabilityAccountsPayable;
    }

    public void setLiabilityAccountsPayable(String liabilityAccountsPayable) {
        mLiabilityAccountsPayable = liabilityAccountsPayable;
    }

    public String getNotPresentedLiabilityTransactions() {
        return mNotPresentedLiabilityTransactions;
    }

    public void setNotPresentedLiabilityTransactions(String notPresentedLiabilityTransactions) {
        mNotPresentedLiabilityTransactions = notPresentedLiabilityTransactions;
    }

    public String getLiabilityHoldingAccounts() {
        return mLiabilityHoldingAccounts;
    }

    public void setLiabilityHoldingAccounts(String liabilityHoldingAccounts) {
        mLiabilityHoldingAccounts = liabilityHoldingAccounts;
    }

    public String getLiabilityUnearnedRevenue() {
        return mLiabilityUnearnedRevenue;
    }

    public void setLiabilityUnearnedRevenue(String liabilityUnearnedRevenue) {
        mLiabilityUnearnedRevenue = liabilityUnearnedRevenue;
    }

    public String getLiabilityAccruedExpenses() {
        return mLiabilityAccruedExpenses;
    }

    public void setLiabilityAccruedExpenses(String liabilityAccruedExpenses) {
        mLiabilityAccruedExpenses = liabilityAccruedExpenses;
    }

    public String getLiabilityGstLiability() {
        return mLiabilityGstLiability;
    }

    public void setLiabilityGstLiability(String liabilityGstLiability) {
        mLiabilityGstLiability = liabilityGstLiability;
    }

    public String getLiabilityGstBalanceToDisburse() {
        return mLiabilityGstBalanceToDisburse;
    }

    public void setLiabilityGstBalanceToDisburse(String liabilityGstBalanceToDisburse) {
        mLiabilityGstBalanceToDisburse = liabilityGstBalanceToDisburse;
    }

    public String getLiabilityTaxProvision() {
        return mLiabilityTaxProvision;
    }

    public void setLiabilityTaxProvision(String liabilityTaxProvision) {
        mLiabilityTaxProvision = liabilityTaxProvision;
    }

    public String getReceivedLiabilityUnallocatedMoney() {
        return mReceivedLiabilityUnallocatedMoney;
    }

    public void setReceivedLiabilityUnallocatedMoney(String receivedLiabilityUnallocatedMoney) {
        mReceivedLiabilityUnallocatedMoney = receivedLiabilityUnallocatedMoney;
    }

    public String getUnidentifiedLiabilityServiceChargePayments() {
        return mUnidentifiedLiabilityServiceChargePayments;
    }

    public void setUnidentifiedLiabilityServiceChargePayments(String unidentifiedLiabilityServiceChargePayments) {
        mUnidentifiedLiabilityServiceChargePayments = unidentifiedLiabilityServiceChargePayments;
    }

    public String getTotalLiabilities() {
        return mTotalLiabilities;
    }

    public void setTotalLiabilities(String totalLiabilities) {
        mTotalLiabilities = totalLiabilities;
    }

    /**
     * Plain accessors for the two fields that carry no JSON key annotation.
     */
    public int getPeriod() {
        return mPeriod;
    }

    public void setPeriod(int period) {
        mPeriod = period;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    /**
     * Value equality over every field declared in this class: the date, the period, the PropertyId
     * and all 29 amount strings. Entity's own state is not compared, and because the amounts are
     * strings, equality is textual.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means an instance of a subclass never equals a
        // BalanceSheet, which keeps the relation symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BalanceSheet sheet = (BalanceSheet) o;

        // The two primitives are checked before any object comparison.
        if (mBalanceSheetDate != sheet.mBalanceSheetDate) return false;
        if (mPeriod != sheet.mPeriod) return false;
        // Each reference check treats two nulls as equal and a null against a value as unequal.
        if (mPropertyId != null ? !mPropertyId.equals(sheet.mPropertyId) : sheet.mPropertyId != null) return false;
        if (mOwnerGeneralFund != null ? !mOwnerGeneralFund.equals(sheet.mOwnerGeneralFund) : sheet.mOwnerGeneralFund != null)
            return false;
        if (mOwnerReserveFund != null ? !mOwnerReserveFund.equals(sheet.mOwnerReserveFund) : sheet.mOwnerReserveFund != null)
            return false;
        if (mOwnerTotalFund != null ? !mOwnerTotalFund.equals(sheet.mOwnerTotalFund) : sheet.mOwnerTotalFund != null)
            return false;
        if (mAssetCash != null ? !mAssetCash.equals(sheet.mAssetCash) : sheet.mAssetCash != null) return false;
        if (mAssetInvestmentAccount != null ? !mAssetInvestmentAccount.equals(sheet.mAssetInvestmentAccount) : sheet.mAssetInvestmentAccount != null)
            return false;
        if (mAssetPrepaidExpenses != null ? !mAssetPrepaidExpenses.equals(sheet.mAssetPrepaidExpenses) : sheet.mAssetPrepaidExpenses != null)
            return false;
        if (mAssetAccountReceivable != null ? !mAssetAccountReceivable.equals(sheet.mAssetAccountReceivable) : sheet.mAssetAccountReceivable != null)
            return false;
        if (mNotPresentedAssetTransactions != null ? !mNotPresentedAssetTransactions.equals(sheet.mNotPresentedAssetTransactions) : sheet.mNotPresentedAssetTransactions != null)
            return false;
        if (mAssetArrearsServiceCharge != null ? !mAssetArrearsServiceCharge.equals(sheet.mAssetArrearsServiceCharge) : sheet.mAssetArrearsServiceCharge != null)
            return false;
        if (mAssetSecurityDepositAccounts != null ? !mAssetSecurityDepositAccounts.equals(sheet.mAssetSecurityDepositAccounts) : sheet.mAssetSecurityDepositAccounts != null)
            return false;
        if (mAssetPettyCashAccount != null ? !mAssetPettyCashAccount.equals(sheet.mAssetPettyCashAccount) : sheet.mAssetPettyCashAccount != null)
            return false;
        if (mAssetAccruedRevenue != null ? !mAssetAccruedRevenue.equals(sheet.mAssetAccruedRevenue) : sheet.mAssetAccruedRevenue != null)
            return false;
        if (mAssetGstAsset != null ? !mAssetGstAsset.equals(sheet.mAssetGstAsset) : sheet.mAssetGstAsset != null) return false;
        if (mAssetGstBalanceToCollect != null ? !mAssetGstBalanceToCollect.equals(sheet.mAssetGstBalanceToCollect) : sheet.mAssetGstBalanceToCollect != null)
            return false;
        if (mAssetServiceChargeNotDue != null ? !mAssetServiceChargeNotDue.equals(sheet.mAssetServiceChargeNotDue) : sheet.mAssetServiceChargeNotDue != null)
            return false;
        if (mTotalAssets != null ? !mTotalAssets.equals(sheet.mTotalAssets) : sheet.mTotalAssets != null) return false;
        if (mAdvanceLiabilityServiceCharge != null ? !mAdvanceLiabilityServiceCharge.equals(sheet.mAdvanceLiabilityServiceCharge) : sheet.mAdvanceLiabilityServiceCharge != null)
            return false;
        if (mLiabilityLoanAccounts != null ? !mLiabilityLoanAccounts.equals(sheet.mLiabilityLoanAccounts) : sheet.mLiabilityLoanAccounts != null)
            return false;
        if (mLiabilityAccountsPayable != null ? !mLiabilityAccountsPayable.equals(sheet.mLiabilityAccountsPayable) : sheet.mLiabilityAccountsPayable != null)
            return false;
        if (mNotPresentedLiabilityTransactions != null ? !mNotPresentedLiabilityTransactions.equals(sheet.mNotPresentedLiabilityTransactions) : sheet.mNotPresentedLiabilityTransactions != null)
            return false;
        if (mLiabilityHoldingAccounts != null ? !mLiabilityHoldingAccounts.equals(sheet.mLiabilityHoldingAccounts) : sheet.mLiabilityHoldingAccounts != null)
            return false;
        if (mLiabilityUnearnedRevenue != null ? !mLiabilityUnearnedRevenue.equals(sheet.mLiabilityUnearnedRevenue) : sheet.mLiabilityUnearnedRevenue != null)
            return false;
        if (mLiabilityAccruedExpenses != null ? !mLiabilityAccruedExpenses.equals(sheet.mLiabilityAccruedExpenses) : sheet.mLiabilityAccruedExpenses != null)
            return false;
        if (mLiabilityGstLiability != null ? !mLiabilityGstLiability.equals(sheet.mLiabilityGstLiability) : sheet.mLiabilityGstLiability != null)
            return false;
        if (mLiabilityGstBalanceToDisburse != null ? !mLiabilityGstBalanceToDisburse.equals(sheet.mLiabilityGstBalanceToDisburse) : sheet.mLiabilityGstBalanceToDisburse != null)
            return false;
        if (mLiabilityTaxProvision != null ? !mLiabilityTaxProvision.equals(sheet.mLiabilityTaxProvision) : sheet.mLiabilityTaxProvision != null)
            return false;
        if (mReceivedLiabilityUnallocatedMoney != null ? !mReceivedLiabilityUnallocatedMoney.equals(sheet.mReceivedLiabilityUnallocatedMoney) : sheet.mReceivedLiabilityUnallocatedMoney != null)
            return false;
        if (mUnidentifiedLiabilityServiceChargePayments != null ? !mUnidentifiedLiabilityServiceChargePayments.equals(sheet.mUnidentifiedLiabilityServiceChargePayments) : sheet.mUnidentifiedLiabilityServiceChargePayments != null)
            return false;
        // The last field's comparison is returned directly instead of through another if.
        return mTotalLiabilities != null ? mTotalLiabilities.equals(sheet.mTotalLiabilities) : sheet.mTotalLiabilities == null;

    }

    /**
     * Mixes in the same fields that equals compares, so equal sheets always get equal hashes; the
     * mixing order differs from the order in equals, which does not affect that consistency.
     */
    @Override
    public int hashCode() {
        // Folds the 64-bit date into 32 bits by XOR-ing its high half into its low half, as
        // Long.hashCode does: a date of 0x1_00000005 gives 1 ^ 5 = 4.
        int result = (int) (mBalanceSheetDate ^ (mBalanceSheetDate >>> 32));
        // Each step multiplies the running value by 31 and adds the next field's hash, with null
        // counting as 0; int overflow simply wraps around.
        result = 31 * result + (mOwnerGeneralFund != null ? mOwnerGeneralFund.hashCode() : 0);
        result = 31 * result + (mOwnerReserveFund != null ? mOwnerReserveFund.hashCode() : 0);
        result = 31 * result + (mOwnerTotalFund != null ? mOwnerTotalFund.hashCode() : 0);
        result = 31 * result + (mAssetCash != null ? mAssetCash.hashCode() : 0);
        result = 31 * result + (mAssetInvestmentAccount != null ? mAssetInvestmentAccount.hashCode() : 0);
        result = 31 * result + (mAssetPrepaidExpenses != null ? mAssetPrepaidExpenses.hashCode() : 0);
        result = 31 * result + (mAssetAccountReceivable != null ? mAssetAccountReceivable.hashCode() : 0);
        result = 31 * result + (mNotPresentedAssetTransactions != null ? mNotPresentedAssetTransactions.hashCode() : 0);
        result = 31 * result + (mAssetArrearsServiceCharge != null ? mAssetArrearsServiceCharge.hashCode() : 0);
        result = 31 * result + (mAssetSecurityDepositAccounts != null ? mAssetSecurityDepositAccounts.hashCode() : 0);
        result = 31 * result + (mAssetPettyCashAccount != null ? mAssetPettyCashAccount.hashCode() : 0);
        result = 31 * result + (mAssetAccruedRevenue != null ? mAssetAccruedRevenue.hashCode() : 0);
        result = 31 * result + (mAssetGstAsset != null ? mAssetGstAsset.hashCode() : 0);
        result = 31 * result + (mAssetGstBalanceToCollect != null ? mAssetGstBalanceToCollect.hashCode() : 0);
        result = 31 * result + (mAssetServiceChargeNotDue != null ? mAssetServiceChargeNotDue.hashCode() : 0);
        result = 31 * result + (mTotalAssets != null ? mTotalAssets.hashCode() : 0);
        result = 31 * result + (mAdvanceLiabilityServiceCharge != null ? mAdvanceLiabilityServiceCharge.hashCode() : 0);
        result = 31 * result + (mLiabilityLoanAccounts != null ? mLiabilityLoanAccounts.hashCode() : 0);
        result = 31 * result + (mLiabilityAccountsPayable != null ? mLiabilityAccountsPayable.hashCode() : 0);
        result = 31 * result + (mNotPresentedLiabilityTransactions != null ? mNotPresentedLiabilityTransactions.hashCode() : 0);
        result = 31 * result + (mLiabilityHoldingAccounts != null ? mLiabilityHoldingAccounts.hashCode() : 0);
        result = 31 * result + (mLiabilityUnearnedRevenue != null ? mLiabilityUnearnedRevenue.hashCode() : 0);
        result = 31 * result + (mLiabilityAccruedExpenses != null ? mLiabilityAccruedExpenses.hashCode() : 0);
        result = 31 * result + (mLiabilityGstLiability != null ? mLiabilityGstLiability.hashCode() : 0);
        result = 31 * result + (mLiabilityGstBalanceToDisburse != null ? mLiabilityGstBalanceToDisburse.hashCode() : 0);
        result = 31 * result + (mLiabilityTaxProvision != null ? mLiabilityTaxProvision.hashCode() : 0);
        result = 31 * result + (mReceivedLiabilityUnallocatedMoney != null ? mReceivedLiabilityUnallocatedMoney.hashCode() : 0);
        result = 31 * result + (mUnidentifiedLiabilityServiceChargePayments != null ? mUnidentifiedLiabilityServiceChargePayments.hashCode() : 0);
        result = 31 * result + (mTotalLiabilities != null ? mTotalLiabilities.hashCode() : 0);
        // The int period is added as its own value.
        result = 31 * result + mPeriod;
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
