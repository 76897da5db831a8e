package com.pelnorio.android.mycommunity.core.drawer;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.android.material.textfield.TextInputLayout;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.drawer.worker.PrefetchPropertiesDetailsWorker;
import com.pelnorio.android.mycommunity.core.util.JobSchedulerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The background jobs that keep the property list fresh, run as their hosts run them. */
@RunWith(RobolectricTestRunner.class)
public class SyncJobTest {

    private static final String OWNER = "owner@pearlisland.example";
    /**
     * The stored property list; the daily task must refill it.
     */
    private static final Uri PROPERTIES = Uri.parse("content://com.pelnorio.MyCommunity.PearlIsland.provider/properties");
    /** Signing in from the account settings schedules the daily task, which reloads the stored property list. */
    @Test
    public void dailyTaskReloadsProperties() throws Exception {
        // The server is started here because this sign-in goes through LoginActivity directly.
        AppFlow.startServer();
        Intent addAccount = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("com.pelnorio.android.mycommunity.IS_STARTED_FROM_ACCOUNT_SETTINGS", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, addAccount).setup().get();
        AppFlow.idle();
        ((TextInputLayout) login.findViewById(R.id.login_username)).getEditText().setText(OWNER);
        ((TextInputLayout) login.findViewById(R.id.login_password)).getEditText().setText("pearl123");
        login.findViewById(R.id.login_sign_in_button).performClick();
        AppFlow.idle();
        assertTrue(login.isFinishing());

        // The first scheduled task is taken to be the daily one that signing in scheduled.
        Task task = GcmNetworkManager.getInstance(login).getScheduledTasks().get(0);
        ContentResolver resolver = login.getContentResolver();
        // Rows are deleted first so the count afterwards can only come from the task's reload.
        resolver.delete(PROPERTIES, null, null);
        JobSchedulerUtils.UserPropertiesUpdateGcmTaskService service =
                Robolectric.buildService(JobSchedulerUtils.UserPropertiesUpdateGcmTaskService.class).create().get();
        // The service is run directly with the task's tag and extras.
        assertEquals(GcmNetworkManager.RESULT_SUCCESS, service.onRunTask(new TaskParams(task.getTag(), task.getExtras())));
        AppFlow.idle();

        try (Cursor rows = resolver.query(PROPERTIES, null, null, null, null)) {
            // The owner has two properties, so two rows.
            assertEquals(2, rows.getCount());
        }
    }

    /** The prefetch worker loads every property's details and records that it is done. */
    @Test
    public void prefetchWorkerLoadsDetails() throws Exception {
        AppFlow.signIn(OWNER, "pearl123");
        MyCommunityApp app = (MyCommunityApp) RuntimeEnvironment.getApplication();
        // Cleared first so the assert shows the worker set it.
        app.getSession().setPrefetchPropertiesDone(false);

        // Built by hand: input username, one tag, run attempt 0, and single-thread executors.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(),
                new Data.Builder().putString("username", OWNER).build(),
                Collections.singleton("fetching_properties_details_in_background"), new WorkerParameters.RuntimeExtras(), 0,
                Executors.newSingleThreadExecutor(), new WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()), WorkerFactory.getDefaultWorkerFactory(), null, null);
        ListenableWorker worker = WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(
                app, PrefetchPropertiesDetailsWorker.class.getName(), params);

        // Waits at most 10 seconds; a longer run fails with a timeout.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get(10, TimeUnit.SECONDS));
        assertTrue(app.getSession().isPrefetchPropertiesDone());
    }
}
