package com.pelnorio.android.mycommunity.core.util;

import android.content.Context;
import android.util.Log;

/**
 * Reports problems with the services the app depends on to the developers, through the app's
 * remote log.
 */
public final class ServiceErrorEmailUtils {

    private ServiceErrorEmailUtils() {
    }

    /**
     * Prefixes "[app version][device][Android version]" to the subject and hands the whole text to
     * AppUtils.logMessage.
     */
    public static void sendAlertEmail(Context context, String subject, String body) {
        AppUtils.logMessage(context, "[" + AppUtils.getAppVersion(context) + "][" + AppUtils.getDeviceName() + "]"
                + "[" + AppUtils.getAndroidVersion() + "] " + subject + "\n" + body);
    }

    /**
     * Reports a call to a service: where it went, whether a token was sent, and what came back.
     */
    public static void sendServiceErrorEmail(Context context, String baseUrl, String accessToken, String path,
                                             int httpCode, String message, Throwable error) {
        final StringBuilder body = new StringBuilder()
                .append("URL: ").append(baseUrl).append(path).append('\n')
                .append("Access token: ").append(accessToken != null && !accessToken.isEmpty() ? "present" : "none").append('\n')
                .append("HTTP code: ").append(httpCode).append('\n')
                .append("Message: ").append(message);
        if (error != null) {
            body.append('\n').append(Log.getStackTraceString(error));
        }
        sendAlertEmail(context, "Service error " + httpCode + " on " + path, body.toString());
    }
}
