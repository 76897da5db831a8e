package com.pelnorio.android.mycommunity.auth.viewModel;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.auth.payload.LoginErrorPayload;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.service.AuthenticationService;
import com.pelnorio.android.mycommunity.auth.service.DeviceUUIDService;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;
import com.pelnorio.android.mycommunity.core.permission.PermissionCheck;
import com.pelnorio.android.mycommunity.core.retrofit.RetrofitException;
import com.pelnorio.android.mycommunity.core.util.AccountUtils;
import com.pelnorio.android.mycommunity.core.util.Optional;
import com.pelnorio.android.mycommunity.core.util.ServiceErrorEmailUtils;
import com.pelnorio.android.mycommunity.core.util.UserNameUtil;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.data.entity.UserProfile;
import com.pelnorio.android.mycommunity.data.repository.UserProfileRepository;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.Callable;

import org.jsoup.Jsoup;

import timber.log.Timber;

import static com.pelnorio.android.mycommunity.core.util.Preconditions.checkNotNull;

public class LoginViewModel extends BaseViewModel {
    public static boolean pendingAfter401Log = false;

    private final Session session;
    private final AuthenticationService authService;
    private final UserProfileRepository userProfileRepository;
    private final AccountManager accountManager;
    private final DeviceUUIDService deviceUuidService;

    private final MutableLiveData<String> prefilledUsername;
    private final MutableLiveData<Integer> usernameError;
    private final MutableLiveData<Integer> passwordError;
    private final MutableLiveData<Bundle> accountResult;
    private final MutableLiveData<Resource<Void>> profileState;
    private final MutableLiveData<Resource<LoginErrorPayload>> loginState;
    private final MutableLiveData<Resource<Object>> updateCheckState;
    private final MutableLiveData<Boolean> progressVisible;
    private final MutableLiveData<Boolean> pinPromptVisible;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;

    private String username;
    private String password;
    private boolean autoLogin;
    private PermissionCheck permissionCheck;
    private final SecureLoginSession secureLoginSession;

    public SecureLoginSession getSecureLoginSession()
    {
        return secureLoginSession;
    }

    public LoginViewModel(Application app, AuthenticationService service,
                          UserProfileRepository userProfileRepository,
                          AccountManager accountManager, DeviceUUIDService deviceUuidService) {
        super(app);

        checkNotNull(service, "Service can't be null");
        checkNotNull(userProfileRepository, "User Profile Repo can't be null");
        checkNotNull(accountManager, "Account Manager can't be null");
        checkNotNull(deviceUuidService, "UUID Service can't be null");

        session = ((MyCommunityApp)app).getSession();
        authService = service;
        this.userProfileRepository = userProfileRepository;
        this.accountManager = accountManager;
        this.deviceUuidService = deviceUuidService;

        prefilledUsername = new MutableLiveData<>();
        usernameError = new MutableLiveData<>();
        passwordError = new MutableLiveData<>();
        accountResult = new MutableLiveData<>();
        profileState = new MutableLiveData<>();
        loginState = new MutableLiveData<>();
        updateCheckState = new MutableLiveData<>();
        progressVisible = new MutableLiveData<>();
        pinPromptVisible = new MutableLiveData<>();
        navigationEvents = new SingleLiveEvent<>();

        secureLoginSession = SecureLoginSession.getInstance(app);
    }

    public LiveData<String> getPrefilledUsername() {
        return prefilledUsername;
    }

    public LiveData<Integer> getUsernameError() {
        return usernameError;
    }

    public LiveData<Integer> getPasswordError() {
        return passwordError;
    }

    public LiveData<Bundle> getAccountResult() {
        return accountResult;
    }

    public LiveData<Boolean> getProgressVisible() {
        return progressVisible;
    }

    public LiveData<Boolean> getPinPromptVisible() {
        return pinPromptVisible;
    }

    public LiveData<Resource<Void>> getProfileState() {
        return profileState;
    }

    public LiveData<Resource<LoginErrorPayload>> getLoginState() {
        return loginState;
    }

