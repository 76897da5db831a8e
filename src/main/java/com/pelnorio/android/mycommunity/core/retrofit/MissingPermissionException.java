package com.pelnorio.android.mycommunity.core.retrofit;

import java.io.IOException;

/**
 * Thrown when a permission a request needs (e.g. GET_ACCOUNTS to find the account) has not been granted.
 */
public class MissingPermissionException extends IOException {
    /**
     * Extends IOException so an OkHttp interceptor can throw it; RetrofitException.from maps it to
     * MISSING_PERMISSION.
     */
    public MissingPermissionException(String message) {
        super(message);
    }
}
