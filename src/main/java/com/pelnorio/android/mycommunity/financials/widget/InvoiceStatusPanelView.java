package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Invoice;

/**
 * Card that shows either approve/reject buttons or status labels for one invoice, depending on
 * this user's and the overall approval state.
 */
public class InvoiceStatusPanelView extends CardView {

	private OnStatusChangedListener statusChangedListener;

	private LinearLayout buttonContainer;
	private Button rejectButton;
	private TextView statusLabel;
	private TextView overallStatusLabel;

	public InvoiceStatusPanelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InvoiceStatusPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		initViews();
	}

	/**
	 * Clicks before a listener is set are ignored; passing null turns the buttons off the same
	 * way.
	 */
	public void setOnStatusChangedListener(OnStatusChangedListener listener) {
		this.statusChangedListener = listener;
	}

	/**
	 * The inflated layout has to contain every id looked up here, since the fields are used later
	 * without null checks.
	 */
	private void initViews() {
		inflate(getContext(), R.layout.view_invoice_status_panel, this);

		buttonContainer = findViewById(R.id.invoice_status_button_container);

		Button approveButton = findViewById(R.id.invoice_status_approve_button);
		approveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (statusChangedListener != null) {
					statusChangedListener.onApprove();
				}
			}
		});

		rejectButton = findViewById(R.id.invoice_status_reject_button);
		rejectButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (statusChangedListener != null) {
					statusChangedListener.onReject();
				}
			}
		});

		statusLabel = findViewById(R.id.invoice_status_label);
		overallStatusLabel = findViewById(R.id.invoice_overall_status_label);
	}

	/**
	 * Only one of the three branches runs, and each one sets the visibility of the labels and
	 * buttons it shows. A user-approved or user-rejected invoice that matches none of the inner
	 * cases keeps whatever was displayed before.
	 */
	public void setInvoice(Invoice invoice) {
		if (invoice.isPending() && invoice.isPendingOverall()) {
			// The system is waiting for the user to approve or reject this invoice.
			updateRejectionState(invoice.getMaxRejections());
		} else if (invoice.isPending() && !invoice.isPendingOverall()) {
			// This user has not acted on the invoice, but the overall result
			// has already been decided

			// Show a label stating that an action from this user is no longer applicable
			showStatusLabel(R.string.invoice_approval_status_not_applicable_label, R.color.c8);

			// Below that, show another label describing what the overall status is
			if (invoice.isApprovedOverall()) {
				overallStatusLabel.setText(R.string.invoice_approval_status_already_approved_label);
				overallStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.c9));
			} else {
				overallStatusLabel.setText(R.string.invoice_approval_status_already_rejected_label);
				overallStatusLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.c7));
			}
			overallStatusLabel.setVisibility(VISIBLE);
		} else {
			// This branch covers an invoice that is no longer pending for this user, so the
			// overall label from an earlier binding must be hidden.
			overallStatusLabel.setVisibility(GONE);

			// Show the outcome of the approval for this invoice
			if (invoice.isApproved()) {
				showStatusLabel(R.string.invoice_approval_status_approved_label, R.color.c9);
			} else if (invoice.isRejected()) {
				showStatusLabel(R.string.invoice_approval_status_rejected_label, R.color.c7);
			}
		}
	}

	/**
	 * Showing a status always hides the buttons, so a label and the approve/reject actions never
	 * show together.
	 */
	private void showStatusLabel(int stringId, int colorId) {
		buttonContainer.setVisibility(GONE);
		statusLabel.setText(stringId);
		statusLabel.setTextColor(ContextCompat.getColor(getContext(), colorId));
		statusLabel.setVisibility(VISIBLE);
	}

	// The panel should only show the buttons, so that the user can approve or reject
	// the invoice, and hide any of the status labels
	private void updateRejectionState(int max) {
		statusLabel.setVisibility(GONE);
		overallStatusLabel.setVisibility(GONE);

		buttonContainer.setVisibility(VISIBLE);

		// Only zero disables reject. Any other value, negative ones included, enables it.
		if (max == 0) {
			// If no rejections are allowed, disable the reject button as the user can either
			// approve the invoice or do nothing
			rejectButton.setEnabled(false);
		} else {
			rejectButton.setEnabled(true);
		}
	}

	public interface OnStatusChangedListener {
		void onApprove();

		void onReject();
	}

	/**
	 * Static wrapper so that data binding can call setInvoice.
	 */
	public static final class BindingAdapter {

		public static void bindInvoice(InvoiceStatusPanelView view, Invoice invoice) {
			view.setInvoice(invoice);
		}

	}

}
