// Stand-in for com.google.android.gms.gcm.Task of play-services-gcm (not served by any registry):
// the description of a task handed to GcmNetworkManager.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String tag;
    private final String serviceName;
    private final Bundle extras;
    private final boolean persisted;
    private final boolean updateCurrent;
    private final boolean requiresCharging;
    private final int requiredNetwork;

    Task(String tag, Class<? extends GcmTaskService> service, Bundle extras, boolean persisted,
            boolean updateCurrent, boolean requiresCharging, int requiredNetwork) {
        if (tag == null || service == null) {
            throw new IllegalArgumentException("A task needs a tag and a service.");
        }
        this.tag = tag;
        this.serviceName = service.getName();
        this.extras = extras;
        this.persisted = persisted;
        this.updateCurrent = updateCurrent;
        this.requiresCharging = requiresCharging;
        this.requiredNetwork = requiredNetwork;
    }

    public String getTag() {
        return tag;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public boolean isUpdateCurrent() {
        return updateCurrent;
    }

    public boolean getRequiresCharging() {
        return requiresCharging;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }
}
