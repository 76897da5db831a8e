/*
 * Shows the comments for one invoice in a fragment under a toolbar. onCreate reads the Invoice
 * from the intent and checks it against null with a message naming the missing parameter. It then
 * calls addInvoiceCommentListFragment, which posts a new InvoiceCommentListFragment only when none
 * exists under its class-name tag.
 */
package com.pelnorio.android.mycommunity.financials.activity;

import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.financials.fragment.InvoiceCommentListFragment;

/**
 * Activity containing an instance of {@link InvoiceCommentListFragment}.
 */
public class InvoiceCommentListActivity extends BaseToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.invoice_approval_comments_title);

        // getParcelableExtra yields null when the INVOICE extra is absent, which the check below
        // covers.
        final Invoice invoice = getIntent().getParcelableExtra("com.pelnorio.android.mycommunity.INVOICE");

        // The check runs before the fragment lookup, so the fragment is never created ahead of the
        // invoice check.
        Preconditions.checkNotNull(invoice, "Required parameter invoice missing");

        addInvoiceCommentListFragment(invoice);
    }

    private void addInvoiceCommentListFragment(final Invoice invoice) {

        InvoiceCommentListFragment fragment =
                (InvoiceCommentListFragment) getSupportFragmentManager().findFragmentByTag(InvoiceCommentListFragment.class.getSimpleName());

        // An existing fragment under this tag is kept, and the invoice is only passed to a newly
        // created fragment.
        if (fragment == null) {
            postFragment(InvoiceCommentListFragment.newInstance(invoice));
        }
    }
}
