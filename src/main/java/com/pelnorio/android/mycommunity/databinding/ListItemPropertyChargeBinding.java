package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Charge;

/**
 * One charge row: the year shown above a new date group, date, description and amounts, an
 * expandable details area and the attachment line.
 */
public abstract class ListItemPropertyChargeBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView yearText;
    public final android.widget.LinearLayout propertyChargesDetailedInfoAttachmentContainer;
    public final android.widget.TextView attachmentText;
    public final android.widget.LinearLayout detailsContainer;
    public final android.widget.TextView administrativeFundText;
    public final android.widget.TextView transactionDescriptionText;
    /**
     * The field name begins with a capital letter. Any rename must follow every place that uses
     * it.
     */
    public final android.widget.ImageView ArrowIcon;
    public final android.widget.TextView transactionDateText;
    public final android.widget.TextView sinkingFundText;
    public final android.widget.TextView invoicePeriodText;
    public final android.widget.TextView transactionRunningBalanceText;
    public final android.widget.RelativeLayout propertyChargesItemHeaderContainer;
    // variables
    protected boolean expanded;
    protected boolean detailsVisible;
    protected Charge charge;

    /**
     * Twelve views mixing TextViews, LinearLayouts, one ImageView and one RelativeLayout.
     * Neighbouring TextViews can be swapped with no compile error.
     */
    protected ListItemPropertyChargeBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView yearText
        , android.widget.LinearLayout propertyChargesDetailedInfoAttachmentContainer
        , android.widget.TextView attachmentText
        , android.widget.LinearLayout detailsContainer
        , android.widget.TextView administrativeFundText
        , android.widget.TextView transactionDescriptionText
        , android.widget.ImageView ArrowIcon
        , android.widget.TextView transactionDateText
        , android.widget.TextView sinkingFundText
        , android.widget.TextView invoicePeriodText
        , android.widget.TextView transactionRunningBalanceText
        , android.widget.RelativeLayout propertyChargesItemHeaderContainer
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.yearText = yearText;
        this.propertyChargesDetailedInfoAttachmentContainer = propertyChargesDetailedInfoAttachmentContainer;
        this.attachmentText = attachmentText;
        this.detailsContainer = detailsContainer;
        this.administrativeFundText = administrativeFundText;
        this.transactionDescriptionText = transactionDescriptionText;
        this.ArrowIcon = ArrowIcon;
        this.transactionDateText = transactionDateText;
        this.sinkingFundText = sinkingFundText;
        this.invoicePeriodText = invoicePeriodText;
        this.transactionRunningBalanceText = transactionRunningBalanceText;
        this.propertyChargesItemHeaderContainer = propertyChargesItemHeaderContainer;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setDetailsVisible(boolean detailsVisible);

    public abstract void setCharge(Charge charge);
}
