/*
 * Base activity for screens with a navigation drawer; it is both the DrawerView and the Navigator
 * for a DrawerController that it gets from the app's "Drawer" module. onCreate restores or creates
 * the DrawerModel, registers two local broadcast receivers, builds the controller and binds model
 * and controller into the drawer layout. onResume loads properties until the controller calls
 * refresh() to mark the view as shown; after that it selects the drawer item that matches the
 * launching intent's action. The selected property id and index live in the session, and the
 * model's selection changes scroll the drawer list. Account switching and logout go through
 * AccountManager dialogs and always end in openLogin, which starts a fresh login task.
 */
package com.pelnorio.android.mycommunity.core.drawer.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.livefront.bridge.Bridge;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.Module;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.core.analytics.AnalyticsLogger;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.dialog.PropertyFetchFailureDialog;
import com.pelnorio.android.mycommunity.core.drawer.DrawerModule;
import com.pelnorio.android.mycommunity.core.drawer.adapter.SectionHeaderAdapter;
import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.core.drawer.view.DrawerView;
import com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.framework.PauseHandler;
import com.pelnorio.android.mycommunity.core.util.JobSchedulerUtils;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.List;
import java.util.Map;

public abstract class DrawerBaseActivity extends BaseToolbarActivity
        implements PropertyFetchFailureDialog.PropertyFetchFailureDialogListener, DrawerView, Navigator {

    private DrawerLayout drawerLayout;
    private DrawerController controller;
    private DrawerModel model;
    /**
     * Message 1 shows the loading dialog and message 2 dismisses it. The handler is paused before
     * state is saved and resumed in onResume, because DialogFragment show and dismiss commit
     * fragment transactions, and the fragment manager rejects those once state has been saved.
     */
    private PauseHandler loadingDialogHandler;
    /**
     * Stays false until the controller calls refresh(). It is saved in the bundle, so a recreated
     * activity does not load properties again.
     */
    private boolean viewShown;

    private DrawerNavigationView navigationView;

    /**
     * Subclasses return the tag of their current fragment; refreshCurrentFragment looks the
     * fragment up by this tag.
     */
    public abstract String initObservableCache();

    /**
     * A local "MESSAGE_LOGOUT" broadcast clears the stored user name and secure session, then
     * openLogin sends the user to a fresh login task.
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle option = new Bundle();
            getSession().setUsername("");
            SecureLoginSession.getInstance(DrawerBaseActivity.this).clear();
            openLogin(option);
        }
    };

    /**
     * Handles "PROPERTIES_DETAILS_COMPLETED" broadcasts by passing the
     * "PREFETCH_PROPERTIES_USERNAME" extra to the controller. The null check is needed because the
     * receiver is registered in onCreate before the controller is created.
     */
    private BroadcastReceiver propertiesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(controller != null){
                String propertyUsername = intent.getStringExtra("PREFETCH_PROPERTIES_USERNAME");
                controller.refreshProperties(propertyUsername);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the state that Bridge saved in onSaveInstanceState.
        Bridge.restoreInstanceState(this, savedInstanceState);

        // Both receivers stay registered until onDestroy, so they also fire while the activity is
        // stopped.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("MESSAGE_LOGOUT"));
        LocalBroadcastManager.getInstance(this).registerReceiver(propertiesReceiver, new IntentFilter("PROPERTIES_DETAILS_COMPLETED"));

        loadingDialogHandler = new PauseHandler(new PauseHandler.PauseHandlerProcessor() {
            @Override
            public void process(Message message) {
                switch (message.what) {
                    case 1:
                        // Shown under the tag "dialog_loading", which case 2 uses to find and
                        // dismiss it; a dismiss with no dialog showing does nothing.
                        LoadingDialogFragment fragment = LoadingDialogFragment.newInstance(getString(R.string.fetching_properties_label));
                        fragment.show(getSupportFragmentManager(), "dialog_loading");
                        break;
                    case 2:
                        fragment = (LoadingDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog_loading");
                        if(fragment != null){
                            fragment.dismiss();
                        }
                        break;
                }
            }
        });

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // toolbar comes from BaseToolbarActivity and may be null; in that case the hamburger
        // toggle is not set up, but the drawer still works.
        if (toolbar != null) {
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawerLayout.addDrawerListener(toggle);
            toggle.syncState();
        }

        // A restored bundle may lack "model", which leaves model null; the check below then builds
        // a new one.
        if (savedInstanceState != null) {
            model = savedInstanceState.getParcelable("model");
            viewShown = savedInstanceState.getBoolean("is_view_shown");
        }

        if (model == null) {
            model = createModel();
        }

        // Must come after the model is set, because createController passes this.model to the
        // module.
        controller = createController();

        bindViewData();

        navigationView = findViewById(R.id.drawer_navigation_layout);

        // Whenever one of the two selection properties changes, the drawer list scrolls to the
        // model's selected property index.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // data-binding ids of the model's selection properties
                if ((68 == i || 89 == i) && navigationView != null) {
                    refreshNavigation();
                }
            }
        });

        // Any touch on the layout unlocks the drawer. Returning false lets the touch go on to
        // normal handling.
        drawerLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                return false;
            }
        });
    }

    protected DrawerModel getModel(){
        return model;
    }

    private void refreshNavigation() {
        if (model != null && navigationView != null) {
            navigationView.scrollToPosition(model.getSelectedPropertyIndex());
        }
    }

    /**
     * The LOAD_PROPERTIES intent extra defaults to false. When it is true, the session's selected
     * index is reset to 0 before the controller loads, so the controller starts from the first
     * property.
     */
    private void loadProperties() {
        String userName = getSession().getUsername();
        boolean flag = getIntent().getBooleanExtra("com.pelnorio.android.mycommunity.LOAD_PROPERTIES", false);
        if (flag) {
            setSelectedItem(0);
        }
        controller.loadProperties(userName,flag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumed first so that dialog messages sent during loading are processed.
        loadingDialogHandler.resume();
        Map observables = getObservables("drawer");
        // Observables handed to the controller in onStop during a configuration change are cached
        // under "drawer"; here the controller takes them back.
        if(observables != null){
            controller.unbindObservables(observables);
        }
        if (!viewShown) {
            loadProperties();
        } else {
            selectItemFromIntent();
        }
        refreshNavigation();
    }

    @Override
    public void scrollToSelectedProperty() {
        refreshNavigation();
    }

    /**
     * Picks the first navigation item whose action equals the intent's action. A null intent
     * action matches nothing, which leaves the selection as it is.
     */
    private void selectItemFromIntent() {
        model.refreshSearchText();
        String intentAction = getIntent().getAction();
        List<NavigationItem> items = getModel().getNavigationItems();
        for (NavigationItem item : items) {
            if (item.getAction().equals(intentAction)) {
                setSelectedItem(items.indexOf(item));
                return;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Paused before super saves the fragment state, so no dialog transaction is processed
        // after that point.
        loadingDialogHandler.pause();
        super.onSaveInstanceState(outState);
        outState.putParcelable("model", model);
        outState.putBoolean("is_view_shown", viewShown);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only during a configuration change does the controller bind to the "drawer" observables,
        // so onResume in the new instance can unbind them. The controller is released in every
        // case.
        if (isChangingConfigurations()) {
            controller.bindObservables(getObservables("drawer"));
        }
        controller.release();
        dismissFetchingPropertiesDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(propertiesReceiver);
    }

    protected DrawerModel createModel() {
        // Whatever module the app registers under "Drawer" must be a DrawerModule, or this cast
        // throws ClassCastException.
        return ((DrawerModule) getModule("Drawer")).createModel();
    }

    protected DrawerController createController() {
        // Passes this activity as the context, the view and the navigator; the controller reaches
        // the UI only through these interfaces.
        return ((DrawerModule) getModule("Drawer"))
                .createController(this, this, this.model, this, getContentResolver());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_base_drawer;
    }

    protected Module getModule(String tag) {
        return ((MyCommunityApp) getApplicationContext()).getModule(tag);
    }

    private boolean isCustomFlavor() {
        return !("com.pelnorio.android.mycommunity".equals("com.pelnorio.MyCommunity.PearlIsland")
                || "com.pelnorio.UDCCommunity".equals("com.pelnorio.MyCommunity.PearlIsland")
                || "com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.MyCommunity.PearlIsland"));
    }

    private String getVersionLabel() {
        if("com.pelnorio.MyCommunity.PearlIsland".equals("com.pelnorio.android.mycommunity.forrc")){
            return "RC v1.3 (100)";
        }
        return "TEST v1.3 (100)";
    }

    private void bindViewData() {
        // Binds the existing drawer layout root, so the layout must be a data-binding layout that
        // declares these variables.
        ViewDataBinding binding = DataBindingUtil.bind(drawerLayout);
        // data-binding variable ids: model, controller, custom flavour flag, version label
        binding.setVariable(105, model);
        binding.setVariable(26, controller);
        binding.setVariable(119, isCustomFlavor());
        binding.setVariable(101, getVersionLabel());
    }

    @Override
    public void showLoading() {
        // Inflates the logout toast layout into a short toast centred on screen. Nothing tracks
        // it, so nothing dismisses it early.
        View layout = getLayoutInflater().inflate(R.layout.toast_logout, null, false);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only a second press reaches the normal back handling.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void openUserProfile() {
        String action = "com.pelnorio.MyCommunity.PearlIsland.action.user.profile";
        navigate(action, null);
    }

    @Override
    public void showPropertyInfo(Property property) {
        // Opens the property dashboard with the "is.property.changed" flag set to true, so the
        // dashboard knows the property has changed.
        Bundle b = new Bundle();
        b.putBoolean("com.pelnorio.MyCommunity.PearlIsland.param.is.property.changed", true);
        navigate("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard", b);
        closeNavigationDrawer();
    }

    @Override
    public void refresh() {
        // After this, onResume selects the item from the intent instead of loading properties
        // again.
        this.viewShown = true;
    }

    @Override
    public void refreshSelectedProperty() {
        updateSelectedPropertyHeader();
        refreshCurrentFragment();
    }

    private void updateSelectedPropertyHeader() {
        // Checks every property against the session's selected id and does not stop at the first
        // match. For each match, the adapter marks the position and the model stores it, which
        // triggers the scroll callback; the controller is told even when the adapter is null.
        List<Property> properties = model.getProperties();
        if (properties != null) {
            for (Property property : properties) {
                if (property.getPropertyId().equals(getSelectedPropertyId())) {
                    SectionHeaderAdapter<Property> adapter = navigationView.getPropertyHeaderAdapter();
                    if (adapter != null) {
                        int position = adapter.indexOf(property);
                        adapter.selectItem(position, property);
                        model.setSelectedPropertyIndex(position);
                    }
                    controller.onPropertyChanged(property);
                }
            }
        }
    }

    private void refreshCurrentFragment() {
        // Only a fragment that is added and extends BaseNavigationFragment reloads its data; any
        // other fragment under the tag is left alone.
        BaseFragment fragment = (BaseFragment)getSupportFragmentManager().findFragmentByTag(initObservableCache());
        if(fragment != null && fragment.isAdded() && fragment instanceof BaseNavigationFragment) {
            ((BaseNavigationFragment) fragment).loadData();
        }
    }

    @Override
    public void navigate(String action, Bundle params) {
        // Only this method checks for a null action; navigateForResult passes the action straight
        // to buildIntent.
        Preconditions.checkNotNull(action, "Action can't be null.");
        closeNavigationDrawer();
        startActivity(buildIntent(action, params));
    }

    @Override
    public void navigateForResult(String action, Bundle params, int requestCode) {
        closeNavigationDrawer();
        startActivityForResult(buildIntent(action, params), requestCode);
    }

    private void closeNavigationDrawer() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Builds an implicit intent for the action string. FLAG_ACTIVITY_CLEAR_TOP brings back an
     * existing instance of the target and drops any activities above it.
     */
    private Intent buildIntent(String action, Bundle params) {
        Intent intent = new Intent(action);
        if (params != null) {
            intent.putExtras(params);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void chooseAccount() {
        showAccountSwitcher();
    }

    @Override
    public void openLogin(Bundle options) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "com.pelnorio.MyCommunity.PearlIsland");
        intent.putExtra("com.pelnorio.android.mycommunity.IS_STARTED_FROM_ACCOUNT_SETTINGS", false);
        // NEW_TASK with CLEAR_TASK empties the back stack, so Back from login cannot return to the
        // drawer screens. finish() also ends this instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateWithOptions(String action, Bundle params, Bundle options) {

    }

    @Override
    public PropertyId getSelectedPropertyId() {
        // The selected property id and index are kept in the session, not in the model, so every
        // drawer activity shares the same selection.
        return getSession().getPropertyId();
    }

    @Override
    public int getSelectedPropertyIndex() {
        return getSession().getCurrentPropertyItemSelectedIndex();
    }

    @Override
    public void setSelectedItem(int selectedIndex) {
        getSession().setCurrentPropertyItemSelectedIndex(selectedIndex);
    }

    private void showAccountSwitcher() {
        AccountManager accountManager = AccountManager.get(this);
        // The array has one more slot than there are accounts, for the "add new account" entry.
        // For example, accounts a and b give [a, b, add new account]. The current user's row is
        // pre-checked, or no row is checked (-1) if the user is not found.
        Account[] accounts = accountManager.getAccountsByType("com.pelnorio.MyCommunity.PearlIsland");
        String[] accountNames = new String[accounts.length + 1];
        int index = -1;
        for (int i = 0; i < accounts.length; i++) {
            String accountName = accounts[i].name;
            accountNames[i] = accountName;
            if (accountName != null && accountName.equals(getSession().getUsername())) {
                index = i;
            }
        }
        accountNames[accounts.length] = getString(R.string.add_new_account);
        new AlertDialog.Builder(this, R.style.AppTheme_Color_Styled_Dialog)
                .setTitle(R.string.logout)
                .setSingleChoiceItems(accountNames, index, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setNeutralButton(R.string.logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Logout asks for confirmation in a second dialog, and only the positive button
                // there calls logoutCurrentAccount.
                dialog.dismiss();
                new AlertDialog.Builder(DrawerBaseActivity.this, R.style.AppTheme_Color_Styled_Dialog)
                        .setTitle(R.string.logout)
                        .setMessage(R.string.logout_message)
                        .setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                logoutCurrentAccount();
                            }
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .create()
                        .show();
            }
        })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancels scheduled property updates and clears the whole session before a
                        // username is set.
                        JobSchedulerUtils.cancelPropertiesUpdate(DrawerBaseActivity.this);
                        getSession().clearAll();
                        showLoading();
                        Bundle option = new Bundle();
                        // Worked cases with two accounts: position 0 or 1 stores that account's
                        // name for the login screen; position 2 (add new account) or -1 (nothing
                        // checked) stores an empty username.
                        int pos = ((AlertDialog)dialog).getListView().getCheckedItemPosition();
                        if(pos >= 0 && pos < accounts.length){
                            String username = accounts[pos].name;
                            getSession().setUsername(username);
                            SecureLoginSession.getInstance(DrawerBaseActivity.this).clear();
                            openLogin(option);
                        } else {
                            getSession().setUsername("");
                            SecureLoginSession.getInstance(DrawerBaseActivity.this).clear();
                            openLogin(option);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .create()
                .show();
    }

    private void logoutCurrentAccount() {
        final String username = getSession().getUsername();
        // The controller runs the logout use case with the session's current username.
        controller.logout(username);
    }

    @Override
    public void showPropertyFetchFailure() {
        // Reuses a dialog already found by tag and switches it to its retry state instead of
        // adding a second one. The listener is set in both branches, so a dialog that was restored
        // also reports back to this activity.
        PropertyFetchFailureDialog dialog = (PropertyFetchFailureDialog)getSupportFragmentManager().findFragmentByTag(PropertyFetchFailureDialog.TAG);
        if(dialog == null){
            dialog = new PropertyFetchFailureDialog();
            dialog.show(getSupportFragmentManager(), PropertyFetchFailureDialog.TAG);
        } else {
            dialog.showRetry();
        }
        dialog.setListener(this);
    }

    @Override
    public void onChangeAccountClicked() {
        chooseAccount();
    }

    @Override
    public void onRetryClicked() {
        // A retry repeats the first load, including the LOAD_PROPERTIES check on the intent.
        loadProperties();
    }

    @Override
    public void dismissPropertyFetchFailure() {
        PropertyFetchFailureDialog dialog = (PropertyFetchFailureDialog)getSupportFragmentManager().findFragmentByTag(PropertyFetchFailureDialog.TAG);
        if(dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void removeCurrentAccount() {
        // Builds the account from the session username and the app's account type. removeAccount
        // gets no callback or handler, so the session is cleared without waiting for the removal
        // to finish.
        Account account = new Account(getSession().getUsername(), "com.pelnorio.MyCommunity.PearlIsland");
        AccountManager accountManager = AccountManager.get(this);
        accountManager.removeAccount(account, null, null);
        getSession().clearAll();
    }

    @Override
    public void showFetchingPropertiesDialog() {
        // Sent through the handler rather than showing the dialog directly, so a request made
        // while paused does not commit a fragment transaction.
        loadingDialogHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void dismissFetchingPropertiesDialog() {
        loadingDialogHandler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void showErrorMessage(int msgId) {

    }

    @Override
    public void logPropertyChange(long propertyId) {
        // Logs the property id under "identifier" with the "Property_change" analytics event.
        Bundle bundle = new Bundle();
        bundle.putLong("identifier", propertyId);
        AnalyticsLogger.logEvent("Property_change", bundle);
    }

    @Override
    public void logLogoutEvent() {
        AnalyticsLogger.logEvent("Logout", null);
    }

}
