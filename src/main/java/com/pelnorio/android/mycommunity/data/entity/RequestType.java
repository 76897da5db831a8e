package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A type of request, stored in the "request_types" table. Its name is also the type stored on
 * each request.
 */
public class RequestType extends Entity implements Nomenclature {
    public static final String TABLE_NAME = "request_types";

    @SerializedName("name")
    private String mName;

    /**
     * Whether a request of this type asks for a location.
     */
    @SerializedName("hasLocation")
    private boolean mHasLocation;

    public RequestType() {
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * False when the JSON omits "hasLocation", because Gson leaves the field at its default.
     */
    public boolean isHasLocation() {
        return mHasLocation;
    }

    public void setHasLocation(boolean hasLocation) {
        mHasLocation = hasLocation;
    }
}
