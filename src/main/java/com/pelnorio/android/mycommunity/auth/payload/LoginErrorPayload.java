package com.pelnorio.android.mycommunity.auth.payload;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Login error representation.
 */

public class LoginErrorPayload implements Parcelable {

    /**
     * Human formatted message from server.
     */
    @SerializedName("message")
    private String message;

    /**
     * Fixed Constructor.
     */
    public LoginErrorPayload() {
    }

    /**
     * Restore saved parcel data.
     *
     * @param source Parcel.
     */
    protected LoginErrorPayload(Parcel source) {
        // Reads the single string written by writeToParcel; the two must stay in step.
        message = source.readString();
    }

    @Override
    public boolean equals(Object payload) {
        if (this == payload) return true;
        if (payload == null || getClass() != payload.getClass()) return false;

        LoginErrorPayload loginError = (LoginErrorPayload) payload;

        // Equality and hashCode depend only on message, which both dereference directly, so
        // message must be non-null.
        return message.equals(loginError.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
    }

    /**
     * @return Server side error message.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Android API parcel creator which takes care of spooling and spawning payload in its entirety.
     */
    public static final Creator<LoginErrorPayload> CREATOR = new Creator<LoginErrorPayload>() {

        @Override
        public LoginErrorPayload createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which restores the message.
            return createPayload(source);
        }

        @Override
        public LoginErrorPayload[] newArray(int size) {
            return createArray(size);
        }

        /**
         * Create {@link LoginErrorPayload} out of given parcelable data.
         *
         * @param source Object Parcelable source.
         *
         * @return {@link LoginErrorPayload} instance.
         */
        public LoginErrorPayload createPayload(Parcel source) {
            return new LoginErrorPayload(source);
        }

        /**
         * Create array of {@link LoginErrorPayload} out of given parcelable datasource.
         *
         * @param size Used for array allocation.
         *
         * @return Array of {@link LoginErrorPayload}.
         */
        public LoginErrorPayload[] createArray(int size) {
            return new LoginErrorPayload[size];
        }
    };
}
