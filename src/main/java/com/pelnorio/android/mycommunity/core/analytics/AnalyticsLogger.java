/*
 * Holds one process-wide instance, created lazily under a lock from the application context, plus
 * a static enabled flag that every getInstance call overwrites. When that flag is set, logEvent
 * checks through Preconditions that getInstance has already run, so getInstance must be called
 * first.
 */
package com.pelnorio.android.mycommunity.core.analytics;

import android.content.Context;
import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class AnalyticsLogger {

    private static boolean enabled;
    private static AnalyticsLogger instance;
    private static final Object lock = new Object();

    private AnalyticsLogger(Context applicationContext) {

    }

    public static AnalyticsLogger getInstance(Context context, boolean isEnabled) {
        synchronized (AnalyticsLogger.lock) {
            if (instance == null) {
                instance = new AnalyticsLogger(context.getApplicationContext());
            }

            instance.setEnabled(isEnabled);
            return instance;
        }
    }

    public static void logEvent(String event, Bundle params){
        if(enabled) {
            checkInstance();
        }
    }

    private static void checkInstance() {
        Preconditions.checkNotNull(instance, "AnalyticsLogger instance is null. Did you call getInstance()");
    }

    private void setEnabled(boolean enabled) {
        AnalyticsLogger.enabled = enabled;
    }
}
