package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A subtype of a request type, stored in the "request_sub_types" table. The type id is the local
 * id of the parent row in "request_types"; it is not in the JSON.
 */
public class RequestSubType extends Entity implements Nomenclature {
    public static final String TABLE_NAME = "request_sub_types";

    /**
     * The JSON "id" is held as the remote id, apart from the local parent link in mTypeId.
     */
    @SerializedName("id")
    private long mRemoteId;

    @SerializedName("name")
    private String mName;

    /**
     * Not mapped by Gson, so it stays 0 after parsing until the repository sets the parent row's
     * local id.
     */
    private long mTypeId;

    public RequestSubType() {
    }

    public long getRemoteId() {
        return mRemoteId;
    }

    public void setRemoteId(long remoteId) {
        mRemoteId = remoteId;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getTypeId() {
        return mTypeId;
    }

    public void setTypeId(long typeId) {
        mTypeId = typeId;
    }
}
