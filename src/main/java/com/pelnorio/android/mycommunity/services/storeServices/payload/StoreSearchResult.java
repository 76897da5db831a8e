/*
 * Holds one page, or the accumulated pages, of a store search: the total hit count reported in the
 * JSON and the list of package hits. Gson fills both fields from JSON. Parcel writes the count and
 * then the list, and the constructor reads them back in that order. Replacing the list notifies
 * observers, while totalResults changes without notification.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Holds the packages found by a store search and the total result count.
 */
public class StoreSearchResult extends BaseObservable implements Parcelable {

    @SerializedName("totalResults")
    private int totalResults;

    @SerializedName("packages")
    private List<StorePackageSpecSearchResult> packages;

    public StoreSearchResult(){
        super();
    }

    private StoreSearchResult(Parcel in) {
        totalResults = in.readInt();
        // A list written as null comes back null here, so callers that append must handle a null
        // list, as StoreServicesListModel does.
        packages = in.createTypedArrayList(StorePackageSpecSearchResult.CREATOR);
    }

    public static final Creator<StoreSearchResult> CREATOR = new Creator<StoreSearchResult>() {
        @Override
        public StoreSearchResult createFromParcel(Parcel in) {
            return new StoreSearchResult(in);
        }

        @Override
        public StoreSearchResult[] newArray(int size) {
            return new StoreSearchResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(totalResults);
        dest.writeTypedList(packages);
    }

    /**
     * Returns total results
     * @return total results for the search.
     */
    public int getTotalResults() {
        return totalResults;
    }

    public void setTotalResults(int totalResults) {
        // Raises no change notification, unlike setPackages.
        this.totalResults = totalResults;
    }

    /**
     * List of search result packages.
     * @return The list of packages.
     */
    public List<StorePackageSpecSearchResult> getPackages() {
        return packages;
    }

    /**
     * The model classes may later append to this list in place, and those appends raise their own
     * notifications.
     */
    public void setPackages(List<StorePackageSpecSearchResult> packages) {
        this.packages = packages;
        notifyPropertyChanged(114);
    }
}
