package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Binds the annual budget layout: a scroll view root with one pie chart fed from the view model's
 * chart entries.
 */
public class FragmentAnnualBudgetBindingImpl extends FragmentAnnualBudgetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 means a new view model, 0x2 field 6 changed, and 0x4 a full rebind. Starting at -1
     * sets every bit for the first pass.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public FragmentAnnualBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the root scroll view and 1 the chart.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentAnnualBudgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.financials.widget.PieChartView) bindings[1]
            );
        this.annualBudgetChart.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel ViewModel) {
        // Registers the new view model as observed local field 0, replacing the old one.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 means every property changed, so it is handled like a new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change flagged during binding waits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel viewModel = mViewModel;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> value0 = null;
        // 0x7 covers all three bits, so any change rebinds the chart. A null view model passes a
        // null list to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                value0 = viewModel.getChartEntries();
            }
            com.pelnorio.android.mycommunity.financials.widget.PieChartView.BindingAdapter.bindData(this.annualBudgetChart, value0);
        }
    }
}
