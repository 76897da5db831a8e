package com.pelnorio.android.mycommunity.propertyCharges;

import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The device's WebView: ignores a missing saved state, and tells its client when a page has loaded. */
@Implements(WebView.class)
public class DeviceWebView extends ShadowWebView {
    /**
     * Static, so it holds the data of the last load from any WebView; tests read it after
     * printing.
     */
    static String lastData;

    @Implementation
    protected WebBackForwardList restoreState(Bundle inState) {
        // A null saved state returns null instead of reaching the parent.
        return inState == null ? null : super.restoreState(inState);
    }

    @Implementation
    protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        lastData = data;
        // Needs a client set on the WebView; the page counts as finished as soon as its data is
        // given.
        getWebViewClient().onPageFinished((WebView) realView, historyUrl);
    }
}
