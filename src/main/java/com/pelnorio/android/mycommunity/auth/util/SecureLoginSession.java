/*
 * Stores a username, a password and an integer secure type in the private SharedPreferences file
 * SecureLoginPrefs, reached through a lazily created shared instance. setCredentials writes only
 * when a value changed, and in that case moves type 18 back to the default 19.
 * hasStoredCredentials is true only for types 16 or 17 with both strings non-empty.
 */
package com.pelnorio.android.mycommunity.auth.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SecureLoginSession {
    public static SecureLoginSession instance;

    public static SecureLoginSession getInstance(Context context) {
        if (instance == null) {
            instance = new SecureLoginSession(context);
        }

        return instance;
    }

    private final SharedPreferences prefs;

    /**
     * Uses the application context, so the held preferences never keep a shorter-lived context
     * reachable.
     */
    public SecureLoginSession(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("SecureLoginPrefs", Context.MODE_PRIVATE);
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public String getUserPassword() {
        return prefs.getString("user_password", null);
    }

    public void setUserPassword(String userPassword) {
        prefs.edit().putString("user_password", userPassword).apply();
    }

    public int getSecureType() {
        return prefs.getInt("secure_type", 19);
    }

    public void setSecureType(int secureType) {
        prefs.edit().putInt("secure_type", secureType).apply();
    }

    /**
     * Throws NullPointerException if either argument is null. Example: stored type 18 and a new
     * password gives type 19 and then both values are written. Identical values change nothing.
     */
    public void setCredentials(String username, String userPassword) {
        if (!username.equals(getUsername()) || !userPassword.equals(getUserPassword())) {
            if (18 == getSecureType()) {
                setSecureType(19);
            }
            setUsername(username);
            setUserPassword(userPassword);
        }
    }

    public boolean hasStoredCredentials() {
        return (16 == getSecureType() || 17 == getSecureType()) &&  !TextUtils.isEmpty(getUsername()) && !TextUtils.isEmpty(getUserPassword());
    }

    /**
     * Removes every key, so afterwards getSecureType returns the default 19 and
     * hasStoredCredentials returns false.
     */
    public void clear() {
        prefs.edit().clear().apply();
    }
}
