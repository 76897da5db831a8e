package com.pelnorio.android.mycommunity.billing.activity;

import android.content.Intent;

import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;

/**
 * An abstract base class for activities that display supplementary information within the Billing section.
 *
 * As these pages can be reached from multiple parent/direction, we must determine the appropriate
 * parent when navigating back. This base class assumes an {@code parent} intent extra will be
 * provided indicating which activity to return to.
 */
public abstract class BaseAdditionalInfoActivity extends BaseToolbarActivity {

    @Override
    public Intent getParentActivityIntent() {
        return createParentIntent();
    }

    @Override
    public Intent getSupportParentActivityIntent() {
        return createParentIntent();
    }

    private Intent createParentIntent() {
        // A missing extra reads as 0, which matches no known parent and so throws below.
        int parentId = getIntent().getIntExtra("parent", 0);
        Intent parent;

        // 1: billing event list, 2: statement list
        if (1 == parentId) {
            parent = new Intent(this, BillingEventListActivity.class);
        } else if (2 == parentId) {
            parent = new Intent(this, StatementListActivity.class);
        } else {
            // Every caller that starts one of these activities must put a "parent" extra of 1 or
            // 2, or navigating up will throw.
            throw new IllegalArgumentException("Illegal parent: " + parentId);
        }

        // CLEAR_TOP with SINGLE_TOP returns to the existing parent instance instead of stacking a
        // new one on top of this screen.
        return parent
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
