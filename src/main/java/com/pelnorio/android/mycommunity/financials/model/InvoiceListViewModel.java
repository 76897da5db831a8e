/*
 * Holds a list of invoices together with a total count and a start and end time. Only setInvoices
 * notifies observers; the count and the two times change without a notification. All four fields
 * go into the Parcel as list, int, long, long and come back in that same order.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.Invoice;

import java.util.List;

public class InvoiceListViewModel extends BaseModel {

    public static final Parcelable.Creator<InvoiceListViewModel> CREATOR = new Parcelable.Creator<InvoiceListViewModel>() {
        @Override
        public InvoiceListViewModel createFromParcel(Parcel in) {
            return new InvoiceListViewModel(in);
        }

        @Override
        public InvoiceListViewModel[] newArray(int size) {
            return new InvoiceListViewModel[size];
        }
    };
    private List<Invoice> invoices;
    private int totalCount;
    private long startTime;
    private long endTime;

    /**
     * Starts the total at zero, the same value Java gives an int field by default. invoices stays
     * null until it is set.
     */
    public InvoiceListViewModel() {
        totalCount = 0;
    }

    /**
     * Each read must match the type and position of its write. Swapping the two longs, for
     * example, would exchange start and end without raising any error.
     */
    private InvoiceListViewModel(Parcel in) {
        invoices = in.createTypedArrayList(Invoice.CREATOR);
        totalCount = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
    }

    public List<Invoice> getInvoices() {
        return invoices;
    }

    public void setInvoices(List<Invoice> invoices) {
        this.invoices = invoices;
        notifyPropertyChanged(10);
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(invoices);
        parcel.writeInt(totalCount);
        parcel.writeLong(startTime);
        parcel.writeLong(endTime);
    }
}
