/*
 * Shows balance sheet details in one fragment under a toolbar. onCreate sets the title and time
 * period title. It reads a BalanceSheet parcelable from the intent and passes it to
 * addBalanceSheetFragment, which posts a BalanceSheetDetailsFragment only when none is registered
 * under its class-name tag. The enter transition is postponed, and up navigation finishes with a
 * slide-out-bottom animation.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.BalanceSheet;
import com.pelnorio.android.mycommunity.financials.fragment.BalanceSheetDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

/**
 * Activity containing an instance of {@link com.pelnorio.android.mycommunity.financials.fragment.BalanceSheetDetailsFragment}.
 */
public class BalanceSheetDetailsActivity extends BaseToolbarActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.balance_sheet_title);
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // The BALANCE_SHEET extra is null when absent and is forwarded as it is.
        BalanceSheet balanceSheet = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.BALANCE_SHEET");
        addBalanceSheetFragment(balanceSheet);

        // The enter transition remains postponed until startPostponedEnterTransition is called for
        // this activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addBalanceSheetFragment(final BalanceSheet balanceSheet) {

        BalanceSheetDetailsFragment fragment =
                (BalanceSheetDetailsFragment) getSupportFragmentManager().findFragmentByTag(BalanceSheetDetailsFragment.class.getSimpleName());

        // A fragment found under this tag, such as one the FragmentManager restored, is kept, so
        // the balance sheet is only handed to a new fragment.
        if (fragment == null) {
            postFragment(BalanceSheetDetailsFragment.newInstance(balanceSheet));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent goes unused; the activity finishes with slide_out_bottom.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
