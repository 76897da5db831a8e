/*
 * Lists claims for one policy: the required "policy_number" extra and an optional "insurance_id"
 * are passed to a claim list fragment, which is posted only when none exists under its class-name
 * tag.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceClaimListFragment;

public class InsuranceClaimListActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle nullableBundle) {
    super.onCreate(nullableBundle);
    setTitle(R.string.insurance_claims_title);

    String policyNumber = getIntent().getStringExtra("policy_number");
    Preconditions.checkNotNull(policyNumber, "Policy Number missing");

    // Defaults to 0 when the extra is absent, so callers that send only a policy number still get
    // a fragment, with insuranceID 0.
    int insuranceID = getIntent().getIntExtra("insurance_id", 0);

    showClaimListFragment(policyNumber, insuranceID);
  }

  private void showClaimListFragment(String policyNumber, int insuranceID) {
    InsuranceClaimListFragment fragment =
        (InsuranceClaimListFragment) getSupportFragmentManager().findFragmentByTag(InsuranceClaimListFragment.class.getSimpleName());

    if (fragment == null) {
      postFragment(InsuranceClaimListFragment.newInstance(policyNumber, insuranceID));
    }
  }
}
