/*
 * Drives the login screen. On resume, after an optional splash delay, it asks the LoginViewModel
 * for a version check. The observed update-check state then either shows an update prompt, built
 * from a version read out of a fetched HTML page, or moves on to permission checks and login. Form
 * input, sign-in taps and fingerprint callbacks are passed to the view model, whose LiveData the
 * fragment observes to show field errors, a shared loading dialog, error dialogs, a secure-login
 * options dialog and navigation. A non-null account result ends the hosting LoginActivity with
 * RESULT_OK; fingerprint listening starts only in setupFingerprint and stops in onPause.
 */
package com.pelnorio.android.mycommunity.auth.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.FingerprintUiHelper;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.auth.payload.LoginErrorPayload;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.viewModel.LoginViewModel;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.JobSchedulerUtils;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ServiceErrorEmailUtils;
import com.pelnorio.android.mycommunity.databinding.FragmentLoginBinding;

import java.util.LinkedList;
import java.util.List;

import org.jsoup.nodes.Document;

/**
 * Fragment containing the login form.
 */
public class LoginFragment extends BaseFragment implements FingerprintUiHelper.Callback{

    /**
     * Argument keys written by newInstance and read back in onCreate; onCreate fails its
     * precondition if the fragment was built without these arguments.
     */
    private static final String ARG_STARTED_BY_ACCOUNT_SETTINGS = "is_started_by_account_settings";

    /**
     * Keys for onSaveInstanceState, so a re-created fragment keeps its payload and does not replay
     * the splash delay.
     */
    private static final String KEY_LOGIN_PAYLOAD = "key_login_payload";
    private static final String KEY_SHOW_SPLASH = "show_splash";

