/*
 * Shows one statement's details, identified by an email ID passed as a long intent extra, in a
 * single fragment under a toolbar.
 */
package com.pelnorio.android.mycommunity.billing.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.billing.fragment.StatementDetailsFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class StatementDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.statement_details_title);

        // -1 is the default when the extra is absent, so it serves as the missing marker; an
        // explicitly passed -1 is rejected the same way.
        long emailId = getIntent().getLongExtra("com.pelnorio.android.mycommunity.EMAIL_ID", -1L);
        Preconditions.checkArgument(emailId != -1L, "Missing required Email ID");

        addStatementDetailsFragment(emailId);
    }

    private void addStatementDetailsFragment(long emailId) {
        // An existing fragment found by tag is kept with the ID it was created with.
        StatementDetailsFragment fragment = (StatementDetailsFragment) getSupportFragmentManager().findFragmentByTag(StatementDetailsFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = StatementDetailsFragment.newInstance(emailId);
            postFragment(fragment);
        }
    }
}
