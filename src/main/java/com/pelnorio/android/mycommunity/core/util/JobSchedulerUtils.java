/*
 * Schedules, cancels and runs a recurring background job that reloads the user's properties from
 * the API. schedulePropertiesUpdate first cancels any earlier job, then registers a periodic task
 * with GcmNetworkManager and puts the user name in its extras. The nested service receives the
 * task, reads that name back and starts LoadApiProperties for that user. The tag and the extras
 * key appear as separate literals in scheduling, cancelling and running, so all three must stay
 * identical.
 */
package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.pelnorio.android.mycommunity.core.drawer.service.DrawerService;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadApiProperties;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.repository.RepositoryFactory;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

import timber.log.Timber;

public class JobSchedulerUtils {

    public static void schedulePropertiesUpdate(Context context, String username) {
        Preconditions.checkNotNull(context, "Context can't be null.");
        Preconditions.checkNotNull(username, "User name can't be null.");

        // Set job parameters
        Bundle bundle = new Bundle();
        // onRunTask reads this back under the same key; a missing value makes the task report
        // failure.
        bundle.putString("user_name", username);

        // Cancel any previous scheduled task with the same tag
        cancelPropertiesUpdate(context);

        // Schedule the task
        PeriodicTask task = new PeriodicTask.Builder()
                .setTag("user_properties_update_job")
                .setService(UserPropertiesUpdateGcmTaskService.class)
                .setPeriod(TimeUnit.DAYS.toSeconds(1))
                .setFlex(TimeUnit.HOURS.toSeconds(2))
                .setPersisted(true)
                .setRequiredNetwork(Task.NETWORK_STATE_UNMETERED)
                .setUpdateCurrent(true)
                .setRequiresCharging(true)
                .setExtras(bundle)
                .build();

        // The task runs about once a day (86,400 s) within a two-hour flex window (7,200 s), only
        // on an unmetered network while charging. It is kept across reboots, and setUpdateCurrent
        // makes it replace any task with the same tag.
        GcmNetworkManager.getInstance(context).schedule(task);
    }

    public static void cancelPropertiesUpdate(Context context) {
        // Cancellation matches on both the tag and the service class used when scheduling.
        GcmNetworkManager.getInstance(context).cancelTask("user_properties_update_job",
                UserPropertiesUpdateGcmTaskService.class);
    }

    public static class UserPropertiesUpdateGcmTaskService extends GcmTaskService {
        @Override
        public int onRunTask(TaskParams taskParams) {
            // A task with any other tag is reported as failed.
            if ("user_properties_update_job".equals(taskParams.getTag())) {
                final String username = taskParams.getExtras().getString("user_name");

                if (username != null) {
                    // Builds a token-authenticated DrawerService client and a property repository
                    // from the application context, then loads properties for this user.
                    new LoadApiProperties(
                            ServiceFactory.createTokenServiceForUrl(
                                    getApplicationContext(),
                                    "https://api-gateway.example/", DrawerService.class,
                                    "com.pelnorio.MyCommunity.PearlIsland",
                                    "access_token"),
                            RepositoryFactory.createPropertyRepository(getApplicationContext())
                    ).forUser(username).load().subscribe(new Action1<List<Property>>() {
                        // Both callbacks only log; the loaded list itself is not used here.
                        @Override
                        public void call(List<Property> properties) {
                            onPropertiesLoaded(properties);
                        }

                        public void onPropertiesLoaded(List<Property> properties) {
                            Timber.d("Fetching user properties from GcmTaskService successful.");
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            onPropertiesError(throwable);
                        }

                        public void onPropertiesError(Throwable throwable) {
                            Timber.e(throwable, "Error fetching user properties from GcmTaskService.");
                        }
                    });

                    // Success is returned as soon as the subscription is made; the outcome of the
                    // load is only logged and never changes the task result.
                    return GcmNetworkManager.RESULT_SUCCESS;

                } else {
                    // A null user name is logged, and the task reports failure.
                    Timber.e(new NullPointerException(),
                            "Error fetching user properties from GcmTaskService. User name null");
                }

            }
            return GcmNetworkManager.RESULT_FAILURE;
        }

        @Override
        public void onInitializeTasks() {
            super.onInitializeTasks();
        }
    }
}
