package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.AccountsPayableDetail;
import com.pelnorio.android.mycommunity.data.entity.Invoice;
import com.pelnorio.android.mycommunity.databinding.ListItemAccountsPayableLedgerTotalBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The invoice approval panel's states, and the accounts payable ledger's totals row.
 */
@RunWith(RobolectricTestRunner.class)
public class FinancialWidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The first argument goes to status and the second to apprejMessage. The assertions below read
     * them as the user's vote and the overall outcome.
     */
    private static Invoice invoice(String myStatus, String overallStatus, int maxRejections) {
        Invoice invoice = new Invoice();
        invoice.setStatus(myStatus);
        invoice.setApprejMessage(overallStatus);
        invoice.setMaxRejections(maxRejections);
        return invoice;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void statusPanelShowsActionsOnlyWhileTheUsersVoteIsOpen() {
        // The same panel takes three invoices in turn, so each setInvoice has to undo what the
        // previous one showed.
        InvoiceStatusPanelView panel = new InvoiceStatusPanelView(context, null);
        View buttons = panel.findViewById(R.id.invoice_status_button_container);

        // With maxRejections 0 the actions show, but reject stays disabled.
        panel.setInvoice(invoice("PENDING", "PENDING", 0));
        assertEquals(View.VISIBLE, buttons.getVisibility());
        assertFalse(panel.findViewById(R.id.invoice_status_reject_button).isEnabled());

        panel.setInvoice(invoice("PENDING", "APPROVED", 1));
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(context.getString(R.string.invoice_approval_status_not_applicable_label), text(panel, R.id.invoice_status_label));
        assertEquals(context.getString(R.string.invoice_approval_status_already_approved_label), text(panel, R.id.invoice_overall_status_label));

        // Once the user has rejected, the overall status label is hidden as well as the buttons.
        panel.setInvoice(invoice("REJECTED", "PENDING", 1));
        assertEquals(View.GONE, buttons.getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.invoice_overall_status_label).getVisibility());
        assertEquals(context.getString(R.string.invoice_approval_status_rejected_label), text(panel, R.id.invoice_status_label));
    }

    @Test
    public void ledgerTotalsSumEveryRow() {
        AccountsPayableLedgerView ledger = new AccountsPayableLedgerView(context, null);
        // The expected totals are 1200.00 + 5.50 = 1205.50 and 10.00 + 5.50 = 15.50. Each is shown
        // after the currency and a space, with a grouping comma.
        ledger.setCurrency("R");
        AccountsPayableDetail first = new AccountsPayableDetail();
        first.setAmount(new BigDecimal("1200.00"));
        first.setAmountOwing(new BigDecimal("10.00"));
        AccountsPayableDetail second = new AccountsPayableDetail();
        second.setAmount(new BigDecimal("5.50"));
        second.setAmountOwing(new BigDecimal("5.50"));

        ledger.setData(Arrays.asList(first, second));

        LinearLayout rows = ledger.findViewById(R.id.accounts_payable_ledger_container);
        // The totals row is the container's last child. Its binding is found through
        // DataBindingUtil, so the row has to be inflated with data binding.
        ListItemAccountsPayableLedgerTotalBinding total =
                DataBindingUtil.getBinding(rows.getChildAt(rows.getChildCount() - 1));
        assertEquals("R 1,205.50", total.amountText.getText().toString());
        assertEquals("R 15.50", total.amountOwingText.getText().toString());
    }
}
