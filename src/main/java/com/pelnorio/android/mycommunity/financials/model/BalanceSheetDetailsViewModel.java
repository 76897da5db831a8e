/*
 * Holds the state of the balance-sheet details screen: an int index, a date and the BalanceSheet
 * shown. Only setSheet notifies bound views; index and date are plain fields. Parceling covers the
 * index and the sheet only, written and read in that order, so a model rebuilt from a Parcel has a
 * null date.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;

import java.util.Calendar;

public class BalanceSheetDetailsViewModel extends BaseModel implements Parcelable
{
    private int index;
    private Calendar date;
    private BalanceSheet sheet;

    public BalanceSheetDetailsViewModel()
    {
    }

    /**
     * Reads the index, then the sheet, matching writeToParcel; date is not read, so it stays null
     * here.
     */
    private BalanceSheetDetailsViewModel(Parcel in)
    {
        index = in.readInt();
        // The BalanceSheet class loader is needed so readParcelable can find that class's CREATOR.
        sheet = in.readParcelable(BalanceSheet.class.getClassLoader());
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Sends no change notification, unlike setSheet.
     */
    public void setIndex(int index)
    {
        this.index = index;
    }

    public Calendar getDate()
    {
        return date;
    }

    public void setDate(Calendar date)
    {
        this.date = date;
    }

    public BalanceSheet getSheet()
    {
        return sheet;
    }

    public void setSheet(BalanceSheet sheet)
    {
        this.sheet = sheet;
        // Uses the same fixed id that FinancialsViewModel.setBalanceSheet sends.
        notifyPropertyChanged(79);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(index);
        // Only index and sheet are written; date is left out of the Parcel.
        dest.writeParcelable(sheet, flags);
    }

    public static final Creator<BalanceSheetDetailsViewModel> CREATOR = new Creator<BalanceSheetDetailsViewModel>()
    {
        @Override
        public BalanceSheetDetailsViewModel createFromParcel(Parcel in)
        {
            return new BalanceSheetDetailsViewModel(in);
        }

        @Override
        public BalanceSheetDetailsViewModel[] newArray(int size)
        {
            return new BalanceSheetDetailsViewModel[size];
        }
    };
}
