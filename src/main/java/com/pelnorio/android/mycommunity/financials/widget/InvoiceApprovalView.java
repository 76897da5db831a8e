/*
 * Card that shows the number of pending invoices, set through setPendingInvoicesCount or the
 * pendingInvoicesCount binding adapter.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class InvoiceApprovalView extends CardView {

    private TextView pendingCount;

    public InvoiceApprovalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceApprovalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_invoice_approval, this, true);
        pendingCount = findViewById(R.id.invoice_approval_pending_count);
    }

    public void setPendingInvoicesCount(int count) {
        // The count is shown as a plain decimal with no grouping or formatting.
        pendingCount.setText(String.valueOf(count));
    }

    public final static class BindingAdapter {
        @androidx.databinding.BindingAdapter("pendingInvoicesCount")
        public static void bindPendingInvoicesCount(InvoiceApprovalView approvalView, int count) {
            approvalView.setPendingInvoicesCount(count);
        }
    }
}
