/*
 * Shows the invoice list in one fragment under a flat toolbar. onCreate sets the title and the
 * time period title, then sets the toolbar elevation to zero. addInvoiceListFragment posts a new
 * InvoiceListFragment only when none is present under its class-name tag, and the fragment takes
 * no intent data.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import androidx.core.view.ViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.financials.fragment.InvoiceListFragment;
import com.pelnorio.android.mycommunity.financials.util.FinancialUIUtils;

/**
 * Activity containing an instance of {@link InvoiceListFragment}.
 */
public class InvoiceListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.invoice_approval_title);
        // The time period title is set with period argument 0.
        FinancialUIUtils.setTimePeriodTitle(this, 0);

        // Elevation 0 means the toolbar draws no shadow over the list content.
        ViewCompat.setElevation(getToolbar(), 0.0F);

        addInvoiceListFragment();
    }

    private void addInvoiceListFragment() {

        InvoiceListFragment fragment =
                (InvoiceListFragment) getSupportFragmentManager().findFragmentByTag(InvoiceListFragment.class.getSimpleName());

        // An existing fragment, for example one the FragmentManager restored, is kept and not
        // duplicated.
        if (fragment == null) {
            postFragment(InvoiceListFragment.newInstance());
        }
    }
}
