/*
 * Holds the login service's token response, which Gson fills from snake_case keys, plus
 * serverTime, sessionKey and deviceId, which carry no key annotation. Instances also travel
 * between Android components as a Parcelable: writeToParcel and the parcel constructor must handle
 * the nine fields in the same order. equals and hashCode both cover all nine fields, so equal
 * payloads hash alike.
 */
package com.pelnorio.android.mycommunity.auth.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Login webservice payload data
 */

public class LoginPayload implements Parcelable {

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("token_type")
    private String tokenType;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("expires_in")
    private long expiresIn;

    @SerializedName("scope")
    private String scope;

    @SerializedName("reset_password")
    private boolean resetPassword;

    /**
     * Has no annotation, getter or setter, so Gson can only fill it under the field name itself.
     * It is still parceled and compared.
     */
    private long serverTime;

    /**
     * Not read from the token keys. It is set through setSessionKey and kept across parceling.
     */
    private String sessionKey;

    private String deviceId;

    /**
     * Fixed Constructor.
     */
    public LoginPayload() {
    }

    /**
     * Restore saved parcel data.
     *
     * @param source Parcel.
     */
    protected LoginPayload(Parcel source) {
        // The reads mirror writeToParcel step by step. A Parcel has no field names, so any change
        // in order would put values into the wrong fields.
        accessToken = source.readString();
        tokenType = source.readString();
        refreshToken = source.readString();
        expiresIn = source.readLong();
        scope = source.readString();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        resetPassword = (source.readByte() != 0);
        serverTime = source.readLong();
        sessionKey = source.readString();
        deviceId = source.readString();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public boolean isResetPassword() {
        return resetPassword;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Assumes every string field is non-null, because each one is dereferenced with equals. The
     * cheaper primitive fields are compared first.
     */
    @Override
    public boolean equals(Object payload) {
        if (this == payload) return true;
        if (payload == null || getClass() != payload.getClass()) return false;

        LoginPayload loginPayload = (LoginPayload) payload;

        if (expiresIn != loginPayload.expiresIn) return false;
        if (resetPassword != loginPayload.resetPassword) return false;
        if (serverTime != loginPayload.serverTime) return false;
        if (!accessToken.equals(loginPayload.accessToken)) return false;
        if (!tokenType.equals(loginPayload.tokenType)) return false;
        if (!refreshToken.equals(loginPayload.refreshToken)) return false;
        if (!scope.equals(loginPayload.scope)) return false;
        if (!sessionKey.equals(loginPayload.sessionKey)) return false;
        return deviceId.equals(loginPayload.deviceId);
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual multiplier of 31, so the hash changes
        // whenever a compared field differs.
        int result = accessToken.hashCode();
        result = 31 * result + tokenType.hashCode();
        result = 31 * result + refreshToken.hashCode();
        // Folds the long into an int by XOR-ing its high and low halves. For expiresIn 3600 the
        // high half is 0, so the value contributes 3600.
        result = 31 * result + (int) (expiresIn ^ (expiresIn >>> 32));
        result = 31 * result + scope.hashCode();
        // The boolean contributes 1 when true and 0 when false.
        result = 31 * result + (resetPassword ? 1 : 0);
        result = 31 * result + (int) (serverTime ^ (serverTime >>> 32));
        result = 31 * result + sessionKey.hashCode();
        result = 31 * result + deviceId.hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the payload holds only strings, longs and a byte, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(accessToken);
        dest.writeString(tokenType);
        dest.writeString(refreshToken);
        dest.writeLong(expiresIn);
        dest.writeString(scope);
        // Writes 1 for true and 0 for false, matching the nonzero test used when reading.
        dest.writeByte((byte) (resetPassword ? 1 : 0));
        dest.writeLong(serverTime);
        dest.writeString(sessionKey);
        dest.writeString(deviceId);
    }

    /**
     * Android API parcel creator which takes care of spooling and spawning payload in its entirety.
     */
    public static final Creator<LoginPayload> CREATOR = new Creator<LoginPayload>() {

        // Android finds this static CREATOR by name to rebuild payloads, so the field must stay
        // public, static and named CREATOR.
        @Override
        public LoginPayload createFromParcel(Parcel source) {
            return createPayload(source);
        }

        @Override
        public LoginPayload[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the Parcel then fills with
            // entries.
            return createArray(size);
        }

        /**
         * Create {@link LoginPayload} out of given parcelable data.
         *
         * @param source Object Parcelable source.
         *
         * @return {@link LoginPayload} instance.
         */
        public LoginPayload createPayload(Parcel source) {
            return new LoginPayload(source);
        }

        /**
         * Create array of {@link LoginPayload} out of given parcelable datasource.
         *
         * @param size Used for array allocation.
         *
         * @return Array of {@link LoginPayload}.
         */
        public LoginPayload[] createArray(int size) {
            return new LoginPayload[size];
        }
    };
}
