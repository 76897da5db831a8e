/*
 * Sets up process-wide state at application start and hands it out: named modules and ViewModel
 * factories looked up by string, a lazily created session and a static application context. Each
 * time the process comes to the foreground, remote configuration is fetched and its minimum
 * version compared with the built-in one. If the app is older, the session is flagged and a
 * non-cancellable dialog sends the user to the store listing. Because a dialog needs a resumed
 * activity, the activity callbacks track the current one and show a deferred alert on the next
 * resume.
 */
package com.pelnorio.android.mycommunity;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.multidex.MultiDexApplication;

import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.livefront.bridge.Bridge;
import com.livefront.bridge.SavedStateHandler;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.accommodationRating.AccommodationRatingViewModelFactory;
import com.pelnorio.android.mycommunity.auth.AuthenticationViewModelFactory;
import com.pelnorio.android.mycommunity.auth.activity.SecureCodeActivity;
import com.pelnorio.android.mycommunity.billing.BillingViewModelFactory;
import com.pelnorio.android.mycommunity.broadcastreceivers.connectivity.ConnectivityChangeListener;
import com.pelnorio.android.mycommunity.changeLanguage.ChangeLanguageViewModelFactory;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.drawer.DrawerModule;
import com.pelnorio.android.mycommunity.dashboard.DashboardViewModelFactory;
import com.pelnorio.android.mycommunity.documents.DocumentsViewModelFactory;
import com.pelnorio.android.mycommunity.feedback.SendFeedbackViewModelFactory;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.insurance.InsuranceViewModelFactory;
import com.pelnorio.android.mycommunity.managerConnect.ManagerConnectViewModelFactory;
import com.pelnorio.android.mycommunity.managerDetails.ManagerDetailsViewModelFactory;
import com.pelnorio.android.mycommunity.meetings.MeetingsViewModelFactory;
import com.pelnorio.android.mycommunity.propertyCharges.PropertyChargesViewModelFactory;
import com.pelnorio.android.mycommunity.services.storeServices.BuyAServiceModule;
import com.pelnorio.android.mycommunity.services.storeServices.ServiceDetailsModule;
import com.pelnorio.android.mycommunity.services.storeServices.StoreServicesListModule;
import com.pelnorio.android.mycommunity.services.storeServices.StoreServicesSearchModule;
import com.pelnorio.android.mycommunity.signup.SignUpViewModelFactory;
import com.pelnorio.android.mycommunity.supportRequests.SupportRequestViewModelFactory;
import com.pelnorio.android.mycommunity.userProfile.UserProfileViewModelFactory;
import com.pelnorio.android.mycommunity.wall.WallViewModelFactory;

import icepick.Icepick;

import timber.log.Timber;

public class MyCommunityApp extends MultiDexApplication implements LifecycleObserver {

    /**
     * Holds null until onCreate runs, so getAppContext and toggleKeyboard depend on the
     * application having been created.
     */
    private static Context appContext;
    /**
     * Each factory field is created once in onCreate and handed out by getViewModelFactory under a
     * fixed name; all are null before onCreate.
     */
    private DocumentsViewModelFactory documentsFactory;
    private MeetingsViewModelFactory meetingsFactory;
    private InsuranceViewModelFactory insuranceFactory;
    private BillingViewModelFactory billingFactory;
    private ManagerConnectViewModelFactory managerConnectFactory;
    private ManagerDetailsViewModelFactory managerDetailsFactory;
    private WallViewModelFactory wallFactory;
    private PropertyChargesViewModelFactory propertyChargesFactory;
    private DashboardViewModelFactory dashboardFactory;
    private AccommodationRatingViewModelFactory accommodationRatingFactory;
    private ChangeLanguageViewModelFactory changeLanguageFactory;
    private AuthenticationViewModelFactory authenticationFactory;
    private UserProfileViewModelFactory userProfileFactory;
    private SendFeedbackViewModelFactory sendFeedbackFactory;
    private SignUpViewModelFactory signUpFactory;
    private SupportRequestViewModelFactory supportRequestFactory;
    /**
     * Created on the first getSession call; showMinimumVersionAlert uses this field directly
     * rather than going through getSession.
     */
    private Session session;

    /**
     * Shared by all instances and filled once by the static block below; getModule reads it and
     * rejects any name not put here.
     */
    private static ArrayMap<String, Module> modules = new ArrayMap<>();

    private FirebaseRemoteConfig remoteConfig;

    static {
        modules.put("Drawer", new DrawerModule());
        modules.put("BuyAService", new BuyAServiceModule());
        modules.put("Financials", new FinancialModule());
        modules.put("StoreServicesList", new StoreServicesListModule());
        modules.put("StoreServicesSearch", new StoreServicesSearchModule());
        modules.put("ServiceDetails", new ServiceDetailsModule());
    }

