/*
 * Holds one page of general ledger detail rows, the page number and the financial year payload
 * they belong to. The page number and the detail list are written to and rebuilt from a Parcel in
 * the same order, int first and then the typed list. The financial year payload is set and read
 * only through its accessors.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;
import com.pelnorio.android.mycommunity.financials.payload.FinancialYearPayload;

import java.util.List;

public class GeneralLedgerDetailsViewModel extends BaseModel implements Parcelable {

    /**
     * Rebuilds instances through the private Parcel constructor, which lets the model be passed
     * between Android components or kept in saved state.
     */
    public static final Parcelable.Creator<GeneralLedgerDetailsViewModel> CREATOR = new Parcelable.Creator<GeneralLedgerDetailsViewModel>() {
        @Override
        public GeneralLedgerDetailsViewModel createFromParcel(Parcel in) {
            return new GeneralLedgerDetailsViewModel(in);
        }

        @Override
        public GeneralLedgerDetailsViewModel[] newArray(int size) {
            return new GeneralLedgerDetailsViewModel[size];
        }
    };
    private int pageNumber;
    private FinancialYearPayload financialYearPayload;
    private List<GeneralLedgerDetail> details;

    public GeneralLedgerDetailsViewModel() {

    }

    /**
     * Reads must follow the order used by writeToParcel, because swapping them would misread the
     * int as part of the list. A null list is written with a length of -1 and comes back as null.
     */
    private GeneralLedgerDetailsViewModel(Parcel in) {
        pageNumber = in.readInt();
        details = in.createTypedArrayList(GeneralLedgerDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(pageNumber);
        parcel.writeTypedList(details);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public FinancialYearPayload getFinancialYearPayload() {
        return financialYearPayload;
    }

    public void setFinancialYearPayload(FinancialYearPayload financialYearPayload) {
        this.financialYearPayload = financialYearPayload;
    }

    public List<GeneralLedgerDetail> getDetails() {
        return details;
    }

    public void setDetails(List<GeneralLedgerDetail> details) {
        this.details = details;
        // Only this setter calls notifyPropertyChanged, so changing the page number or the payload
        // does not by itself signal observers.
        notifyPropertyChanged(55);
    }

}
