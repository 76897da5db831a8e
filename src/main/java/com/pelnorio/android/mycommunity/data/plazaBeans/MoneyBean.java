package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * An amount of money with its currency. Stored embedded in its owner's row, the amount in cents.
 */
public class MoneyBean {

    /**
     * Both the currency code and the symbol take part in equality. The same amount and code with a
     * different symbol is not equal.
     */
    @SerializedName("currencyCode")
    private String mCurrencyCode;

    @SerializedName("currencySymbol")
    private String mCurrencySymbol;

    @SerializedName("amount")
    private BigDecimal mAmount;

    public MoneyBean() {
    }

    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        mCurrencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return mCurrencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        mCurrencySymbol = currencySymbol;
    }

    public BigDecimal getAmount() {
        return mAmount;
    }

    public void setAmount(BigDecimal amount) {
        mAmount = amount;
    }

    /**
     * The amount, as the billing event list reads it.
     */
    public BigDecimal getValue() {
        return mAmount;
    }

    /**
     * The currency code, shown before the amount in the billing event list.
     */
    public String getCurrency() {
        return mCurrencyCode;
    }

    /**
     * The currency symbol, shown before the amount in the statement list.
     */
    public String getDisplayAmount() {
        return mCurrencySymbol;
    }

    /**
     * Amounts are compared with compareTo, so 1.5 and 1.50 are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MoneyBean that = (MoneyBean) o;

        if (mCurrencyCode != null ? !mCurrencyCode.equals(that.mCurrencyCode) : that.mCurrencyCode != null)
            return false;
        if (mCurrencySymbol != null ? !mCurrencySymbol.equals(that.mCurrencySymbol) : that.mCurrencySymbol != null)
            return false;
        // A null amount equals only a null amount. A non-null amount is never compared with null.
        return mAmount != null ? that.mAmount != null && mAmount.compareTo(that.mAmount) == 0 : that.mAmount == null;
    }

    @Override
    public int hashCode() {
        int result = mCurrencyCode != null ? mCurrencyCode.hashCode() : 0;
        result = 31 * result + (mCurrencySymbol != null ? mCurrencySymbol.hashCode() : 0);
        // stripTrailingZeros makes 1.5 and 1.50 hash alike, matching compareTo in equals.
        // BigDecimal.hashCode alone differs with scale: 15 at scale 1 is not 150 at scale 2.
        result = 31 * result + (mAmount != null ? mAmount.stripTrailingZeros().hashCode() : 0);
        return result;
    }
}
