/*
 * Text view styled as a status badge: setStatus turns a status string into a background drawable,
 * a text colour and a label, all taken from the work-order status resources. Nine status strings
 * are recognised. Any other value, including null, leaves the badge exactly as it was.
 */
package com.pelnorio.android.mycommunity.insurance.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class InsuranceClaimStatusView extends AppCompatTextView {
  public InsuranceClaimStatusView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InsuranceClaimStatusView(Context context, AttributeSet attrs, int style) {
    super(context, attrs, style);
    // Applied after the superclass has read the XML attributes, so values in this style take
    // precedence over the same ones set in layout XML.
    TextViewCompat.setTextAppearance(this, R.style.Typography_T8);
  }

  public void setStatus(String status) {

    // Comparing from the literal side means a null status matches no branch instead of throwing.
    if ("PAYMENT_PENDING".equals(status)) {
      applyStyle(R.drawable.work_order_status_payment_pending_background, R
              .color.work_order_status_payment_pending_border,
          R.string.work_order_status_payment_pending);
    } else if ("NEW".equals(status)) {
      applyStyle(R.drawable.work_order_status_new_background, R
              .color.work_order_status_new_border,
          R.string.work_order_status_new);
    } else if ("IN_PROGRESS".equals(status)) {
      applyStyle(R.drawable.work_order_status_in_progress_background, R
              .color.work_order_status_in_progress_border,
          R.string.work_order_status_in_progress);
    } else if ("SUCCESSFUL".equals(status)) {
      applyStyle(R.drawable.work_order_status_successful_background, R
              .color.work_order_status_successful_border,
          R.string.work_order_status_successful);
    } else if ("PROBLEM".equals(status)) {
      // PROBLEM has no resources of its own and is shown with the waiting background, border
      // colour and label.
      applyStyle(R.drawable.work_order_status_waiting_background, R
              .color.work_order_status_waiting_border,
          R.string.work_order_status_waiting);
    } else if ("CANCELLED".equals(status)) {
      applyStyle(R.drawable.work_order_status_cancelled_background, R
              .color.work_order_status_cancelled_border,
          R.string.work_order_status_cancelled);
    } else if ("REVIEW".equals(status)) {
      applyStyle(R.drawable.work_order_status_review_background, R
              .color.work_order_status_review_border,
          R.string.work_order_status_review);
    } else if ("QUOTE_PENDING".equals(status)) {
      applyStyle(R.drawable.work_order_status_quote_pending_background, R
              .color.work_order_status_quote_pending_border,
          R.string.work_order_status_quote_pending);
    } else if ("QUOTED".equals(status)) {
      applyStyle(R.drawable.work_order_status_quoted_background, R
              .color.work_order_status_quoted_border,
          R.string.work_order_status_quoted);
    }
  }

  /**
   * All three arguments are resource ids: a drawable, a colour resolved through ContextCompat, and
   * a string. For example, "NEW" gives the new background, the new border colour as text colour,
   * and the new label.
   */
  private void applyStyle(int background, int textColor, int text) {
    setBackgroundDrawable(getResources().getDrawable(background));
    setTextColor(ContextCompat.getColor(getContext(), textColor));
    setText(text);
  }
}
