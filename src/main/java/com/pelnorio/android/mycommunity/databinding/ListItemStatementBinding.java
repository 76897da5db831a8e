package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; ListItemStatementBindingImpl does the binding.
 */
public abstract class ListItemStatementBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Never assigned here, so it is null until a subclass sets it.
     */
    protected com.pelnorio.android.mycommunity.data.entity.Statement statement;
    public final android.view.View divider;
    public final android.widget.TextView periodText;
    public final android.widget.TextView statementActivityPeriodLabel;
    public final android.widget.TextView amountText;
    public final android.widget.TextView issueDateText;
    public final android.widget.TextView dueDateText;
    public final android.widget.TextView statementPaymentDueLabel;
    public final android.widget.TextView referenceText;

    /**
     * Apart from the leading divider, all arguments are TextViews. Keep this order matched to the
     * assignments below.
     */
    protected ListItemStatementBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.view.View divider
        , android.widget.TextView periodText
        , android.widget.TextView statementActivityPeriodLabel
        , android.widget.TextView amountText
        , android.widget.TextView issueDateText
        , android.widget.TextView dueDateText
        , android.widget.TextView statementPaymentDueLabel
        , android.widget.TextView referenceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.periodText = periodText;
        this.statementActivityPeriodLabel = statementActivityPeriodLabel;
        this.amountText = amountText;
        this.issueDateText = issueDateText;
        this.dueDateText = dueDateText;
        this.statementPaymentDueLabel = statementPaymentDueLabel;
        this.referenceText = referenceText;
    }

    public abstract void setStatement(com.pelnorio.android.mycommunity.data.entity.Statement statement);
}
