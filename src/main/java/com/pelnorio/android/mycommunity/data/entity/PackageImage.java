package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

/**
 * An image of a service package with its size in pixels.
 */
public class PackageImage extends BaseObservable implements Parcelable {

    @SerializedName("width")
    private int mWidth;

    @SerializedName("height")
    private int mHeight;

    @SerializedName("url")
    private String mUrl;

    public PackageImage() {
    }

    /**
     * Must read width, height, url in exactly the order writeToParcel writes them. Changing one
     * order without the other shifts every field after the change.
     */
    protected PackageImage(Parcel in) {
        mWidth = in.readInt();
        mHeight = in.readInt();
        mUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mWidth);
        dest.writeInt(mHeight);
        dest.writeString(mUrl);
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PackageImage that = (PackageImage) o;

        if (mWidth != that.mWidth) return false;
        if (mHeight != that.mHeight) return false;
        // The url check is null-safe. Two images of the same size with no url are equal.
        return mUrl != null ? mUrl.equals(that.mUrl) : that.mUrl == null;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal images hash alike. For
        // example, width 2, height 3 and a null url give (2 * 31 + 3) * 31 = 2015.
        int result = mWidth;
        result = 31 * result + mHeight;
        result = 31 * result + (mUrl != null ? mUrl.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PackageImage> CREATOR = new Parcelable.Creator<PackageImage>() {
        @Override
        public PackageImage createFromParcel(Parcel in) {
            return new PackageImage(in);
        }

        @Override
        public PackageImage[] newArray(int size) {
            return new PackageImage[size];
        }
    };
}
