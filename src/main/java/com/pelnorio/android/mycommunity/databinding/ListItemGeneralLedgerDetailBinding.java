package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.GeneralLedgerDetail;

/**
 * A general ledger line. It has amount, balance, date and paid-to values with their label views, a
 * further label pair, and binds a currency code and a GeneralLedgerDetail.
 */
public abstract class ListItemGeneralLedgerDetailBinding extends ViewDataBinding {
  public final android.widget.TextView amountView;

  public final android.widget.TextView generalLedgerDetailAmountLabel;

  public final android.widget.TextView balanceView;

  public final android.widget.TextView generalLedgerDetailBalanceLabel;

  public final android.widget.TextView dateView;

  public final android.widget.TextView generalLedgerDetailDateLabel;

  public final android.widget.TextView generalLedgerDetailLabel;

  public final android.widget.TextView paidToView;

  public final android.widget.TextView generalLedgerDetailPaidToLabel;

  public final android.widget.TextView labelView;

  public final android.widget.TextView generalLedgerDetailReferenceLabel;

  /**
   * The currency code is held apart from the detail and set on its own, and both are null until
   * set.
   */
  protected String currencyCode;

  protected GeneralLedgerDetail detail;

  /**
   * All eleven views are TextViews, and value and label views alternate. Shifting one argument
   * moves every later view into the wrong field with no compile error.
   */
  protected ListItemGeneralLedgerDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountView,
      android.widget.TextView generalLedgerDetailAmountLabel,
      android.widget.TextView balanceView,
      android.widget.TextView generalLedgerDetailBalanceLabel,
      android.widget.TextView dateView,
      android.widget.TextView generalLedgerDetailDateLabel,
      android.widget.TextView generalLedgerDetailLabel,
      android.widget.TextView paidToView,
      android.widget.TextView generalLedgerDetailPaidToLabel,
      android.widget.TextView labelView,
      android.widget.TextView generalLedgerDetailReferenceLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.generalLedgerDetailAmountLabel = generalLedgerDetailAmountLabel;
    this.balanceView = balanceView;
    this.generalLedgerDetailBalanceLabel = generalLedgerDetailBalanceLabel;
    this.dateView = dateView;
    this.generalLedgerDetailDateLabel = generalLedgerDetailDateLabel;
    this.generalLedgerDetailLabel = generalLedgerDetailLabel;
    this.paidToView = paidToView;
    this.generalLedgerDetailPaidToLabel = generalLedgerDetailPaidToLabel;
    this.labelView = labelView;
    this.generalLedgerDetailReferenceLabel = generalLedgerDetailReferenceLabel;
  }

  public abstract void setCurrencyCode(String currencyCode);

  public abstract void setDetail(GeneralLedgerDetail detail);
}
