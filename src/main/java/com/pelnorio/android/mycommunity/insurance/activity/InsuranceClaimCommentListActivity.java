/*
 * Shows the comment list for one insurance claim, read from the "param_claim" extra, by posting a
 * comment list fragment keyed on the claim's reference number. Both parent-intent overrides copy
 * that claim back under the "claim" extra, the key InsuranceClaimDetailsActivity reads, so going
 * up rebuilds the details screen for the same claim.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceClaimCommentListFragment;

public class InsuranceClaimCommentListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.insurance_claim_comments_title);

        // A claim must be supplied under "param_claim"; its reference number is read directly on
        // the next step.
        InsuranceClaim claim = getIntent().getParcelableExtra("param_claim");

        showCommentListFragment(claim.getReferenceNumber());
    }

    @Override
    public Intent getParentActivityIntent() {
        Intent intent = super.getParentActivityIntent();

        return addClaimExtra(intent);
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        Intent intent = super.getSupportParentActivityIntent();

        return addClaimExtra(intent);
    }

    private Intent addClaimExtra(Intent intent) {
        InsuranceClaim claim = getIntent().getParcelableExtra("param_claim");

        intent.putExtra("claim", claim);

        return intent;
    }

    private void showCommentListFragment(String claimReferenceNumber) {
        // Looks the fragment up by its simple class name as tag and posts a new one only when none
        // is found, so a fragment the manager already holds, as after recreation, is kept.
        InsuranceClaimCommentListFragment fragment = (InsuranceClaimCommentListFragment) getSupportFragmentManager().findFragmentByTag(InsuranceClaimCommentListFragment.class.getSimpleName());

        if (fragment == null) {
            postFragment(InsuranceClaimCommentListFragment.newInstance(claimReferenceNumber));
        }
    }
}
