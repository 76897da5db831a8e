/*
 * Binds a CollectionDetailsViewModel to four views of the collections screen: a pie chart, the
 * monthly details, the unit collections list and that list's visibility. The view model is
 * observed, so each of its property changes arrives in onFieldChange, sets one dirty bit and
 * requests a rebind. executeBindings then tests each view's mask and reloads only the data whose
 * property bit, the view-model bit 0x1 or the full-refresh bit 0x20 is set. A null view model
 * binds null lists and hides the unit collections view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentCollectionsBindingImpl extends FragmentCollectionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all four views are found through their binding tags in slots 0 to 3, none by
     * id.
     */
    private static final android.util.SparseIntArray sViewIds = null;
    // views
    private final android.widget.ScrollView scrollView;
    private final com.pelnorio.android.mycommunity.financials.widget.MonthlyCollectionDetailsView monthlyDetails;

    public FragmentCollectionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }

    private FragmentCollectionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves observer slot 0 for the view model.
        super(bindingComponent, root, 1
            , (com.pelnorio.android.mycommunity.financials.widget.PieChartView) bindings[1]
            , (com.pelnorio.android.mycommunity.financials.widget.UnitCollectionsView) bindings[3]
        );
        this.pieChart.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.monthlyDetails = (com.pelnorio.android.mycommunity.financials.widget.MonthlyCollectionDetailsView) bindings[2];
        this.monthlyDetails.setTag(null);
        this.unitCollections.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so a full invalidation
                // refreshes all four views.
                mDirtyFlags = 0x20L;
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
            // Id 14 is the view model; other ids return false, and a value of the wrong type
            // throws ClassCastException.
            if (14 == variableId) {
                setViewModel((com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel viewModel) {
        // Moves observer slot 0 from the old view model to the new one, so its property changes
        // come back through onFieldChange with localFieldId 0.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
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
                return onChangeViewModel((com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps property ids to dirty bits: 0 to 0x1, 98 to 0x2, 103 to 0x4, 20 to 0x8 and 106 to 0x10.
     * Returning true makes the base class schedule a rebind, and any other id returns false and is
     * ignored. Id 0 reuses the view-model bit, which refreshes every view.
     */
    private boolean onChangeViewModel(com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 98) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel viewModel = this.viewModel;
        java.util.List<com.pelnorio.android.mycommunity.data.entity.UnitCollection> viewModelEntities = null;
        int viewModelConvertToVisibilityTotalOverdueGreaterThan00 = 0;
        java.util.List<com.pelnorio.android.mycommunity.data.ChartEntry> viewModelChartEntries = null;
        java.util.List viewModelMonthlyMonials = null;
        boolean viewModelTotalOverdueGreaterThan00 = false;

        // 0x3f covers bits 0x1 to 0x20, so nothing is recomputed when no tracked bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {



                // Mask 0x31 is the view model, property 106 and full refresh. For example, a
                // change to property 106 sets only 0x10, so only this list is reloaded while the
                // chart and monthly details keep their data.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelEntities = viewModel.getUnitCollections();
                        }
                }
                // Mask 0x25 adds property 103 to the view-model and full-refresh bits.
                if ((dirtyFlags & 0x25L) != 0) {
                        if (viewModel != null) {
                            viewModelMonthlyMonials = viewModel.getMonthlyDetails();
                        }
                }
                // Mask 0x29 pairs property 20 with isActive, the value that drives visibility.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (viewModel != null) {
                            viewModelTotalOverdueGreaterThan00 = viewModel.isActive();
                        }
                        if((dirtyFlags & 0x29L) != 0) {
                            if(viewModelTotalOverdueGreaterThan00) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }


                        // isActive true shows the unit collections view; false hides it without
                        // keeping its space. A null view model leaves the flag false, so the view
                        // is GONE.
                        viewModelConvertToVisibilityTotalOverdueGreaterThan00 = viewModelTotalOverdueGreaterThan00 ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // Mask 0x23 ties property 98 to the chart entries.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (viewModel != null) {
                            viewModelChartEntries = viewModel.getChartEntries();
                        }
                }
        }
        // Views are written only after all values are read, each under the same mask used to read
        // its value, so a view receives only a value fetched in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.PieChartView.BindingAdapter.bindData(this.pieChart, viewModelChartEntries);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.MonthlyCollectionDetailsView.BindingAdapter.bindData(this.monthlyDetails, viewModelMonthlyMonials);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.unitCollections.setVisibility(viewModelConvertToVisibilityTotalOverdueGreaterThan00);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.pelnorio.android.mycommunity.financials.widget.UnitCollectionsView.BindingAdapter.bindData(this.unitCollections, viewModelEntities);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
