/*
 * Shows the details of one invoice in a fragment under a toolbar. onCreate sets the title and
 * reads the Invoice from the intent. addInvoiceDetailsFragment then posts a new
 * InvoiceDetailsFragment only when none is found under its class-name tag.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.fragment.InvoiceDetailsFragment;

/**
 * Activity containing an instance of {@link InvoiceDetailsFragment}.
 */
public class InvoiceDetailsActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.invoice_approval_title);

        // The invoice is null when the INVOICE extra is absent and is passed on without a check.
        Invoice invoice = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.INVOICE");
        addInvoiceDetailsFragment(invoice);
    }

    private void addInvoiceDetailsFragment(final Invoice invoice) {

        InvoiceDetailsFragment fragment =
                (InvoiceDetailsFragment) getSupportFragmentManager().findFragmentByTag(InvoiceDetailsFragment.class.getSimpleName());

        // A fragment already under this tag, such as one restored after recreation, is reused and
        // does not get the invoice again.
        if (fragment == null) {
            postFragment(InvoiceDetailsFragment.newInstance(invoice));
        }
    }
}