    /**
     * The activity that is currently resumed, or null between a pause and the next resume; it
     * anchors the minimum-version dialog.
     */
    private Activity currentActivity;
    /**
     * Set when an alert was due while no activity was resumed; the next onActivityResumed clears
     * it and shows the alert then.
     */
    private boolean minimumVersionAlertPending;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so getAppContext returns the application context from here on.
        appContext = getApplicationContext();

        // Firebase must be initialized before initRemoteConfig asks for the remote config
        // instance.
        FirebaseApp.initializeApp(this);

        // Only resume and pause do anything: they keep currentActivity up to date for the
        // minimum-version dialog.
        this.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
                // The flag is cleared before the alert is shown, and currentActivity is already
                // set, so the deferred alert is shown on this activity instead of being deferred
                // again.
                if (minimumVersionAlertPending) {
                    minimumVersionAlertPending = false;
                    showMinimumVersionAlert();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared on pause so the dialog is not built on an activity that has left the
                // foreground.
                currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // Bridge hands each target's saved-state work to Icepick in both directions.
        Bridge.initialize( getApplicationContext(), new SavedStateHandler() {
            @Override
            public void saveInstanceState(final Object target, final Bundle state) {
                Icepick.saveInstanceState(target, state);
            }
            @Override
            public void restoreInstanceState(final Object target, final Bundle state) {
                Icepick.restoreInstanceState(target, state);
            }
        } );
        registerConnectivityReceiver();
        // Initialize Timber
        Timber.plant(new CrashReportingTree());

        AnalyticsLogger.getInstance(this, true);

        // Enable the app lock with the secure code screen
        LockManager.getInstance().enableAppLock(this, SecureCodeActivity.class);

        // Each factory receives the application as its context; getViewModelFactory returns these
        // same instances for the life of the process.
        documentsFactory = new DocumentsViewModelFactory(this);
        meetingsFactory = new MeetingsViewModelFactory(this);
        insuranceFactory = new InsuranceViewModelFactory(this);
        billingFactory = new BillingViewModelFactory(this);
        managerConnectFactory = new ManagerConnectViewModelFactory(this);
        wallFactory = new WallViewModelFactory(this);
        propertyChargesFactory = new PropertyChargesViewModelFactory(this);
        dashboardFactory = new DashboardViewModelFactory(this);
        accommodationRatingFactory = new AccommodationRatingViewModelFactory(this);
        changeLanguageFactory = new ChangeLanguageViewModelFactory(this);
        authenticationFactory = new AuthenticationViewModelFactory(this);
        userProfileFactory = new UserProfileViewModelFactory(this);
        sendFeedbackFactory = new SendFeedbackViewModelFactory(this);
        signUpFactory = new SignUpViewModelFactory(this);
        supportRequestFactory = new SupportRequestViewModelFactory(this);
        managerDetailsFactory = new ManagerDetailsViewModelFactory(this);

        // Observing the process lifecycle makes appInForeground run on every move to the
        // foreground, including the first start.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Sets remoteConfig before the first ON_START arrives, because fetchRemoteConfig uses it
        // without a null check.
        initRemoteConfig();

    }

    public static Context getAppContext() {
        return appContext;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        // Runs on every return to the foreground, so the minimum-version check is repeated each
        // time the app is reopened.
        fetchRemoteConfig();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
    }

