/*
 * Holds a saved payment card as mapped from the JSON keys name, expiryMonth, expiryYear,
 * creditCardNumber, securityCode and type, plus a user value set only through its setter. Unlike
 * the other entities beside it, it declares no Parcel constructor, CREATOR or writeToParcel; the
 * lint annotation on the class silences the missing-CREATOR warning. equals and hashCode compare
 * only the fields declared here, and toString masks the card number through maskNumber.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.annotation.SuppressLint;

import com.google.gson.annotations.SerializedName;

@SuppressLint("ParcelCreator")
public class CreditCard extends Entity {

    public static final String TABLE_NAME = "credit_cards";

    /**
     * The JSON key name holds the card holder, not a card label.
     */
    @SerializedName("name")
    private String mHolder;

    /**
     * Expiry month and year are plain ints with no range check; an absent JSON key leaves them at
     * 0.
     */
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

    /**
     * Has no JSON key annotation; it is set through setUser and included in equals, hashCode and
     * toString.
     */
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
     * All string fields are compared null-safely. hashCode follows the same rule.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreditCard that = (CreditCard) o;

        // No superclass fields are compared here, so two cards with equal own fields are equal
        // whatever Entity state they carry.
        if (mExpiryMonth != that.mExpiryMonth) return false;
        if (mExpiryYear != that.mExpiryYear) return false;
        if (mHolder != null ? !mHolder.equals(that.mHolder) : that.mHolder != null) return false;
        if (mCreditCardNumber != null ? !mCreditCardNumber.equals(that.mCreditCardNumber) : that.mCreditCardNumber != null)
            return false;
        if (mSecurityCode != null ? !mSecurityCode.equals(that.mSecurityCode) : that.mSecurityCode != null)
            return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        return mUser != null ? mUser.equals(that.mUser) : that.mUser == null;

    }

    @Override
    public int hashCode() {
        // Starts from the holder hash rather than super.hashCode, matching equals, which also
        // leaves out the superclass.
        int result = mHolder != null ? mHolder.hashCode() : 0;
        result = 31 * result + mExpiryMonth;
        result = 31 * result + mExpiryYear;
        result = 31 * result + (mCreditCardNumber != null ? mCreditCardNumber.hashCode() : 0);
        result = 31 * result + (mSecurityCode != null ? mSecurityCode.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mUser != null ? mUser.hashCode() : 0);
        return result;
    }

    /**
     * The output shows only the last four digits of the card number and hides the security code.
     */
    @Override
    public String toString() {
        return "CreditCard{" +
                "mHolder='" + mHolder + '\'' +
                ", mExpiryMonth=" + mExpiryMonth +
                ", mExpiryYear=" + mExpiryYear +
                ", mCreditCardNumber='" + maskNumber(mCreditCardNumber) + '\'' +
                ", mSecurityCode='" + (mSecurityCode != null ? "***" : null) + '\'' +
                ", mType='" + mType + '\'' +
                ", mUser='" + mUser + '\'' +
                '}';
    }

    /**
     * Replaces all but the last four characters with a fixed four-star prefix; for example
     * "1234567890" becomes "****7890". A number of four characters or fewer becomes "****", so no
     * digit shows, and null stays null.
     */
    private static String maskNumber(String number) {
        if (number == null) return null;
        int length = number.length();
        return length <= 4 ? "****" : "****" + number.substring(length - 4);
    }
}
