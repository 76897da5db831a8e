/*
 * Observable state for a store search: the current result, the query text and a loading flag. A
 * first page is set with setSearchResult and later pages are merged with appendResults, and both
 * notify observers under the same id. Only the result and the query are written to a Parcel, so a
 * rebuilt model starts with loading false.
 */
package com.pelnorio.android.mycommunity.services.storeServices.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult;

public class StoreServicesSearchModel extends BaseModel implements Parcelable {

    private StoreSearchResult searchResult;
    private boolean loading;
    private String query;

    public StoreServicesSearchModel(){}

    /**
     * The order must mirror writeToParcel: the result first, then the query.
     */
    private StoreServicesSearchModel(Parcel in) {
        searchResult = in.readParcelable(StoreSearchResult.class.getClassLoader());
        query = in.readString();
    }

    public static final Creator<StoreServicesSearchModel> CREATOR = new Creator<StoreServicesSearchModel>() {
        @Override
        public StoreServicesSearchModel createFromParcel(Parcel in) {
            return new StoreServicesSearchModel(in);
        }

        @Override
        public StoreServicesSearchModel[] newArray(int size) {
            return new StoreServicesSearchModel[size];
        }
    };

    public void setSearchResult(StoreSearchResult searchResult) {
        this.searchResult = searchResult;
        notifyPropertyChanged(30);
    }

    public StoreSearchResult getSearchResult() {
        return searchResult;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(102);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        // Raises no change notification, unlike the other setters.
        this.query = query;
    }

    /**
     * Mutates the existing package list in place rather than replacing it, so searchResult and its
     * package list must already be non-null. totalResults is left unchanged, and appending 5
     * packages to 15 leaves 20.
     */
    public void appendResults(StoreSearchResult newSearchResults){
        searchResult.getPackages().addAll(newSearchResults.getPackages());
        notifyPropertyChanged(30);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(searchResult, flags);
        dest.writeString(query);
    }
}
