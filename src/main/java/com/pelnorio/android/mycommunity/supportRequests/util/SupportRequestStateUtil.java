/*
 * Maps a support request status string to its marker drawable, one fixed resource per known
 * status, and rejects any other value with an exception.
 */
package com.pelnorio.android.mycommunity.supportRequests.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class SupportRequestStateUtil {

    /**
     * Returns the {@link Drawable} to be displayed for the given status.
     *
     * @param c Context
     * @param status work order status
     * @return Drawable
     */
    public static Drawable getStatusDrawable(Context c, String status) {
        // Each comparison puts the literal first, so a null status matches no branch instead of
        // throwing a NullPointerException.
        if ("NEW".equals(status)) {
            return ContextCompat.getDrawable(c, R.drawable.support_request_status_new_marker);

        } else if ("IN_PROGRESS".equals(status)) {
            return ContextCompat.getDrawable(c, R.drawable.support_request_status_in_progress_marker);

        } else if ("SUCCESSFUL".equals(status)) {
            return ContextCompat.getDrawable(c, R.drawable.support_request_status_successful_marker);

        } else if ("PROBLEM".equals(status)) {
            return ContextCompat.getDrawable(c, R.drawable.support_request_status_problem_marker);

        } else if ("CANCELLED".equals(status)) {
            return ContextCompat.getDrawable(c, R.drawable.support_request_status_cancelled_marker);

        }
        // Reached for null, for an unknown value, or for a different case such as "new", since
        // matching is exact.
        throw new IllegalArgumentException("Unknown work order state: " + status);
    }
}
