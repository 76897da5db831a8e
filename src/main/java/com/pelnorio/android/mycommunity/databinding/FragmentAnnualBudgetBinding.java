package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel;

/**
 * Abstract base for the annual budget layout binding. It exposes the chart and holds the view
 * model, which is null until set.
 */
public abstract class FragmentAnnualBudgetBinding extends ViewDataBinding {
  public final com.pelnorio.android.mycommunity.financials.widget.PieChartView annualBudgetChart;

  protected AnnualBudgetDetailsViewModel mViewModel;

  protected FragmentAnnualBudgetBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.pelnorio.android.mycommunity.financials.widget.PieChartView annualBudgetChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.annualBudgetChart = annualBudgetChart;
  }

  public abstract void setViewModel(AnnualBudgetDetailsViewModel viewModel);
}
