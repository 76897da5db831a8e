/*
 * Defines a model with no fields that still has the same Parcel plumbing as the other financial
 * models: a CREATOR plus empty write and read paths.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;

@SuppressWarnings("unused")
public class InvoiceRejectReasonViewModel extends BaseModel {

    public static final Parcelable.Creator<InvoiceRejectReasonViewModel> CREATOR = new Parcelable.Creator<InvoiceRejectReasonViewModel>() {
        @Override
        public InvoiceRejectReasonViewModel createFromParcel(Parcel in) {
            return new InvoiceRejectReasonViewModel(in);
        }

        @Override
        public InvoiceRejectReasonViewModel[] newArray(int size) {
            return new InvoiceRejectReasonViewModel[size];
        }
    };

    public InvoiceRejectReasonViewModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is read here because writeToParcel writes nothing. Adding a field would need a
     * matching write and read in the same order.
     */
    private InvoiceRejectReasonViewModel(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
    }
}
