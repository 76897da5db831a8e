/*
 * Gson-mapped holder for the JSON categories array, parcelled as a typed list of ServiceCategory.
 * Equality and hash code depend only on that list, so two instances whose lists are equal, or both
 * null, compare equal and hash alike. It is nested inside StoreCategoriesResult.
 */
package com.pelnorio.android.mycommunity.services.storeServices.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;

import java.util.List;

public class StoreCategories implements Parcelable {

    @SerializedName("categories")
    private List<ServiceCategory> categories;

    public StoreCategories(){
        super();
    }

    private StoreCategories(Parcel in) {
        // Mirrors writeTypedList in writeToParcel. A null list comes back as null.
        categories = in.createTypedArrayList(ServiceCategory.CREATOR);
    }

    public static final Creator<StoreCategories> CREATOR = new Creator<StoreCategories>() {
        @Override
        public StoreCategories createFromParcel(Parcel in) {
            return new StoreCategories(in);
        }

        @Override
        public StoreCategories[] newArray(int size) {
            return new StoreCategories[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a list of {@link ServiceCategory}.
     * @return list of service categories.
     */
    public List<ServiceCategory> getCategories() {
        return categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StoreCategories that = (StoreCategories) o;

        // Null-safe comparison: null equals only null, and otherwise List.equals compares the
        // elements one by one in order.
        return categories != null ? categories.equals(that.categories) : that.categories == null;
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, which matches equals so equal objects share a hash.
        return categories != null ? categories.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "StoreCategories{" +
                "mServiceCategoryList=" + categories +
                '}';
    }
}
