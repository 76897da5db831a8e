package com.pelnorio.android.mycommunity.core.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules the login, password and comment forms validate with.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidationUtilsTest {

    @Test
    public void usernameMustBeAnEmailAddress() {
        assertTrue(ValidationUtils.isValidUsername("jane@example.com"));
        assertFalse(ValidationUtils.isValidUsername("jane"));
        assertFalse(ValidationUtils.isValidUsername(null));
    }

    @Test
    public void newPasswordNeedsEightCharactersWithLettersAndDigits() {
        assertTrue(ValidationUtils.isValidPassword("secret12"));
        // Seven characters is one short of the minimum of eight.
        assertFalse(ValidationUtils.isValidPassword("secret1"));
        // Letters only and digits only both fail, because a password needs both kinds.
        assertFalse(ValidationUtils.isValidPassword("secretsecret"));
        assertFalse(ValidationUtils.isValidPassword("12345678"));
    }

    @Test
    public void whitespaceIsNotText_butCountsAsNotEmpty() {
        // Whitespace alone is not valid text, although isNotEmpty still counts " " as not empty;
        // only "" is empty.
        assertFalse(ValidationUtils.isValid("  \n"));
        assertTrue(ValidationUtils.isBlank(null));
        assertTrue(ValidationUtils.isValidText(" hi "));
        assertTrue(ValidationUtils.isNotEmpty(" "));
        assertFalse(ValidationUtils.isNotEmpty(""));
    }
}
