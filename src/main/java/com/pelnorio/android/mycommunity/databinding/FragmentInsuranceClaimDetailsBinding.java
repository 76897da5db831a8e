/*
 * Declares the views of the insurance claim details screen, a claim card inside a swipe-refresh
 * layout, and the Resource and InsuranceClaim variables that subclasses bind to them.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.insurance.widget.InsuranceClaimCardView;

public abstract class FragmentInsuranceClaimDetailsBinding extends ViewDataBinding {
  @NonNull
  public final InsuranceClaimCardView claimCard;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected Resource mResource;

  @Bindable
  protected InsuranceClaim mClaim;

  /**
   * The subclass passes in views already cast; the local field count tells the base class how many
   * observed fields to allocate.
   */
  protected FragmentInsuranceClaimDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, InsuranceClaimCardView claimCard, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.claimCard = claimCard;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setResource(@Nullable Resource resource);

  /**
   * Returns whatever setResource last stored, which may be null.
   */
  @Nullable
  public Resource getResource() {
    return mResource;
  }

  public abstract void setClaim(@Nullable InsuranceClaim claim);
}
