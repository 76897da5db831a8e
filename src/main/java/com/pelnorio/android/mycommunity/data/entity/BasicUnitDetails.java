package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The balance of a unit and the payment system it is paid through, stored in the
 * "basic_unit_details" table (one row per property unit). The property id is not in the JSON;
 * the repository sets it.
 */
public class BasicUnitDetails extends Entity {
    /**
     * Table name of the local store; one row per property unit.
     */
    public static final String TABLE_NAME = "basic_unit_details";

    /**
     * The position of a balance the owner is owed rather than owes.
     */
    public static final String POSITION_CREDIT = "credit";

    /**
     * Kept as the text the server sends. This class does no arithmetic on it.
     */
    @SerializedName("balance")
    private String mBalance;

    @SerializedName("position")
    private String mPosition;

    @SerializedName("paymentSystemType")
    private String mPaymentSystemType;

    @SerializedName("paymentSystemMethod")
    private String mPaymentSystemMethod;

    @SerializedName("paymentSystemBaseUrl")
    private String mPaymentSystemBaseUrl;

    @SerializedName("currency")
    private String mCurrency;

    private PropertyId mPropertyId;

    public BasicUnitDetails() {
    }

    public String getBalance() {
        return mBalance;
    }

    public void setBalance(String balance) {
        mBalance = balance;
    }

    public String getPosition() {
        return mPosition;
    }

    public void setPosition(String position) {
        mPosition = position;
    }

    /**
     * True when the position is "credit", in any case.
     */
    public boolean isCredit() {
        // The constant goes first so a null position gives false instead of throwing.
        return POSITION_CREDIT.equalsIgnoreCase(mPosition);
    }

    public String getPaymentSystemType() {
        return mPaymentSystemType;
    }

    public void setPaymentSystemType(String paymentSystemType) {
        mPaymentSystemType = paymentSystemType;
    }

    public String getPaymentSystemMethod() {
        return mPaymentSystemMethod;
    }

    public void setPaymentSystemMethod(String paymentSystemMethod) {
        mPaymentSystemMethod = paymentSystemMethod;
    }

    public String getPaymentSystemBaseUrl() {
        return mPaymentSystemBaseUrl;
    }

    public void setPaymentSystemBaseUrl(String paymentSystemBaseUrl) {
        mPaymentSystemBaseUrl = paymentSystemBaseUrl;
    }

    /**
     * Payment is offered only when the unit has a payment system URL to send the owner to.
     */
    public boolean isPaymentConfigured() {
        // Null is checked before trim. A URL of only spaces counts as not configured, the same as
        // a missing one.
        return mPaymentSystemBaseUrl != null && !mPaymentSystemBaseUrl.trim().isEmpty();
    }

    public String getCurrency() {
        return mCurrency;
    }

    public void setCurrency(String currency) {
        mCurrency = currency;
    }

    public PropertyId getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(PropertyId propertyId) {
        mPropertyId = propertyId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BasicUnitDetails that = (BasicUnitDetails) o;

        // Every field takes part, the property id included, so identical details for two units are
        // not equal. hashCode uses the same fields; a new field must go into both.
        if (mBalance != null ? !mBalance.equals(that.mBalance) : that.mBalance != null) return false;
        if (mPosition != null ? !mPosition.equals(that.mPosition) : that.mPosition != null) return false;
        if (mPaymentSystemType != null ? !mPaymentSystemType.equals(that.mPaymentSystemType) : that.mPaymentSystemType != null)
            return false;
        if (mPaymentSystemMethod != null ? !mPaymentSystemMethod.equals(that.mPaymentSystemMethod) : that.mPaymentSystemMethod != null)
            return false;
        if (mPaymentSystemBaseUrl != null ? !mPaymentSystemBaseUrl.equals(that.mPaymentSystemBaseUrl) : that.mPaymentSystemBaseUrl != null)
            return false;
        if (mCurrency != null ? !mCurrency.equals(that.mCurrency) : that.mCurrency != null) return false;
        return mPropertyId != null ? mPropertyId.equals(that.mPropertyId) : that.mPropertyId == null;
    }

    @Override
    public int hashCode() {
        // Null fields add 0. Each step multiplies by 31 so the order of fields changes the result.
        int result = mBalance != null ? mBalance.hashCode() : 0;
        result = 31 * result + (mPosition != null ? mPosition.hashCode() : 0);
        result = 31 * result + (mPaymentSystemType != null ? mPaymentSystemType.hashCode() : 0);
        result = 31 * result + (mPaymentSystemMethod != null ? mPaymentSystemMethod.hashCode() : 0);
        result = 31 * result + (mPaymentSystemBaseUrl != null ? mPaymentSystemBaseUrl.hashCode() : 0);
        result = 31 * result + (mCurrency != null ? mCurrency.hashCode() : 0);
        result = 31 * result + (mPropertyId != null ? mPropertyId.hashCode() : 0);
        return result;
    }
}
