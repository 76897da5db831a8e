package com.pelnorio.android.mycommunity.auth.activity;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.auth.fragment.ChangePasswordFragment;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.core.framework.BaseActivity;

/**
 * Hosts the forced password change, started for result by the login screen with the access token
 * and the login payload of the user who has to change the password.
 */
public class ChangePasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showChangePasswordFragment();
    }

    private void showChangePasswordFragment() {
        // After recreation the fragment manager restores the fragment under its simple class name.
        // The intent extras are turned into fragment arguments only on first creation.
        ChangePasswordFragment fragment = (ChangePasswordFragment) getSupportFragmentManager().findFragmentByTag(ChangePasswordFragment.class.getSimpleName());
        if (fragment == null) {
            String accessToken = getIntent().getStringExtra(ChangePasswordFragment.ARG_ACCESS_TOKEN);
            LoginPayload loginPayload = getIntent().getParcelableExtra(ChangePasswordFragment.ARG_LOGIN_PAYLOAD);
            postFragment(ChangePasswordFragment.newInstance(accessToken, loginPayload));
        }
    }
}
