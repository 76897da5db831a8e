// Stand-in for LolliPin (com.github.omadahealth:lollipin, not served by any registry): keeps the
// passcode as a salted SHA-256 hash in its own SharedPreferences and checks codes against it.
package com.github.omadahealth.lollipin.lib.managers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public class AppLock {

    public static final int ENABLE_PINLOCK = 0;
    public static final int DISABLE_PINLOCK = 1;
    public static final int CHANGE_PIN = 2;
    public static final int CONFIRM_PIN = 3;
    public static final int UNLOCK_PIN = 4;

    private static final String PREFS = "LolliPinPrefs";
    private static final String KEY_PASSCODE = "passcode_hash";
    private static final String KEY_SALT = "passcode_salt";
    private static final String KEY_CHALLENGE_CANCELLED = "pin_challenge_cancelled";

    private final SharedPreferences prefs;
    private final Class<? extends Activity> activityClass;

    AppLock(Context context, Class<? extends Activity> activityClass) {
        this.prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        this.activityClass = activityClass;
    }

    /**
     * Stores the hash of the passcode; null removes it. Returns whether the change was written.
     */
    public boolean setPasscode(String passcode) {
        if (passcode == null) {
            return prefs.edit().remove(KEY_PASSCODE).remove(KEY_SALT).commit();
        }
        byte[] saltBytes = new byte[16];
        new SecureRandom().nextBytes(saltBytes);
        String salt = Base64.encodeToString(saltBytes, Base64.NO_WRAP);
        return prefs.edit()
                .putString(KEY_SALT, salt)
                .putString(KEY_PASSCODE, hash(salt, passcode))
                .commit();
    }

    public boolean checkPasscode(String passcode) {
        String stored = prefs.getString(KEY_PASSCODE, null);
        if (stored == null || passcode == null) {
            return false;
        }
        return stored.equals(hash(prefs.getString(KEY_SALT, ""), passcode));
    }

    public boolean isPasscodeSet() {
        return prefs.contains(KEY_PASSCODE);
    }

    /**
     * The "forgot" link only makes sense where an existing passcode is asked for.
     */
    public boolean shouldShowForgot(int appLockType) {
        return appLockType != ENABLE_PINLOCK && appLockType != CONFIRM_PIN;
    }

    public void setPinChallengeCancelled(boolean cancelled) {
        prefs.edit().putBoolean(KEY_CHALLENGE_CANCELLED, cancelled).apply();
    }

    private static String hash(String salt, String passcode) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = digest.digest((salt + passcode).getBytes(Charset.forName("UTF-8")));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
