package com.pelnorio.android.mycommunity;

import android.content.Context;

import com.google.gson.Gson;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;

/**
 * Base class for feature modules registered with the application.
 * Provides helpers for creating services.
 */
public abstract class Module {

    /**
     * Every service built here is tied to the fixed "com.pelnorio.MyCommunity.PearlIsland"
     * identifier; only the base URL, service interface and auth key vary per call.
     */
    protected <S> S createService(Context context, String baseUrl, Class<S> serviceClass, String authKey) {
        return ServiceFactory.createTokenServiceForUrl(context, baseUrl, serviceClass, "com.pelnorio.MyCommunity.PearlIsland", authKey);
    }

    /**
     * Same as the overload above, but lets a module supply its own Gson for response parsing
     * instead of the factory's.
     */
    protected <S> S createService(Context context, String baseUrl, Class<S> serviceClass, String authKey, final Gson gson) {
        return ServiceFactory.createTokenServiceForUrlWithGson(context, baseUrl, serviceClass, "com.pelnorio.MyCommunity.PearlIsland", authKey, gson);
    }
}
