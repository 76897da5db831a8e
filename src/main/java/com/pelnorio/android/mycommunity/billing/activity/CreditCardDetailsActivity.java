/*
 * Shows credit card details in a titled toolbar screen whose back target the base class picks from
 * the parent extra.
 */
package com.pelnorio.android.mycommunity.billing.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.billing.fragment.CreditCardDetailsFragment;

public class CreditCardDetailsActivity extends BaseAdditionalInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.credit_card_details_title);
        addCreditCardDetailsFragment();
    }

    private void addCreditCardDetailsFragment() {
        // Only creates the fragment when none is registered under its class's simple name, so a
        // recreated activity does not add a duplicate.
        CreditCardDetailsFragment ccDetailsFragment = (CreditCardDetailsFragment) getSupportFragmentManager().findFragmentByTag(CreditCardDetailsFragment.class.getSimpleName());
        if (ccDetailsFragment == null) {
            ccDetailsFragment = CreditCardDetailsFragment.newInstance();
            postFragment(ccDetailsFragment);
        }
    }
}
