/*
 * Shows an invoice's approval and rejection progress as two progress bars, each with a
 * "progress/max" label. The values come from four styleable ints when the view is inflated, and
 * later from the binding adapter with an Invoice. Maximums are set before progress values because
 * ProgressBar clamps progress to its max, and both initView and the adapter follow this order. A
 * rejection maximum of zero shows a not-applicable label instead of a count.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Invoice;

import java.util.Locale;

public class InvoiceStatusBar extends RelativeLayout {

    private ProgressBar rejectProgress;
    private TextView rejectionsLabel;
    private ProgressBar approveProgress;
    private TextView approvalsLabel;

    public InvoiceStatusBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvoiceStatusBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs, defStyleAttr, 0);
    }

    private void initView(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // View.inflate attaches the layout directly to this RelativeLayout.
        inflate(getContext(), R.layout.view_invoice_status_bar, this);

        rejectProgress = findViewById(R.id.invoice_status_reject_progress);
        rejectionsLabel = findViewById(R.id.invoice_rejections_label);

        approveProgress = findViewById(R.id.invoice_status_accept_progress);
        approvalsLabel = findViewById(R.id.invoice_approvals_label);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                com.pelnorio.android.mycommunity.R.styleable.InvoiceStatusBar, defStyleAttr, defStyleRes);
        try {
            // Each max is set before its progress so the progress value is not clamped by the
            // bar's earlier max.
            setMaxRejections(a.getInt(2, 0));
            setRejections(a.getInt(3, 0));
            setMaxApprovals(a.getInt(1, 0));
            setApprovals(a.getInt(0, 0));
        } finally {
            a.recycle();
        }
    }

    public void setMaxRejections(int maxRejections) {
        rejectProgress.setMax(maxRejections);
        // A zero maximum shows invoice_approval_status_na instead of "0/0".
        if (maxRejections == 0) {
            rejectionsLabel.setText(R.string.invoice_approval_status_na);
        } else {
            updateProgressText(rejectionsLabel, rejectProgress);
        }
    }

    public void setRejections(int rejections) {
        rejectProgress.setProgress(rejections);
        // While the rejection maximum is zero, progress changes leave the not-applicable label in
        // place.
        if (rejectProgress.getMax() != 0) {
            updateProgressText(rejectionsLabel, rejectProgress);
        }
    }

    public void setMaxApprovals(int maxApprovals) {
        approveProgress.setMax(maxApprovals);
        // Approvals always show a count, which is "0/0" when the maximum is zero.
        updateProgressText(approvalsLabel, approveProgress);
    }

    public void setApprovals(int approvals) {
        approveProgress.setProgress(approvals);
        updateProgressText(approvalsLabel, approveProgress);
    }

    private void updateProgressText(TextView textView, ProgressBar progressBar) {
        // For example progress 2 with max 3 gives "2/3", with digits in the default locale.
        textView.setText(String.format(Locale.getDefault(), "%d/%d",
                progressBar.getProgress(), progressBar.getMax()));
    }

    public final static class BindingAdapter {
        @androidx.databinding.BindingAdapter("invoice")
        public static void bindInvoice(InvoiceStatusBar statusBar, Invoice invoice) {
            // Both maximums are set first, then both progress values, for the same clamping reason
            // as in initView.
            statusBar.setMaxRejections(invoice.getMaxRejections());
            statusBar.setMaxApprovals(invoice.getMinRequiredApprovals());

            Invoice.Progress progress = invoice.getProgress();
            statusBar.setRejections(progress.getRejected());
            statusBar.setApprovals(progress.getApproved());
        }
    }
}
