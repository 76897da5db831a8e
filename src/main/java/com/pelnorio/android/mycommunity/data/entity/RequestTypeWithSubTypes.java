/*
 * Models a request type together with a display name and its list of subtypes; only the subtype
 * list carries a Gson SerializedName, mapped from the JSON key "subtypes".
 */
package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RequestTypeWithSubTypes extends RequestType {

    private String mDisplayName;
    @SerializedName("subtypes")
    private List<RequestSubType> mSubTypes;

    public List<RequestSubType> getSubTypes() {
        return mSubTypes;
    }

    public void setSubTypes(List<RequestSubType> subTypes) {
        mSubTypes = subTypes;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }
}
