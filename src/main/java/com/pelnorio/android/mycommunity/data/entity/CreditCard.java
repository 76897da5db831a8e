package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

/**
 * Lint's CREATOR check is silenced because this class defines no Parcelable.Creator of its own.
 */
@SuppressLint("ParcelCreator")
public class CreditCard extends Entity {

    public static final String TABLE_NAME = "credit_cards";

    @SerializedName("name")
    private String mHolder;

    @SerializedName("expiryMonth")
    private int mExpiryMonth;

    @SerializedName("expiryYear")
    private int mExpiryYear;

    @SerializedName("creditCardNumber")
    private String mCreditCardNumber;

    @SerializedName("securityCode")
    private String mSecurityCode;

    @SerializedName("type")
    private String mType;

    private String mUser;

    public String getHolder() {
        return mHolder;
    }

    public void setHolder(String holder) {
        this.mHolder = holder;
    }

    public int getExpiryMonth() {
        return mExpiryMonth;
    }

    public void setExpiryMonth(int expiryMonth) {
        this.mExpiryMonth = expiryMonth;
    }

    public int getExpiryYear() {
        return mExpiryYear;
    }

    public void setExpiryYear(int expiryYear) {
        this.mExpiryYear = expiryYear;
    }

    public String getCreditCardNumber() {
        return mCreditCardNumber;
    }

    public void setCreditCardNumber(String creditCardNumber) {
        this.mCreditCardNumber = creditCardNumber;
    }

    public String getSecurityCode() {
        return mSecurityCode;
    }

    public void setSecurityCode(String securityCode) {
        this.mSecurityCode = securityCode;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        this.mUser = user;
    }

    /**
     * mHolder, mCreditCardNumber, mType and mUser are dereferenced directly. A null in any of them
     * on this object throws NullPointerException, while mSecurityCode is the only field compared
     * null-safely. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        if (mExpiryMonth != that.mExpiryMonth) return false;
        if (mExpiryYear != that.mExpiryYear) return false;
        if (!mHolder.equals(that.mHolder)) return false;
        if (!mCreditCardNumber.equals(that.mCreditCardNumber)) return false;
        if (mSecurityCode != null ? !mSecurityCode.equals(that.mSecurityCode) : that.mSecurityCode != null)
            return false;
        if (!mType.equals(that.mType)) return false;
        return mUser.equals(that.mUser);

    }

    @Override
    public int hashCode() {
        int result = mHolder.hashCode();
        result = 31 * result + mExpiryMonth;
        result = 31 * result + mExpiryYear;
        result = 31 * result + mCreditCardNumber.hashCode();
        result = 31 * result + (mSecurityCode != null ? mSecurityCode.hashCode() : 0);
        result = 31 * result + mType.hashCode();
        result = 31 * result + mUser.hashCode();
        return result;
    }

    /**
     * The output includes the full card number and security code as they are stored.
     */
    @Override
    public String toString() {
        return "CreditCard{" +
                "mHolder='" + mHolder + '\'' +
                ", mExpiryMonth=" + mExpiryMonth +
                ", mExpiryYear=" + mExpiryYear +
                ", mCreditCardNumber='" + mCreditCardNumber + '\'' +
                ", mSecurityCode='" + mSecurityCode + '\'' +
                ", mType='" + mType + '\'' +
                ", mUser='" + mUser + '\'' +
                '}';
    }
}
