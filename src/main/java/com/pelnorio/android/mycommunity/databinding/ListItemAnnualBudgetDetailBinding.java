package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * A row of an annual budget. It has account code, amount and percent text views, each listed
 * beside a label view, and binds a label string and an AnnualBudgetDetail.
 */
public abstract class ListItemAnnualBudgetDetailBinding extends ViewDataBinding {
  public final android.widget.TextView amountText;

  public final android.widget.TextView annualBudgetAmountLabel;

  public final android.widget.TextView accountCodeText;

  public final android.widget.TextView annualBudgetDetailCategoryLabel;

  public final android.widget.TextView percentText;

  public final android.widget.TextView annualBudgetPercentLabel;

  protected String mLabel;

  protected com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail mAnnualBudgetDetail;

  /**
   * All six views are TextViews, so only their position ties each argument to its field.
   * Reordering compiles without complaint.
   */
  protected ListItemAnnualBudgetDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountText,
      android.widget.TextView annualBudgetAmountLabel,
      android.widget.TextView accountCodeText,
      android.widget.TextView annualBudgetDetailCategoryLabel,
      android.widget.TextView percentText,
      android.widget.TextView annualBudgetPercentLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
    this.annualBudgetAmountLabel = annualBudgetAmountLabel;
    this.accountCodeText = accountCodeText;
    this.annualBudgetDetailCategoryLabel = annualBudgetDetailCategoryLabel;
    this.percentText = percentText;
    this.annualBudgetPercentLabel = annualBudgetPercentLabel;
  }

  public abstract void setLabel(String label);

  public abstract void setAnnualBudgetDetail(com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail annualBudgetDetail);
}
