package com.pelnorio.android.mycommunity.core.util;

import android.util.Patterns;

/**
 * Checks of user input and of text received from the server.
 */
public final class ValidationUtils {

    /**
     * Counted in UTF-16 chars, so a character outside the Basic Multilingual Plane counts as two.
     */
    private static final int MIN_PASSWORD_LENGTH = 8;

    private ValidationUtils() {
    }

    /**
     * @return true when the text holds something other than whitespace.
     */
    public static boolean isValid(String text) {
        return !isBlank(text);
    }

    /**
     * @return true when the text is not null and not empty; whitespace counts as content.
     */
    public static boolean isNotEmpty(String text) {
        return text != null && !text.isEmpty();
    }

    /**
     * @return true when the text is null, empty or only whitespace.
     */
    public static boolean isBlank(String text) {
        // trim() strips only chars up to U+0020, so a text of other Unicode spaces, such as
        // U+00A0, counts as content.
        return text == null || text.trim().isEmpty();
    }

    /**
     * @return true when the text holds something other than whitespace.
     */
    public static boolean hasText(String text) {
        return !isBlank(text);
    }

    /**
     * A text typed by the user (e.g. a comment) is valid when it holds something other than
     * whitespace.
     */
    public static boolean isValidText(String text) {
        return !isBlank(text);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    /**
     * The username is the e-mail address the user registered with.
     */
    public static boolean isValidUsername(String username) {
        return isValidEmail(username);
    }

    /**
     * A new password has at least 8 characters, with at least one letter and one digit.
     */
    public static boolean isValidPassword(String password) {
        // Example: "abcdefg1" passes; "abcdefgh" fails for want of a digit; "abc1" fails on
        // length.
        if (password == null || password.length() < MIN_PASSWORD_LENGTH) {
            return false;
        }
        boolean hasLetter = false;
        boolean hasDigit = false;
        for (int i = 0; i < password.length(); i++) {
            final char c = password.charAt(i);
            // isLetter and isDigit accept non-ASCII letters and digits too.
            hasLetter |= Character.isLetter(c);
            hasDigit |= Character.isDigit(c);
        }
        return hasLetter && hasDigit;
    }
}
