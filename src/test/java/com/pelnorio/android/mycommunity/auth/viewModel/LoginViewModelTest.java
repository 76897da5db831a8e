package com.pelnorio.android.mycommunity.auth.viewModel;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.auth.service.DeviceUUIDService;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.repository.Criteria;
import com.pelnorio.android.mycommunity.data.repository.UserProfileRepository;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The choices of the sign-in flow: which screen the start and a login lead to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {

    private static final String TYPE = "com.pelnorio.MyCommunity.PearlIsland";
    private static final String USER = "jane@example.com";

    private MyCommunityApp app;
    private Session session;
    private SecureLoginSession secureLoginSession;
    private AccountManager accountManager;
    private LoginPayload payload;
    private int loginCalls;
    private LoginViewModel viewModel;

    @Before
    public void setUp() {
        // Trampoline runs io and main-thread work inline, so results are in the LiveData when each
        // call returns. tearDown resets both handlers.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        app = (MyCommunityApp) RuntimeEnvironment.getApplication();
        session = app.getSession();
        // Drops the cached instance so getInstance builds a new one instead of carrying stored
        // credentials over from an earlier test.
        SecureLoginSession.instance = null;
        secureLoginSession = SecureLoginSession.getInstance(app);
        accountManager = AccountManager.get(app);
        // The lock manager is process-wide, so any passcode left by another test is removed first.
        LockManager.getInstance().getAppLock().setPasscode(null);
        // Returned by the fake login. A test may reassign it before a later login to change the
        // answer.
        payload = new Gson().fromJson("{\"access_token\":\"token-1\",\"refresh_token\":\"refresh-1\",\"expires_in\":3600}", LoginPayload.class);

        AuthenticationService authService = new AuthenticationService() {
            @Override
            public Single<LoginPayload> login(String grantType, String username, String password, String device, String region) {
                // Counted so a test can show that an invalid login never reached the server.
                loginCalls++;
                return Single.just(payload);
            }

            @Override
            public Single<LoginPayload> refresh(String grantType, String refreshToken) {
                // No refresh is expected here; one would fail the test with this exception.
                throw new UnsupportedOperationException();
            }
        };
        UserProfileRepository profiles = new UserProfileRepository() {
            @Override
            public Single<Resource<UserProfile>> getUserProfileResource(String userId, boolean networkAvailable) {
                // The profile always loads with null content.
                return Single.just(Resource.<UserProfile>loaded(null));
            }

            @Override
            public rx.Observable<List<UserProfile>> findAll(Criteria criteria) {
                throw new UnsupportedOperationException();
            }

            @Override
            public rx.Observable<UserProfile> findFirst(Criteria criteria) {
                throw new UnsupportedOperationException();
            }

            @Override
            public void saveAll(Criteria criteria, List<UserProfile> entities) {
                throw new UnsupportedOperationException();
            }
        };
        viewModel = new LoginViewModel(app, authService, profiles, accountManager, DeviceUUIDService.newInstance());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private String navigationTarget() {
        NavigationEvent event = viewModel.getNavigationEvents().getValue();
        // Null while no navigation event has been posted.
        return event == null ? null : event.getTarget();
    }

    private void storeAccount() {
        Account account = new Account(USER, TYPE);
        // Null password and user data; the token goes under the "access_token" type that the
        // sign-in flow peeks.
        accountManager.addAccountExplicitly(account, null, null);
        accountManager.setAuthToken(account, "access_token", "token-0");
        session.setUsername(USER);
    }

    @Test
    public void startShowsFormOrOpensDashboardOrAsksForPasscode() {
        // Nobody has signed in yet: the form is shown.
        viewModel.startLoginFlow(false);
        // Progress visible with no navigation means the form is shown.
        assertEquals(Boolean.TRUE, viewModel.getProgressVisible().getValue());
        assertNull(navigationTarget());

        // A signed-in account with a token goes straight to the dashboard.
        storeAccount();
        viewModel.startLoginFlow(false);
        assertEquals(TYPE + ".action.property.dashboard", navigationTarget());
        assertTrue(viewModel.getNavigationEvents().getValue().getArguments()
                .getBoolean("com.pelnorio.android.mycommunity.LOAD_PROPERTIES"));

        // Once the account is gone (logged out), passcode mode with a passcode set asks for it
        // (unlock step).
        accountManager.removeAccountExplicitly(new Account(USER, TYPE));
        secureLoginSession.setCredentials(USER, "secret");
        secureLoginSession.setSecureType(17);
        LockManager.getInstance().getAppLock().setPasscode("1234");
        viewModel.startLoginFlow(false);
        assertEquals(TYPE + ".action.secure_code", navigationTarget());
        assertEquals(4, viewModel.getNavigationEvents().getValue().getArguments().getInt("type"));

        // Below the minimum version the passcode is not offered: only the form, with the user name.
        session.setMinimumVersion(true);
        // Kept so assertSame can prove that no new navigation event was posted.
        NavigationEvent previous = viewModel.getNavigationEvents().getValue();
        viewModel.startLoginFlow(false);
        assertSame(previous, viewModel.getNavigationEvents().getValue());
        assertEquals(USER, viewModel.getPrefilledUsername().getValue());
    }

    @Test
    public void unlockedPasscodeSignsInWithStoredCredentials() {
        secureLoginSession.setCredentials(USER, "secret");
        secureLoginSession.setSecureType(17);

        // -1 is Activity.RESULT_OK. The result is delivered before the flow starts, so the flow
        // signs in with the stored credentials.
        viewModel.onActivityResult(20, -1, null);
        viewModel.startLoginFlow(false);

        assertEquals(1, loginCalls);
        assertEquals(TYPE + ".action.property.dashboard", navigationTarget());
        Account account = new Account(USER, TYPE);
        assertEquals("token-1", accountManager.peekAuthToken(account, "access_token"));
        // The refresh token is kept as account user data, not as an auth token.
        assertEquals("refresh-1", accountManager.getUserData(account, "refresh_token"));
    }

    @Test
    public void loginLeadsToPasswordChangeOrSecureModeChoice() {
        // An invalid user name never reaches the server.
        viewModel.setUsername("not an e-mail");
        viewModel.setPassword("secret");
        viewModel.attemptLogin(false);
        assertEquals(0, loginCalls);
        // Only the presence of an error is checked, not its text.
        assertTrue(viewModel.getUsernameError().getValue() != null);

        // First login on this device: the credentials are kept and the secure mode is asked for.
        viewModel.setUsername(USER);
        // The password from the rejected attempt is still set and is reused here.
        viewModel.attemptLogin(false);
        assertEquals(1, loginCalls);
        assertEquals(Boolean.TRUE, viewModel.getPinPromptVisible().getValue());
        assertEquals(USER, session.getUsername());
        assertEquals("secret", secureLoginSession.getUserPassword());

        // Started from the account settings: the account bundle is handed back instead.
        viewModel.attemptLogin(true);
        Bundle result = viewModel.getAccountResult().getValue();
        assertEquals(USER, result.getString(AccountManager.KEY_ACCOUNT_NAME));
        assertEquals("token-1", result.getString(AccountManager.KEY_AUTHTOKEN));

        // A password reset is required: the change password screen gets the token.
        payload = new Gson().fromJson("{\"access_token\":\"token-2\",\"reset_password\":true}", LoginPayload.class);
        viewModel.attemptLogin(false);
        assertEquals(TYPE + ".action.change_password", navigationTarget());
        assertEquals("token-2", viewModel.getNavigationEvents().getValue().getArguments()
                .getString("com.pelnorio.android.mycommunity.ACCESS_TOKEN"));
        // The account keeps token-1, so an answer requiring a reset does not replace the stored
        // token.
        assertEquals("token-1", accountManager.peekAuthToken(new Account(USER, TYPE), "access_token"));
    }
}
