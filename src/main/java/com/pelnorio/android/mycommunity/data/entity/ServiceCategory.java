/*
 * Holds one service category: its service id, name, reference, order index and kind, plus an
 * attached store search result. Instances move between Android components as Parcels. CREATOR
 * rebuilds one through the private Parcel constructor, which must read fields in exactly the order
 * writeToParcel writes them, after the superclass part. The kind travels as its int code and is
 * mapped back through CategoryType.get. The search result is not parcelled but takes part in
 * equals and hashCode, so a rebuilt copy equals the original only when no search result was
 * attached.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.services.storeServices.payload.StoreSearchResult;

import java.io.Serializable;
import java.util.EnumSet;

/**
 * POJO representing the category of Services
 */
public class ServiceCategory extends Entity {

    public ServiceCategory() {
    }

    /**
     * Parcelable requires this creator to unparcel instances; newArray only allocates an array
     * whose slots are all null.
     */
    public static final Parcelable.Creator<ServiceCategory> CREATOR = new Parcelable.Creator<ServiceCategory>() {
        @Override
        public ServiceCategory createFromParcel(Parcel source) {
            return new ServiceCategory(source);
        }

        @Override
        public ServiceCategory[] newArray(int size) {
            return new ServiceCategory[size];
        }
    };

    /**
     * id of the service this category applies to.
     */
    private String mServiceId;

    /**
     * Name of the category.
     */
    @SerializedName("name")
    private String mCategoryName;

    /**
     * Reference of the category.
     */
    @SerializedName("reference")
    private String mCategoryReference;

    /**
     * Order index of the category.
     */
    private int mCategoryOrderIndex;

    /**
     * Determine whether it is a recent, popular
     * promoted or custom category
     */
    private CategoryType mCategoryType;

    /**
     * Search result attached to this category. This is not written to the parcel.
     */
    private StoreSearchResult mStoreSearchResult;


    /**
     * Reads the superclass part first, then this class's fields in writeToParcel's order; changing
     * one order without the other shifts every later value. An int code with no matching
     * CategoryType yields a null type.
     */
    private ServiceCategory(Parcel in) {
        super(in);
        mServiceId = in.readString();
        mCategoryName = in.readString();
        mCategoryReference = in.readString();
        mCategoryOrderIndex = in.readInt();
        mCategoryType = CategoryType.get(in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first so that the Parcel constructor's super(in) call
        // finds it at the front.
        super.writeToParcel(dest, flags);
        dest.writeString(mServiceId);
        dest.writeString(mCategoryName);
        dest.writeString(mCategoryReference);
        dest.writeInt(mCategoryOrderIndex);
        // A null category type, as after the no-argument constructor, makes getCode throw a
        // NullPointerException here.
        dest.writeInt(mCategoryType.getCode());
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the flattened content holds no file descriptors.
        return 0;
    }

    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String categoryName) {
        mCategoryName = categoryName;
    }

    public String getCategoryReference() {
        return mCategoryReference;
    }

    public void setCategoryReference(String categoryReference) {
        mCategoryReference = categoryReference;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }

    public int getCategoryOrderIndex() {
        return mCategoryOrderIndex;
    }

    public void setCategoryOrderIndex(int categoryOrderIndex) {
        mCategoryOrderIndex = categoryOrderIndex;
    }

    public CategoryType getCategoryType() {
        return mCategoryType;
    }

    public void setCategoryType(CategoryType categoryType) {
        mCategoryType = categoryType;
    }

    public StoreSearchResult getStoreSearchResult() {
        return mStoreSearchResult;
    }

    public void setStoreSearchResult(StoreSearchResult storeSearchResult) {
        mStoreSearchResult = storeSearchResult;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ServiceCategory that = (ServiceCategory) o;

        // Compares each field declared in this class, including the unparcelled search result, but
        // no superclass state.
        if (mCategoryOrderIndex != that.mCategoryOrderIndex) return false;
        if (mServiceId != null ? !mServiceId.equals(that.mServiceId) : that.mServiceId != null)
            return false;
        if (mCategoryName != null ? !mCategoryName.equals(that.mCategoryName) : that.mCategoryName != null)
            return false;
        if (mCategoryReference != null ? !mCategoryReference.equals(that.mCategoryReference) : that.mCategoryReference != null)
            return false;
        // Enum constants are singletons, so reference comparison is enough here.
        if (mCategoryType != that.mCategoryType) return false;
        return mStoreSearchResult != null ? mStoreSearchResult.equals(that.mStoreSearchResult) : that.mStoreSearchResult == null;

    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, with null counting as 0 and each step
        // multiplying by 31. For example, with all strings and the type null, order index 2 and no
        // search result, the result is (0 * 31 + 2) * 31 * 31 = 1922.
        int result = mServiceId != null ? mServiceId.hashCode() : 0;
        result = 31 * result + (mCategoryName != null ? mCategoryName.hashCode() : 0);
        result = 31 * result + (mCategoryReference != null ? mCategoryReference.hashCode() : 0);
        result = 31 * result + mCategoryOrderIndex;
        result = 31 * result + (mCategoryType != null ? mCategoryType.hashCode() : 0);
        result = 31 * result + (mStoreSearchResult != null ? mStoreSearchResult.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ServiceCategory{" +
                "mServiceId='" + mServiceId + '\'' +
                ", mCategoryName='" + mCategoryName + '\'' +
                ", mCategoryReference='" + mCategoryReference + '\'' +
                ", mCategoryOrderIndex=" + mCategoryOrderIndex +
                ", mCategoryType=" + mCategoryType +
                ", mStoreSearchResult=" + mStoreSearchResult +
                '}';
    }

    /**
     * Kind of category. Each type has an int code used when parcelling.
     */
    public enum CategoryType implements Serializable {
        /**
         * These codes are what gets parcelled, so each must stay unique; a repeated code would
         * leave the lookup holding only the last type put under it.
         */
        POPULAR(1),
        RECENT(2),
        PROMOTED(3),
        CUSTOM(4);

        private int code;

        CategoryType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        /**
         * Maps each int code back to its type; it is filled once, in the static block below, when
         * the enum class initialises.
         */
        private static final SparseArray<CategoryType> lookup = new SparseArray<CategoryType>();

        static {
            for (CategoryType type : EnumSet.allOf(CategoryType.class))
                lookup.put(type.getCode(), type);
        }

        /**
         * Returns null for any code not in the table, for example get(0) or get(5).
         */
        public static CategoryType get(int code) {
            return lookup.get(code);
        }
    }
}
