/*
 * Base for the insured-item list-item binding. It holds three variables (a currency string, an
 * InsuredItem entity and a Boolean hidden flag) and five public TextViews for the type, covered
 * label, covered amount, excess label and excess amount. The concrete binding supplies the views
 * from its mapBindings array and fills them from the variables.
 */
package com.pelnorio.android.mycommunity.databinding;

public abstract class ListItemInsuredItemBinding extends androidx.databinding.ViewDataBinding {

    protected String mCurrency;
    public final android.widget.TextView coveredAmountView;
    public final android.widget.TextView coveredLabelView;
    protected com.pelnorio.android.mycommunity.data.entity.InsuredItem mInsuredItem;
    public final android.widget.TextView excessAmountView;
    public final android.widget.TextView excessLabelView;
    /**
     * mHidden is a boxed Boolean and may be null; the concrete binding unboxes null to false.
     */
    protected Boolean mHidden;
    public final android.widget.TextView typeView;

    protected ListItemInsuredItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.TextView coveredAmountView, android.widget.TextView coveredLabelView, android.widget.TextView excessAmountView, android.widget.TextView excessLabelView, android.widget.TextView typeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coveredAmountView = coveredAmountView;
        this.coveredLabelView = coveredLabelView;
        this.excessAmountView = excessAmountView;
        this.excessLabelView = excessLabelView;
        this.typeView = typeView;
    }
}
