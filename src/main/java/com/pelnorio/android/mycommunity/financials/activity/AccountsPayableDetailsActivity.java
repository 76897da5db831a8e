/*
 * Shows accounts payable details in one hosted fragment under a toolbar. onCreate sets the title
 * and reads chart entries from the intent. It passes them to addAccountsPayableFragment, which
 * posts a new AccountsPayableDetailsFragment only when none is found under its class-name tag. Up
 * navigation finishes the activity with an animation.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.fragment.AccountsPayableDetailsFragment;

import java.util.ArrayList;

/**
 * Activity containing an instance of {@link AccountsPayableDetailsFragment}.
 */
public class AccountsPayableDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.accounts_payable_title);

        // The list is null when the intent has no CHART_DATA extra, and it is passed on without a
        // check.
        ArrayList<ChartEntry> accountsPayableChartData = getIntent().getParcelableArrayListExtra("com.pelnorio.android.mycommunity.CHART_DATA");
        addAccountsPayableFragment(accountsPayableChartData);

        // The entering transition stays postponed until
        // ActivityCompat.startPostponedEnterTransition is called for this activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addAccountsPayableFragment(final ArrayList<ChartEntry> chartData) {

        AccountsPayableDetailsFragment fragment =
                (AccountsPayableDetailsFragment) getSupportFragmentManager().findFragmentByTag(AccountsPayableDetailsFragment.class.getSimpleName());

        // A fragment already under this tag, such as one the FragmentManager restored after
        // recreation, is kept, so the intent's chart data only reaches a freshly created fragment.
        if (fragment == null) {
            postFragment(AccountsPayableDetailsFragment.newInstance(chartData));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent is not used; the activity finishes with the slide_out_bottom animation
        // instead.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
