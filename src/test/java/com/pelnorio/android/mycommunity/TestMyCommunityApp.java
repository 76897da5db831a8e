package com.pelnorio.android.mycommunity;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.download.useCase.FileFactory;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.CommunityDatabase;

import org.robolectric.shadows.ShadowContentResolver;

import java.lang.reflect.Field;

/**
 * Host start of the app under Robolectric, which builds this class in place of the manifest's
 * MyCommunityApp (its "Test" + class name rule). On a device each start is a new process, and the
 * platform creates the manifest's content providers (WorkManager's and the process lifecycle's
 * initializers among them) before Application.onCreate. Robolectric 4.18.1 creates a provider
 * only when its authority is first resolved, and keeps library singletons from test to test.
 * So this clears those singletons (the app's own and its libraries', with the last test's files and
 * preferences behind them), creates every manifest provider, then runs
 * MyCommunityApp.onCreate unchanged.
 */
public class TestMyCommunityApp extends MyCommunityApp {

    @Override
    public void onCreate() {
        // Runs first, so the last test's database is closed and its singletons dropped before any
        // library is built again.
        dropLastProcess();
        try {
            set(AppInitializer.class, null, "sInstance", null);
            set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
            set(WorkManagerImpl.class, null, "sDefaultInstance", null);
            // The process lifecycle owner is a singleton. Its registry and counters go back to a
            // just-started process (nothing started, pause and stop already sent), or the last
            // test's foreground state would carry over.
            Object process = ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, process, "mRegistry", new LifecycleRegistry((ProcessLifecycleOwner) process));
            set(ProcessLifecycleOwner.class, process, "mStartedCounter", 0);
            set(ProcessLifecycleOwner.class, process, "mResumedCounter", 0);
            set(ProcessLifecycleOwner.class, process, "mPauseSent", true);
            set(ProcessLifecycleOwner.class, process, "mStopSent", true);
            // Cleared so onCreate can set up the default FirebaseApp again; Firebase refuses a
            // second default app.
            FirebaseApp.clearInstancesForTest();

            // Every manifest provider is created and attached before super.onCreate, as the
            // platform does on a device.
            for (ProviderInfo provider : getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ContentProvider instance = (ContentProvider) Class.forName(provider.name).newInstance();
                instance.attachInfo(this, provider);
                // One provider can list several authorities separated by ';'. Each one resolves to
                // the same instance.
                for (String authority : provider.authority.split(";")) {
                    ShadowContentResolver.registerProviderInternal(authority, instance);
                }
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // onCreate cannot throw checked exceptions, so a reflective failure aborts the start
            // unchecked.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    private static void dropLastProcess() {
        AppFlow.dropQueuedWork();
        try {
            // The database is closed before its reference is dropped, so no open connection stays
            // on the last test's files.
            Field database = CommunityDatabase.class.getDeclaredField("instance");
            database.setAccessible(true);
            CommunityDatabase open = (CommunityDatabase) database.get(null);
            if (open != null) {
                open.close();
            }
            database.set(null, null);
            SecureLoginSession.instance = null;
            // These are rebuilt on next use against the new application.
            clear(LockManager.class, "instance");
            clear(FirebaseRemoteConfig.class, "instance");
            clear(GcmNetworkManager.class, "instance");
            clear(AnalyticsLogger.class, "instance");
            clear(FileFactory.class, "instance");
            clear(ServiceFactory.class, "cache");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Static flags go back to their defaults, so one test's pending state does not reach the
        // next.
        ServiceFactory.forceNetwork = false;
        ServiceFactory.writePending = false;
        LoginViewModel.pendingAfter401Log = false;
    }

    private static void clear(Class<?> type, String name) throws ReflectiveOperationException {
        set(type, null, name, null);
    }

    /**
     * target is null for a static field.
     */
    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
