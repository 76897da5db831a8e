/*
 * Declares the views and variables of the billing event list layout that subclasses bind. It holds
 * the balance view, refresh layout, scroll view, tab layout and list, plus a Resource and a
 * BillingBalance set through abstract setters.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class FragmentBillingEventListBinding extends ViewDataBinding {

    public final com.pelnorio.android.mycommunity.billing.widget.BillingBalanceView billingBalanceView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    public final com.google.android.material.tabs.TabLayout tabLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Variables stored here and read by the subclass when it rebinds.
     */
    protected com.pelnorio.android.mycommunity.core.framework.Resource mResource;
    protected com.pelnorio.android.mycommunity.data.entity.BillingBalance mBillingBalance;

    /**
     * Takes the views already found in the layout and keeps them in final fields; _localFieldCount
     * is passed on to ViewDataBinding for its observed fields.
     */
    protected FragmentBillingEventListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pelnorio.android.mycommunity.billing.widget.BillingBalanceView billingBalanceView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
        , androidx.core.widget.NestedScrollView nestedScrollView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.billingBalanceView = billingBalanceView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.nestedScrollView = nestedScrollView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setResource(com.pelnorio.android.mycommunity.core.framework.Resource Resource);
    public abstract void setBillingBalance(com.pelnorio.android.mycommunity.data.entity.BillingBalance BillingBalance);

}
