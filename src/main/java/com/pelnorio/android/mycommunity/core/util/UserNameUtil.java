package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;

import com.pelnorio.MyCommunity.PearlIsland.R;

/**
 * Formats the name shown for a user.
 */
public final class UserNameUtil {

    private UserNameUtil() {
    }

    /**
     * @return "first last", or the one of them that is set, or the fallback when neither is set.
     */
    public static String formatFullName(Context context, String firstName, String lastName, String fallback) {
        final boolean hasFirstName = ValidationUtils.hasText(firstName);
        final boolean hasLastName = ValidationUtils.hasText(lastName);
        if (hasFirstName && hasLastName) {
            // Both names are trimmed before formatting; the order and separator come from
            // R.string.full_name_format.
            return context.getString(R.string.full_name_format, firstName.trim(), lastName.trim());
        } else if (hasFirstName) {
            return firstName.trim();
        } else if (hasLastName) {
            return lastName.trim();
        }
        // The fallback is returned exactly as given, so it may be null.
        return fallback;
    }
}
