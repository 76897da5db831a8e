/*
 * Declares the views of the financial overview details screen, a FinancialOverviewView and a
 * MonthlyBalanceView, plus a protected FinancialOverviewDetailsViewModel slot for a subclass to
 * assign and observe.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.financials.model.FinancialOverviewDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.widget.FinancialOverviewView;
import com.pelnorio.android.mycommunity.financials.widget.MonthlyBalanceView;

public abstract class FragmentFinancialOverviewDetailsBinding extends ViewDataBinding {
  public final FinancialOverviewView overview;

  public final MonthlyBalanceView monthlyBalance;

  protected FinancialOverviewDetailsViewModel mViewModel;

  /**
   * The local field count goes to the base class unchanged. The subclass passes 1, for its single
   * observed view model.
   */
  protected FragmentFinancialOverviewDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FinancialOverviewView overview, MonthlyBalanceView monthlyBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overview = overview;
    this.monthlyBalance = monthlyBalance;
  }
}
