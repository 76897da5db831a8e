package com.pelnorio.android.mycommunity.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.MyCommunityAuthenticatorService;
import com.pelnorio.android.mycommunity.auth.activity.ChangePasswordActivity;
import com.pelnorio.android.mycommunity.auth.activity.ForgotPasswordActivity;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.auth.activity.SecureCodeActivity;
import com.pelnorio.android.mycommunity.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in jobs, each from the launcher (or the account settings) against the server
 * stand-in. The plain sign-in to the dashboard is AppFlow's own test.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthJobTest {

    /**
     * Prefix of the app's own intent actions. A screen is asserted by its action, not its class.
     */
    private static final String ACTION = "com.pelnorio.MyCommunity.PearlIsland.action.";
    private static final String OWNER = "owner@pearlisland.example";
    private static final String OWNER_PASSWORD = "pearl123";

    @Test
    public void firstStartShowsEmptyFormOnceTheUnreachableStorePageIsSkipped() {
        AppFlow.startServer();
        LoginActivity login = AppFlow.launch().get();

        // Nothing was started: the form stays as the first screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", field(login, R.id.login_username).getEditText().getText().toString());
        assertNull(login.getSupportFragmentManager().findFragmentByTag("dialog_loading"));
    }

    @Test
    public void startWithAStoredAccountOpensTheDashboardWithoutTheForm() {
        signedIn();

        LoginActivity login = AppFlow.launch().get();

        // A stored account skips the form and goes straight to the dashboard.
        assertEquals(ACTION + "property.dashboard", shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void startWithAKnownUserButNoAccountPrefillsTheForm() {
        signedIn();
        // The session still knows the user, but without the account the form opens filled in.
        removeAccount(OWNER);

        LoginActivity login = AppFlow.launch().get();

        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals(OWNER, field(login, R.id.login_username).getEditText().getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndEmptyUserNameTheFieldError() {
        AppFlow.startServer();
        LoginActivity login = AppFlow.launch().get();

        // An empty user name is rejected on the field itself, with no dialog.
        submit(login, "", OWNER_PASSWORD);
        assertEquals(login.getString(R.string.please_enter_valid_username), field(login, R.id.login_username).getError());

        submit(login, OWNER, "wrong-password");
        assertEquals("Invalid username or password.", messageOf(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void choosingPasscodeCreatesItAndOpensTheDashboard() {
        LoginActivity login = signInChoosing(R.id.passcodeItem);
        Intent secureCode = shadowOf(login).peekNextStartedActivity();
        assertEquals(ACTION + "secure_code", secureCode.getAction());
        // Type 0 asks the keypad to create a new passcode.
        assertEquals(0, secureCode.getIntExtra("type", -1));

        SecureCodeActivity create = AppFlow.next(login);
        // Entered twice: once to choose the code, once to confirm it.
        press(create, "1234");
        press(create, "1234");

        assertEquals(ACTION + "property.dashboard", shadowOf(create).getNextStartedActivity().getAction());
        assertTrue(LockManager.getInstance().getAppLock().checkPasscode("1234"));
    }

    @Test
    public void passcodeUnlocksAndSignsInWithTheStoredCredentials() {
        SecureCodeActivity create = AppFlow.next(signInChoosing(R.id.passcodeItem));
        press(create, "1234");
        press(create, "1234");
        // Without the account, the next start goes through the passcode unlock and not straight to
        // the dashboard.
        removeAccount(OWNER);

        ActivityController<LoginActivity> controller = AppFlow.launch();
        LoginActivity login = controller.get();
        Intent unlockIntent = shadowOf(login).peekNextStartedActivity();
        // Type 4 asks the keypad to unlock with the existing passcode.
        assertEquals(4, unlockIntent.getIntExtra("type", -1));
        SecureCodeActivity unlock = AppFlow.next(login);
        // A wrong code keeps the keypad open.
        press(unlock, "9999");
        assertFalse(unlock.isFinishing());
        press(unlock, "1234");
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());

        // The unlock result is handed to the login screen by hand. Only then does it sign in with
        // the stored credentials.
        returnResult(controller, unlockIntent, Activity.RESULT_OK, null);

        assertEquals(ACTION + "property.dashboard", shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void fingerprintSignsInWithTheStoredCredentials() {
        // The fingerprint option needs the feature, hardware and at least one enrolled print.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        AppFlow.next(signInChoosing(R.id.touchIdItem));
        AppFlow.idle();
        // Drains every activity started so far, so the later assertion sees only what the new
        // launch starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the dashboard's own requests are left aside
        }
        removeAccount(OWNER);

        LoginActivity login = AppFlow.launch().get();
        // Nothing starts until the fingerprint is accepted.
        assertNull(shadowOf(login).peekNextStartedActivity());
        fingerprints.authenticationSucceeds();
        AppFlow.idle();

        assertEquals(ACTION + "property.dashboard", shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void forgotPasswordChecksTheAddressThenSendsTheResetMail() throws Exception {
        // Uses its own server, because sending the reset mail changes the server's state.
        ownServer(null, null);
        LoginActivity login = AppFlow.launch().get();
        login.findViewById(R.id.login_forgot_password_link).performClick();
        ForgotPasswordActivity forgot = AppFlow.next(login);

        // An address without '@' is rejected on the field before anything is sent.
        field(forgot, R.id.forgot_password_email).getEditText().setText("owner-at-pearlisland");
        forgot.findViewById(R.id.forgot_password_button_send).performClick();
        AppFlow.idle();
        assertEquals(forgot.getString(R.string.forgot_password_email_invalid), field(forgot, R.id.forgot_password_email).getError());

        field(forgot, R.id.forgot_password_email).getEditText().setText(OWNER);
        forgot.findViewById(R.id.forgot_password_button_send).performClick();
        AppFlow.idle();
        assertEquals(View.VISIBLE, forgot.findViewById(R.id.forgot_password_confirmation_layout).getVisibility());
    }

    @Test
    public void forcedPasswordChangeAnswersTheQuestionThenOpensTheDashboard() throws Exception {
        // Uses its own server, because the password change is kept by the server.
        ownServer(null, null);
        ActivityController<LoginActivity> controller = AppFlow.launch();
        LoginActivity login = controller.get();
        // The seed marks this user as having to change the password, so sign-in opens the change
        // screen.
        submit(login, "newcomer@pearlisland.example", "welcome1");
        Intent changeIntent = shadowOf(login).peekNextStartedActivity();
        assertEquals(ACTION + "change_password", changeIntent.getAction());
        ChangePasswordActivity change = AppFlow.next(login);

        field(change, R.id.change_password_old_password).getEditText().setText("welcome1");
        field(change, R.id.change_password_new_password).getEditText().setText("harbour22");
        // A confirmation that differs from the new password is rejected on its field.
        field(change, R.id.change_password_confirm_password).getEditText().setText("harbour23");
        change.findViewById(R.id.change_password_button_send).performClick();
        AppFlow.idle();
        assertEquals(change.getString(R.string.change_password_confirm_password_invalid),
                field(change, R.id.change_password_confirm_password).getError());

        field(change, R.id.change_password_confirm_password).getEditText().setText("harbour22");
        Spinner questions = findFirst((ViewGroup) change.findViewById(android.R.id.content), Spinner.class);
        questions.setSelection(1);
        field(change, R.id.change_password_answer).getEditText().setText("Rex");
        // Lets the spinner's selection take effect before the form is sent.
        AppFlow.idle();
        change.findViewById(R.id.change_password_button_send).performClick();
        AppFlow.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // Passes back the change screen's own result data, as the platform would.
        returnResult(controller, changeIntent, Activity.RESULT_OK, shadowOf(change).getResultIntent());

        assertEquals(ACTION + "property.dashboard", shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void registerLinkOpensTheRegistrationFormInTheBrowser() {
        AppFlow.startServer();
        LoginActivity login = AppFlow.launch().get();

        login.findViewById(R.id.login_register).performClick();

        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The link opens the browser on a fixed page, not a screen of the app.
        assertEquals("https://community.example/registration-form.html", browser.getDataString());
    }

    @Test
    public void blockSendsToTheStoreAndTheNextStartSignsNoOneIn() throws Exception {
        // 101 is above the seed's 100, so this build is below the required minimum.
        serverRequiring(101);
        LoginActivity login = AppFlow.launch().get();

        // Polled, because remote config arrives on its own thread.
        Dialog block = waitForDialogSaying("Please install the latest version of the app.");
        ((androidx.appcompat.app.AlertDialog) block).getButton(Dialog.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        // The positive button opens this package's store page.
        assertEquals("market://details?id=com.pelnorio.MyCommunity.PearlIsland",
                shadowOf(login).getNextStartedActivity().getDataString());

        LoginActivity again = AppFlow.launch().get();
        // The next start signs no one in: the form container stays fully transparent.
        assertEquals("the form stays hidden", 0f, again.findViewById(R.id.login_form_container).getAlpha(), 0f);
    }

    @Test
    public void aMinimumRaisedWhileRunningIsSeenOnReturnToTheForeground() throws Exception {
        AppFlow.startServer();
        ActivityController<LoginActivity> controller = AppFlow.launch();
        // The shared server's minimum does not block this build.
        assertFalse(((com.pelnorio.android.mycommunity.MyCommunityApp) RuntimeEnvironment.getApplication()).getSession().isMinimumVersion());

        // The app is pointed at a stricter server while it is running. Going to the background and
        // back makes it check the minimum again.
        serverRequiring(101);
        controller.pause().stop();
        AppFlow.idle();
        controller.restart().resume();

        assertTrue(waitForDialogSaying("Please install the latest version of the app.").isShowing());
    }

    @Test
    public void addingAnAccountFromSettingsSignsInAndHandsTheAccountBack() throws Exception {
        AppFlow.startServer();
        AtomicReference<Bundle> result = new AtomicReference<>();
        // addAccount answers with an intent to the login screen. The account itself arrives
        // through the response once the form is done.
        Bundle add = authenticatorCall(result, (auth, response) ->
                auth.addAccount(response, "com.pelnorio.MyCommunity.PearlIsland", "access_token", null, new Bundle()));
        Intent settingsIntent = add.getParcelable(AccountManager.KEY_INTENT);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, settingsIntent).setup().get();
        AppFlow.idle();
        submit(login, OWNER, OWNER_PASSWORD);

        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The account name comes in as the later result, after sign-in.
        assertEquals(OWNER, result.get().getString(AccountManager.KEY_ACCOUNT_NAME));
    }

    @Test
    public void tokenIsHandedOutAndRefreshedWhenItHasBeenInvalidated() throws Exception {
        signedIn();
        Account account = new Account(OWNER, "com.pelnorio.MyCommunity.PearlIsland");
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        // peekAuthToken reads the cached token without calling the authenticator.
        String cached = accounts.peekAuthToken(account, "access_token");

        assertEquals(cached, authenticatorCall(new AtomicReference<>(), (auth, response) ->
                auth.getAuthToken(response, account, "access_token", new Bundle())).getString(AccountManager.KEY_AUTHTOKEN));

        // Once the cached token is invalidated, the authenticator has to fetch a new one, which
        // differs from the old.
        accounts.invalidateAuthToken(account.type, cached);
        String refreshed = authenticatorCall(new AtomicReference<>(), (auth, response) ->
                auth.getAuthToken(response, account, "access_token", new Bundle())).getString(AccountManager.KEY_AUTHTOKEN);
        assertNotNull(refreshed);
        assertNotEquals(cached, refreshed);

        // The refresh token type is not handed out; the answer is an error message.
        assertNotNull(authenticatorCall(new AtomicReference<>(), (auth, response) ->
                auth.getAuthToken(response, account, "refresh_token", new Bundle())).getString(AccountManager.KEY_ERROR_MESSAGE));
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Signs in, then lets the dashboard settle; the activities it asked to start are left aside
     * (the started-activity record is the app's, not one activity's).
     */
    private static void signedIn() {
        AppFlow.signIn(OWNER, OWNER_PASSWORD);
        AppFlow.idle();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // left aside
        }
    }

    /** The shown dialog with this message, waiting for it: remote config arrives on its own thread. */
    private static Dialog waitForDialogSaying(String message) {
        // Polls for up to 10 s and idles the main looper between checks, then fails with the
        // message that never appeared.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; AppFlow.idle()) {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView text = dialog.findViewById(android.R.id.message);
                // The shown-dialog list keeps dialogs that were later closed, so only one still
                // showing counts.
                if (dialog.isShowing() && text != null && message.contentEquals(text.getText())) {
                    return dialog;
                }
            }
        }
        throw new AssertionError("No dialog says " + message);
    }

    /** Signs in through the form and picks one option of the secure-login offer. */
    private static LoginActivity signInChoosing(int option) {
        AppFlow.startServer();
        LoginActivity login = AppFlow.launch().get();
        submit(login, OWNER, OWNER_PASSWORD);
        // The secure-login offer is the latest dialog after a successful sign-in.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        AppFlow.idle();
        return login;
    }

    private static void submit(LoginActivity login, String user, String password) {
        field(login, R.id.login_username).getEditText().setText(user);
        field(login, R.id.login_password).getEditText().setText(password);
        login.findViewById(R.id.login_sign_in_button).performClick();
        // Idles so the request and its answer are handled before the caller asserts.
        AppFlow.idle();
    }

    private static TextInputLayout field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static String messageOf(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the digits on the passcode keypad. */
    private static void press(SecureCodeActivity activity, String digits) {
        ViewGroup keypad = activity.findViewById(R.id.pin_code_keyboard_view);
        for (char digit : digits.toCharArray()) {
            // A digit with no key on the keypad fails here with a NullPointerException.
            findButton(keypad, String.valueOf(digit)).performClick();
            AppFlow.idle();
        }
    }

    private static Button findButton(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && text.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = findButton((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no button has this text, also in nested groups.
        return null;
    }

    private static <T extends View> T findFirst(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = findFirst((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen started for a result finishes; the login screen comes back with its result. */
    private static void returnResult(ActivityController<LoginActivity> controller, Intent request, int resultCode, Intent data) {
        request.setComponent(null); // as started: AppFlow.next resolved it in place
        // Paused and stopped first, so the result arrives as on a device, before the screen comes
        // back.
        controller.pause().stop();
        shadowOf(controller.get()).receiveResult(request, resultCode, data);
        controller.restart().resume();
        AppFlow.idle();
    }

    /** As when the user removes the account in the system settings. */
    private static void removeAccount(String name) {
        AccountManager.get(RuntimeEnvironment.getApplication())
                .removeAccountExplicitly(new Account(name, "com.pelnorio.MyCommunity.PearlIsland"));
    }

    /** Points the app at a second server stand-in whose remote config asks for this version code. */
    private static void serverRequiring(int minimumVersionCode) throws Exception {
        ownServer("\"minimum_version_code\": 100", "\"minimum_version_code\": " + minimumVersionCode);
    }

    /**
     * Points the app at a server stand-in of its own, its seed with one text replaced (or none), for
     * a job that leaves the server changed (the shared one serves the other tests).
     */
    private static void ownServer(String seedText, String replacement) throws Exception {
        // Relative to the working directory the tests run in.
        Path seed = Paths.get("stubs/com/pelnorio/android/mycommunity/stub/server/seed.json");
        String changed = new String(Files.readAllBytes(seed), StandardCharsets.UTF_8);
        if (seedText != null) {
            changed = changed.replace(seedText, replacement);
        }
        // The change goes to a temporary copy, and the checked-in seed is never written.
        Path copy = Files.createTempFile("seed", ".json");
        Files.write(copy, changed.getBytes(StandardCharsets.UTF_8));
        System.setProperty("mycommunity.stub.seed", copy.toString());
        try {
            System.setProperty("mycommunity.server", StubServer.start().url());
        } finally {
            System.clearProperty("mycommunity.stub.seed");
        }
    }

    private interface AuthenticatorCall {
        void call(IAccountAuthenticator authenticator, IAccountAuthenticatorResponse response) throws Exception;
    }

    /** Calls the authenticator the way the system's account manager does, through its binder. */
    private static Bundle authenticatorCall(AtomicReference<Bundle> laterResult, AuthenticatorCall call) throws Exception {
        // The authenticator's binder checks the caller for this permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCOUNT_MANAGER");
        AtomicReference<Bundle> direct = new AtomicReference<>();
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override
            public void onResult(Bundle value) {
                (direct.get() == null ? direct : laterResult).set(value);
            }

            @Override
            public void onRequestContinued() {
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Bundle error = new Bundle();
                error.putString(AccountManager.KEY_ERROR_MESSAGE, errorMessage);
                (direct.get() == null ? direct : laterResult).set(error);
            }
        };
        // Goes through the service's binder, as the system's account manager does, and not
        // straight to the authenticator class.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                Robolectric.setupService(MyCommunityAuthenticatorService.class)
                        .onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        call.call(authenticator, response);
        // Null when the authenticator has not answered yet.
        return direct.get();
    }
}
