// Stand-in for com.google.android.gms.gcm.PeriodicTask of play-services-gcm (not served by any
// registry): a task repeated every period seconds, within a flex window.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class PeriodicTask extends Task {

    private final long period;
    private final long flex;

    private PeriodicTask(Builder builder) {
        super(builder.tag, builder.service, builder.extras, builder.persisted, builder.updateCurrent,
                builder.requiresCharging, builder.requiredNetwork);
        this.period = builder.period;
        this.flex = builder.flex;
    }

    public long getPeriod() {
        return period;
    }

    public long getFlex() {
        return flex;
    }

    public static class Builder {
        private String tag;
        private Class<? extends GcmTaskService> service;
        private Bundle extras;
        private boolean persisted;
        private boolean updateCurrent;
        private boolean requiresCharging;
        private int requiredNetwork = NETWORK_STATE_CONNECTED;
        private long period = -1;
        private long flex = -1;

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setPeriod(long periodInSeconds) {
            this.period = periodInSeconds;
            return this;
        }

        public Builder setFlex(long flexInSeconds) {
            this.flex = flexInSeconds;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            this.requiresCharging = requiresCharging;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            this.requiredNetwork = requiredNetworkState;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public PeriodicTask build() {
            if (period <= 0) {
                throw new IllegalArgumentException("A periodic task needs a period.");
            }
            if (flex < 0) {
                flex = period / 10;
            }
            return new PeriodicTask(this);
        }
    }
}