    public LiveData<Resource<Object>> getUpdateCheckState() {
        return updateCheckState;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    public void setUsername(String username) {
        this.username = username;
        usernameError.setValue(null);
    }

    public void setPassword(String password) {
        this.password = password;
        passwordError.setValue(null);
    }

    public void setLoginMode(int modeFlag){
        secureLoginSession.setSecureType(modeFlag);
    }

    public boolean matchesLoginMode(int modeFlag) {
        return modeFlag == secureLoginSession.getSecureType();
    }

    public boolean isSecureLoginActive() {
        return secureLoginSession.hasStoredCredentials();
    }

    public void attemptLogin(boolean showPinSetup) {
        if (!validateCredentials()) {
            return;
        }

        addDisposable(fetchDeviceUuid(getApplication())
                .flatMap((Function<String, SingleSource<LoginPayload>>) deviceUuid -> authService.login(
                        "password",
                        username, password, deviceUuid, "MyCommunity")
                        .map(payload -> {
                            payload.setSessionKey(username);
                            payload.setDeviceId(password);
                            return payload;
                        })
                        .doOnSuccess(payload -> {
                            if (!payload.isResetPassword()) {
                                storeLoginPayload(payload);
                            }
                        }))
                .flatMap(payload -> {
                    if (payload.isResetPassword() || showPinSetup) {
                        return Single.just(payload);
                    }
                    return userProfileRepository.getUserProfileResource(payload.getSessionKey(), true)
                            .doOnSuccess(this::saveUserProfile)
                            .flatMap(r -> Single.just(payload));
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> loginState.setValue(Resource.loading()))
                .subscribe(payload -> {
                    handleLoginResult(payload, showPinSetup);
                    loginState.setValue(Resource.loaded(null));
                }, error -> {
                    Timber.e(error, "Error while logging in");

                    if (error instanceof RetrofitException) {
                        RetrofitException rError = (RetrofitException) error;
                        int message = mapErrorToMessage(rError);
                        LoginErrorPayload payload = rError.getErrorBodyAs(LoginErrorPayload.class);
                        loginState.setValue(Resource.error(message, payload));
                    }
                }));
    }

    private boolean validateCredentials() {
        if (ValidationUtils.isValidUsername(username)) {
            usernameError.setValue(null);
        } else {
            usernameError.setValue(R.string.please_enter_valid_username);
            return false;
        }

        if (ValidationUtils.isValid(password)) {
            passwordError.setValue(null);
        } else {
            passwordError.setValue(R.string.please_enter_valid_password);
            return false;
        }

        return true;
    }

    private Single<String> fetchDeviceUuid(Context context) {
        return Single.fromCallable(() -> new Optional<>(deviceUuidService.readUuid(context)))
                .flatMap(optional -> {
                    if (optional.value == null) {
                        return Single.fromCallable(() -> deviceUuidService.generateUuid(context));
                    } else {
                        return Single.just(optional.value);
                    }
                });
    }

    private void saveUserProfile(Resource<UserProfile> resource) {
        UserProfile profile = resource.data;

        if (profile == null) {
            return;
        }

        session.setUserId(profile.getUserId());
        session.setUserDisplayName(UserNameUtil.formatFullName(getApplication(), profile.getFirstName(),
                profile.getLastName(), profile.getEmail()));
    }

    private void handleLoginResult(LoginPayload payload, boolean wantsPinProtection) {
        if (payload.isResetPassword()) {
            navigateToChangePassword(payload);
        } else if (wantsPinProtection) {
            postAccountResult(payload);
        } else if (matchesLoginMode(19)) {
            pinPromptVisible.setValue(true);
        } else {
            navigateToDashboard();
        }
    }

    private void navigateToChangePassword(LoginPayload payload) {
        Bundle arguments = new Bundle();
        arguments.putString("com.pelnorio.android.mycommunity.ACCESS_TOKEN", payload.getAccessToken());
        arguments.putParcelable("com.pelnorio.android.mycommunity.LOGIN_PAYLOAD", payload);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.change_password", arguments, null));
    }

    private void storeLoginPayload(LoginPayload payload) {
        secureLoginSession.setCredentials(payload.getSessionKey(), payload.getDeviceId());
        session.setUsername(payload.getSessionKey());
        session.setResetPasswordRequired(payload.isResetPassword());

        storeAccount(payload);
    }

    private void storeAccount(LoginPayload payload) {
        final Account account = new Account(payload.getSessionKey(), "com.pelnorio.MyCommunity.PearlIsland");

        boolean found = false;
        for (Account acc : accountManager.getAccountsByType("com.pelnorio.MyCommunity.PearlIsland")) {
            if (acc.name.equals(account.name)) {
                found = true;
                break;
            }
        }

        if (!found) {
            accountManager.addAccountExplicitly(account, null, null);
        }

        accountManager.setAuthToken(account, "access_token", payload.getAccessToken());
        accountManager.setUserData(account, "token_expiration_date", computeTokenExpiration(payload));
        accountManager.setUserData(account, "refresh_token", payload.getRefreshToken());

        // Reports the new token once after a re-login caused by a 401 response
        if(pendingAfter401Log)
        {
            pendingAfter401Log = false;
            ServiceErrorEmailUtils.sendServiceErrorEmail(MyCommunityApp.getAppContext(), "https://sso.example/", payload.getAccessToken(),
                    "/oauth/token", 200, "Logging token after 401", null);
        }
    }

    private static String computeTokenExpiration(LoginPayload payload) {
        return String.valueOf(System.currentTimeMillis() + payload.getExpiresIn() * 1000L);
    }

    private void postAccountResult(LoginPayload payload) {
        Bundle result = buildAccountBundle(payload);
        accountResult.setValue(result);
    }

    private static Bundle buildAccountBundle(LoginPayload payload) {
        Bundle bundle = new Bundle();
        bundle.putString(AccountManager.KEY_ACCOUNT_NAME, payload.getSessionKey());
        bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, "com.pelnorio.MyCommunity.PearlIsland");
        bundle.putString(AccountManager.KEY_AUTHTOKEN, payload.getAccessToken());
        return bundle;
    }

    public void navigateToDashboard() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("com.pelnorio.android.mycommunity.LOAD_PROPERTIES", true);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard", arguments, null));
    }

