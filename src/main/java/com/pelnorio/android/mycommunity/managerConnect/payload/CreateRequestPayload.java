/*
 * Immutable request body for creating a request, serialized by Gson under the names in each
 * @SerializedName. Callers fill a Builder, and its build() checks that a subtype, description,
 * property id, lot id and unit number were given. It then passes itself to the private
 * constructor, which copies the values and replaces the subtype and the optional location with
 * their remote ids. setSubType must be called before setPropertyId and setLotId, because it resets
 * both ids to -1.
 */
package com.pelnorio.android.mycommunity.managerConnect.payload;

import com.google.gson.annotations.SerializedName;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.RequestLocation;
import com.pelnorio.android.mycommunity.data.entity.RequestSubType;

public class CreateRequestPayload {

    @SerializedName("requestTypeId")
    private final long requestTypeId;

    /**
     * Boxed so it can hold null when no location was chosen; the other ids are primitives and
     * always carry a value.
     */
    @SerializedName("requestLocationId")
    private final Long requestLocationId;

    @SerializedName("content")
    private final String content;

    @SerializedName("propertyId")
    private final long propertyId;

    @SerializedName("lotId")
    private final long lotId;

    @SerializedName("unitNumber")
    private final String unitNumber;

    /**
     * Runs only from build(), so subType is known to be non-null here; location is the one input
     * allowed to be missing, hence the branch.
     */
    private CreateRequestPayload(Builder builder) {
        this.requestTypeId = builder.subType.getRemoteId();
        if (builder.location != null) {
            requestLocationId = builder.location.getRemoteId();
        } else {
            requestLocationId = null;
        }
        this.content = builder.content;
        this.propertyId = builder.propertyId;
        this.lotId = builder.lotId;
        this.unitNumber = builder.unitNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CreateRequestPayload that = (CreateRequestPayload) o;

        if (requestTypeId != that.requestTypeId) return false;
        if (propertyId != that.propertyId) return false;
        if (lotId != that.lotId) return false;
        // Only requestLocationId needs a null-safe compare; content and unitNumber are
        // dereferenced directly because build() rejects null for both.
        if (requestLocationId != null ? !requestLocationId.equals(that.requestLocationId) : that.requestLocationId != null)
            return false;
        if (!content.equals(that.content)) return false;
        return unitNumber.equals(that.unitNumber);
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by xoring its high and low halves, so 5 stays 5 and 1L <<
        // 32 becomes 1, and the fields are then mixed with the usual 31 multiplier.
        int result = (int) (requestTypeId ^ (requestTypeId >>> 32));
        result = 31 * result + (requestLocationId != null ? requestLocationId.hashCode() : 0);
        result = 31 * result + content.hashCode();
        result = 31 * result + (int) (propertyId ^ (propertyId >>> 32));
        result = 31 * result + (int) (lotId ^ (lotId >>> 32));
        result = 31 * result + unitNumber.hashCode();
        return result;
    }

    public static class Builder {
        private RequestSubType subType;
        private RequestLocation location;
        private String content;
        private long propertyId;
        private long lotId;
        private String unitNumber;

        public Builder setSubType(RequestSubType subType) {
            Preconditions.checkNotNull(subType, "Request Sub Type can't be null");
            this.subType = subType;
            // Resets both ids to -1, the not-set marker that build() checks. For example,
            // setPropertyId(7) followed by setSubType(t) leaves propertyId at -1, and build() then
            // fails on it.
            this.propertyId = -1;
            this.lotId = -1;
            return this;
        }

        /**
         * No null check: a null location is allowed and becomes a null requestLocationId.
         */
        public Builder setLocation(RequestLocation location) {
            this.location = location;
            return this;
        }

        public Builder setContent(String content) {
            Preconditions.checkNotNull(content, "Description can't be null");
            this.content = content;
            return this;
        }

        public Builder setPropertyId(long propertyId) {
            this.propertyId = propertyId;
            return this;
        }

        public Builder setLotId(long lotId) {
            this.lotId = lotId;
            return this;
        }

        public Builder setUnitNumber(String unitNumber) {
            Preconditions.checkNotNull(unitNumber, "Unit Number can't be null");
            this.unitNumber = unitNumber;
            return this;
        }

        /**
         * Checks run in this order, and the first one that fails stops the build with its message.
         * A real property or lot id of -1 cannot be told apart from unset and is rejected.
         */
        public CreateRequestPayload build() {
            Preconditions.checkStateNotNull(subType, "Request Sub Type not set");
            Preconditions.checkStateNotNull(content, "Description not set");
            Preconditions.checkState(propertyId != -1, "Property ID not set");
            Preconditions.checkState(lotId != -1, "Lot ID not set");
            Preconditions.checkStateNotNull(unitNumber, "Unit Number not set");
            return new CreateRequestPayload(this);
        }
    }
}
