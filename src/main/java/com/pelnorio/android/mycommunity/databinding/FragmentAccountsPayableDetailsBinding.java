package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.financials.model.AccountsPayableDetailsViewModel;

/**
 * Exposes the two custom views with ids in the layout and the view model variable. Subclasses
 * supply setViewModel.
 */
public abstract class FragmentAccountsPayableDetailsBinding extends ViewDataBinding {
  public final com.pelnorio.android.mycommunity.financials.widget.PieChartView accountsPayableChart;

  public final com.pelnorio.android.mycommunity.financials.widget.AccountsPayableLedgerView accountsPayableLedgerView;

  /**
   * Held for the layout's expressions. It is set through setViewModel and is null until then.
   */
  protected AccountsPayableDetailsViewModel mViewModel;

  protected FragmentAccountsPayableDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      com.pelnorio.android.mycommunity.financials.widget.PieChartView accountsPayableChart,
      com.pelnorio.android.mycommunity.financials.widget.AccountsPayableLedgerView accountsPayableLedgerView) {
    // _localFieldCount goes to ViewDataBinding as the number of observable fields this binding may
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountsPayableChart = accountsPayableChart;
    this.accountsPayableLedgerView = accountsPayableLedgerView;
  }

  public abstract void setViewModel(AccountsPayableDetailsViewModel viewModel);
}
