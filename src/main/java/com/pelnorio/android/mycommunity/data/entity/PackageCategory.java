package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The store category a service package belongs to.
 */
public class PackageCategory implements Parcelable {

    @SerializedName("key")
    private String mKey;

    @SerializedName("reference")
    private String mReference;

    public PackageCategory() {
    }

    /**
     * There is no superclass state, so key and then reference are the whole parcel, in the order
     * writeToParcel writes them.
     */
    protected PackageCategory(Parcel in) {
        mKey = in.readString();
        mReference = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mKey);
        dest.writeString(mReference);
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getReference() {
        return mReference;
    }

    public void setReference(String reference) {
        mReference = reference;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackageCategory that = (PackageCategory) o;

        // Equal only when both key and reference match, with null equal to null. hashCode uses the
        // same two fields.
        if (mKey != null ? !mKey.equals(that.mKey) : that.mKey != null) return false;
        return mReference != null ? mReference.equals(that.mReference) : that.mReference == null;
    }

    @Override
    public int hashCode() {
        int result = mKey != null ? mKey.hashCode() : 0;
        result = 31 * result + (mReference != null ? mReference.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    /**
     * Parcelable needs this to rebuild a category; it goes through the protected constructor.
     */
    public static final Parcelable.Creator<PackageCategory> CREATOR = new Parcelable.Creator<PackageCategory>() {
        @Override
        public PackageCategory createFromParcel(Parcel in) {
            return new PackageCategory(in);
        }

        @Override
        public PackageCategory[] newArray(int size) {
            return new PackageCategory[size];
        }
    };
}
