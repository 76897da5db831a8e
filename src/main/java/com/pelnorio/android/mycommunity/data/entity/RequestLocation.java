package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A place a request can refer to, stored in the "request_locations" table. Its label is the type.
 */
public class RequestLocation extends Entity implements Nomenclature {
    public static final String TABLE_NAME = "request_locations";

    /**
     * The JSON "id" is kept as the remote id. getName returns the type, so the label shown in
     * lists comes from "type".
     */
    @SerializedName("id")
    private long mRemoteId;

    @SerializedName("type")
    private String mType;

    public RequestLocation() {
    }

    public long getRemoteId() {
        return mRemoteId;
    }

    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        mType = type;
    }

    /**
     * The label shown in lists is the type.
     */
    @Override
    public String getName() {
        return mType;
    }
}
