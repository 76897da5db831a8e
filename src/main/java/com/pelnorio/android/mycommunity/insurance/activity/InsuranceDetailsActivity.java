/*
 * Shows one insurance policy, whose id comes from the long extra "invoice_id", by posting a
 * details fragment unless one already exists under its class-name tag.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceDetailsFragment;

public class InsuranceDetailsActivity extends BaseToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setTitle(R.string.insurance_details_title);

    // -1 doubles as the missing marker, so a real id of -1 is rejected too; the extra must be put
    // as a long, since getLongExtra returns the default for a value of another type.
    long policyId = getIntent().getLongExtra("invoice_id", -1);
    Preconditions.checkArgument(policyId != -1, "Insurance ID missing");

    showDetailsFragment(policyId);
  }

  private void showDetailsFragment(long policyId) {
    InsuranceDetailsFragment detailsFragment =
        (InsuranceDetailsFragment) getSupportFragmentManager().findFragmentByTag(InsuranceDetailsFragment.class.getSimpleName());

    if (detailsFragment == null) {
      postFragment(InsuranceDetailsFragment.newInstance(policyId));
    }
  }
}
