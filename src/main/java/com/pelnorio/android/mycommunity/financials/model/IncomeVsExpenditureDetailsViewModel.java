/*
 * Carries the state of an income versus expenditure view: chart entries, income and expenditure
 * detail lists, two visibility flags, the selected tab and a title. The setters for the lists and
 * the flags each call notifyPropertyChanged with a fixed id of their own. setSelectedTab and
 * setTitle only store the value. writeToParcel flattens the whole state into a Parcel, and the
 * private constructor, called by CREATOR, rebuilds it field by field.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;

import java.util.List;

public class IncomeVsExpenditureDetailsViewModel extends BaseModel {
    /**
     * Recreates the model from a Parcel; newArray only allocates an empty array of the requested
     * size.
     */
    public static final Parcelable.Creator<IncomeVsExpenditureDetailsViewModel> CREATOR = new Parcelable.Creator<IncomeVsExpenditureDetailsViewModel>() {
        @Override
        public IncomeVsExpenditureDetailsViewModel createFromParcel(Parcel in) {
            return new IncomeVsExpenditureDetailsViewModel(in);
        }

        @Override
        public IncomeVsExpenditureDetailsViewModel[] newArray(int size) {
            return new IncomeVsExpenditureDetailsViewModel[size];
        }
    };
    private boolean chartVisible;
    private boolean expenditureVisible;
    private List<ChartEntry> chartEntries;
    private List<IncomeExpenditureDetail> incomeDetails;
    private List<IncomeExpenditureDetail> expenditureDetails;
    private int selectedTab;
    private String title;

    public IncomeVsExpenditureDetailsViewModel() {

    }

    /**
     * Field order here mirrors writeToParcel: chart list, chart flag, income list, expenditure
     * flag, expenditure list, tab, title. Each boolean comes back from a byte compared with 1, so
     * a written 1 gives true and 0 gives false.
     */
    private IncomeVsExpenditureDetailsViewModel(Parcel in) {
        chartEntries = in.createTypedArrayList(ChartEntry.CREATOR);
        chartVisible = in.readByte() == 1;
        incomeDetails = in.createTypedArrayList(IncomeExpenditureDetail.CREATOR);
        expenditureVisible = in.readByte() == 1;
        expenditureDetails = in.createTypedArrayList(IncomeExpenditureDetail.CREATOR);
        selectedTab = in.readInt();
        title = in.readString();
    }

    public List<ChartEntry> getChartEntries() {
        return chartEntries;
    }

    public void setChartEntries(List<ChartEntry> chartEntries) {
        this.chartEntries = chartEntries;
        notifyPropertyChanged(45);
    }

    public boolean getChartVisible() {
        return chartVisible;
    }

    public void setChartVisible(boolean chartVisible) {
        this.chartVisible = chartVisible;
        notifyPropertyChanged(49);
    }

    public List<IncomeExpenditureDetail> getIncomeDetails() {
        return incomeDetails;
    }

    public void setIncomeDetails(List<IncomeExpenditureDetail> incomeDetails) {
        this.incomeDetails = incomeDetails;
        notifyPropertyChanged(100);
    }

    public boolean getExpenditureVisible() {
        return expenditureVisible;
    }

    public void setExpenditureVisible(boolean expenditureVisible) {
        this.expenditureVisible = expenditureVisible;
        notifyPropertyChanged(54);
    }

    public List<IncomeExpenditureDetail> getExpenditureDetails() {
        return expenditureDetails;
    }

    public void setExpenditureDetails(List<IncomeExpenditureDetail> expenditureDetails) {
        this.expenditureDetails = expenditureDetails;
        notifyPropertyChanged(66);
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    /**
     * Unlike the list and flag setters, this sends no change notification, so anything that shows
     * the tab must read it itself.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(chartEntries);
        // Each boolean is stored as a single byte, 1 for true and 0 for false, which matches the
        // == 1 test on the read side.
        parcel.writeByte((byte) (chartVisible ? 1 : 0));
        parcel.writeTypedList(incomeDetails);
        parcel.writeByte((byte) (expenditureVisible ? 1 : 0));
        parcel.writeTypedList(expenditureDetails);
        parcel.writeInt(selectedTab);
        parcel.writeString(title);
    }

}
