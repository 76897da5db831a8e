/*
 * Generic envelope for server replies. Gson fills in a list of validation errors and a typed
 * result, and each subclass fixes T so that the result deserializes to the right class. Only the
 * result has a getter; the errors can be set but are otherwise read only by equals, hashCode and
 * toString.
 */
package com.pelnorio.android.mycommunity.data.plazaBeans;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class PlazaResponse<T> {

    @SerializedName("validationErrors")
    private List<Object> mValidationErrors;

    @SerializedName("result")
    private T result;

    public void setValidationErrors(List<Object> validationErrors) {
        mValidationErrors = validationErrors;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, responses of different subclasses are never equal, even
        // when their contents match.
        if (o == null || getClass() != o.getClass()) return false;

        PlazaResponse<?> that = (PlazaResponse<?>) o;

        if (mValidationErrors != null ? !mValidationErrors.equals(that.mValidationErrors) : that.mValidationErrors != null)
            return false;
        return result != null ? result.equals(that.result) : that.result == null;

    }

    @Override
    public int hashCode() {
        // The local is named result1 because the field result is in scope; that field is folded in
        // second.
        int result1 = mValidationErrors != null ? mValidationErrors.hashCode() : 0;
        result1 = 31 * result1 + (result != null ? result.hashCode() : 0);
        return result1;
    }

    @Override
    public String toString() {
        return "PlazaResponse{" +
                "mValidationErrors=" + mValidationErrors +
                ", result=" + result +
                '}';
    }
}
