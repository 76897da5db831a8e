/*
 * Holds the main financials screen state as seven sections, each a "loaded" flag paired with its
 * data: financial info, revenue, expense and cash charts, the balance sheet, ledger details and
 * one more chart. A summaryLoaded flag and a count follow the sections. Every setter stores its
 * value and calls notifyPropertyChanged with its own fixed id, so a flag and its data notify
 * separately and callers set each one. writeToParcel and the private constructor walk the fields
 * in one shared order, flag byte before data for each section, then the summary flag and the
 * count.
 */
package com.pelnorio.android.mycommunity.financials.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.pelnorio.android.mycommunity.core.framework.BaseModel;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

import java.util.List;

public class FinancialsViewModel extends BaseModel
{
    /**
     * Each boolean below belongs with the field after it; they are separate values, and nothing in
     * this class keeps a flag in step with its data.
     */
    private boolean infoLoaded;
    private FinancialInfo financialInfo;

    private boolean revenueLoaded;
    private List<ChartEntry> chartRevenue;

    private boolean expenseLoaded;
    private List<ChartEntry> chartExpense;

    private boolean cashLoaded;
    private List<ChartEntry> chartCash;

    private boolean balanceLoaded;
    private BalanceSheet balanceSheet;

    private boolean detailsLoaded;
    private List<GeneralLedgerDetail> ledgerDetails;

    private boolean chartLoaded;
    private List<ChartEntry> chartOther;

    /**
     * The only flag without a paired data field.
     */
    private boolean summaryLoaded;

    private int count;

    public FinancialsViewModel()
    {
    }

    /**
     * Mirrors writeToParcel field for field; reading one field out of order shifts every later
     * read, so both methods must change together.
     */
    private FinancialsViewModel(Parcel in)
    {
        // A byte of 1 gives true and anything else false, as writeToParcel writes only 1 or 0.
        infoLoaded = in.readByte() == 1;
        // Class loaders let readParcelable find the CREATOR of FinancialInfo and, below, of
        // BalanceSheet.
        financialInfo = in.readParcelable(FinancialInfo.class.getClassLoader());
        revenueLoaded = in.readByte() == 1;
        chartRevenue = in.createTypedArrayList(ChartEntry.CREATOR);
        expenseLoaded = in.readByte() == 1;
        chartExpense = in.createTypedArrayList(ChartEntry.CREATOR);
        cashLoaded = in.readByte() == 1;
        chartCash = in.createTypedArrayList(ChartEntry.CREATOR);
        balanceLoaded = in.readByte() == 1;
        balanceSheet = in.readParcelable(BalanceSheet.class.getClassLoader());
        detailsLoaded = in.readByte() == 1;
        ledgerDetails = in.createTypedArrayList(GeneralLedgerDetail.CREATOR);
        chartLoaded = in.readByte() == 1;
        chartOther = in.createTypedArrayList(ChartEntry.CREATOR);
        summaryLoaded = in.readByte() == 1;
        // The count is the last value in the Parcel, after the summary flag.
        count = in.readInt();
    }

    public boolean isInfoLoaded()
    {
        return infoLoaded;
    }

    public void setInfoLoaded(boolean infoLoaded)
    {
        this.infoLoaded = infoLoaded;
        // The flag setters each use an id different from their data setter, so bound views can
        // react to loading state apart from the data.
        notifyPropertyChanged(97);
    }

    public FinancialInfo getFinancialInfo()
    {
        return financialInfo;
    }

    public void setFinancialInfo(FinancialInfo financialInfo)
    {
        this.financialInfo = financialInfo;
        // Id 53 is the same one FinancialOverviewDetailsViewModel.setInfo sends.
        notifyPropertyChanged(53);
    }

    public boolean isRevenueLoaded()
    {
        return revenueLoaded;
    }

    public void setRevenueLoaded(boolean revenueLoaded)
    {
        this.revenueLoaded = revenueLoaded;
        notifyPropertyChanged(7);
    }

    public List<ChartEntry> getChartRevenue()
    {
        return chartRevenue;
    }

    public void setChartRevenue(List<ChartEntry> chartRevenue)
    {
        this.chartRevenue = chartRevenue;
        // Id 98 is the same one CollectionDetailsViewModel.setChartEntries sends.
        notifyPropertyChanged(98);
    }

    public boolean isExpenseLoaded()
    {
        return expenseLoaded;
    }

    public void setExpenseLoaded(boolean expenseLoaded)
    {
        this.expenseLoaded = expenseLoaded;
        notifyPropertyChanged(1);
    }

    public List<ChartEntry> getChartExpense()
    {
        return chartExpense;
    }

