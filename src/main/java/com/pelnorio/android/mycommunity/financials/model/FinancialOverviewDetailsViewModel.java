/*
 * Holds the financial overview details screen state: an int position, a FinancialInfo and a list
 * of monthly balances. setInfo and setMonthlyBalances notify bound views through
 * notifyPropertyChanged; setPosition does not. Parceling writes position, info and the balance
 * list, and the private constructor reads them back in the same order.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;

import java.util.List;

public class FinancialOverviewDetailsViewModel extends BaseModel
{
    private int position;
    private FinancialInfo info;
    private List<MonthlyBalance> monthlyBalances;

    public FinancialOverviewDetailsViewModel()
    {
    }

    /**
     * Order must match writeToParcel: the int position, then info, then the typed list.
     */
    private FinancialOverviewDetailsViewModel(Parcel in)
    {
        position = in.readInt();
        // Passes the FinancialInfo class loader so readParcelable can find that class's CREATOR.
        info = in.readParcelable(FinancialInfo.class.getClassLoader());
        monthlyBalances = in.createTypedArrayList(MonthlyBalance.CREATOR);
    }

    public int getPosition()
    {
        return position;
    }

    /**
     * Plain assignment with no notification.
     */
    public void setPosition(int position)
    {
        this.position = position;
    }

    public FinancialInfo getInfo()
    {
        return info;
    }

    public void setInfo(FinancialInfo info)
    {
        this.info = info;
        // Uses the same fixed id that FinancialsViewModel.setFinancialInfo sends.
        notifyPropertyChanged(53);
    }

    public List<MonthlyBalance> getMonthlyBalances()
    {
        return monthlyBalances;
    }

    public void setMonthlyBalances(List<MonthlyBalance> monthlyBalances)
    {
        this.monthlyBalances = monthlyBalances;
        notifyPropertyChanged(130);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(position);
        // Written between position and the balance list; changing this order breaks the
        // constructor.
        dest.writeParcelable(info, flags);
        dest.writeTypedList(monthlyBalances);
    }

    /**
     * Rebuilds the model from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<FinancialOverviewDetailsViewModel> CREATOR = new Parcelable.Creator<FinancialOverviewDetailsViewModel>()
    {
        @Override
        public FinancialOverviewDetailsViewModel createFromParcel(Parcel in)
        {
            return new FinancialOverviewDetailsViewModel(in);
        }

        @Override
        public FinancialOverviewDetailsViewModel[] newArray(int size)
        {
            return new FinancialOverviewDetailsViewModel[size];
        }
    };
}
