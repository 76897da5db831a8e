// Stand-in for LolliPin (com.github.omadahealth:lollipin, not served by any registry): holds the
// one app lock of the process, created by enableAppLock.
package com.github.omadahealth.lollipin.lib.managers;

import android.app.Activity;
import android.content.Context;

public class LockManager {

    private static LockManager instance;

    private AppLock appLock;

    public static synchronized LockManager getInstance() {
        if (instance == null) {
            instance = new LockManager();
        }
        return instance;
    }

    /**
     * Creates the app lock on first call; the passcode it stores survives later calls.
     */
    public void enableAppLock(Context context, Class<? extends Activity> activityClass) {
        if (appLock == null) {
            appLock = new AppLock(context.getApplicationContext(), activityClass);
        }
    }

    public AppLock getAppLock() {
        return appLock;
    }
}
