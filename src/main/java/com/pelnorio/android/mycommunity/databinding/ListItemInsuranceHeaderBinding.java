/*
 * Base for the header list-item binding: keeps the header string in mHeaderText and exposes
 * headerView, the single TextView that the concrete binding fills with it.
 */
package com.pelnorio.android.mycommunity.databinding;

public abstract class ListItemInsuranceHeaderBinding extends androidx.databinding.ViewDataBinding {

    protected String mHeaderText;
    public final android.widget.TextView headerView;

    protected ListItemInsuranceHeaderBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView headerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
    }
}
