package com.pelnorio.android.mycommunity;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.download.useCase.FileFactory;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;

import java.lang.reflect.Field;

/**
 * The end of the app's process after a job test. On a device the next start is a new process;
 * Robolectric keeps static fields from test to test, so the singletons that the app and its
 * stand-ins hold (with the last test's files and preferences behind them) are dropped here.
 */
public final class ProcessEnd {

    private ProcessEnd() {
    }

    public static void now() {
        try {
            Field database = CommunityDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            CommunityDatabase open = (CommunityDatabase) database.get(null);
            if (open != null) {
                open.close();
            }
            database.set(null, null);
            SecureLoginSession.instance = null;
            clear(LockManager.class, "instance");
            clear(FirebaseRemoteConfig.class, "instance");
            clear(GcmNetworkManager.class, "instance");
            clear(AnalyticsLogger.class, "instance");
            clear(FileFactory.class, "instance");
            clear(ServiceFactory.class, "cache");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ServiceFactory.forceNetwork = false;
        ServiceFactory.writePending = false;
        LoginViewModel.pendingAfter401Log = false;
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
