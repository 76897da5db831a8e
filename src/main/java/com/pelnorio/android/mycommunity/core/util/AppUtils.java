/*
 * Builds descriptive strings about the installed app and the device, builds a caller-location
 * prefix from the current stack, and sends log lines to a remote Logentries logger. The version,
 * the device name and the debuggable flag are computed on first use and kept in static fields, so
 * later calls skip the package manager and Build lookups. The logger is also created lazily and
 * then reused for every message.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.logentries.logger.AndroidLogger;
import com.pelnorio.android.mycommunity.MyCommunityApp;

/**
 * Utils to retrieve information about the app.
 */
public final class AppUtils {

    /**
     * An empty string means "not yet computed"; a failed lookup leaves it empty, so the next call
     * tries again.
     */
    private static String cachedAppVersion = "";
    private static String cachedDeviceName = "";
    private static Boolean cachedDebuggable;
    private static AndroidLogger logger = null;

    public static String getAppVersion(Context context) {
        if (TextUtils.isEmpty(cachedAppVersion)) {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // The version name and code are joined with nothing between them, e.g. name "2.1"
                // and code 15 give "Community v2.115".
                cachedAppVersion = String.format("Community v%s%s", pInfo.versionName, pInfo.versionCode);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return cachedAppVersion;
    }

    public static String getDeviceName() {
        if (TextUtils.isEmpty(cachedDeviceName)) {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            // Avoids repeating the maker when the model already starts with it, e.g. manufacturer
            // "acme" with model "acme X1" gives "Acme X1", and with model "X1" gives "Acme X1".
            if (model.startsWith(manufacturer)) {
                cachedDeviceName = capitalize(model);
            } else {
                cachedDeviceName = capitalize(manufacturer) + " " + model;
            }
        }
        return cachedDeviceName;
    }

    private static String capitalize(String s) {
        // Null or empty input gives ""; only the first character can change, and the rest is kept
        // as is.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    public static String getAndroidVersion() {
        return "Android Version " + Build.VERSION.RELEASE;
    }

    /**
     * This is an internal helper method, do not call it externally. This method is necessary for stack trace indexing.
     */
    private static int callerLineNumber() {
        // Index 5 reads a fixed depth in the trace, so these helpers report the right frame only
        // when reached through callerLocation, called directly from the code being logged; adding
        // or removing a call layer shifts which method is reported.
        return Thread.currentThread().getStackTrace()[5].getLineNumber();
    }

    /**
     * This is an internal helper method, do not call it externally. This method is necessary for stack trace indexing.
     */
    private static String callerFileName() {
        String filename = Thread.currentThread().getStackTrace()[5].getFileName();
        // Removes the last five characters, the ".java" extension, e.g. "Foo.java" becomes "Foo".
        return filename.substring(0, filename.length() - 5);
    }

    /**
     * This is an internal helper method, do not call it externally. This method is necessary for stack trace indexing.
     */
    private static String callerMethodName() {
        return Thread.currentThread().getStackTrace()[5].getMethodName();
    }

    public static String callerLocation() {
        return "[" + callerFileName() + "." + callerMethodName() + "()-" + callerLineNumber() + "]: ";
    }

    public static void logMessage(Context context, String log) {
        if (logger == null) {
            try {
                // The debuggable flag chooses which of two tokens the logger uses, so debug and
                // release builds log to separate streams.
                logger = AndroidLogger.createInstance(
                        context, false, true, false, "", 0,
                        isDebuggable(context) ? "<logentries-debug-token>" : "<logentries-release-token>",
                        false
                );
            } catch (Exception e) {
                // If creation fails, this message is dropped and creation is tried again on the
                // next call.
                logger = null;
            }
        }

        if (logger != null) {
            logger.log(log);
        }
    }

    private static boolean isDebuggable(Context context) {
        if (cachedDebuggable == null) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo;
                cachedDebuggable = (0 != (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE));
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The fallback to false applies only while the field is still null; a failed lookup throws
        // IllegalStateException instead of caching a value.
        return cachedDebuggable != null ? cachedDebuggable : false;
    }

    public static String getAndroidId() {
        // Reads through the application context held by MyCommunityApp, not a passed Context, so
        // that context must be set before this is called.
        @SuppressLint("HardwareIds")
        String androidId = Settings.Secure.getString(
                MyCommunityApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        return androidId;
    }

}
