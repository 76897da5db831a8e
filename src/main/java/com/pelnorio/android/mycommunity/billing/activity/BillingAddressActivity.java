/*
 * Shows the billing address screen, titled and hosting a single BillingAddressFragment, with back
 * navigation taken from the base class's parent extra.
 */
package com.pelnorio.android.mycommunity.billing.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.billing.fragment.BillingAddressFragment;
import com.pelnorio.android.mycommunity.data.entity.BillingAddress;

public class BillingAddressActivity extends BaseAdditionalInfoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.billing_address_title);
        addBillingAddressFragment();
    }

    private void addBillingAddressFragment() {
        // Looks up an existing fragment under the BillingAddress entity's simple name and only
        // creates and posts a new one when nothing is registered under that tag.
        BillingAddressFragment billingAddressFragment = (BillingAddressFragment) getSupportFragmentManager().findFragmentByTag(BillingAddress.class.getSimpleName());
        if (billingAddressFragment == null) {
            billingAddressFragment = BillingAddressFragment.newInstance();
            postFragment(billingAddressFragment);
        }
    }
}
