/*
 * Abstract base for the statement-details binding. It keeps the SwipeRefreshLayout and WebView
 * found in the inflated layout, plus a Resource variable that a subclass's setResource stores and
 * binds.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;

public abstract class FragmentStatementDetailsBinding extends ViewDataBinding {
  public final SwipeRefreshLayout swipeRefreshLayout;

  public final WebView webView;

  /**
   * Last value passed to setResource; it is null until the first call.
   */
  protected Resource resource;

  protected FragmentStatementDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SwipeRefreshLayout swipeRefreshLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  public abstract void setResource(Resource resource);
}
