package com.pelnorio.android.mycommunity.core.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One validation error reported by the server along with a response.
 */
public class ValidationError implements Parcelable {

    /**
     * Filled by Gson from the "field" and "message" keys.
     */
    @SuppressWarnings("unused")
    @SerializedName("field")
    private String mField;
    @SuppressWarnings("unused")
    @SerializedName("message")
    private String mMessage;

    public ValidationError() {
    }

    /**
     * Fields are read in the order writeToParcel writes them; changing one order without the other
     * swaps the values.
     */
    protected ValidationError(Parcel in) {
        mField = in.readString();
        mMessage = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mField);
        dest.writeString(mMessage);
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ValidationError> CREATOR = new Parcelable.Creator<ValidationError>() {
        @Override
        public ValidationError createFromParcel(Parcel source) {
            return new ValidationError(source);
        }

        @Override
        public ValidationError[] newArray(int size) {
            return new ValidationError[size];
        }
    };
}
