/*
 * Shows income versus expenditure details in one fragment under a flat toolbar. onCreate sets the
 * title and time period title and removes the toolbar elevation. It then reads chart entries from
 * the intent and passes them to addIncomeVsExpenditureFragment, which posts a new fragment only
 * when none has its class-name tag. The enter transition is postponed, and up navigation finishes
 * with a slide-out-bottom animation.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.fragment.IncomeVsExpenditureDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

import java.util.ArrayList;

/**
 * Activity containing an instance of {@link IncomeVsExpenditureDetailsFragment}.
 */
public class IncomeVsExpenditureDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.income_vs_expenditure_title);
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // Elevation 0 means the toolbar casts no shadow over the content below it.
        ViewCompat.setElevation(getToolbar(), 0.0F);

        // The list is null when the CHART_DATA extra is missing, and it is passed on unchanged.
        ArrayList<ChartEntry> incomeVsExpenditureChartData = getIntent().getParcelableArrayListExtra("com.pelnorio.android.mycommunity.CHART_DATA");
        addIncomeVsExpenditureFragment(incomeVsExpenditureChartData);

        // The enter transition stays postponed until startPostponedEnterTransition is called for
        // this activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addIncomeVsExpenditureFragment(final ArrayList<ChartEntry> chartData) {

        IncomeVsExpenditureDetailsFragment fragment =
                (IncomeVsExpenditureDetailsFragment) getSupportFragmentManager().findFragmentByTag(IncomeVsExpenditureDetailsFragment.class.getSimpleName());

        // A fragment already present under this tag, such as a restored one, keeps its state and
        // does not receive the intent data again.
        if (fragment == null) {
            postFragment(IncomeVsExpenditureDetailsFragment.newInstance(chartData));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent is ignored; the activity is finished with slide_out_bottom instead.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
