/*
 * Response entity wrapping a StoreSearchResult under the JSON key storeSearchResultBean. It
 * parcels the Entity base fields first and the wrapped result after, and the parcel constructor
 * reads them in the same order. StoreServicesListModel takes the packages of this wrapped result
 * when it appends a page.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.Entity;

/**
 * Wraps a store search result.
 */
public class StoreSearchResultBean extends Entity implements Parcelable {

    @SerializedName("storeSearchResultBean")
    private StoreSearchResult searchResult;

    public StoreSearchResultBean(){
        super();
    }

    private StoreSearchResultBean(Parcel in) {
        // Base fields must be read before searchResult because writeToParcel writes them first.
        // Reordering these reads would corrupt both the base fields and the result.
        super(in);
        searchResult = in.readParcelable(StoreSearchResult.class.getClassLoader());
    }

    public static final Creator<StoreSearchResultBean> CREATOR = new Creator<StoreSearchResultBean>() {
        @Override
        public StoreSearchResultBean createFromParcel(Parcel in) {
            return new StoreSearchResultBean(in);
        }

        @Override
        public StoreSearchResultBean[] newArray(int size) {
            return new StoreSearchResultBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(searchResult, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped search result.
     * @return the search result.
     */
    public StoreSearchResult getSearchResult() {
        return searchResult;
    }

}
