package com.pelnorio.android.mycommunity.auth.activity;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.auth.fragment.ForgotPasswordFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseActivity;

/**
 * Hosts the forgot password form opened from the login screen.
 */
public class ForgotPasswordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showForgotPasswordFragment();
    }

    private void showForgotPasswordFragment() {
        // A fragment restored after recreation is kept, so the form is posted only once.
        ForgotPasswordFragment fragment = (ForgotPasswordFragment) getSupportFragmentManager().findFragmentByTag(ForgotPasswordFragment.class.getSimpleName());
        if (fragment == null) {
            postFragment(ForgotPasswordFragment.newInstance());
        }
    }
}
