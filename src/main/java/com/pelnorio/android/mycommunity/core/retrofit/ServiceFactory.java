package com.pelnorio.android.mycommunity.core.retrofit;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.google.gson.Gson;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.core.util.AccountUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the app.
 * <p>
 * Token services send the access token of the logged in user's account (the account named by
 * {@code Session.getUsername()}) as an {@code Authorization: Bearer} header; when there is no such
 * account the request goes without it. A 401 invalidates the token and the request is retried once
 * with a fresh one from the account's authenticator. The credential service is the one used to
 * obtain tokens and sends none.
 * <p>
 * Every service understands RxJava 1 and RxJava 2 return types, and every error of a call reaches
 * the subscriber as a {@link RetrofitException}.
 * <p>
 * <b>Server setting:</b> when the Java system property {@value #SERVER_PROPERTY} is set to a URL
 * (e.g. {@code http://127.0.0.1:8080}), its scheme, host and port replace those of every base URL,
 * the given ones and the defaults alike, so the app talks to that server instead. Unset, the base
 * URLs are used as they are.
 */
public final class ServiceFactory {

    /**
     * Name of the system property that redirects every service to another server.
     */
    public static final String SERVER_PROPERTY = "mycommunity.server";

    private static final String DEFAULT_BASE_URL = "https://community-gateway.example/";
    private static final String CREDENTIAL_BASE_URL = "https://sso.example/";
    private static final String DEFAULT_ACCOUNT_TYPE = "com.pelnorio.MyCommunity.PearlIsland";
    private static final String DEFAULT_AUTH_TOKEN_TYPE = "access_token";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, for the single cache shared by every client built here.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * When set, requests skip the HTTP cache and go to the network.
     */
    public static boolean forceNetwork;
    /**
     * A write is waiting to be seen; the next screen that reads it copies this into forceNetwork.
     */
    public static boolean writePending;

    /**
     * Created on first use and shared by every client, so all services write the one "http"
     * directory through one Cache instance.
     */
    private static Cache cache;

    private ServiceFactory() {
    }

    public static <S> S createTokenService(Context context, Class<S> serviceClass) {
        return createTokenServiceForUrlWithGson(context, DEFAULT_BASE_URL, serviceClass,
                DEFAULT_ACCOUNT_TYPE, DEFAULT_AUTH_TOKEN_TYPE, new Gson());
    }

    public static <S> S createTokenServiceWithGson(Context context, Class<S> serviceClass, Gson gson) {
        return createTokenServiceForUrlWithGson(context, DEFAULT_BASE_URL, serviceClass,
                DEFAULT_ACCOUNT_TYPE, DEFAULT_AUTH_TOKEN_TYPE, gson);
    }

    public static <S> S createTokenServiceForUrl(Context context, String baseUrl, Class<S> serviceClass,
                                                 String accountType, String authTokenType) {
        return createTokenServiceForUrlWithGson(context, baseUrl, serviceClass, accountType, authTokenType, new Gson());
    }

    public static <S> S createTokenServiceForUrlWithGson(Context context, String baseUrl, Class<S> serviceClass,
                                                         String accountType, String authTokenType, Gson gson) {
        // The application context is needed because readAuthToken casts it to MyCommunityApp; an
        // Activity context would fail that cast.
        final Context appContext = context.getApplicationContext();

        final OkHttpClient client = createClientBuilder(appContext)
                .addInterceptor(chain -> {
                    // The token is read for every request, so a login or logout applies to the
                    // next call without rebuilding the service.
                    final String token = readAuthToken(appContext, accountType, authTokenType);
                    // There is no account for the session user, so the request goes out without an
                    // Authorization header.
                    if (token == null) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(withToken(chain.request(), token));
                })
                .authenticator((route, response) -> {
                    // A 401 on a request sent without a token can't be cured by a token, so give
                    // up.
                    final String usedToken = tokenOf(response.request());
                    if (usedToken == null) {
                        return null;
                    }
                    // Only the first 401 is retried. A 401 on the retried request means the fresh
                    // token was refused too.
                    if (response.priorResponse() == null) {
                        // Invalidating first stops the rejected token from being handed out again
                        // by the account manager.
                        AccountManager.get(appContext).invalidateAuthToken(accountType, usedToken);
                        final String token = readAuthToken(appContext, accountType, authTokenType);
                        // Getting the same token back means renewal failed, and retrying would
                        // only bring another 401.
                        if (token != null && !token.equals(usedToken)) {
                            return withToken(response.request(), token);
                        }
                    }
                    // The token can't be renewed: the user has to log in again.
                    LoginViewModel.pendingAfter401Log = true;
                    // Returning null makes OkHttp deliver the 401 to the caller, where it becomes
                    // a RetrofitException of kind HTTP.
                    return null;
                })
                .build();

        return createRetrofit(baseUrl, client, gson).create(serviceClass);
    }

    public static <S> S createCredentialService(Context context, Class<S> serviceClass) {
        // No token interceptor and no authenticator: requests carry no token, and a 401 reaches
        // the caller as it is.
        final OkHttpClient client = createClientBuilder(context.getApplicationContext()).build();
        return createRetrofit(CREDENTIAL_BASE_URL, client, new Gson()).create(serviceClass);
    }

    private static OkHttpClient.Builder createClientBuilder(Context context) {
        return new OkHttpClient.Builder()
                .cache(getCache(context))
                .addInterceptor(chain -> {
                    // The flag is read on every request, so changing it also affects services that
                    // are already built.
                    if (forceNetwork) {
                        return chain.proceed(chain.request().newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build());
                    }
                    return chain.proceed(chain.request());
                });
    }

    /**
     * Synchronized so services created on several threads still share one Cache.
     */
    private static synchronized Cache getCache(Context context) {
        if (cache == null) {
            // Under the app's cache directory, which the system may clear when storage runs low.
            cache = new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE);
        }
        return cache;
    }

    private static Retrofit createRetrofit(String baseUrl, OkHttpClient client, Gson gson) {
        // Return types this factory declines, such as a plain Call, fall through to Retrofit's
        // built-in adapter, and their errors are not mapped.
        return new Retrofit.Builder()
                .baseUrl(resolveBaseUrl(baseUrl))
                .client(client)
                .addCallAdapterFactory(new ErrorMappingCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    /**
     * Applies the {@value #SERVER_PROPERTY} setting to a base URL.
     */
    static HttpUrl resolveBaseUrl(String baseUrl) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, whether it is the base
        // URL or the property.
        final HttpUrl url = HttpUrl.get(baseUrl);
        final String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset.
        if (server == null || server.isEmpty()) {
            return url;
        }
        final HttpUrl serverUrl = HttpUrl.get(server);
        return url.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    /**
     * Reads the access token of the logged in user's account, fetching a new one from the
     * authenticator when the stored one is missing or has expired.
     *
     * @return the token, or null when no user is logged in.
     */
    private static String readAuthToken(Context context, String accountType, String authTokenType) throws IOException {
        // The session username picks which account of this type is used.
        final String username = ((MyCommunityApp) context).getSession().getUsername();
        final AccountManager accountManager = AccountManager.get(context);
        final Account account = AccountUtils.findAccount(context, accountManager, username, accountType);
        if (account == null) {
            return null;
        }

        final String expiration = accountManager.getUserData(account, "token_expiration_date");
        // Stored as epoch milliseconds in decimal text; Long.parseLong throws
        // NumberFormatException on anything else.
        if (expiration != null && Long.parseLong(expiration) < System.currentTimeMillis()) {
            // Drops the expired token from the account so it isn't handed out again.
            accountManager.invalidateAuthToken(accountType, accountManager.peekAuthToken(account, authTokenType));
        }

        return AccountUtils.getAuthToken(context, username, authTokenType, accountType);
    }

    private static Request withToken(Request request, String token) {
        return request.newBuilder().header("Authorization", "Bearer " + token).build();
    }

    private static String tokenOf(Request request) {
        final String header = request.header("Authorization");
        // Expects a header set by withToken and strips its "Bearer " prefix: "Bearer abc" gives
        // "abc".
        return header == null ? null : header.substring("Bearer ".length());
    }

    /**
     * Adapts calls to RxJava 1 and RxJava 2 types and turns every error into a RetrofitException.
     */
    private static final class ErrorMappingCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rxJava2 = RxJava2CallAdapterFactory.create();
        private final RxJavaCallAdapterFactory rxJava1 = RxJavaCallAdapterFactory.create();

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            // RxJava 2 is asked first, and each factory returns null for types it doesn't handle.
            CallAdapter<?, ?> delegate = rxJava2.get(returnType, annotations, retrofit);
            if (delegate == null) {
                delegate = rxJava1.get(returnType, annotations, retrofit);
            }
            if (delegate == null) {
                // Null lets Retrofit go on to its next factory.
                return null;
            }
            return new ErrorMappingCallAdapter<>(delegate, retrofit);
        }
    }

    private static final class ErrorMappingCallAdapter<R> implements CallAdapter<R, Object> {
        private final CallAdapter<R, ?> delegate;
        private final Retrofit retrofit;

        @SuppressWarnings("unchecked")
        ErrorMappingCallAdapter(CallAdapter<?, ?> delegate, Retrofit retrofit) {
            this.delegate = (CallAdapter<R, ?>) delegate;
            this.retrofit = retrofit;
        }

        @Override
        public Type responseType() {
            return delegate.responseType();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object adapt(Call<R> call) {
            // onErrorResumeNext swaps each error for the mapped one; values and completion pass
            // through unchanged.
            final Object adapted = delegate.adapt(call);
            // RxJava 1 and 2 types share simple names, so every branch has to use the fully
            // qualified class.
            if (adapted instanceof io.reactivex.Single) {
                return ((io.reactivex.Single<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> io.reactivex.Single.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof io.reactivex.Observable) {
                return ((io.reactivex.Observable<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> io.reactivex.Observable.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof io.reactivex.Flowable) {
                return ((io.reactivex.Flowable<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> io.reactivex.Flowable.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof io.reactivex.Maybe) {
                return ((io.reactivex.Maybe<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> io.reactivex.Maybe.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof io.reactivex.Completable) {
                return ((io.reactivex.Completable) adapted)
                        .onErrorResumeNext((Throwable t) -> io.reactivex.Completable.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof rx.Observable) {
                return ((rx.Observable<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> rx.Observable.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof rx.Single) {
                return ((rx.Single<Object>) adapted)
                        .onErrorResumeNext((Throwable t) -> rx.Single.error(RetrofitException.from(t, retrofit)));
            } else if (adapted instanceof rx.Completable) {
                return ((rx.Completable) adapted)
                        .onErrorResumeNext((Throwable t) -> rx.Completable.error(RetrofitException.from(t, retrofit)));
            }
            // A type without a branch here is returned as it is, and its errors keep their raw
            // form.
            return adapted;
        }
    }
}
