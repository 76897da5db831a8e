/*
 * Outer Gson wrapper mapping the storeCategories JSON object to a StoreCategories value, which the
 * class exposes only through getStoreCategories. It parcels that single nested object and
 * delegates equality, hashing and text output to it. Two results are therefore equal exactly when
 * their StoreCategories are equal or both absent.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StoreCategoriesResult implements Parcelable {

    @SerializedName("storeCategories")
    private StoreCategories storeCategories;

    public StoreCategoriesResult(){
        super();
    }

    private StoreCategoriesResult(Parcel in) {
        // The class loader lets readParcelable resolve the StoreCategories CREATOR, and the nested
        // object then reads its own category list.
        storeCategories = in.readParcelable(StoreCategories.class.getClassLoader());
    }

    public static final Creator<StoreCategoriesResult> CREATOR = new Creator<StoreCategoriesResult>() {
        @Override
        public StoreCategoriesResult createFromParcel(Parcel in) {
            return new StoreCategoriesResult(in);
        }

        @Override
        public StoreCategoriesResult[] newArray(int size) {
            return new StoreCategoriesResult[size];
        }
    };

    /**
     * Returns an object of type {@link StoreCategories}
     * @return the store categories object.
     */
    public StoreCategories getStoreCategories() {
        return storeCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(storeCategories, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreCategoriesResult that = (StoreCategoriesResult) o;

        // Applies the same null-safe pattern as StoreCategories.equals one level up.
        return storeCategories != null ? storeCategories.equals(that.storeCategories) : that.storeCategories == null;
    }

    @Override
    public int hashCode() {
        return storeCategories != null ? storeCategories.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Embeds the nested toString, so the printed text includes the full category list.
        return "StoreCategoriesResult{" +
                "mStoreCategories=" + storeCategories +
                '}';
    }
}
