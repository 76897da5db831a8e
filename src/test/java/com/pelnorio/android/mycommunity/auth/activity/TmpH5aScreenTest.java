package com.pelnorio.android.mycommunity.auth.activity;

import android.content.Intent;
import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class TmpH5aScreenTest {
    static final Class<?> MAPPER = androidx.databinding.DataBinderMapperImpl.class;
    @Test
    public void login() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        View v = c.get().findViewById(R.id.login_sign_in_button);
        assertNotNull(v);
        System.out.println("form alpha " + c.get().findViewById(R.id.login_form_container).getAlpha());
    }

    @Test
    public void secureCode() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SecureCodeActivity.class).putExtra("type", 0);
        ActivityController<SecureCodeActivity> c = Robolectric.buildActivity(SecureCodeActivity.class, i).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get().findViewById(R.id.pin_code_round_view));
        System.out.println("title " + ((android.widget.TextView) c.get().findViewById(R.id.pin_code_step_textview)).getText());
    }

    @Test
    public void forgotAndChange() {
        ActivityController<ForgotPasswordActivity> c = Robolectric.buildActivity(ForgotPasswordActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(c.get().findViewById(R.id.forgot_password_button_send));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChangePasswordActivity.class)
                .putExtra("com.pelnorio.android.mycommunity.ACCESS_TOKEN", "t")
                .putExtra("com.pelnorio.android.mycommunity.LOGIN_PAYLOAD", new com.pelnorio.android.mycommunity.auth.payload.LoginPayload());
        ActivityController<ChangePasswordActivity> c2 = Robolectric.buildActivity(ChangePasswordActivity.class, i).setup();
        ShadowLooper.idleMainLooper();
        assertNotNull(c2.get().findViewById(R.id.change_password_button_send));
    }
}
