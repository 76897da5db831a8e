package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The user's billing address, stored in the "billing_addresses" table (one row per user). The
 * user is not in the JSON; the repository sets it.
 */
public class BillingAddress extends Entity {
    /**
     * Table name of the local store; one row per user.
     */
    public static final String TABLE_NAME = "billing_addresses";

    @SerializedName("line1")
    private String mLine1;

    @SerializedName("line2")
    private String mLine2;

    @SerializedName("city")
    private String mCity;

    @SerializedName("state")
    private String mState;

    @SerializedName("postcode")
    private String mPostcode;

    /**
     * A country code, as Country.getCode holds one.
     */
    @SerializedName("countryCode")
    private String mCountryCode;

    @SerializedName("buildingName")
    private String mBuildingName;

    @SerializedName("phone")
    private String mPhone;

    /**
     * Not in the JSON. The repository sets it to tie the row to its user, since the table keeps
     * one row per user.
     */
    private String mUser;

    public BillingAddress() {
    }

    public String getLine1() {
        return mLine1;
    }

    public void setLine1(String line1) {
        mLine1 = line1;
    }

    public String getLine2() {
        return mLine2;
    }

    public void setLine2(String line2) {
        mLine2 = line2;
    }

    public String getCity() {
        return mCity;
    }

    public void setCity(String city) {
        mCity = city;
    }

    public String getState() {
        return mState;
    }

    public void setState(String state) {
        mState = state;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    public String getCountryCode() {
        return mCountryCode;
    }

    public void setCountryCode(String countryCode) {
        mCountryCode = countryCode;
    }

    public String getBuildingName() {
        return mBuildingName;
    }

    public void setBuildingName(String buildingName) {
        mBuildingName = buildingName;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getUser() {
        return mUser;
    }

    public void setUser(String user) {
        mUser = user;
    }
}
