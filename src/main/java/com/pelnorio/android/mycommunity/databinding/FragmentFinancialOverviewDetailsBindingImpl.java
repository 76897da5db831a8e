/*
 * Renders a FinancialOverviewDetailsViewModel into the overview widget and the monthly-balance
 * widget, and keeps them current by observing the view model. setViewModel registers the model in
 * observation slot 0, so its property changes come back through onFieldChange, which turns each
 * known property id into a dirty bit. executeBindings then calls only the getters whose bits are
 * set and passes the results to each widget's binding adapter. Every read and write of the bits
 * happens under the object's lock.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

public class FragmentFinancialOverviewDetailsBindingImpl extends FragmentFinancialOverviewDetailsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits: 0x1 whole view model, 0x2 property 53, 0x4 property 130, 0x8 everything. The field
     * starts as all ones, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.ScrollView mboundView0;

    public FragmentFinancialOverviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentFinancialOverviewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, the one that updateRegistration(0, ...) uses in setViewModel.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView) bindings[1]
            , (com.pelnorio.android.mycommunity.financials.widget.MonthlyBalanceView) bindings[2]
            );
        this.overview.setTag(null);
        this.monthlyBalance.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setViewModel((com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel ViewModel) {
        // Registration happens before the field is assigned. With a null model, the next
        // executeBindings passes null to both widget adapters.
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
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel ViewModel, int fieldId) {
        // Field id 0 stands for the whole object, so it sets 0x1, which makes executeBindings call
        // both getters again. Any id other than 0, 53 or 130 leaves the flags unchanged and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List viewModelMonthlyBalances = null;
        com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel viewModel = mViewModel;
        com.pelnorio.android.mycommunity.data.entity.FinancialInfo viewModelFinancialInfo = null;

        // 0xf is the union of all four bits; the inner masks split them per widget.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd combines 0x1, 0x4 and 0x8, so the balances list is read again on a new view
                // model, a property 130 change or a full invalidate. Example: if only property 53
                // changed, the flags are 0x2, which misses 0xd, so getMonthlyBalances is not
                // called and the balance widget keeps its data.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getMonthlyBalances()
                        viewModelMonthlyBalances = viewModel.getMonthlyBalances();
                    }
                }
                // 0xb combines 0x1, 0x2 and 0x8, so getInfo runs for a property 53 change but not
                // for a property 130 change.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getInfo()
                        viewModelFinancialInfo = viewModel.getInfo();
                    }
                }
        }
        // Uses the same mask as the getter call above, so the adapter only receives the null
        // default when that call was made and the view model was null.
        if ((dirtyFlags & 0xbL) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView.BindingAdapter.bindFinancialOverviewInfo(this.overview, viewModelFinancialInfo);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.MonthlyBalanceView.BindingAdapter.bindData(this.monthlyBalance, viewModelMonthlyBalances);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel property 53 (financial info)
        flag 2 (0x4L): viewModel property 130 (monthly balances)
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
