/*
 * Extends Insurance with the list of insured items Gson fills from the JSON key policyTypes; it
 * adds no parcel, equality or hashing code.
 */
package com.pelnorio.android.mycommunity.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsuranceWithItems extends Insurance {
    @SerializedName("policyTypes")
    private List<InsuredItem> mItems;

    public List<InsuredItem> getItems() {
        return mItems;
    }

    public void setItems(List<InsuredItem> items) {
        mItems = items;
    }
}
