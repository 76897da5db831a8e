/*
 * Shows one invoice's details in a card. The constructor inflates the layout and caches the text
 * views, and setInvoice, normally reached through the invoice binding adapter, fills all of them
 * at once. Dates and the amount are formatted with shared utility classes, and the amount is
 * prefixed with the inherited currency.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.DateUtils;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Invoice;

public class InvoiceDetailsCardView extends CurrencyAwareCardView {

    private TextView supplierName;
    private TextView invoiceNumber;
    private TextView reference;
    private TextView requestDate;
    private TextView invoiceDate;
    private TextView amount;
    private TextView note;

    public InvoiceDetailsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceDetailsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_invoice_details, this, true);
        supplierName = findViewById(R.id.invoice_supplier_name);
        invoiceNumber = findViewById(R.id.invoice_number);
        reference = findViewById(R.id.invoice_reference);
        requestDate = findViewById(R.id.invoice_request_date);
        invoiceDate = findViewById(R.id.invoice_date);
        amount = findViewById(R.id.invoice_amount);
        note = findViewById(R.id.invoice_note);
    }

    public void setInvoice(Invoice invoice) {
        // A non-null invoice is required, and it is checked before any getter is called.
        Preconditions.checkNotNull(invoice, "Invoice can't be null");
        supplierName.setText(invoice.getContractorName());
        invoiceNumber.setText(invoice.getInvoiceNumber());
        reference.setText(invoice.getReference());
        // The creation and invoice timestamps both go through DateUtils.formatUtcMillis.
        requestDate.setText(DateUtils.formatUtcMillis(invoice.getCreationDate()));
        invoiceDate.setText(DateUtils.formatUtcMillis(invoice.getInvoiceTimestamp()));
        // The amount is built from the financial_amount format string, using the inherited
        // currency and the number from NumberUtils.formatCurrency.
        amount.setText(getContext().getString(R.string.financial_amount, getCurrency(), NumberUtils.formatCurrency(invoice.getAmount())));
        // A null or empty note is shown as "-".
        note.setText(TextUtils.isEmpty(invoice.getNote()) ? "-" : invoice.getNote());
    }

    public final static class BindingAdapter {
        /**
         * This uses the same "invoice" attribute name as InvoiceStatusBar's adapter; data binding
         * tells them apart by the view type.
         */
        @androidx.databinding.BindingAdapter("invoice")
        public static void bindInvoice(InvoiceDetailsCardView detailsCardView, Invoice invoice) {
            detailsCardView.setInvoice(invoice);
        }
    }
}
