package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A country a billing address can be in, stored in the "countries" table.
 */
public class Country extends Entity implements Nomenclature {
    public static final String TABLE_NAME = "countries";

    @SerializedName("code")
    private String mCode;

    @SerializedName("name")
    private String mName;

    public Country() {
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    /**
     * Implements Nomenclature so a country is listed by its name, while the code is the value
     * kept.
     */
    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }
}
