package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

/**
 * A reference to a purchased package: its reference number and a link to it.
 */
public class ReferenceBean {

    @SerializedName("referenceNumber")
    private String mReferenceNumber;

    @SerializedName("url")
    private String mUrl;

    /**
     * Gson builds instances with this constructor. A field missing from the JSON stays null.
     */
    public ReferenceBean() {
    }

    public String getReferenceNumber() {
        return mReferenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        mReferenceNumber = referenceNumber;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReferenceBean that = (ReferenceBean) o;

        if (mReferenceNumber != null ? !mReferenceNumber.equals(that.mReferenceNumber) : that.mReferenceNumber != null)
            return false;
        // Equal when both the reference number and the url match. Null matches only null in each
        // field.
        return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals, so equal references always hash alike.
        int result = mReferenceNumber != null ? mReferenceNumber.hashCode() : 0;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }
}
