/*
 * Shows a support request status as styled text. The constructor sets a base text appearance, and
 * setStatus picks the background, text colour and label for each known status value.
 */
package com.pelnorio.android.mycommunity.supportRequests.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

/**
 * View for support status.
 */
public class SupportRequestStatusView extends AppCompatTextView {

	/**
	 * Passes 0 as defStyleAttr, so no theme default style is applied.
	 */
	public SupportRequestStatusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SupportRequestStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Runs after the superclass has read the XML attributes, so this appearance replaces any
		// set in the layout.
		TextViewCompat.setTextAppearance(SupportRequestStatusView.this, R.style.Typography_T8);
	}

	public void setStatus(String state) {
		// A null or unknown status matches no branch and leaves the previous background, colour
		// and text in place, which matters when the view is reused.
		if ("NEW".equals(state)) {
			applyStyle(R.drawable.support_request_status_new_background, R.color.support_request_status_new_border, R.string.support_request_status_new);

		} else if ("IN_PROGRESS".equals(state)) {
			applyStyle(R.drawable.support_request_status_in_progress_background, R.color.support_request_status_in_progress_border, R.string.support_request_status_in_progress);

		} else if ("SUCCESSFUL".equals(state)) {
			applyStyle(R.drawable.support_request_status_successful_background, R.color.support_request_status_successful_border, R.string.support_request_status_successful);

		} else if ("PROBLEM".equals(state)) {
			applyStyle(R.drawable.support_request_status_problem_background, R.color.support_request_status_problem_border, R.string.support_request_status_problem);

		} else if ("CANCELLED".equals(state)) {
			applyStyle(R.drawable.support_request_status_cancelled_background, R.color.support_request_status_cancelled_border, R.string.support_request_status_cancelled);

		}
	}

	/**
	 * setTextColor runs after the text appearance is applied, so the status colour wins over the
	 * appearance's colour.
	 */
	private void applyStyle(int backgroundRes, int textColorRes, int message) {
		setBackgroundDrawable(getResources().getDrawable(backgroundRes));
		setTextColor(ContextCompat.getColor(getContext(), textColorRes));
		setText(message);
	}
}
