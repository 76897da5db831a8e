/*
 * Logs the user out. It reads the stored access token for the username, asks the server to delete
 * it, then invalidates the token in AccountManager and cancels scheduled property updates.
 * forUsername must be called first, and logout checks this. The returned Observable does its work
 * on subscription.
 */
package com.pelnorio.android.mycommunity.core.drawer.useCase;

import android.accounts.AccountManager;
import android.content.Context;

import com.pelnorio.android.mycommunity.core.drawer.service.LogoutService;
import com.pelnorio.android.mycommunity.core.framework.BaseUseCase;
import com.pelnorio.android.mycommunity.core.util.AccountUtils;
import com.pelnorio.android.mycommunity.core.util.JobSchedulerUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LogoutUseCase extends BaseUseCase<Void> {

    private final Context context;
    private final LogoutService logoutService;

    private String username;

    public LogoutUseCase(Context context,
            LogoutService logoutService) {

        Preconditions.checkNotNull(context, "Context can't be null");
        Preconditions.checkNotNull(logoutService, "Service param can't be null");

        this.context = context;
        this.logoutService = logoutService;
    }

    public LogoutUseCase forUsername(String username) {

        Preconditions.checkNotNull(username, "Username can't be null");

        this.username = username;
        return this;
    }

    public Observable<Void> logout() {

        Preconditions.checkStateNotNull(username, "Username can't be null. Did you call forUsername()?");

        // Reading the token inside fromCallable defers the read to subscription and turns any
        // exception it throws into onError instead of a direct throw.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                return readAccessToken();
            }
            private String readAccessToken() throws Exception {
                return AccountUtils.getAuthToken(context, username, "access_token", "com.pelnorio.MyCommunity.PearlIsland");
            }
        }).flatMap(new Func1<String, Observable<Void>>() {
            @Override
            public Observable<Void> call(final String accessToken) {

                // Local cleanup sits in doOnNext, so it runs only when the delete call emits. If
                // the request fails, the stored token stays valid and the update job stays
                // scheduled.
                return logoutService.removeTokenInformation(accessToken)
                        .doOnNext(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                clearAuthToken(aVoid);
                            }
                            private void clearAuthToken(Void ignored) {
                                // Clear logged in user access token.
                                AccountManager.get(context).invalidateAuthToken("com.pelnorio.MyCommunity.PearlIsland", accessToken);

                                // Also stops the scheduled property refresh for this context once
                                // the token is invalidated.
                                JobSchedulerUtils.cancelPropertiesUpdate(context);
                            }
                        });
            }
        });
    }
}
