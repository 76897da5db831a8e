package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details of the company managing a property, stored in the "manager_details" table (one
 * row per property). The property id is not in the JSON; the repository sets it.
 */
public class ManagerDetails extends Entity {
    public static final String TABLE_NAME = "manager_details";

    /**
     * A primitive, so a missing "id" reads as 0.
     */
    @SerializedName("id")
    private long mRemoteId;

    @SerializedName("name")
    private String mName;

    @SerializedName("phone")
    private String mPhone;

    @SerializedName("www")
    private String mWebsite;

    /**
     * The JSON key is spelled "slogon" and must match the server's key as it stands, whatever the
     * field is named.
     */
    @SerializedName("slogon")
    private String mSlogan;

    @SerializedName("logo")
    private String mLogo;

    @SerializedName("fax")
    private String mFax;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("location")
    private String mLocation;

    @SerializedName("postcode")
    private String mPostcode;

    @SerializedName("email")
    private String mEmail;

    /**
     * A plain long, unlike the PropertyId of other entities. It stays 0 until the repository sets
     * it.
     */
    private long mPropertyId;

    public ManagerDetails() {
    }

    public long getRemoteId() {
        return mRemoteId;
    }

    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setWebsite(String website) {
        mWebsite = website;
    }

    public String getSlogan() {
        return mSlogan;
    }

    public void setSlogan(String slogan) {
        mSlogan = slogan;
    }

    public String getLogo() {
        return mLogo;
    }

    public void setLogo(String logo) {
        mLogo = logo;
    }

    public String getFax() {
        return mFax;
    }

    public void setFax(String fax) {
        mFax = fax;
    }

    public String getAddress() {
        return mAddress;
    }

    public void setAddress(String address) {
        mAddress = address;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getPostcode() {
        return mPostcode;
    }

    public void setPostcode(String postcode) {
        mPostcode = postcode;
    }

    /**
     * Address, location and postcode joined by ", ", leaving out the missing or blank ones.
     */
    public String getFullAddress() {
        // Example: address " 1 Main St ", location null, postcode "AB1" gives "1 Main St, AB1".
        // When all three are blank it gives "".
        StringBuilder fullAddress = new StringBuilder();
        for (String part : new String[]{mAddress, mLocation, mPostcode}) {
            if (part != null && !part.trim().isEmpty()) {
                // The separator goes in only after a part is already there, so there is never a
                // leading or doubled ", ".
                if (fullAddress.length() > 0) {
                    fullAddress.append(", ");
                }
                fullAddress.append(part.trim());
            }
        }
        return fullAddress.toString();
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public long getPropertyId() {
        return mPropertyId;
    }

    public void setPropertyId(long propertyId) {
        mPropertyId = propertyId;
    }
}
