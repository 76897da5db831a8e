/*
 * Binds a FinancialsViewModel to the financials screen. The screen has an overview panel, an
 * invoice approval count, three pie charts, an income-versus-expenditure chart, a balance sheet
 * and a general ledger summary, and each one is shown or hidden by its own loaded flag. The view
 * model is observed as local field 0. Each property change reported through onFieldChange sets one
 * bit in mDirtyFlags. executeBindings later takes and clears those bits, then re-reads only the
 * getters and re-applies only the widgets whose masks match. Every step's mask also contains 0x1
 * (new view model) and 0x20000 (full invalidation), so either of those refreshes everything.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentFinancialsBindingImpl extends FragmentFinancialsBinding  {

    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the bindings array for views found by id rather than by
     * binding tag. Slots 9 and 10, the no-data container and the charts container, take no
     * expressions.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.no_data_container, 9);
        sViewsWithIds.put(R.id.charts_container, 10);
    }
    /**
     * Holds one bit per observed property, plus 0x1 for a new view model and 0x20000 for
     * invalidateAll. The field starts with all bits set, but the constructor's invalidateAll call
     * replaces that with 0x20000 before the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFinancialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots, 0 to 10, cover the nine bound widgets found by tag and the two id-only
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFinancialsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Its single field, id 0, is the view
        // model registered in setViewModel and dispatched in onFieldChange. Each cast must match
        // the slot its view received in mapBindings.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.financials.widget.PieChartView) bindings[8]
            , (com.pelnorio.android.mycommunity.financials.widget.PieChartView) bindings[4]
            , (com.pelnorio.android.mycommunity.financials.widget.BalanceSheetView) bindings[6]
            , (com.pelnorio.android.mycommunity.financials.widget.PieChartView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (com.pelnorio.android.mycommunity.financials.widget.GeneralLedgerSummaryView) bindings[7]
            , (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView) bindings[5]
            , (com.pelnorio.android.mycommunity.financials.widget.InvoiceApprovalView) bindings[1]
            , (com.pelnorio.android.mycommunity.core.view.NoDataView) bindings[9]
            );
        // Binding tags are cleared only on the nine tag-found widgets; slots 9 and 10 were located
        // by id and carry no such tag.
        this.firstPieChart.setTag(null);
        this.secondPieChart.setTag(null);
        this.balanceSheet.setTag(null);
        this.thirdPieChart.setTag(null);
        this.overview.setTag(null);
        this.refreshLayout.setTag(null);
        this.generalLedgerSummary.setTag(null);
        this.incomeVsExpenditureChart.setTag(null);
        this.invoiceApproval.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass. If no view model is set by then,
        // each widget is bound as GONE with null data, and the invoice count is bound as 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20000 alone is enough because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings rather than running it inline, so several invalidations before
        // the pass cost one bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a running pass,
            // means another pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel ViewModel) {
        // Moves observation to the new view model as local field 0, so its later property changes
        // reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every mask, so a new view model (or null) re-reads every getter and
            // re-binds every widget.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 14 changed, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the view model, is the only observed object; any other local id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel) object, fieldId);
        }
        return false;
    }
    // Each observed view-model property sets its own dirty bit
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel ViewModel, int fieldId) {
        // Property id 0 sets 0x1, the same bit as a new view model, so it re-binds every widget.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 72) {
            // Example: property id 72 sets 0x2, which appears only in mask 0x20003, so the next
            // pass re-reads isSummaryLoaded and re-applies just the invoice approval visibility.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 3) {
            // Property id 3 sets 0x4, the bit in mask 0x20005 that re-reads getCount for the
            // invoice count.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 97) {
            // Each widget owns two adjacent bits: one for its loaded flag and one for its data.
            // Here 0x8 drives isInfoLoaded for the overview, and the next bit, 0x10, drives
            // getFinancialInfo.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Unlisted property ids affect no bound value; returning false tells the caller that
        // nothing needs re-binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every step of this pass uses the same view model even if setViewModel runs
        // meanwhile.
        com.pelnorio.android.mycommunity.financials.model.FinancialsViewModel viewModel = mViewModel;
        // Each local below is applied only under the same mask it is computed under, so these
        // defaults never reach a view on their own.
        int viewModelGeneralLedgerSummaryLoadedViewVISIBLEViewGONE = 0;
        int viewModelIncomeVsExpenditureLoadedViewVISIBLEViewGONE = 0;
        int viewModelInvoiceApprovalCount = 0;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelIncomeVsExpenditureData = null;
        java.util.List<com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail> viewModelGeneralLedgerSummaryDetails = null;
        int viewModelInvoiceApprovalLoadedViewVISIBLEViewGONE = 0;
        int viewModelBalanceSheetLoadedViewVISIBLEViewGONE = 0;
        int viewModelFirstPieLoadedViewVISIBLEViewGONE = 0;
        int viewModelSecondPieLoadedViewVISIBLEViewGONE = 0;
        int viewModelThirdPieLoadedViewVISIBLEViewGONE = 0;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelFirstPieData = null;
        com.pelnorio.android.mycommunity.data.entity.BalanceSheet viewModelBalanceSheetData = null;
        int viewModelOverviewLoadedViewVISIBLEViewGONE = 0;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelThirdPieData = null;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelSecondPieData = null;
        com.pelnorio.android.mycommunity.data.entity.FinancialInfo viewModelOverviewData = null;

        // 0x3ffff covers bits 0x1 through 0x20000, which is every bit this binding marks as dirty,
        // so any pending change reaches the getters below.
        if ((dirtyFlags & 0x3ffffL) != 0) {

            // Mask 0x20201 means full invalidation, a new view model, or bit 0x200. Every later
            // mask follows the same pattern with its own property bit.
            if ((dirtyFlags & 0x20201L) != 0) {
                boolean viewModelIncomeVsExpenditureLoaded = false;
                // With no view model the flag stays false, so the chart is hidden.
                if (viewModel != null) {
                    viewModelIncomeVsExpenditureLoaded = viewModel.isCashLoaded();
                }
                if((dirtyFlags & 0x20201L) != 0) {
                    if(viewModelIncomeVsExpenditureLoaded) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: isCashLoaded true gives View.VISIBLE; false, or no view model, gives
                // View.GONE.
                viewModelIncomeVsExpenditureLoadedViewVISIBLEViewGONE = viewModelIncomeVsExpenditureLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x20005L) != 0) {
                // safeUnbox turns a null count, or a missing view model, into 0 instead of
                // throwing.
                viewModelInvoiceApprovalCount = androidx.databinding.ViewDataBinding.safeUnbox(viewModel != null ? viewModel.getCount() : null);
            }

            if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    viewModelGeneralLedgerSummaryDetails = viewModel.getLedgerDetails();
                }
            }

            // The invoice approval panel's visibility comes from isSummaryLoaded, under bit 0x2.
            if ((dirtyFlags & 0x20003L) != 0) {
                boolean viewModelInvoiceApprovalLoaded = false;
                if (viewModel != null) {
                    viewModelInvoiceApprovalLoaded = viewModel.isSummaryLoaded();
                }
                if((dirtyFlags & 0x20003L) != 0) {
                    if(viewModelInvoiceApprovalLoaded) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                viewModelInvoiceApprovalLoadedViewVISIBLEViewGONE = viewModelInvoiceApprovalLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x20801L) != 0) {
                boolean viewModelBalanceSheetLoaded = false;
                if (viewModel != null) {
                    viewModelBalanceSheetLoaded = viewModel.isBalanceLoaded();
                }
                if((dirtyFlags & 0x20801L) != 0) {
                    if(viewModelBalanceSheetLoaded) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                viewModelBalanceSheetLoadedViewVISIBLEViewGONE = viewModelBalanceSheetLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The first pie chart's flag comes from isChartLoaded (bit 0x8000) and its data from
            // getChartOther (bit 0x10000). Keep both masks in step with the apply steps below if
            // either changes.
            if ((dirtyFlags & 0x28001L) != 0) {
                boolean viewModelFirstPieLoaded = false;
                if (viewModel != null) {
                    viewModelFirstPieLoaded = viewModel.isChartLoaded();
                }
                if((dirtyFlags & 0x28001L) != 0) {
                    if(viewModelFirstPieLoaded) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                viewModelFirstPieLoadedViewVISIBLEViewGONE = viewModelFirstPieLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The second pie chart pairs isExpenseLoaded (bit 0x80) with getChartExpense (bit
            // 0x100).
            if ((dirtyFlags & 0x20081L) != 0) {
                boolean viewModelSecondPieLoaded = false;
                if (viewModel != null) {
                    viewModelSecondPieLoaded = viewModel.isExpenseLoaded();
                }
                if((dirtyFlags & 0x20081L) != 0) {
                    if(viewModelSecondPieLoaded) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                viewModelSecondPieLoadedViewVISIBLEViewGONE = viewModelSecondPieLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The third pie chart pairs isRevenueLoaded (bit 0x20) with getChartRevenue (bit
            // 0x40).
            if ((dirtyFlags & 0x20021L) != 0) {
                boolean viewModelThirdPieLoaded = false;
                if (viewModel != null) {
                    viewModelThirdPieLoaded = viewModel.isRevenueLoaded();
                }
                if((dirtyFlags & 0x20021L) != 0) {
                    if(viewModelThirdPieLoaded) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                viewModelThirdPieLoadedViewVISIBLEViewGONE = viewModelThirdPieLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x30001L) != 0) {
                if (viewModel != null) {
                    viewModelFirstPieData = viewModel.getChartOther();
                }
            }

            if ((dirtyFlags & 0x21001L) != 0) {
                if (viewModel != null) {
                    viewModelBalanceSheetData = viewModel.getBalanceSheet();
                }
            }

            if ((dirtyFlags & 0x20009L) != 0) {
                boolean viewModelOverviewLoaded = false;
                if (viewModel != null) {
                    viewModelOverviewLoaded = viewModel.isInfoLoaded();
                }
                if((dirtyFlags & 0x20009L) != 0) {
                    if(viewModelOverviewLoaded) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                viewModelOverviewLoadedViewVISIBLEViewGONE = viewModelOverviewLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x20041L) != 0) {
                if (viewModel != null) {
                    viewModelThirdPieData = viewModel.getChartRevenue();
                }
            }

            if ((dirtyFlags & 0x20101L) != 0) {
                if (viewModel != null) {
                    viewModelSecondPieData = viewModel.getChartExpense();
                }
            }

            if ((dirtyFlags & 0x20011L) != 0) {
                if (viewModel != null) {
                    viewModelOverviewData = viewModel.getFinancialInfo();
                }
            }

            // The ledger summary pairs isDetailsLoaded (bit 0x2000) with getLedgerDetails (bit
            // 0x4000).
            if ((dirtyFlags & 0x22001L) != 0) {
                boolean viewModelGeneralLedgerSummaryLoaded = false;
                if (viewModel != null) {
                    viewModelGeneralLedgerSummaryLoaded = viewModel.isDetailsLoaded();
                }
                if((dirtyFlags & 0x22001L) != 0) {
                    if(viewModelGeneralLedgerSummaryLoaded) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                viewModelGeneralLedgerSummaryLoadedViewVISIBLEViewGONE = viewModelGeneralLedgerSummaryLoaded ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            if ((dirtyFlags & 0x20401L) != 0) {
                if (viewModel != null) {
                    viewModelIncomeVsExpenditureData = viewModel.getChartCash();
                }
            }
        }
        // Visibility and data are applied under separate masks, so a change to a loaded flag alone
        // does not re-bind that chart's data.
        if ((dirtyFlags & 0x28001L) != 0) {
            this.firstPieChart.setVisibility(viewModelFirstPieLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30001L) != 0) {
            // Passes null data when no view model is set.
            com.pelnorio.android.mycommunity.financials.widget.PieChartView.BindingAdapter.bindData(this.firstPieChart, viewModelFirstPieData);
        }
        if ((dirtyFlags & 0x20081L) != 0) {
            this.secondPieChart.setVisibility(viewModelSecondPieLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20101L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.PieChartView.BindingAdapter.bindData(this.secondPieChart, viewModelSecondPieData);
        }
        if ((dirtyFlags & 0x20801L) != 0) {
            this.balanceSheet.setVisibility(viewModelBalanceSheetLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
            // Balance sheet data (bit 0x1000) is bound independently of its visibility (bit
            // 0x800).
            com.pelnorio.android.mycommunity.financials.widget.BalanceSheetView.BindingAdapter.bindBalanceSheet(this.balanceSheet, viewModelBalanceSheetData);
        }
        if ((dirtyFlags & 0x20021L) != 0) {
            this.thirdPieChart.setVisibility(viewModelThirdPieLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20041L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.PieChartView.BindingAdapter.bindData(this.thirdPieChart, viewModelThirdPieData);
        }
        if ((dirtyFlags & 0x20009L) != 0) {
            this.overview.setVisibility(viewModelOverviewLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20011L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView.BindingAdapter.bindFinancialOverviewInfo(this.overview, viewModelOverviewData);
        }
        if ((dirtyFlags & 0x22001L) != 0) {
            this.generalLedgerSummary.setVisibility(viewModelGeneralLedgerSummaryLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.GeneralLedgerSummaryView.BindingAdapter.bindGeneralLedgerDetails(this.generalLedgerSummary, viewModelGeneralLedgerSummaryDetails);
        }
        if ((dirtyFlags & 0x20201L) != 0) {
            this.incomeVsExpenditureChart.setVisibility(viewModelIncomeVsExpenditureLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20401L) != 0) {
            com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView.BindingAdapter.bindIncomeVsExpenditureData(this.incomeVsExpenditureChart, viewModelIncomeVsExpenditureData);
        }
        if ((dirtyFlags & 0x20003L) != 0) {
            this.invoiceApproval.setVisibility(viewModelInvoiceApprovalLoadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x20005L) != 0) {
            // Receives 0 when the count or the view model is null, via safeUnbox above.
            com.pelnorio.android.mycommunity.financials.widget.InvoiceApprovalView.BindingAdapter.bindPendingInvoicesCount(this.invoiceApproval, viewModelInvoiceApprovalCount);
        }
    }
}