    public void setChartExpense(List<ChartEntry> chartExpense)
    {
        this.chartExpense = chartExpense;
        // Id 6 is the same one AnnualBudgetDetailsViewModel.setChartEntries sends.
        notifyPropertyChanged(6);
    }

    public boolean isCashLoaded()
    {
        return cashLoaded;
    }

    public void setCashLoaded(boolean cashLoaded)
    {
        this.cashLoaded = cashLoaded;
        notifyPropertyChanged(75);
    }

    public List<ChartEntry> getChartCash()
    {
        return chartCash;
    }

    public void setChartCash(List<ChartEntry> chartCash)
    {
        this.chartCash = chartCash;
        notifyPropertyChanged(45);
    }

    public boolean isBalanceLoaded()
    {
        return balanceLoaded;
    }

    public void setBalanceLoaded(boolean balanceLoaded)
    {
        this.balanceLoaded = balanceLoaded;
        notifyPropertyChanged(59);
    }

    public BalanceSheet getBalanceSheet()
    {
        return balanceSheet;
    }

    public void setBalanceSheet(BalanceSheet balanceSheet)
    {
        this.balanceSheet = balanceSheet;
        // Id 79 is the same one BalanceSheetDetailsViewModel.setSheet sends.
        notifyPropertyChanged(79);
    }

    public boolean isDetailsLoaded()
    {
        return detailsLoaded;
    }

    public void setDetailsLoaded(boolean detailsLoaded)
    {
        this.detailsLoaded = detailsLoaded;
        notifyPropertyChanged(84);
    }

    public List<GeneralLedgerDetail> getLedgerDetails()
    {
        return ledgerDetails;
    }

    public void setLedgerDetails(List<GeneralLedgerDetail> ledgerDetails)
    {
        this.ledgerDetails = ledgerDetails;
        notifyPropertyChanged(55);
    }

    public boolean isChartLoaded()
    {
        return chartLoaded;
    }

    public void setChartLoaded(boolean chartLoaded)
    {
        this.chartLoaded = chartLoaded;
        notifyPropertyChanged(60);
    }

    public List<ChartEntry> getChartOther()
    {
        return chartOther;
    }

    public void setChartOther(List<ChartEntry> chartOther)
    {
        this.chartOther = chartOther;
        // Id 50 is the same one AccountsPayableDetailsViewModel.setChartEntries sends.
        notifyPropertyChanged(50);
    }

    public boolean isSummaryLoaded()
    {
        return summaryLoaded;
    }

    public void setSummaryLoaded(boolean summaryLoaded)
    {
        this.summaryLoaded = summaryLoaded;
        notifyPropertyChanged(72);
    }

    /**
     * Returns the int field autoboxed, so the result is never null even though the declared type
     * allows it.
     */
    public Integer getCount()
    {
        return count;
    }

    public void setCount(int count)
    {
        this.count = count;
        // Unlike CollectionDetailsViewModel.setCount, this setter notifies bound views.
        notifyPropertyChanged(3);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each section writes its flag as a 1 or 0 byte followed by its data; for example,
        // revenueLoaded true with two chart entries writes byte 1 and then the two-entry typed
        // list.
        dest.writeByte((byte) (infoLoaded ? 1 : 0));
        dest.writeParcelable(financialInfo, flags);
        dest.writeByte((byte) (revenueLoaded ? 1 : 0));
        dest.writeTypedList(chartRevenue);
        dest.writeByte((byte) (expenseLoaded ? 1 : 0));
        dest.writeTypedList(chartExpense);
        dest.writeByte((byte) (cashLoaded ? 1 : 0));
        dest.writeTypedList(chartCash);
        dest.writeByte((byte) (balanceLoaded ? 1 : 0));
        dest.writeParcelable(balanceSheet, flags);
        dest.writeByte((byte) (detailsLoaded ? 1 : 0));
        dest.writeTypedList(ledgerDetails);
        dest.writeByte((byte) (chartLoaded ? 1 : 0));
        dest.writeTypedList(chartOther);
        dest.writeByte((byte) (summaryLoaded ? 1 : 0));
        // The count is written last, matching the final read in the Parcel constructor.
        dest.writeInt(count);
    }

    /**
     * Rebuilds the model from a Parcel through the private constructor.
     */
    public static final Parcelable.Creator<FinancialsViewModel> CREATOR = new Parcelable.Creator<FinancialsViewModel>()
    {
        @Override
        public FinancialsViewModel createFromParcel(Parcel in)
        {
            return new FinancialsViewModel(in);
        }

        @Override
        public FinancialsViewModel[] newArray(int size)
        {
            return new FinancialsViewModel[size];
        }
    };
}
