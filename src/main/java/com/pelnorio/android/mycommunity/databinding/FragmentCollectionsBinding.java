/*
 * Holds the pie chart and the unit collections view as public fields. The
 * CollectionDetailsViewModel variable sits in a protected field that the subclass fills through
 * its setter and reads when binding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCollectionsBinding extends ViewDataBinding {

    // views
    public final com.pelnorio.android.mycommunity.financials.widget.PieChartView pieChart;
    public final com.pelnorio.android.mycommunity.financials.widget.UnitCollectionsView unitCollections;
    // variables
    protected com.pelnorio.android.mycommunity.financials.model.CollectionDetailsViewModel viewModel;

    protected FragmentCollectionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.pelnorio.android.mycommunity.financials.widget.PieChartView pieChart
        , com.pelnorio.android.mycommunity.financials.widget.UnitCollectionsView unitCollections
    ) {
        super(bindingComponent, root, localFieldCount);
        this.pieChart = pieChart;
        this.unitCollections = unitCollections;
    }

}