    private LoginViewModel viewModel;
    private LoginPayload loginPayload;
    /**
     * True only on first creation; cleared when loginRunnable runs, so later resumes post the
     * runnable with no delay.
     */
    private boolean showSplash;
    /**
     * Both fingerprint fields stay null below Android M or without the fingerprint system feature,
     * so every use checks the manager or helper for null first.
     */
    protected FingerprintManager fingerprintManager;
    protected FingerprintUiHelper fingerprintUiHelper;
    /**
     * Read from arguments and passed through to the view model's version check; the fragment
     * itself does not branch on it.
     */
    private boolean preventUserLogin;
    private boolean startedByAccountSettings;
    /**
     * Bound to the main looper so loginRunnable and its delayed posts run on the UI thread.
     */
    private Handler handler;
    /**
     * Shared by onResume, for the splash-delayed start, and by onAuthenticated, for an immediate
     * start after a fingerprint match; onStop removes any pending post.
     */
    private Runnable loginRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before the check so that any later resume, or a saved state, no longer waits
            // for the splash duration.
            showSplash = false;
            viewModel.onVersionCheck(LoginFragment.this, startedByAccountSettings, preventUserLogin);
        }
    };
    private static final String ARG_PREVENT_USER_LOGIN = "prevent_user_login";


    /**
     * The only shown way to supply the arguments onCreate requires; both flags go into the
     * fragment's argument Bundle.
     */
    public static LoginFragment newInstance(boolean isStartedByAccountSettings, boolean preventUserLogin) {
        LoginFragment f = new LoginFragment();
        Bundle b = new Bundle();
        b.putBoolean(ARG_STARTED_BY_ACCOUNT_SETTINGS, isStartedByAccountSettings);
        b.putBoolean(ARG_PREVENT_USER_LOGIN, preventUserLogin);
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        Preconditions.checkNotNull(arguments, "No arguments found. Did you create the fragment using getInstance()?");
        startedByAccountSettings = arguments.getBoolean(ARG_STARTED_BY_ACCOUNT_SETTINGS);
        preventUserLogin = arguments.getBoolean(ARG_PREVENT_USER_LOGIN);

        // The view model comes from the application's factory for the "Authentication" scope and
        // is scoped to this fragment, so it persists across configuration changes.
        MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        ViewModelProvider.Factory factory = application.getViewModelFactory("Authentication");
        viewModel = ViewModelProviders.of(this, factory).get(LoginViewModel.class);
        // A restored state brings back the saved payload and splash flag; a fresh start always
        // shows the splash once.
        if (savedInstanceState != null) {
            loginPayload = savedInstanceState.getParcelable(KEY_LOGIN_PAYLOAD);
            showSplash = savedInstanceState.getBoolean(KEY_SHOW_SPLASH);
        }
        else {
            showSplash = true;
        }
        handler = new Handler(Looper.getMainLooper());

        // FingerprintManager exists only from Android M, and the helper is built only when the
        // device reports fingerprint hardware, which leaves both fields null elsewhere.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                fingerprintManager = (FingerprintManager) getContext().getSystemService(Context.FINGERPRINT_SERVICE);
                fingerprintUiHelper = new FingerprintUiHelper.FingerprintUiHelperBuilder(fingerprintManager)
                        .build(getContext(), this);
            }
        }
    }

    // Binding variable 119 toggles the build info label, 101 holds its text
    private void configureBuildInfo() {
        // The label's visibility and text come only from comparing fixed package-name strings,
        // with no value read at runtime.
        if ("com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.android.mycommunity") ||
                "com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.UDCCommunity") || "com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.MyCommunity.PearlIsland")) {
            getBinding().setVariable(119, false);
        }
        else {
            getBinding().setVariable(119, true);
            if ("com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.android.mycommunity.forrc")) {
                getBinding().setVariable(101, "RC v1.3 (100)");
            }
            else {
                getBinding().setVariable(101, "TEST v1.3 (100)");
            }
        }
    }

    // Binding variable 110 toggles the fingerprint container; login mode 16 is fingerprint
    private void setupFingerprint() {
        // Every failing branch, including a SecurityException thrown by the fingerprint calls,
        // hides the fingerprint container rather than leaving it in an earlier state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // Listening starts only when the session is not on a minimum version, the hardware
                // is present, fingerprint auth is available and the chosen login mode is
                // fingerprint; fingerprintUiHelper is non-null here because fingerprintManager was
                // checked first.
                if (!getSession().isMinimumVersion() && fingerprintManager != null && fingerprintManager.isHardwareDetected()
                        && fingerprintUiHelper.isFingerprintAuthAvailable() && viewModel.matchesLoginMode(16)) {
                    getBinding().setVariable(110, true);
                    fingerprintUiHelper.startListening();
                }
                else {
                    getBinding().setVariable(110, false);
                }
            }
            catch (SecurityException ex) {
                getBinding().setVariable(110, false);
            }
        }
        else {
            getBinding().setVariable(110, false);
        }
    }

    @Override
    protected void onViewReady(View view) {
        // Runs when the binding is ready; fingerprint setup is attempted only when secure login is
        // active and fingerprint is the chosen mode.
        configureBuildInfo();
        if (viewModel.isSecureLoginActive() && viewModel.matchesLoginMode(16)) {
            setupFingerprint();
        }
        // The keyboard action on the password field goes to the view model, which decides whether
        // it was consumed, as a submit or otherwise.
        getBinding().passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                return viewModel.onEditorAction(id, startedByAccountSettings);
            }
        });
        // Sign-in passes the same startedByAccountSettings flag as the keyboard path, so both
        // routes attempt login the same way.
        getBinding().signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.attemptLogin(startedByAccountSettings);
            }
        });
        getBinding().forgotPasswordLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openForgotPassword();
            }
        });
        getBinding().registerLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRegistrationForm();
            }
        });

        // Visibility of the registration link depends only on a fixed string comparison.
        if ("pearlIsland".equals("pearlIsland")) {
            getBinding().registerLink.setVisibility(View.VISIBLE);
        }
        else {
            getBinding().registerLink.setVisibility(View.GONE);
        }
    }

    /**
     * Remove the fingerprint listener when app goes to background
     */
    @Override
    public void onPause() {
        // The helper is null when fingerprint support was never set up, hence the guard; listening
        // resumes only when setupFingerprint runs again.
        super.onPause();
        if (fingerprintUiHelper != null) {
            fingerprintUiHelper.stopListening();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each observer below uses the fragment as lifecycle owner, so updates arrive only while
        // it is started and stop once it is destroyed.
        viewModel.getUsernameError().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer usernameError) {
                setUsernameError(usernameError);
            }
            public void setUsernameError(Integer usernameError) {
                // A null value clears the field error; any other value is used as a string
                // resource id.
                if (usernameError == null) {
                    getBinding().usernameLayout.setError(null);
                }
                else {
                    getBinding().usernameLayout.setError(getString(usernameError));
                }
            }
        });

        viewModel.getPasswordError().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer passwordError) {
                setPasswordError(passwordError);
            }
            public void setPasswordError(Integer passwordError) {
                if (passwordError == null) {
                    getBinding().passwordLayout.setError(null);
                }
                else {
                    getBinding().passwordLayout.setError(getString(passwordError));
                }
            }
        });

        viewModel.getAccountResult().observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle o) {
                handleAccountResult(o);
            }
            public void handleAccountResult(Bundle accountResult) {
                // A null bundle is ignored; only a non-null account result ends the login flow.
                if (accountResult != null) {
                    onLoginSucceeded(accountResult);
                }
            }
        });

        viewModel.getPrefilledUsername().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                setPrefilledUsername(s);
            }
            public void setPrefilledUsername(String username) {
                // The username field is written directly, including when the value is null.
                getBinding().usernameEditText.setText(username);
            }
        });

        viewModel.getProgressVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                handleProgressVisible(o);
            }
            public void handleProgressVisible(Boolean progressVisible) {
                // The boolean picks whether the login form fades in after the background
                // crossfade.
                if (progressVisible != null) {
                    crossfadeViews(progressVisible);
                }
            }
        });

        viewModel.getProfileState().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> state) {
                handleProfileState(state);
            }
            public void handleProfileState(Resource<Void> state) {
                // Profile loading and errors share the generic loading dialog and error-message
                // path.
                if (state != null) {
                    handleVoidResource(state);
                }
            }
        });

        viewModel.getLoginState().observe(this, new Observer<Resource<LoginErrorPayload>>() {
            @Override
            public void onChanged(Resource<LoginErrorPayload> state) {
                handleLoginState(state);
            }
            public void handleLoginState(Resource<LoginErrorPayload> state) {
                // Login errors prefer a server-supplied message in a dialog over the generic error
                // message.
                if (state != null) {
                    handleLoginErrorResource(state);
                }
            }
        });

        viewModel.getUpdateCheckState().observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> state) {
                handleUpdateCheckState(state);
            }
            public void handleUpdateCheckState(Resource<Object> state) {
                // Drives the version check: loading shows the check-status dialog, and a finished
                // state either continues login or checks for an update.
                if (state != null) {
                    handleAuthResource(state);
                }
            }
        });

        viewModel.getPinPromptVisible().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                showPinPrompt(o);
            }
            public void showPinPrompt(Boolean visible) {
                // A true value shows the secure-login options dialog; false is accepted but shows
                // nothing.
                if (visible != null) {
                    showLoginOptionsDialog(visible);
                }
            }
        });

        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent o) {
                handleNavigation(o);
            }
            public void handleNavigation(NavigationEvent event) {
                // Null events are skipped, so a cleared event does not trigger navigation again.
                if (event != null) {
                    handleNavigationEvent(event);
                }
            }
        });

    }

    /**
     * The dialog cannot be cancelled, so the user must pick fingerprint, passcode or cancel; each
     * choice records a login mode on the view model.
     */
    private void showLoginOptionsDialog(boolean shown) {
        if (shown) {
            View content = getLayoutInflater().inflate(R.layout.dialog_login_options, null);
            final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                    .setTitle(R.string.login_screen_secure_dialog_title)
                    .setView(content)
                    .setCancelable(false)
                    .create();

            // The fingerprint option is hidden by default and shown only when the hardware is
            // present and fingerprint auth is available.
            View touchIdView = content.findViewById(R.id.touchIdItem);
            touchIdView.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (fingerprintManager != null  && fingerprintManager.isHardwareDetected() && fingerprintUiHelper.isFingerprintAuthAvailable()) {
                    touchIdView.setVisibility(View.VISIBLE);
                    touchIdView.setOnClickListener(v -> onTouchIdSelected(dialog, v));
                }
            }

            // Passcode selection takes only the view, since it leaves the dialog open and moves on
            // to secure-code navigation.
            content.findViewById(R.id.passcodeItem).setOnClickListener(this::onPasscodeSelected);
            content.findViewById(R.id.cancelButton).setOnClickListener(v -> onCancelOptionsClicked(dialog, v));

            dialog.show();
        }
    }

    // Login modes: 16 fingerprint, 17 passcode, 18 cancelled
    private void onTouchIdSelected(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Fingerprint mode is recorded before navigating so the dashboard step sees the chosen
        // mode.
        viewModel.setLoginMode(16);
        viewModel.navigateToDashboard();
    }

    private void onPasscodeSelected(View v) {
        viewModel.setLoginMode(17);
        // Asks the lock library to set up a new PIN; navigation to the secure-code screen is
        // started for result in handleNavigationEvent.
        viewModel.navigateToSecureCode(AppLock.ENABLE_PINLOCK);
    }

    private void onCancelOptionsClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Cancelling still records a mode and continues to the dashboard, so the secure-login
        // prompt does not stop login.
        viewModel.setLoginMode(18);
        viewModel.navigateToDashboard();
    }

    /**
     * Called only with the data of a loaded update-check state. If the installed version is older,
     * it shows an update prompt and returns; otherwise it continues with permission checks and
     * login.
     */
    private void checkForUpdate(Object response)
    {
        // Null or non-HTML responses skip the comparison and fall through to login.
        if (response != null) {
            if (response instanceof Document) {
                try {
                    // Any failure to find or parse this element, or to parse either version as
                    // dotted numbers, is caught below, and login continues without a prompt.
                    final String availableVersion = ((Document) response).select("span.htlgb").get(6).ownText().trim();
                    Log.d("VersionAvailble", availableVersion);
                    PackageInfo pInfo = getContext().getPackageManager().getPackageInfo("com.pelnorio.MyCommunity.PearlIsland", 0);
                    final String actualVersion = pInfo.versionName;
                    Log.d("VersionActual", actualVersion);
                    // Only a strictly newer available version prompts; equal versions, or a padded
                    // form such as 1.3 against 1.3.0, continue to login.
                    if (compareVersions(actualVersion, availableVersion) < 0) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext())
                                .setTitle(getContext().getString(R.string.check_update_title))
                                .setMessage(String.format(getContext().getString(R.string.check_update_message), availableVersion))
                                .setPositiveButton(R.string.check_update_update_button, new DialogInterface.OnClickListener() {
                                    // The market URI opens a store app; if no activity can handle
                                    // it, the same details page is opened over HTTPS instead.
                                    public void onClick(DialogInterface dialog, int id) {
                                        try {
                                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pelnorio.MyCommunity.PearlIsland")));
                                        } catch (ActivityNotFoundException anfe) {
                                            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.pelnorio.MyCommunity.PearlIsland")));
                                        }
                                    }
                                })
                                .setNegativeButton(R.string.check_update_next_time, new DialogInterface.OnClickListener() {
                                    // Choosing later is the only path from the prompt that
                                    // continues login, since the method returned after showing the
                                    // dialog.
                                    public void onClick(DialogInterface dialog, int id) {
                                        viewModel.checkPermissionsAndLogin(LoginFragment.this, startedByAccountSettings);
                                    }
                                })
                                .setCancelable(false);
                        dialog.show();
                        return;
                    }
                } catch (Exception ex) {
                    // The alert email is sent once per installed version: the version emailed for
                    // is stored in the session and compared before sending again.
                    Session session = ((MyCommunityApp)getContext().getApplicationContext()).getSession();
                    String sentNotifyVersion = session.getNotifyErrorEmailed();
                    try {
                        PackageInfo pInfo = getContext().getPackageManager().getPackageInfo((getContext().getPackageName()), 0);
                        String actualVersion = pInfo.versionName;
                        if (!actualVersion.equals(sentNotifyVersion)) {
                            session.setNotifyErrorEmailed(actualVersion);
                            // The alert carries the whole fetched page's HTML as its body.
                            ServiceErrorEmailUtils.sendAlertEmail(getContext(), "[Force Android v" + actualVersion + "]: GooglePlay html changed", ((Document) response).html());
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached when there is no response, the response is not a Document, no update is needed,
        // or parsing failed.
        viewModel.checkPermissionsAndLogin(this, startedByAccountSettings);
    }

    /**
     * Returns negative, zero or positive by comparing dot-separated integers in order. For
     * example, first "1.3" and second "1.10" split into [1,3] and [1,10]; index 0 ties and 3 < 10
     * gives -1. A missing part counts as 0, so "1.3" and "1.3.0" give 0. A non-numeric part throws
     * NumberFormatException, which checkForUpdate catches.
     */
    private static int compareVersions(String first, String second) {
        String[] a = first.split("\\.");
        String[] b = second.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i].trim()) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].trim()) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private void openRegistrationForm() {
        // Opens the registration page in whatever app handles a browser view intent; no result is
        // expected.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/registration-form.html"));
        startActivity(browserIntent);
    }

    private void openForgotPassword() {
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.forgot_password", null);
    }

    /**
     * Secure-code and change-password screens are started for result with request codes 20 and 10,
     * and their results come back through onActivityResult to the view model. Any other target
     * replaces the login activity, which is finished.
     */
    private void handleNavigationEvent(NavigationEvent event) {
        if ("com.pelnorio.MyCommunity.PearlIsland.action.secure_code".equals(event.getTarget())) {
            navigateWithExtrasForResult(event.getTarget(), event.getArguments(), event.getOptions(), 20);
        }
        else if ("com.pelnorio.MyCommunity.PearlIsland.action.change_password".equals(event.getTarget())) {
            navigateWithExtrasForResult(event.getTarget(), event.getArguments(), event.getOptions(), 10);
        }
        else {
            navigateWithOptions(event.getTarget(), event.getArguments(), event.getOptions());
            getActivity().finish();
        }
    }

    /**
     * Error and loaded are checked separately, so the only work after a finished state is either
     * continuing login on error or checking the loaded data.
     */
    private void handleAuthResource(Resource<Object> resource) {
        if (resource.isLoading()) {
            showCheckStatusDialog();
        }
        else {
            // The loading dialog is dismissed before any follow-up, so an update prompt or further
            // login does not appear under it.
            hideLoading();
            if (resource.isError()) {
                viewModel.checkPermissionsAndLogin(this, startedByAccountSettings);
            }
            if (resource.isLoaded()) {
                checkForUpdate(resource.data);
            }
        }
    }

    private void handleLoginErrorResource(Resource<LoginErrorPayload> resource) {
        if (resource.isLoading()) {
            showLoading();
        }
        else {
            hideLoading();
            if (resource.isError()) {
                // A payload message must be non-null and non-empty to get a dialog; otherwise the
                // resource's generic error message is shown.
                if (resource.data != null && !TextUtils.isEmpty(resource.data.getMessage())) {
                    showErrorDialog(resource.data.getMessage());
                }
                else {
                    showErrorMessage(resource.errorMessage);
                }
            }
        }
    }

    /**
     * The positive button has no listener, so the dialog only dismisses itself.
     */
    private void showErrorDialog(String message) {
        new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                .setTitle(R.string.dialog_error_title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }

    /**
     * Same loading and error handling as login errors, but with no payload to show in a dialog.
     */
    private void handleVoidResource(Resource<Void> resource) {
        if (resource.isLoading()) {
            showLoading();
        }
        else {
            hideLoading();
            if (resource.isError()) {
                showErrorMessage(resource.errorMessage);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null payload is left out of the Bundle, so restoring reads back null as well.
        if (loginPayload != null) {
            outState.putParcelable(KEY_LOGIN_PAYLOAD, loginPayload);
        }
        outState.putBoolean(KEY_SHOW_SPLASH, showSplash);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume waits the splash duration from resources; once showSplash is cleared
        // the runnable is posted with no delay.
        handler.postDelayed(loginRunnable, showSplash ? getResources().getInteger(R.integer.splash_duration) : 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removing the pending start keeps the version check from running while stopped; if it had
        // not run yet, showSplash is still true and the next resume waits for the splash again.
        handler.removeCallbacks(loginRunnable);
    }

    /**
     * Always crossfades from the sharp background to the blurred one, then, only when the form
     * should show, fades the form in. The parts run one after another under a single
     * accelerate-decelerate interpolator.
     */
    private void crossfadeViews(boolean loginFormVisible) {
        List<Animator> animators = new LinkedList<Animator>();

        AnimatorSet fadeAnimatorSet = new AnimatorSet();
        fadeAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(getBinding().backgroundImage, "alpha", 1, 0),
                ObjectAnimator.ofFloat(getBinding().blurredBackgroundImage, "alpha", 0, 1));
        fadeAnimatorSet.setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
        // The blurred image is made visible just as the fade starts, and the sharp image's
        // drawable is released when the fade ends, so the image is not held once hidden.
        fadeAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                getBinding().blurredBackgroundImage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getBinding().backgroundImage.setImageDrawable(null);
                getBinding().backgroundImage.setVisibility(View.GONE);
            }
        });
        animators.add(fadeAnimatorSet);

        // Uses the medium system animation time for the form, against the long time for the
        // background fade.
        if (loginFormVisible) {
            ObjectAnimator loginFormAnimator = ObjectAnimator.ofFloat(getBinding().loginFormContainer, "alpha", 0, 1)
                    .setDuration(getResources().getInteger(android.R.integer.config_mediumAnimTime));
            animators.add(loginFormAnimator);
        }

        AnimatorSet rootAnimatorSet = new AnimatorSet();
        rootAnimatorSet.playSequentially(animators);
        rootAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        rootAnimatorSet.start();
    }

    /**
     * Permission results are passed straight to the view model, which handles them for
     * checkPermissionsAndLogin.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Results from the secure-code and change-password screens, started for result in
     * handleNavigationEvent, are handled by the view model.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The base fragment's controller and model come from the legacy contract; the login logic
     * itself runs through the LoginViewModel field.
     */
    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createViewModel();
    }

    protected LegacyContract.ViewModel createViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_login;
    }

    /**
     * Gives the layout's binding expressions access to the view model.
     */
    @Override
    protected void bindLayout(ViewDataBinding dataBinding) {
        getBinding().setViewModel(viewModel);
    }

    /**
     * Restores the default fingerprint hint, colour and icon after an error; showFingerprintError
     * posts it with a delay.
     */
    Runnable fingerprintHintRunnable = new Runnable() {
        @Override
        public void run() {
            if (getContext() != null) {// Skip when no longer attached
                getBinding().fingerprintText.setTextColor(ContextCompat.getColor(getContext(), R.color.hint_color));
                getBinding().fingerprintText.setText(getContext().getString(com.github.omadahealth.lollipin.lib.R.string.pin_code_fingerprint_text));
                getBinding().fingerprintIcon.setImageResource(com.github.omadahealth.lollipin.lib.R.drawable.ic_fp_40px);
            }
        }
    };

    /**
     * Shares the "dialog_loading" tag with showLoading, so at most one loading dialog is added,
     * whichever label it carries, and hideLoading dismisses either.
     */
    public void showCheckStatusDialog() {
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        // isAdded prevents showing the dialog when the fragment is no longer attached to a
        // fragment manager.
        if (fragment == null && isAdded()) {
            LoadingDialogFragment.newInstance(getString(R.string.login_check_status_progress_label))
                    .show(getFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (fragment == null && isAdded()) {
            LoadingDialogFragment.newInstance(getString(R.string.login_progress_label))
                    .show(getFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        // A missing dialog is fine; dismissing only happens when one is found by its tag.
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    /**
     * Schedules a properties update for the session's username, then passes the account result to
     * the hosting activity, which must be a LoginActivity, and finishes with RESULT_OK.
     */
    private void onLoginSucceeded(Bundle accountResult) {
        JobSchedulerUtils.schedulePropertiesUpdate(getContext(), getSession().getUsername());

        LoginActivity activity = (LoginActivity) getActivity();
        activity.setLoginResult(accountResult);
        activity.setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The base class holds a generic binding; this cast relies on the layout from getLayoutResId
     * being the login fragment layout.
     */
    private FragmentLoginBinding getBinding() {
        return (FragmentLoginBinding) binding;
    }

    @Override
    public void onListening() {
        // Called by the helper once it listens; it resets the icon, for example after an error
        // icon.
        getBinding().fingerprintIcon.setImageResource(com.github.omadahealth.lollipin.lib.R.drawable.ic_fp_40px);
    }

    @Override
    public void onAuthenticated() {
        // The pending hint reset is removed first so it cannot overwrite the success text.
        getBinding().fingerprintText.removeCallbacks(fingerprintHintRunnable);
        getBinding().fingerprintIcon.setImageResource(com.github.omadahealth.lollipin.lib.R.drawable.ic_fingerprint_success);
        getBinding().fingerprintText.setTextColor(ContextCompat.getColor(getContext(), R.color.success_color));
        getBinding().fingerprintText.setText(getContext().getString(com.github.omadahealth.lollipin.lib.R.string.pin_code_fingerprint_success));
        // Auto-login is set before loginRunnable is posted at once, so the version check and login
        // proceed without a tap on sign in.
        viewModel.setAutoLogin(true);
        handler.postDelayed(loginRunnable, 0);
    }

    /**
     * Shows the error in warning colour and restarts the 1600 ms timer for
     * fingerprintHintRunnable; removing it first means repeated errors reset the timer instead of
     * stacking.
     */
    private void showFingerprintError(String error) {
        getBinding().fingerprintIcon.setImageResource(com.github.omadahealth.lollipin.lib.R.drawable.ic_fingerprint_error);
        getBinding().fingerprintText.setText(error);
        getBinding().fingerprintText.setTextColor(ContextCompat.getColor(getContext(), R.color.warning_color));
        getBinding().fingerprintText.removeCallbacks(fingerprintHintRunnable);
        getBinding().fingerprintText.postDelayed(fingerprintHintRunnable, 1600);
    }

    /**
     * The inline error is always shown; the alert is skipped while the activity is finishing,
     * since a dialog then has no window to attach to.
     */
    @Override
    public void onError(int i, String s) {
        showFingerprintError(s);
        if (!getActivity().isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.login_screen_secure_fingerprint_failed);
            // Error code 7: too many failed attempts
            String dialogMsg;
            if (i == 7) {
                dialogMsg = getString(R.string.login_screen_secure_many_attempts_passcode_login_alert_message);
            }
            else {
                dialogMsg = s;
            }
            builder.setMessage(dialogMsg)
                    .setPositiveButton(R.string.ok, (dialog, which) -> onFingerprintErrorDialogClick(i, dialog, which))
                    .setCancelable(false)
                    .show();
        }
    }

    private void onFingerprintErrorDialogClick(int i, DialogInterface dialog, int which) {
        dialog.dismiss();
        // Clears the secure login session and re-runs setupFingerprint, which checks the mode
        // again and either restarts listening or hides the fingerprint container.
        if (i == 7) {
            viewModel.getSecureLoginSession().clear();
            setupFingerprint();
        }
    }

    @Override
    public void onHelp(String s) {
        // Help messages from the helper get the same warning display and timed reset as errors,
        // but no dialog.
        showFingerprintError(s);
    }
}
