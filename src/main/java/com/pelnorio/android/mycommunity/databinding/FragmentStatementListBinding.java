/*
 * Abstract base for the statement-list binding. It holds the balance view, the statement
 * RecyclerView, the SwipeRefreshLayout and a NestedScrollView found in the inflated layout. It
 * also holds two variables, a BillingBalance and a Resource, which a subclass's setters store and
 * apply to those views.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.billing.widget.BillingBalanceView;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;

public abstract class FragmentStatementListBinding extends ViewDataBinding {
  public final BillingBalanceView billingBalanceView;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final NestedScrollView nestedScrollView;

  /**
   * Shown in billingBalanceView; FragmentStatementListBindingImpl hides that view while this is
   * null.
   */
  protected BillingBalance billingBalance;

  /**
   * Drives the refreshing state of swipeRefreshLayout through the binding adapter.
   */
  protected Resource resource;

  protected FragmentStatementListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BillingBalanceView billingBalanceView, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingBalanceView = billingBalanceView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
  }

  public abstract void setBillingBalance(BillingBalance billingBalance);

  public abstract void setResource(Resource resource);
}
