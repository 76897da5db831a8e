/*
 * Card that inflates a data-bound claim layout into itself and feeds that binding an
 * InsuranceClaim and an expanded flag. The flag starts from the view's XML attribute and can later
 * be changed through setLimitDescription. Every change is followed by executePendingBindings, so
 * the layout updates at once instead of on the next frame.
 */
package com.pelnorio.android.mycommunity.insurance.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.databinding.ViewInsuranceClaimCardBinding;

public class InsuranceClaimCardView extends CardView {

  private ViewInsuranceClaimCardBinding binding;

  public InsuranceClaimCardView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InsuranceClaimCardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    LayoutInflater layoutInflater = LayoutInflater.from(context);
    // attachToRoot is true, so the inflated layout becomes the card's child; the binding must
    // exist before the attributes below are applied to it.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.view_insurance_claim_card, this, true);

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,
          com.pelnorio.android.mycommunity.R.styleable.InsuranceClaimCardView, defStyleAttr, 0);
      try {
        // Index 0 is the first attribute declared in the InsuranceClaimCardView styleable; when
        // the attribute is not set, the card starts expanded.
        binding.setExpanded(typedArray.getBoolean(0, true));
        binding.executePendingBindings();
      } finally {
        typedArray.recycle();
      }
    }
  }

  public void setClaim(InsuranceClaim claim) {
    // A null claim is ignored, so the card keeps showing whatever claim was bound before.
    if (claim == null) {
      return;
    }
    binding.setClaim(claim);
    binding.executePendingBindings();
  }

  public void setLimitDescription(boolean enabled) {
    binding.setExpanded(enabled);
    binding.executePendingBindings();
  }
}
