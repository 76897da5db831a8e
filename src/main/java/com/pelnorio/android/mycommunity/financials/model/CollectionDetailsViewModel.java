/*
 * Holds the collection details screen state: a count, chart entries, monthly detail rows, an
 * active flag and per-unit collections. The setters for the four observable values store the value
 * and call notifyPropertyChanged with a fixed id; setCount does not notify. writeToParcel and the
 * private constructor handle the five fields in one fixed order, with the boolean carried as a
 * single byte. The class declares no Parcelable interface itself, yet it overrides writeToParcel
 * and describeContents and exposes a Parcelable.Creator.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;

import java.util.List;

public class CollectionDetailsViewModel extends BaseModel
{
    private int count;
    private List<ChartEntry> chartEntries;
    private List<MonthlyCollectionDetail> monthlyDetails;
    private boolean active;
    private List<UnitCollection> unitCollections;

    public CollectionDetailsViewModel()
    {
    }

    private CollectionDetailsViewModel(Parcel in)
    {
        // Reads count, chart entries, monthly details, the active byte and unit collections, in
        // exactly the order writeToParcel writes them.
        count = in.readInt();
        chartEntries = in.createTypedArrayList(ChartEntry.CREATOR);
        monthlyDetails = in.createTypedArrayList(MonthlyCollectionDetail.CREATOR);
        // Only a stored byte of 1 gives true; 0 and any other value give false.
        active = in.readByte() == 1;
        unitCollections = in.createTypedArrayList(UnitCollection.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(count);
        dest.writeTypedList(chartEntries);
        dest.writeTypedList(monthlyDetails);
        // Encodes active as 1 or 0, the pair the constructor decodes.
        dest.writeByte((byte) (active ? 1 : 0));
        dest.writeTypedList(unitCollections);
    }

    public int getCount()
    {
        return count;
    }

    /**
     * No change notification, so views bound to count are not refreshed by this call.
     */
    public void setCount(int count)
    {
        this.count = count;
    }

    public List<ChartEntry> getChartEntries()
    {
        return chartEntries;
    }

    public void setChartEntries(List<ChartEntry> chartEntries)
    {
        this.chartEntries = chartEntries;
        // Uses the same fixed id that FinancialsViewModel.setChartRevenue sends.
        notifyPropertyChanged(98);
    }

    public List<MonthlyCollectionDetail> getMonthlyDetails()
    {
        return monthlyDetails;
    }

    public void setMonthlyDetails(List<MonthlyCollectionDetail> monthlyDetails)
    {
        this.monthlyDetails = monthlyDetails;
        notifyPropertyChanged(103);
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
        // Notifies bound views so any UI bound to the active flag updates when it changes.
        notifyPropertyChanged(20);
    }

    public List<UnitCollection> getUnitCollections()
    {
        return unitCollections;
    }

    public void setUnitCollections(final List<UnitCollection> unitCollections)
    {
        this.unitCollections = unitCollections;
        notifyPropertyChanged(106);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds the model from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<CollectionDetailsViewModel> CREATOR = new Parcelable.Creator<CollectionDetailsViewModel>()
    {
        @Override
        public CollectionDetailsViewModel createFromParcel(Parcel in)
        {
            return new CollectionDetailsViewModel(in);
        }

        @Override
        public CollectionDetailsViewModel[] newArray(int size)
        {
            return new CollectionDetailsViewModel[size];
        }
    };
}
