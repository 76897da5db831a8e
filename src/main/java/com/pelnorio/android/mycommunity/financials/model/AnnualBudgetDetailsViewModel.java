/*
 * Holds the chart entries and a map of budget-detail lists keyed by string for the annual budget
 * screen. The chart list notifies through notifyPropertyChanged, while the map is an
 * ObservableArrayMap, so bound views watch changes to the map itself. Parceling writes the chart
 * list and then the map, and the private constructor reads them back in that order into the same
 * final map instance.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableArrayMap;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;

import java.util.List;

public class AnnualBudgetDetailsViewModel extends BaseModel implements Parcelable
{
    /**
     * Final and created once; callers change its contents through getBudgetDetailsMap rather than
     * replacing it, which is why the map has no setter.
     */
    private final ObservableArrayMap<String, List<AnnualBudgetDetail>> budgetDetailsMap = new ObservableArrayMap<>();
    private List<ChartEntry> chartEntries;

    public AnnualBudgetDetailsViewModel()
    {
    }

    private AnnualBudgetDetailsViewModel(Parcel in)
    {
        this();
        chartEntries = in.createTypedArrayList(ChartEntry.CREATOR);
        // Fills the already-created map instead of assigning a new one; the class loader is passed
        // so the list values inside the map can be rebuilt.
        in.readMap(budgetDetailsMap, getClass().getClassLoader());
    }

    public List<ChartEntry> getChartEntries()
    {
        return chartEntries;
    }

    public void setChartEntries(List<ChartEntry> chartEntries)
    {
        this.chartEntries = chartEntries;
        // Uses the same fixed id that FinancialsViewModel.setChartExpense sends.
        notifyPropertyChanged(6);
    }

    public ObservableArrayMap<String, List<AnnualBudgetDetail>> getBudgetDetailsMap()
    {
        return budgetDetailsMap;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeTypedList(chartEntries);
        // Written after the chart list, matching the read order in the Parcel constructor.
        dest.writeMap(budgetDetailsMap);
    }

    public static final Creator<AnnualBudgetDetailsViewModel> CREATOR = new Creator<AnnualBudgetDetailsViewModel>()
    {
        @Override
        public AnnualBudgetDetailsViewModel createFromParcel(Parcel in)
        {
            return new AnnualBudgetDetailsViewModel(in);
        }

        @Override
        public AnnualBudgetDetailsViewModel[] newArray(int size)
        {
            return new AnnualBudgetDetailsViewModel[size];
        }
    };
}
