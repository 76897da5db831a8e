/*
 * Shows the screen for a reason to reject an invoice, in one fragment under a toolbar. onCreate
 * sets the title and reads the Invoice from the intent. It hands the invoice to
 * addInvoiceRejectReasonFragment, which posts a new InvoiceRejectReasonFragment only when none is
 * found under its class-name tag.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.fragment.InvoiceRejectReasonFragment;

/**
 * Activity containing an instance of {@link InvoiceRejectReasonFragment}.
 */
public class InvoiceRejectReasonActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.invoice_reject_reason_title);

        // The invoice is null when the INVOICE extra is missing, and no check is made before it is
        // passed on.
        final Invoice invoice = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.INVOICE");
        addInvoiceRejectReasonFragment(invoice);
    }

    private void addInvoiceRejectReasonFragment(final Invoice invoice) {

        InvoiceRejectReasonFragment fragment =
                (InvoiceRejectReasonFragment) getSupportFragmentManager().findFragmentByTag(InvoiceRejectReasonFragment.class.getSimpleName());

        // A fragment already present under this tag keeps its own state, so the invoice only goes
        // to a newly created fragment.
        if (fragment == null) {
            postFragment(InvoiceRejectReasonFragment.newInstance(invoice));
        }
    }
}
