/*
 * Abstract binding for the payment layout. It exposes the WebView and holds the PaymentViewModel
 * field, which the generated subclass sets through setViewModel.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.propertyCharges.viewModel.PaymentViewModel;

public abstract class FragmentPaymentBinding extends ViewDataBinding {
  public final WebView webView;

  protected PaymentViewModel mViewModel;

  protected FragmentPaymentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  /**
   * Implemented by the generated subclass; its setVariable routes the matching id here.
   */
  public abstract void setViewModel(PaymentViewModel viewModel);
}
