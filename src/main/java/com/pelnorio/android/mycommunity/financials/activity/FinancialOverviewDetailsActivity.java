/*
 * Shows the financial overview in one fragment under a toolbar. onCreate sets the title and time
 * period title. It reads a FinancialInfo parcelable from the intent and passes it to
 * addFinancialOverviewFragment, which posts a new FinancialOverviewDetailsFragment only when none
 * exists under its class-name tag. The enter transition is postponed, and up navigation finishes
 * with a slide-out-bottom animation.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.FinancialInfo;
import com.pelnorio.android.mycommunity.financials.fragment.FinancialOverviewDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

/**
 * Activity containing an instance of {@link FinancialOverviewDetailsFragment}.
 */
public class FinancialOverviewDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.financial_overview_title);
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // The FINANCIAL_INFO extra is null when absent, and the value is forwarded without a
        // check.
        FinancialInfo financialInfo = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.FINANCIAL_INFO");
        addFinancialOverviewFragment(financialInfo);

        // The enter transition stays postponed until startPostponedEnterTransition is called for
        // this activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addFinancialOverviewFragment(final FinancialInfo financialInfo) {

        FinancialOverviewDetailsFragment fragment =
                (FinancialOverviewDetailsFragment) getSupportFragmentManager().findFragmentByTag(FinancialOverviewDetailsFragment.class.getSimpleName());

        if (fragment == null) {
            // Only reached when no fragment is under this tag, so a restored fragment keeps its
            // own state and is not replaced.
            postFragment(FinancialOverviewDetailsFragment.newInstance(financialInfo));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent is not used; the activity finishes with slide_out_bottom.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
