package com.pelnorio.android.mycommunity.auth.activity;

import android.os.Bundle;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.pelnorio.android.mycommunity.auth.fragment.SecureCodeFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseActivity;

/**
 * Passcode screen, for the step given in the "type" extra (AppLock.ENABLE_PINLOCK to create,
 * AppLock.UNLOCK_PIN to unlock). It is also the lock screen registered with the app lock.
 */
public class SecureCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showSecureCodeFragment();
    }

    private void showSecureCodeFragment() {
        // A fragment restored after recreation keeps its own arguments, so the intent is read only
        // on first creation.
        SecureCodeFragment fragment = (SecureCodeFragment) getSupportFragmentManager().findFragmentByTag(SecureCodeFragment.class.getSimpleName());
        if (fragment == null) {
            // A missing "type" extra means AppLock.UNLOCK_PIN, so a plain start asks to unlock.
            postFragment(SecureCodeFragment.newInstance(getIntent().getIntExtra("type", AppLock.UNLOCK_PIN)));
        }
    }
}
