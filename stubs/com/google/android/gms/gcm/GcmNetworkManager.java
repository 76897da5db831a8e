// Stand-in for com.google.android.gms.gcm.GcmNetworkManager of play-services-gcm (not served by
// any registry): keeps the tasks scheduled and cancelled through it, one per service and tag.
package com.google.android.gms.gcm;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GcmNetworkManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    private static GcmNetworkManager instance;

    private final Map<String, Task> scheduledTasks = new LinkedHashMap<>();
    private final List<String> cancelledTasks = new ArrayList<>();

    private GcmNetworkManager() {
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    public synchronized void schedule(Task task) {
        String key = key(task.getTag(), task.getServiceName());
        // Without updateCurrent a task already scheduled under the same tag is kept.
        if (!scheduledTasks.containsKey(key) || task.isUpdateCurrent()) {
            // Tasks are only recorded, never run; the real manager has Google Play services run
            // them.
            scheduledTasks.put(key, task);
        }
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        String key = key(tag, service.getName());
        scheduledTasks.remove(key);
        cancelledTasks.add(key);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (Task task : new ArrayList<>(scheduledTasks.values())) {
            if (task.getServiceName().equals(service.getName())) {
                cancelTask(task.getTag(), service);
            }
        }
    }

    /** The tasks currently scheduled, in scheduling order. */
    public synchronized List<Task> getScheduledTasks() {
        return new ArrayList<>(scheduledTasks.values());
    }

    /** "service/tag" of every cancellation, in order. */
    public synchronized List<String> getCancelledTasks() {
        return new ArrayList<>(cancelledTasks);
    }

    private static String key(String tag, String serviceName) {
        return serviceName + "/" + tag;
    }
}
