package com.pelnorio.android.mycommunity.core.util;

/**
 * Helpers for image URLs.
 */
public final class UrlUtils {

    private UrlUtils() {
    }

    /**
     * Asks the image server for the given size by appending "/{width}x{height}" to the URL.
     */
    public static String appendDimensions(String url, int width, int height) {
        // Width 100 and height 50 append "/100x50"; the URL is not checked for an existing
        // trailing slash.
        return url + "/" + width + "x" + height;
    }
}
