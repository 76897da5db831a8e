package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * An invoice card. It has approval status, amount, comment count, dates, number and contractor
 * text views with their labels, a divider and an InvoiceStatusBar.
 */
public abstract class ListItemInvoiceBinding extends ViewDataBinding {
  public final android.widget.TextView approvalStatusText;

  public final android.widget.TextView invoiceActionLabel;

  public final android.widget.TextView amountText;

  public final android.widget.TextView invoiceAmountLabel;

  public final android.widget.TextView invoiceCardTitle;

  public final android.widget.TextView commentCountText;

  public final android.widget.TextView invoiceCommentsLabel;

  public final android.widget.TextView invoiceTimestampText;

  public final android.widget.TextView invoiceDateLabel;

  public final android.view.View invoiceDivider;

  public final android.widget.TextView invoiceNumberText;

  public final android.widget.TextView invoiceNumberLabel;

  public final android.widget.TextView creationDateText;

  public final android.widget.TextView invoiceReqDateLabel;

  /**
   * The only view of an app-specific type. Both it and the divider must be passed in the positions
   * listed below.
   */
  public final com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusBar statusBar;

  public final android.widget.TextView contractorNameText;

  public final android.widget.TextView invoiceSupplierNameLabel;

  /**
   * The only binding variable. It is null until setInvoice is implemented and called.
   */
  protected com.pelnorio.android.mycommunity.data.entity.Invoice mInvoice;

  /**
   * Seventeen views, fifteen of them TextViews. Only the divider at position ten and the status
   * bar at position fifteen are type-checked by position, so a swap among the text and label views
   * goes unnoticed.
   */
  protected ListItemInvoiceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView approvalStatusText,
      android.widget.TextView invoiceActionLabel,
      android.widget.TextView amountText,
      android.widget.TextView invoiceAmountLabel,
      android.widget.TextView invoiceCardTitle,
      android.widget.TextView commentCountText,
      android.widget.TextView invoiceCommentsLabel,
      android.widget.TextView invoiceTimestampText,
      android.widget.TextView invoiceDateLabel,
      android.view.View invoiceDivider,
      android.widget.TextView invoiceNumberText,
      android.widget.TextView invoiceNumberLabel,
      android.widget.TextView creationDateText,
      android.widget.TextView invoiceReqDateLabel,
      com.pelnorio.android.mycommunity.financials.widget.InvoiceStatusBar statusBar,
      android.widget.TextView contractorNameText,
      android.widget.TextView invoiceSupplierNameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approvalStatusText = approvalStatusText;
    this.invoiceActionLabel = invoiceActionLabel;
    this.amountText = amountText;
    this.invoiceAmountLabel = invoiceAmountLabel;
    this.invoiceCardTitle = invoiceCardTitle;
    this.commentCountText = commentCountText;
    this.invoiceCommentsLabel = invoiceCommentsLabel;
    this.invoiceTimestampText = invoiceTimestampText;
    this.invoiceDateLabel = invoiceDateLabel;
    this.invoiceDivider = invoiceDivider;
    this.invoiceNumberText = invoiceNumberText;
    this.invoiceNumberLabel = invoiceNumberLabel;
    this.creationDateText = creationDateText;
    this.invoiceReqDateLabel = invoiceReqDateLabel;
    this.statusBar = statusBar;
    this.contractorNameText = contractorNameText;
    this.invoiceSupplierNameLabel = invoiceSupplierNameLabel;
  }

  public abstract void setInvoice(com.pelnorio.android.mycommunity.data.entity.Invoice invoice);
}
