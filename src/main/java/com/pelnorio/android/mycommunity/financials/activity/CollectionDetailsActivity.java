/*
 * Shows cash collection details in one fragment under a toolbar. onCreate sets the title and the
 * time period title. It reads chart entries from the intent and passes them to
 * addCollectionDetailsFragment, which posts a new CollectionDetailsFragment only when no fragment
 * carries its class-name tag. The enter transition is postponed, and up navigation finishes the
 * activity with a slide-out-bottom animation.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.fragment.CollectionDetailsFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

import java.util.ArrayList;

/**
 * Activity containing an instance of {@link com.pelnorio.android.mycommunity.financials.fragment.CollectionDetailsFragment}.
 */
public class CollectionDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.cash_collections_title);
        // The time period title is set with period argument 0.
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // The list is null when the CHART_DATA extra is missing and reaches the fragment
        // unchecked.
        ArrayList<ChartEntry> cashCollectionChartData = getIntent().getParcelableArrayListExtra("com.pelnorio.android.mycommunity.CHART_DATA");
        addCollectionDetailsFragment(cashCollectionChartData);

        // The entering transition is held back until startPostponedEnterTransition is called for
        // this activity.
        ActivityCompat.postponeEnterTransition(this);
    }

    private void addCollectionDetailsFragment(final ArrayList<ChartEntry> chartData) {

        CollectionDetailsFragment fragment =
                (CollectionDetailsFragment) getSupportFragmentManager().findFragmentByTag(CollectionDetailsFragment.class.getSimpleName());

        // A fragment already present under this tag, such as one restored after recreation, is
        // reused and is not given the intent data again.
        if (fragment == null) {
            postFragment(CollectionDetailsFragment.newInstance(chartData));
        }
    }

    @Override
    protected void navigateUpToParent(Intent upIntent) {
        // The up intent is ignored; finishing with slide_out_bottom replaces normal up navigation.
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
