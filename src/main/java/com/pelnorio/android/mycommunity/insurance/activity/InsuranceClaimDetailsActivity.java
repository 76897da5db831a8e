/*
 * Shows details of one insurance claim passed in the "claim" extra, which must not be null. The
 * enter transition is postponed before the details fragment is posted. Parent intents get the
 * claim's policy number under "policy_number", the key InsuranceClaimListActivity requires. Up
 * navigation itself just finishes this activity with a slide-out-bottom animation.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceClaimDetailsFragment;

public class InsuranceClaimDetailsActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.insurance_claim_details_title);

    InsuranceClaim claim = getIntent().getParcelableExtra("claim");

    Preconditions.checkNotNull(claim, "Claim can't be null");

    // Pauses the enter transition until startPostponedEnterTransition is called for this activity.
    ActivityCompat.postponeEnterTransition(this);
    showDetailsFragment(claim);
  }

  @Override
  public Intent getParentActivityIntent() {
    Intent intent = super.getParentActivityIntent();

    return addPolicyNumberExtra(intent);
  }

  @Override
  public Intent getSupportParentActivityIntent() {
    Intent intent = super.getSupportParentActivityIntent();

    return addPolicyNumberExtra(intent);
  }

  /**
   * Both parent-intent overrides route through here, re-reading the claim from the launching
   * intent each time.
   */
  private Intent addPolicyNumberExtra(Intent intent) {
    InsuranceClaim claim = getIntent().getParcelableExtra("claim");
    intent.putExtra("policy_number", claim.getPolicyNumber());

    return intent;
  }

  private void showDetailsFragment(InsuranceClaim claim) {
    InsuranceClaimDetailsFragment fragment =
        (InsuranceClaimDetailsFragment) getSupportFragmentManager().findFragmentByTag(InsuranceClaimDetailsFragment.class.getSimpleName());

    if (fragment == null) {
      postFragment(InsuranceClaimDetailsFragment.newInstance(claim));
    }
  }

  @Override
  protected void navigateUpToParent(Intent upIntent) {
    TransitionUtil.finishWithTransition(this, getExitAnimationRes());
  }

  @Override
  protected int getExitAnimationRes() {
    return R.anim.slide_out_bottom;
  }
}
