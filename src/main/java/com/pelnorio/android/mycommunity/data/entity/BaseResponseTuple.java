/*
 * Wraps one response's validation errors and its typed result, so it can be filled by Gson and
 * passed through a Parcel, with the Entity part written and read first.
 */
package com.pelnorio.android.mycommunity.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.payload.ValidationError;

public class BaseResponseTuple<T extends Parcelable> extends Entity {

    @SuppressWarnings("unused")
    @SerializedName("validationErrors")
    private ValidationError[] mValidationError;
    @SerializedName("result")
    private T mResult;

    public BaseResponseTuple() {
    }

    /**
     * Reads the error array and then the result, matching the order in writeToParcel; a null array
     * or null result comes back as null.
     */
    protected BaseResponseTuple(Parcel in) {
        super(in);
        mValidationError = in.createTypedArray(ValidationError.CREATOR);
        // The concrete result class is found from the parcel by name through this class's loader,
        // since T is erased at run time.
        mResult = in.readParcelable(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(mValidationError, flags);
        dest.writeParcelable(mResult, flags);
    }

    public static final Parcelable.Creator<BaseResponseTuple> CREATOR = new Parcelable.Creator<BaseResponseTuple>() {
        @Override
        public BaseResponseTuple createFromParcel(Parcel source) {
            return new BaseResponseTuple(source);
        }

        @Override
        public BaseResponseTuple[] newArray(int size) {
            return new BaseResponseTuple[size];
        }
    };

    public ValidationError[] getValidationError() {
        return mValidationError;
    }

    public T getResult() {
        return mResult;
    }

    public void setResult(T result) {
        mResult = result;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
