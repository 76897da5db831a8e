/*
 * Immutable request body for changing a request's status and hidden flag, serialized by Gson. Its
 * Builder requires a status before build() and leaves hidden false unless it is set.
 */
package com.pelnorio.android.mycommunity.managerConnect.payload;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class UpdateRequestPayload {

    @SerializedName("status")
    private final String status;

    @SerializedName("hidden")
    private final boolean hidden;

    private UpdateRequestPayload(Builder builder) {
        this.status = builder.status;
        this.hidden = builder.hidden;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpdateRequestPayload that = (UpdateRequestPayload) o;

        // Null-safe even though build() rejects a null status, so comparing instances never throws
        // here.
        if (status != null ? !status.equals(that.status) : that.status != null) return false;
        return hidden == that.hidden;
    }

    public static class Builder {
        private String status;
        private boolean hidden;

        public Builder setStatus(String status) {
            Preconditions.checkNotNull(status, "Request Status can't be null");
            this.status = status;
            return this;
        }

        /**
         * Optional; if it is never called, the flag stays false, the primitive default.
         */
        public Builder setHidden(boolean hidden) {
            this.hidden = hidden;
            return this;
        }

        /**
         * The status is the only required value; build() fails with the message if setStatus was
         * never called.
         */
        public UpdateRequestPayload build() {
            Preconditions.checkStateNotNull(status, "Request Status not set");
            return new UpdateRequestPayload(this);
        }
    }
}
