/*
 * Request body holding the old, new and confirmation passwords, which Gson serializes under
 * oldPassword, newPassword and newPasswordConfirm. Only setters are exposed, so the values leave
 * the object through serialization.
 */
package com.pelnorio.android.mycommunity.auth.payload;

import com.google.gson.annotations.SerializedName;

/**
 * Change Password Request payload
 */

public class ChangePasswordRequestPayload {

    @SerializedName("oldPassword")
    private String oldPassword;

    @SerializedName("newPassword")
    private String newPassword;

    @SerializedName("newPasswordConfirm")
    private String newPasswordConfirm;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setNewPasswordConfirm(String newPasswordConfirm) {
        this.newPasswordConfirm = newPasswordConfirm;
    }
}
