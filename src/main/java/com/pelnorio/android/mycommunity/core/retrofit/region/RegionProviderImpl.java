/*
 * Reads the region from the application's session on every call, so each result reflects whatever
 * session the application object holds at that moment.
 */
package com.pelnorio.android.mycommunity.core.retrofit.region;

import android.content.Context;

import com.pelnorio.android.mycommunity.MyCommunityApp;

import java.io.IOException;

public class RegionProviderImpl implements RegionProvider {
    private final Context context;

    public RegionProviderImpl(Context context) {
        this.context = context;
    }

    @Override
    public String getRegion() throws IOException {
        // The cast throws ClassCastException unless the application object is a MyCommunityApp.
        MyCommunityApp application = (MyCommunityApp) context.getApplicationContext();

        return application.getSession().getPropertyRegion();
    }
}
