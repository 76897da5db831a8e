/*
 * Gson-mapped file name and type; from this class only the name can be read back and only the type
 * can be set.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

public class FileMetaDataBean {

    @SerializedName("fileName")
    private String mFileName;

    @SerializedName("type")
    private String mType;

    public String getFileName() {
        return mFileName;
    }

    public void setType(String type) {
        mType = type;
    }
}
