/*
 * Request body holding one email address, which Gson serializes under the key email.
 */
package com.pelnorio.android.mycommunity.auth.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Forgot Password Request payload
 */

public class ForgotPasswordRequestPayload {

    @SerializedName("email")
    private String email;

    public void setEmail(String email) {
        this.email = email;
    }
}
