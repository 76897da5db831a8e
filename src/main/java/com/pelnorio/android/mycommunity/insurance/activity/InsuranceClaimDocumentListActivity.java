/*
 * Shows the document list for one claim taken from the "param_claim" extra, checked for null, by
 * posting a document list fragment that receives only the claim's reference number. Both
 * parent-intent overrides copy the claim under "claim", the key InsuranceClaimDetailsActivity
 * reads, so going up restores the details screen with the same claim.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.content.Intent;
import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.insurance.fragment.InsuranceClaimDocumentListFragment;

public class InsuranceClaimDocumentListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.insurance_claim_documents_title);

        InsuranceClaim insuranceClaim = getIntent().getParcelableExtra("param_claim");

        // Fails fast with this message when the extra is absent, before the reference number is
        // read.
        Preconditions.checkNotNull(insuranceClaim, "Required parameter missing");

        showDocumentListFragment(insuranceClaim.getReferenceNumber());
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

    private void showDocumentListFragment(String claimReferenceNumber) {
        // Tag lookup uses the fragment's simple class name; a fragment already held under that
        // tag, as after recreation, is kept and no second one is posted.
        InsuranceClaimDocumentListFragment documentListFragment = (InsuranceClaimDocumentListFragment) getSupportFragmentManager().findFragmentByTag(InsuranceClaimDocumentListFragment.class.getSimpleName());

        if (documentListFragment == null) {
            postFragment(InsuranceClaimDocumentListFragment.newInstance(claimReferenceNumber));
        }
    }
}
