/*
 * Base for the claim list-item binding: holds the InsuranceClaim variable in mClaim and leaves
 * setClaim abstract, so the concrete binding decides how storing it schedules a rebind.
 */
package com.pelnorio.android.mycommunity.databinding;

public abstract class ListItemInsuranceClaimBinding extends androidx.databinding.ViewDataBinding {

    protected com.pelnorio.android.mycommunity.data.entity.InsuranceClaim mClaim;

    protected ListItemInsuranceClaimBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setClaim(com.pelnorio.android.mycommunity.data.entity.InsuranceClaim claim);
}
