/*
 * Maps a work order status string to the drawable that marks that status. Nine status strings are
 * recognised, compared exactly and case-sensitively; any other value, including null, throws
 * IllegalArgumentException instead of returning a default marker.
 */
package com.pelnorio.android.mycommunity.insurance.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

public final class WorkOrderStateUtil {

    /**
     * Each comparison puts the constant first, so a null status falls through every branch to the
     * exception rather than failing on a dereference.
     */
    public static Drawable getStatusMarker(Context context, String statusDescription) {
        if ("NEW".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_new_marker);
        } else if ("PROBLEM".equals(statusDescription)) {
            // "PROBLEM" shares the waiting marker instead of having a marker of its own.
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_waiting_marker);
        } else if ("IN_PROGRESS".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_in_progress_marker);
        } else if ("QUOTED".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_quoted_marker);
        } else if ("QUOTE_PENDING".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_quote_pending_marker);
        } else if ("REVIEW".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_review_marker);
        } else if ("CANCELLED".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_cancelled_marker);
        } else if ("SUCCESSFUL".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_successful_marker);
        } else if ("PAYMENT_PENDING".equals(statusDescription)) {
            return ContextCompat.getDrawable(context, R.drawable.work_order_status_payment_pending_marker);
        } else {
            // Callers must pass only the listed statuses or handle this exception; adding a new
            // status needs a new branch and drawable here.
            throw new IllegalArgumentException("Unknown work order state: " + statusDescription);
        }
    }
}
