package com.pelnorio.android.mycommunity.auth.activity;

import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.pelnorio.android.mycommunity.auth.fragment.LoginFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseActivity;

/**
 * Launcher screen hosting the login form. When opened from the account settings it carries the
 * authenticator response, which receives the login result, or a cancel, when the screen finishes.
 * While the installed version is below the remote minimum no login is attempted.
 */
public class LoginActivity extends BaseActivity {

    private static final String EXTRA_STARTED_FROM_ACCOUNT_SETTINGS = "com.pelnorio.android.mycommunity.IS_STARTED_FROM_ACCOUNT_SETTINGS";

    private AccountAuthenticatorResponse authenticatorResponse;
    private Bundle loginResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only present when the account settings started this screen; otherwise nothing is
        // reported back on finish.
        authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);
        if (authenticatorResponse != null) {
            // Tells the account manager that the request goes on in this screen and is not
            // answered yet.
            authenticatorResponse.onRequestContinued();
        }

        showLoginFragment();
    }

    /**
     * On recreation the fragment manager restores the fragment by tag, so a new one is posted only
     * when none exists.
     */
    private void showLoginFragment() {
        LoginFragment fragment = (LoginFragment) getSupportFragmentManager().findFragmentByTag(LoginFragment.class.getSimpleName());
        if (fragment == null) {
            boolean startedFromAccountSettings = getIntent().getBooleanExtra(EXTRA_STARTED_FROM_ACCOUNT_SETTINGS, false);
            postFragment(LoginFragment.newInstance(startedFromAccountSettings, getSession().isMinimumVersion()));
        }
    }

    /**
     * The account bundle (name, type, token) handed to the authenticator response on finish.
     */
    public void setLoginResult(Bundle accountResult) {
        loginResult = accountResult;
    }

    @Override
    public void finish() {
        // The response is answered only once. Without a login result set beforehand, leaving the
        // screen counts as a cancel.
        if (authenticatorResponse != null) {
            if (loginResult != null) {
                authenticatorResponse.onResult(loginResult);
            } else {
                authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
            }
            // Cleared so a second finish() reports nothing more.
            authenticatorResponse = null;
        }
        super.finish();
    }
}
