package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

/**
 * Base binding: holds the views and the variables; FragmentInsuranceDetailsBindingImpl does the binding.
 */
public abstract class FragmentInsuranceDetailsBinding extends androidx.databinding.ViewDataBinding {
    /**
     * A plain string variable. It and the other variables stay null until set.
     */
    protected java.lang.String mCurrency;
    protected com.pelnorio.android.mycommunity.core.framework.Resource mResource;
    protected com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems mInsurance;
    protected com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel mViewModel;
    public final android.widget.TextView brokerView;
    public final android.widget.TextView insuranceDetailsBrokerLabel;
    public final android.widget.TextView insuranceCompanyView;
    /**
     * The screen's refresh layout is reached through this field.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout labelView;
    public final android.widget.TextView insuranceDetailsInsuredItemsLabel;
    public final androidx.recyclerview.widget.RecyclerView insuranceDetailsInsuredItemsList;
    public final android.widget.ImageView contentView;
    public final android.widget.TextView amountView;
    public final android.widget.TextView premiumView;
    public final android.widget.TextView policyNumberView;
    public final android.widget.TextView insuranceDetailsPolicyNumberLabel;
    public final android.widget.TextView expirationDateView;
    public final android.widget.TextView insuranceDetailsRenewalDateLabel;
    public final android.widget.TextView startDateView;
    public final android.widget.TextView insuranceDetailsStartDateLabel;
    public final android.widget.Button claimsView;

    /**
     * Sixteen views, twelve of them TextView, in the same order as the fields. A swap between two
     * TextViews compiles but shows values in the wrong places.
     */
    protected FragmentInsuranceDetailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView brokerView
        , android.widget.TextView insuranceDetailsBrokerLabel
        , android.widget.TextView insuranceCompanyView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout labelView
        , android.widget.TextView insuranceDetailsInsuredItemsLabel
        , androidx.recyclerview.widget.RecyclerView insuranceDetailsInsuredItemsList
        , android.widget.ImageView contentView
        , android.widget.TextView amountView
        , android.widget.TextView premiumView
        , android.widget.TextView policyNumberView
        , android.widget.TextView insuranceDetailsPolicyNumberLabel
        , android.widget.TextView expirationDateView
        , android.widget.TextView insuranceDetailsRenewalDateLabel
        , android.widget.TextView startDateView
        , android.widget.TextView insuranceDetailsStartDateLabel
        , android.widget.Button claimsView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brokerView = brokerView;
        this.insuranceDetailsBrokerLabel = insuranceDetailsBrokerLabel;
        this.insuranceCompanyView = insuranceCompanyView;
        this.labelView = labelView;
        this.insuranceDetailsInsuredItemsLabel = insuranceDetailsInsuredItemsLabel;
        this.insuranceDetailsInsuredItemsList = insuranceDetailsInsuredItemsList;
        this.contentView = contentView;
        this.amountView = amountView;
        this.premiumView = premiumView;
        this.policyNumberView = policyNumberView;
        this.insuranceDetailsPolicyNumberLabel = insuranceDetailsPolicyNumberLabel;
        this.expirationDateView = expirationDateView;
        this.insuranceDetailsRenewalDateLabel = insuranceDetailsRenewalDateLabel;
        this.startDateView = startDateView;
        this.insuranceDetailsStartDateLabel = insuranceDetailsStartDateLabel;
        this.claimsView = claimsView;
    }

    public abstract void setCurrency(java.lang.String currency);

    /**
     * Each setter stores one variable for the layout's expressions; none are observed by this
     * base.
     */
    public abstract void setResource(com.pelnorio.android.mycommunity.core.framework.Resource resource);

    public abstract void setInsurance(com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems insurance);

    public abstract void setViewModel(com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel viewModel);
}
