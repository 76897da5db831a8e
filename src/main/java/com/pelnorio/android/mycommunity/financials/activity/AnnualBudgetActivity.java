/*
 * Shows annual budget details in one fragment under a toolbar. onCreate sets the title and the
 * time period title. It reads chart entries from the intent and hands them to
 * addAnnualBudgetFragment, which posts a new AnnualBudgetDetailsFragment only when none exists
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
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.fragment.AnnualBudgetDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

import java.util.ArrayList;

/**
 * Activity containing an instance of {@link com.pelnorio.android.mycommunity.financials.fragment.AnnualBudgetDetailsFragment}.
 */
public class AnnualBudgetActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.annual_budget_title);
        // The period argument is passed as 0; the utility receives this activity so it can set the
        // title on it.
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // The list is null when the CHART_DATA extra is absent and goes to the fragment unchecked.
        ArrayList<ChartEntry> annualBudgetData = getIntent().getParcelableArrayListExtra("com.pelnorio.android.mycommunity.CHART_DATA");

        addAnnualBudgetFragment(annualBudgetData);

        // Postponed last, after the fragment has been posted, so the transition waits until
        // startPostponedEnterTransition is called.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addAnnualBudgetFragment(final ArrayList<ChartEntry> chartData) {

        AnnualBudgetDetailsFragment fragment =
                (AnnualBudgetDetailsFragment) getSupportFragmentManager().findFragmentByTag(AnnualBudgetDetailsFragment.class.getSimpleName());

        // An existing fragment under this tag, for example one restored after recreation, is
        // reused, and the intent data is then not passed again.
        if (fragment == null) {
            postFragment(AnnualBudgetDetailsFragment.newInstance(chartData));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent is ignored; the activity is finished with slide_out_bottom rather than
        // navigating to a parent.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
