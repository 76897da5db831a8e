/*
 * Answers the system account manager for this app's accounts. Adding an account, or a token
 * request that cannot be met, returns an intent that opens LoginActivity. Token requests accept
 * only the "access_token" type: a cached token is returned as it is; otherwise the stored refresh
 * token is exchanged through AuthenticationService in a blocking call. Property editing,
 * credential confirmation and credential updates return null, and feature checks always report
 * false.
 */
package com.pelnorio.android.mycommunity;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.core.util.Optional;

import io.reactivex.functions.Function;

/**
 * Integrates the MyCommunity authentication with the Android accounts system.
 */
public class MyCommunityAuthenticator extends AbstractAccountAuthenticator {

    private final Context context;
    private final AuthenticationService authenticationService;

    public MyCommunityAuthenticator(Context context, AuthenticationService authenticationService) {
        super(context);
        this.context = context;
        this.authenticationService= authenticationService;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        // Adding an account never completes here; the returned bundle tells the account manager to
        // launch the login screen.
        return createAddAccountBundle(response, accountType);
    }

    private Bundle createAddAccountBundle(AccountAuthenticatorResponse response, String accountType) {
        Intent loginIntent = createLoginIntent(response, accountType);
        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, loginIntent);
        return bundle;
    }

    /**
     * The response is passed along so LoginActivity can report the outcome back to the account
     * manager; the extra flag marks launches that come from account settings.
     */
    private Intent createLoginIntent(AccountAuthenticatorResponse response, String accountType) {
        final Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra("com.pelnorio.android.mycommunity.IS_STARTED_FROM_ACCOUNT_SETTINGS", true);
        return intent;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        // Any other token type gets an error bundle rather than an exception.
        if (!"access_token".equals(authTokenType)) {
            final Bundle message = new Bundle();
            message.putString(AccountManager.KEY_ERROR_MESSAGE, "Invalid token type: " + authTokenType);
            return message;
        }

        final AccountManager accountManager = AccountManager.get(context);
        // peekAuthToken only reads the cache and does not call back into this authenticator.
        String authToken = accountManager.peekAuthToken(account, "access_token");
        if (authToken == null) {
            // A refresh happens only when no token is cached, using the refresh token stored in
            // the account's user data.
            String refreshToken = accountManager.getUserData(account, "refresh_token");
            Optional<LoginPayload> optionalLoginPayload = refreshLoginPayload(refreshToken);
            if (optionalLoginPayload.value != null) {
                authToken = optionalLoginPayload.value.getAccessToken();
                // Expiry is stored as epoch milliseconds: expiresIn is multiplied by 1000, so a
                // value of 3600 stores the current time plus 3,600,000.
                accountManager.setUserData(account, "token_expiration_date",
                        String.valueOf(System.currentTimeMillis() + optionalLoginPayload.value.getExpiresIn() * 1000L));
            }
        }

        // When neither the cache nor a refresh yields a token, the caller is sent to log in again
        // with the same bundle that addAccount returns.
        if (authToken != null) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        } else {
            return createAddAccountBundle(response, account.type);
        }
    }

    /**
     * Blocks the calling thread until the refresh call ends. Any error becomes an Optional holding
     * null, so getAuthToken sees a missing payload instead of an exception.
     */
    private Optional<LoginPayload> refreshLoginPayload(String refreshToken) throws NetworkErrorException {
        return authenticationService.refresh("refresh_token", refreshToken)
                .map(new Function<LoginPayload, Optional<LoginPayload>>() {
                    @Override
                    public Optional<LoginPayload> apply(LoginPayload loginPayload) throws Exception {
                        return new Optional<>(loginPayload);
                    }
                })
                .onErrorReturnItem(new Optional<LoginPayload>(null))
                .blockingGet();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // A label exists only for the access token type; any other type returns null.
        if ("access_token".equals(authTokenType)) {
            return context.getString(R.string.access_token_label);
        } else {
            return null;
        }
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        // No features are supported, so every query answers false.
        Bundle message = new Bundle();
        message.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return message;
    }
}
