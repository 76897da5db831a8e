/*
 * Shows general ledger details in one fragment under a toolbar. onCreate sets the title and the
 * time period title, then calls addGeneralLedgerDetailsFragment. That method posts a new
 * GeneralLedgerDetailsFragment only when none is already present, and the fragment takes no intent
 * data. The enter transition is postponed afterwards, and up navigation is left to the base class.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.financials.fragment.GeneralLedgerDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

/**
 * Activity containing an instance of {@link com.pelnorio.android.mycommunity.financials.fragment.GeneralLedgerDetailsFragment}.
 */
public class GeneralLedgerDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.general_ledger_title);
        // The time period title is set with period argument 0.
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        addGeneralLedgerDetailsFragment();

        // The entering transition waits until startPostponedEnterTransition is called for this
        // activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addGeneralLedgerDetailsFragment() {

        // The lookup tag is the fragment's class name, the tag the fragment is posted under.
        GeneralLedgerDetailsFragment fragment =
                (GeneralLedgerDetailsFragment) getSupportFragmentManager().findFragmentByTag(GeneralLedgerDetailsFragment.class.getSimpleName());

        // An existing fragment, for example one restored after the activity was recreated, is kept
        // instead of being replaced.
        if (fragment == null) {
            postFragment(GeneralLedgerDetailsFragment.newInstance());
        }
    }
}