    public void navigateToSecureCode(int step) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", step);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.secure_code", arguments, null));
    }

    private static int mapErrorToMessage(RetrofitException error) {
        int id;
        switch (error.getKind()) {
            case HTTP:
                id = R.string.login_error_message_invalid_credentials;
                break;
            case NETWORK:
                id = R.string.login_error_message_no_internet_connection;
                break;
            case UNEXPECTED:
                id = R.string.login_error_message_unexpected;
                break;
            case MISSING_PERMISSION:
                id = R.string.global_error_message_missing_permissions;
                break;
            default:
                id = 0;
                break;
        }

        return id;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (20 == requestCode && Activity.RESULT_OK == resultCode) {
            autoLogin = true;
        }

        // Result of the change password screen carries the login payload
        if (10 == requestCode && Activity.RESULT_OK == resultCode) {
            storeLoginPayload(data.getParcelableExtra("com.pelnorio.android.mycommunity.LOGIN_PAYLOAD"));
            session.setResetPasswordRequired(false);
        }
    }

    private void loadUserProfile(final String username) {
        addDisposable(userProfileRepository.getUserProfileResource(username, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(r -> profileState.setValue(Resource.loading()))
                .subscribe(resource -> {
                    saveUserProfile(resource);

                    navigateToDashboard();

                    profileState.setValue(Resource.loaded(null));
                }, error -> {
                    Timber.e(error, "Error while loading user profile for user " + username);
                    profileState.setValue(Resource.error(R.string.user_profile_request_error));
                    progressVisible.setValue(true);
                }));
    }

    public boolean onEditorAction(int id, boolean wantsPinProtection) {
        if (2 == id) {
            attemptLogin(wantsPinProtection);

            return true;
        }

        return false;
    }

    public void onVersionCheck(Fragment fragment, boolean isOk, boolean isMinimumVersion) {
        if (!isMinimumVersion) {
            checkForUpdate();
        }
    }

    public void checkPermissionsAndLogin(Fragment fragment, boolean wantsPinProtection) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            requestAccountPermission(fragment, wantsPinProtection);
        } else {
            startLoginFlow(wantsPinProtection);
        }
    }

    private void requestAccountPermission(Fragment fragment, boolean wantsPinProtection) {
        permissionCheck = new PermissionCheck.Builder(fragment)
                .setRequestCode(10)
                .addPermission(android.Manifest.permission.GET_ACCOUNTS)
                .onGranted(o -> onAccountPermissionGranted(wantsPinProtection, o))
                .onDenied(this::showPermissionDenied)
                .build();

        permissionCheck.check(true);
    }

    private void onAccountPermissionGranted(boolean wantsPinProtection, Object o) {
        startLoginFlow(wantsPinProtection);
    }

    private void showPermissionDenied() {
        profileState.setValue(Resource.error(R.string.global_error_message_missing_permissions));
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    void startLoginFlow(boolean wantsPinProtection) {
        if (autoLogin && secureLoginSession.hasStoredCredentials() && !session.isMinimumVersion()) {
            password = secureLoginSession.getUserPassword();
            username = secureLoginSession.getUsername();
            attemptLogin(false);
            return;
        }

        String existingUser = session.getUsername();

        if ((!ValidationUtils.isValid(existingUser) && !isPinLockRequired()) || wantsPinProtection) {
            progressVisible.setValue(true);
        } else if (TextUtils.isEmpty(existingUser) || !hasExistingAccount(existingUser) ||
                session.isResetPasswordRequired() || session.isMinimumVersion()) {
            if(isPinLockRequired() && !session.isMinimumVersion()) {
                // secure code screen in unlock step
                navigateToSecureCode(AppLock.UNLOCK_PIN);
            }else {
                prefilledUsername.setValue(existingUser);
                progressVisible.setValue(true);
            }
        } else {
            progressVisible.setValue(false);
            loadUserProfile(existingUser);
        }
    }

    private boolean isPinLockRequired()
    {
        return secureLoginSession.hasStoredCredentials()
                && matchesLoginMode(17)
                && LockManager.getInstance().getAppLock().isPasscodeSet();
    }

    private boolean hasExistingAccount(String existingUser) {
        final Account account = AccountUtils.findAccountByName(accountManager.getAccountsByType("com.pelnorio.MyCommunity.PearlIsland"), existingUser);

        return account != null && accountManager.peekAuthToken(account, "access_token") != null;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        permissionCheck.onRequestPermissionsResult(requestCode, grantResults);
    }

    @SuppressLint("CheckResult")
    public void checkForUpdate() {
        Observable.fromCallable(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                try {
                    return Jsoup.connect("https://play.google.com/store/apps/details?id=com.pelnorio.MyCommunity.PearlIsland&hl=en")
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .get();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                return new Object();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(r -> updateCheckState.setValue(Resource.loading()))
                .subscribe(r -> updateCheckState.setValue(Resource.loaded(r)), r -> updateCheckState.setValue(Resource.error(R.string.check_update_parsing_error)));
    }
}
