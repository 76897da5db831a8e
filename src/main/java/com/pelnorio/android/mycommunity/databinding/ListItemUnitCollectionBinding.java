package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


/**
 * A unit collection row. It has amount, status and unit number views with their labels and binds
 * an amount label string.
 */
public abstract class ListItemUnitCollectionBinding extends ViewDataBinding {
  public final android.widget.TextView amountView;

  public final android.widget.TextView amountLabelView;

  public final android.widget.TextView statusView;

  public final android.widget.TextView unitCollectionStatusLabel;

  public final android.widget.TextView unitNumberView;

  public final android.widget.TextView unitCollectionUnitNumberLabel;

  /**
   * The amount label is supplied separately from the UnitCollection, and both are null until set.
   */
  protected java.lang.String mAmountLabel;

  protected com.pelnorio.android.mycommunity.data.entity.UnitCollection mUnitCollection;

  /**
   * Six TextViews, so order alone ties each to its field.
   */
  protected ListItemUnitCollectionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView amountView,
      android.widget.TextView amountLabelView,
      android.widget.TextView statusView,
      android.widget.TextView unitCollectionStatusLabel,
      android.widget.TextView unitNumberView,
      android.widget.TextView unitCollectionUnitNumberLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.amountLabelView = amountLabelView;
    this.statusView = statusView;
    this.unitCollectionStatusLabel = unitCollectionStatusLabel;
    this.unitNumberView = unitNumberView;
    this.unitCollectionUnitNumberLabel = unitCollectionUnitNumberLabel;
  }

  public abstract void setAmountLabel(java.lang.String amountLabel);

  public abstract void setUnitCollection(com.pelnorio.android.mycommunity.data.entity.UnitCollection unitCollection);
}
