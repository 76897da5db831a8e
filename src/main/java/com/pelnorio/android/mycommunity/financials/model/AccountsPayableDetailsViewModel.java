/*
 * Holds the chart entries and the detail rows for the accounts-payable details screen. Each setter
 * stores its list and notifies bound views through notifyPropertyChanged with a fixed id. The
 * object round-trips through a Parcel: writeToParcel writes the two typed lists, and the private
 * constructor reads them back in the same order.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;

import java.util.List;

public class AccountsPayableDetailsViewModel extends BaseModel implements Parcelable
{
    private List<ChartEntry> chartEntries;
    private List<AccountsPayableDetail> details;

    public AccountsPayableDetailsViewModel()
    {
    }

    /**
     * Must read the chart list before the detail list, mirroring writeToParcel; swapping either
     * side would feed one list's bytes to the other's CREATOR.
     */
    private AccountsPayableDetailsViewModel(Parcel in)
    {
        chartEntries = in.createTypedArrayList(ChartEntry.CREATOR);
        details = in.createTypedArrayList(AccountsPayableDetail.CREATOR);
    }

    public List<ChartEntry> getChartEntries()
    {
        return chartEntries;
    }

    public void setChartEntries(List<ChartEntry> chartEntries)
    {
        this.chartEntries = chartEntries;
        // Uses the same fixed id that FinancialsViewModel.setChartOther sends.
        notifyPropertyChanged(50);
    }

    public List<AccountsPayableDetail> getDetails()
    {
        return details;
    }

    public void setDetails(List<AccountsPayableDetail> details)
    {
        this.details = details;
        notifyPropertyChanged(51);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Field order here is the contract the Parcel constructor relies on.
        dest.writeTypedList(chartEntries);
        dest.writeTypedList(details);
    }

    /**
     * Lets the platform rebuild the model from a Parcel through the private constructor.
     */
    public static final Creator<AccountsPayableDetailsViewModel> CREATOR = new Creator<AccountsPayableDetailsViewModel>()
    {
        @Override
        public AccountsPayableDetailsViewModel createFromParcel(Parcel in)
        {
            return new AccountsPayableDetailsViewModel(in);
        }

        @Override
        public AccountsPayableDetailsViewModel[] newArray(int size)
        {
            return new AccountsPayableDetailsViewModel[size];
        }
    };
}
