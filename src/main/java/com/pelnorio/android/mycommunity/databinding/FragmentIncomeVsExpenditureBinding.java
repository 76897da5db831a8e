/*
 * Holds typed references to the income-versus-expenditure screen: a chart, a tab layout, and
 * primary and secondary details views. It also keeps a protected slot for an
 * IncomeVsExpenditureDetailsViewModel. A subclass passes the views in once through the
 * constructor, and they stay in public final fields.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentIncomeVsExpenditureBinding extends ViewDataBinding {
    public final com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView chartView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView primaryDetailsView;
    public final com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView secondaryDetailsView;
    /**
     * Null until a subclass stores a view model; this class declares no setter for it.
     */
    protected com.pelnorio.android.mycommunity.financials.model.IncomeVsExpenditureDetailsViewModel mViewModel;

    protected FragmentIncomeVsExpenditureBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureChartView chartView
        , com.google.android.material.tabs.TabLayout tabLayout
        , com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView primaryDetailsView
        , com.pelnorio.android.mycommunity.financials.widget.IncomeVsExpenditureDetailsView secondaryDetailsView
    ) {
        // The base class receives the local field count chosen by the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.chartView = chartView;
        this.tabLayout = tabLayout;
        this.primaryDetailsView = primaryDetailsView;
        this.secondaryDetailsView = secondaryDetailsView;
    }
}