    /**
     * A zero minimum fetch interval lets every fetch go to the server instead of reusing a cached
     * result; the XML defaults supply the values until a fetch has been activated.
     */
    private void initRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0L)
                .build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    private void fetchRemoteConfig() {
        // The check runs on completion whether the fetch succeeded or failed, so after a failure
        // it uses the previously activated values or the defaults.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                showMinimumVersionAlert();
            }
        });
    }

    private void showMinimumVersionAlert() {
        String minimumVersionName = remoteConfig.getString("minimum_version_name");
        long minimumVersionCode = remoteConfig.getLong("minimum_version_code");

        // The app counts as up to date only if "1.3" is at least the remote minimum name and the
        // remote minimum code is 100 or less. For example, name "1.2" with code 90 clears the flag
        // and returns, while name "1.4" or code 101 falls through to the alert.
        String currentVersionName = "1.3";
        if (compareVersions(currentVersionName, minimumVersionName) >= 0 && minimumVersionCode <= 100L) {
            session.setMinimumVersion(false);
            return;
        }

        String alertTitle = remoteConfig.getString("minimum_alert_title");
        String alertMessage = remoteConfig.getString("minimum_alert_message");

        // The flag is set before the activity check, so the session records the outdated state
        // even when the dialog is deferred.
        session.setMinimumVersion(true);
        final String packageName = getPackageName();

        // Shown over the resumed activity; with none resumed, it waits for the next resume.
        final Activity activity = currentActivity;
        if (activity == null) {
            minimumVersionAlertPending = true;
            return;
        }
        // The dialog cannot be cancelled and has a single OK button, so leaving it always goes
        // through the store redirect.
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AppTheme_Color_Styled_Dialog)
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    try {
                        // Tries the market URI first; if no activity can handle it, the same
                        // listing is opened as a web page.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
            })
            .setCancelable(false)
            .create();

        alertDialog.show();
    }

    /**
     * Returns a negative, zero or positive value as current is below, equal to or above minimum.
     * Strings of equal length are compared as decimals: "1.3" against "1.2" gives a positive
     * value. Otherwise both are split on dots and compared by the first integer part, then the
     * second: "1.3" against "1.10" compares 1 with 1, then 3 with 10, giving a negative value. The
     * split branch needs at least two parts in each string, and any part that does not parse
     * throws NumberFormatException.
     */
    private int compareVersions(String current, String minimum) {
        int result;

        if (current.length() == minimum.length()) {
            result = Double.compare(Double.parseDouble(current), Double.parseDouble(minimum));
        } else {
            String[] currentSplit = current.split("\\.");
            String[] minimumSplit = minimum.split("\\.");

            result = Integer.compare(Integer.parseInt(currentSplit[0]), Integer.parseInt(minimumSplit[0]));
            if (result == 0) {
                result = Integer.compare(Integer.parseInt(currentSplit[1]), Integer.parseInt(minimumSplit[1]));
            }
        }

        return result;
    }

    /**
     * Registered on the application, so connectivity broadcasts reach ConnectivityChangeListener
     * for as long as the process runs.
     */
    protected void registerConnectivityReceiver(){
        registerReceiver(new ConnectivityChangeListener(), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Looks the name up in the static map; an unknown name throws IllegalArgumentException instead
     * of returning null.
     */
    public Module getModule(String moduleName) {
        Module module = modules.get(moduleName);
        if(module == null) {
            throw new IllegalArgumentException("No module defined for " + moduleName);
        }
        return module;
    }

    /**
     * Maps one of sixteen fixed feature names to its factory from onCreate; "Feedback" returns the
     * send-feedback factory. Any other name, including null, throws IllegalArgumentException.
     */
    public ViewModelProvider.Factory getViewModelFactory(String moduleName) {
        if ("Documents".equals(moduleName)) {
            return documentsFactory;
        } else if ("Meetings".equals(moduleName)) {
            return meetingsFactory;
        } else if ("Insurance".equals(moduleName)) {
            return insuranceFactory;
        } else if ("Billing".equals(moduleName)) {
            return billingFactory;
        } else if ("ManagerConnect".equals(moduleName)) {
            return managerConnectFactory;
        } else if ("ManagerDetails".equals(moduleName)) {
            return managerDetailsFactory;
        } else if ("Wall".equals(moduleName)) {
            return wallFactory;
        } else if ("PropertyCharges".equals(moduleName)) {
            return propertyChargesFactory;
        } else if ("Dashboard".equals(moduleName)) {
            return dashboardFactory;
        } else if ("AccommodationRating".equals(moduleName)) {
            return accommodationRatingFactory;
        } else if ("ChangeLanguage".equals(moduleName)) {
            return changeLanguageFactory;
        } else if ("Authentication".equals(moduleName)) {
            return authenticationFactory;
        } else if ("UserProfile".equals(moduleName)) {
            return userProfileFactory;
        } else if ("Feedback".equals(moduleName)) {
            return sendFeedbackFactory;
        } else if ("SignUp".equals(moduleName)) {
            return signUpFactory;
        } else if ("SupportRequest".equals(moduleName)) {
            return supportRequestFactory;
        }

        throw new IllegalArgumentException("Missing module: " + moduleName);
    }

    /**
     * Created with this application on the first call and returned on every later call.
     */
    public Session getSession() {
        if(session == null) {
            session = new Session(this);
        }
        return session;
    }

    /**
     * Planted as the Timber tree in onCreate; verbose and debug messages return early.
     */
    private static class CrashReportingTree extends Timber.Tree {

        private static final String TAG = "MyCommunityApp$CrashReportingTree";

        @Override
        protected void log(int priority, String tag, String message, Throwable throwable) {
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }

        }
    }

    /**
     * Uses the static context, so callers need no activity reference, but appContext must already
     * have been set by onCreate.
     */
    public static void toggleKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) MyCommunityApp.getAppContext().getSystemService( Context.INPUT_METHOD_SERVICE );

        inputMethodManager.toggleSoftInput( InputMethodManager.SHOW_IMPLICIT, 0);
    }
}
