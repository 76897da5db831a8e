package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.IncomeExpenditureDetail;

/**
 * An income versus expenditure row. It has account, budget, raised and percent text views and the
 * flags that control them.
 */
public abstract class ListItemIncomeVsExpenditureDetailBinding extends ViewDataBinding {
  public final android.widget.TextView incomeVsExpenditureBudgetedLabel;

  public final android.widget.TextView accountView;

  public final android.widget.TextView incomeVsExpenditureDetailsAccountLabel;

  public final android.widget.TextView budgetView;

  public final android.widget.TextView percentView;

  public final android.widget.TextView raisedView;

  public final android.widget.TextView incomeVsExpenditurePercentLabel;

  public final android.widget.TextView labelView;

  /**
   * Both flags are booleans, so they read false until their setters run.
   */
  protected boolean showBudget;

  protected boolean raised;

  protected String currency;

  protected IncomeExpenditureDetail detail;

  /**
   * Eight TextViews in a row. Only position ties an argument to its field, so any reorder must
   * change both this list and its callers.
   */
  protected ListItemIncomeVsExpenditureDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView incomeVsExpenditureBudgetedLabel,
      android.widget.TextView accountView,
      android.widget.TextView incomeVsExpenditureDetailsAccountLabel,
      android.widget.TextView budgetView,
      android.widget.TextView percentView,
      android.widget.TextView raisedView,
      android.widget.TextView incomeVsExpenditurePercentLabel,
      android.widget.TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeVsExpenditureBudgetedLabel = incomeVsExpenditureBudgetedLabel;
    this.accountView = accountView;
    this.incomeVsExpenditureDetailsAccountLabel = incomeVsExpenditureDetailsAccountLabel;
    this.budgetView = budgetView;
    this.percentView = percentView;
    this.raisedView = raisedView;
    this.incomeVsExpenditurePercentLabel = incomeVsExpenditurePercentLabel;
    this.labelView = labelView;
  }

  public abstract void setShowBudget(boolean showBudget);

  public abstract void setRaised(boolean raised);

  public abstract void setCurrency(String currency);

  public abstract void setDetail(IncomeExpenditureDetail detail);
}
