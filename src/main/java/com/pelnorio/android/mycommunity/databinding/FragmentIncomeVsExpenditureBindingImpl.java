/*
 * Binds an IncomeVsExpenditureDetailsViewModel to a chart view and two detail views inside a
 * LinearLayout. The view model is the one observed field. Its property changes reach
 * onFieldChange, which sets one dirty bit per property. executeBindings copies and clears the bits
 * under the lock, reads only the getters whose bits are set, and then pushes each value to its
 * view through the widgets' binding adapters or setVisibility. invalidateAll sets bit 0x40, which
 * every mask contains, so the next pass rebinds all five targets.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class FragmentIncomeVsExpenditureBindingImpl extends FragmentIncomeVsExpenditureBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but take part in no binding expression are listed here with their
     * slot in the bindings array; the tab layout is found this way and lands in slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.income_vs_expenditure_details_type_filter_tab_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentIncomeVsExpenditureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills 5 slots: 0 is the root LinearLayout,
        // 1 to 3 are the chart view and the two detail views found by their binding tags, and 4 is
        // the tab layout found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentIncomeVsExpenditureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model in slot 0; each cast relies on the slot
        // holding the view type the layout declares for it.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView) bindings[2]
            , (com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView) bindings[3]
            );
        // Tags used to locate bound views are cleared once the views are mapped, and setRootTag
        // then ties this binding to its root view.
        this.chartView.setTag(null);
        this.primaryDetailsView.setTag(null);
        this.secondaryDetailsView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes the current view model's values into
        // all views, or null lists and GONE when no view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 replaces whatever was pending; since every mask in executeBindings
                // includes it, the next pass rereads and rebinds everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled, the same id setViewModel announces; any other id returns
        // false.
        if (14 == variableId) {
            setViewModel((com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel ViewModel) {
        // updateRegistration moves the property listener from the old view model to the new one in
        // local slot 0, so later property changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every read mask, so a new view model, or null, rereads all its
            // getters; with null every list becomes null and both detail views become GONE.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel ViewModel, int fieldId) {
        // Each property id sets its own bit: 0 sets 0x1 like a new view model, 45 sets 0x2 for
        // chart entries, 49 sets 0x4 for primary visibility, 100 sets 0x8 for income details, 54
        // sets 0x10 for secondary visibility, and 66 sets 0x20 for expenditure details. For
        // example, a change to 49 sets 0x4, which only the 0x45 mask matches, so only
        // getChartVisible is reread and only the primary view's visibility changes. Unknown ids
        // return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 45: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 49: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 100: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 54: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 66: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock, so a change arriving while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail> viewModelIncomeDetails = null;
        boolean viewModelSecondaryDetailsVisible = false;
        int viewModelSecondaryDetailsVisibleViewVISIBLEViewGONE = 0;
        int viewModelPrimaryDetailsVisibleViewVISIBLEViewGONE = 0;
        com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel viewModel = mViewModel;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelChartEntries = null;
        java.util.List<com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail> viewModelExpenditureDetails = null;
        boolean viewModelPrimaryDetailsVisible = false;

        // 0x7f is the union of the six read bits, so the view model is read only when something is
        // pending.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x49L) != 0) {
                    // read viewModel != null ? viewModel.getIncomeDetails() : null
                    viewModelIncomeDetails = ((viewModel) != null) ? viewModel.getIncomeDetails() : null;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    // read viewModel != null ? viewModel.getExpenditureDetails() : null
                    viewModelExpenditureDetails = ((viewModel) != null) ? viewModel.getExpenditureDetails() : null;
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    // The secondary details view's visibility comes from getExpenditureVisible; a
                    // null view model counts as not visible.
                    viewModelSecondaryDetailsVisible = ((viewModel) != null) ? viewModel.getExpenditureVisible() : false;
                if((dirtyFlags & 0x51L) != 0) {
                    if(viewModelSecondaryDetailsVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.secondaryDetailsVisible ? View.VISIBLE : View.GONE
                    viewModelSecondaryDetailsVisibleViewVISIBLEViewGONE = ((viewModelSecondaryDetailsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    // The primary details view's visibility comes from getChartVisible; a null
                    // view model counts as not visible.
                    viewModelPrimaryDetailsVisible = ((viewModel) != null) ? viewModel.getChartVisible() : false;
                if((dirtyFlags & 0x45L) != 0) {
                    if(viewModelPrimaryDetailsVisible) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.primaryDetailsVisible ? View.VISIBLE : View.GONE
                    viewModelPrimaryDetailsVisibleViewVISIBLEViewGONE = ((viewModelPrimaryDetailsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x43L) != 0) {
                    // read viewModel != null ? viewModel.getChartEntries() : null
                    viewModelChartEntries = ((viewModel) != null) ? viewModel.getChartEntries() : null;
            }
        }
        // Views are updated only after all reads are done; each block uses the same mask as the
        // read that fed it, so a view is touched only when its value may have changed.
        if ((dirtyFlags & 0x43L) != 0) {

            // The chart adapter receives the entry list, which is null when no view model is set.
            com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView.BindingAdapter.bindIncomeVsExpenditureData(this.chartView, viewModelChartEntries);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.primaryDetailsView.setVisibility(viewModelPrimaryDetailsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // The same details adapter serves both detail views: the primary view gets the income
            // details here and the secondary view gets the expenditure details below.
            com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView.BindingAdapter.bindIncomeVsExpenditureDetails(this.primaryDetailsView, viewModelIncomeDetails);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.secondaryDetailsView.setVisibility(viewModelSecondaryDetailsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView.BindingAdapter.bindIncomeVsExpenditureDetails(this.secondaryDetailsView, viewModelExpenditureDetails);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
