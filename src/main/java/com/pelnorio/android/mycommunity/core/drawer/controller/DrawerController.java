/*
 * Drives the navigation drawer: it loads the user's properties on background threads, sorts them
 * by name then unit, shows them through the view and writes the chosen property's details and
 * permission flags into the app-wide Session. Choosing or applying a property goes through
 * saveSessionProperty, and onPropertyChanged later rebuilds the role subtitle and the navigation
 * list from that property and the session values. loadProperties chains into loadPropertyDetails
 * and, when the session reports the prefetch as not done, into a WorkManager job whose success is
 * announced by a local broadcast. Logout and a failed required-client check both end in
 * onLogoutComplete, which cancels that job and opens login. Rx subscriptions are registered
 * through addSubscription from the base class, with release() called before each new load.
 */
package com.pelnorio.android.mycommunity.core.drawer.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.model.NavigationItem;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserProperties;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LoadUserPropertiesDetails;
import com.pelnorio.android.mycommunity.core.drawer.useCase.LogoutUseCase;
import com.pelnorio.android.mycommunity.core.drawer.view.DrawerView;
import com.pelnorio.android.mycommunity.core.drawer.worker.PrefetchPropertiesDetailsWorker;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.Navigator;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class DrawerController extends BaseController<DrawerModel, DrawerView, DrawerController> {

    private final LogoutUseCase logoutUseCase;
    private final Context context;
    private final LoadUserProperties loadUserProperties;
    private final LoadUserPropertiesDetails loadUserPropertiesDetails;
    private final DrawerModel model;

    /**
     * Used as a WorkManager tag, not as a unique work name: schedulePrefetch tags each request
     * with it and onLogoutComplete cancels every job carrying it, so both must use this same
     * value.
     */
    private final String prefetchWorkName = "fetching_properties_details_in_background";

    public DrawerController(Context context, DrawerView view, Navigator navigator,
            LoadUserProperties loadUserProperties,
            LoadUserPropertiesDetails loadUserPropertiesDetails, DrawerModel model,
            LogoutUseCase logoutUseCase) {
        super(view, navigator);
        // Only the context is checked here; the view, navigator, use cases and model are stored as
        // given.
        Preconditions.checkNotNull(context, "Context can't be null");
        this.context = context;
        this.model = model;
        this.logoutUseCase = logoutUseCase;
        this.loadUserProperties = loadUserProperties;
        this.loadUserPropertiesDetails = loadUserPropertiesDetails;
    }

    /**
     * The view selection is reset to the first navigation entry. A property whose permissions
     * array is null or empty is applied to the session at once and its details are fetched with a
     * loading dialog; the fetched copy then goes through selectProperty with a model update. A
     * property that already has permissions is shown directly and the model is left as it is.
     */
    public void onPropertySelected(Property property) {
        view.setSelectedItem(0);
        if (property.getPermissions() == null || property.getPermissions().length <= 0) {
            applyProperty(property);
            loadPropertyDetails(property, true);
        } else {
            selectProperty(property, false);
        }
    }

    /**
     * Shared end point for a chosen property: the model is updated only when updateModel is true,
     * as on the detail-load path, then the session is written, the view shows the property and the
     * change is logged with its reference id.
     */
    private void selectProperty(Property property, boolean updateModel) {
        if (updateModel) {
            model.updateProperty(property);
        }
        applyProperty(property);
        view.showPropertyInfo(property);
        view.logPropertyChange(property.getPropertyId().getPropertyRefId());
    }

    /**
     * Builds the drawer subtitle. Znadoo clients get one fixed role string; otherwise each role
     * code maps to a label, with the board, proxy board member and lot owner labels chosen by
     * region id, and unknown codes are dropped. Example: roles LOT_OWNER then OCCUPIER give the
     * regional lot owner label and the occupier label joined with ", "; an empty role list gives
     * an empty subtitle.
     */
    private void updateUserRole(Property property) {
        if (property.isZnadooClient()) {
            model.setSubtitle(context.getString(R.string.navigation_drawer_user_role));
        } else {

            List<String> roles = new LinkedList<>();

            long regionId = property.getRegionId();
            for (String role : property.getRoles()) {

                if ("OA_MANAGER".equals(role)) {
                    roles.add(context.getString(R.string.role_manager));
                } else if ("BOARD".equals(role)) {
                    roles.add(RegionalisationUtils.getBoardMemberRole(context, regionId));
                } else if ("PROXY_BOARD_MEMBER".equals(role)) {
                    roles.add(RegionalisationUtils.getProxyBoardMemberRole(context, regionId));
                } else if ("LOT_OWNER".equals(role)) {
                    roles.add(RegionalisationUtils.getLotOwnerRole(context, regionId));
                } else if ("TENANT".equals(role)) {
                    roles.add(context.getString(R.string.role_tenant));
                }
                // This check stands apart from the chain above, but since a code equals at most
                // one of these strings it only adds the occupier label for the OCCUPIER code.
                if ("OCCUPIER".equals(role)) {
                    roles.add(context.getString(R.string.role_occupier));
                }
            }

            model.setSubtitle(TextUtils.join(", ", roles));
        }
    }

    /**
     * hideServices and openDrawer only forward to the view under different method names.
     */
    public void hideServices() {
        view.chooseAccount();
    }

    public void openDrawer() {
        view.openUserProfile();
    }

    /**
     * Logs out on an IO thread and handles the outcome on the main thread. The emitted value is
     * ignored; an error is logged and then, like normal completion, leads to onLogoutComplete, so
     * the user reaches the login screen and the loading indicator is hidden in both cases.
     */
    public void logout(String username) {
        view.showLoading();
        addSubscription(
                logoutUseCase.forUsername(username).logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // do nothing
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                Timber.e(throwable, "Error while logging out.");
                                onLogoutComplete();
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onLogoutComplete();
                            }
                        }));
    }

    /**
     * Cleanup shared by logout and by the required-client mismatch in loadProperties: pending
     * prefetch jobs are cancelled first so none keeps running for the removed account, then the
     * account is removed and login is opened. hideLoading also runs on the mismatch path, where
     * only the fetching dialog was shown.
     */
    private void onLogoutComplete() {
        WorkManager.getInstance(context).cancelAllWorkByTag(prefetchWorkName);
        view.removeCurrentAccount();

        // An empty bundle is passed to the login screen.
        Bundle bundle = new Bundle();
        view.openLogin(bundle);

        view.hideLoading();
        view.logLogoutEvent();
    }

    /**
     * The highlight moves to the item's position in the model before the action is checked, then
     * navigation uses the action and extras that buildNavigationItems set on the item.
     */
    public void onNavigationItemSelected(NavigationItem item) {
        String action = item.getAction();
        int index = model.indexOfNavigationItem(item);
        view.setSelectedItem(index);

        Preconditions.checkNotNull(action, "Navigation action can't be null");
        navigate(action, item.getExtras());
    }

    /**
     * Stores a value in the session; onPropertyChanged reads it back as the model's search text.
     */
    public void cacheValue(String value) {
        Session session =
                ((MyCommunityApp) context.getApplicationContext()).getSession();
        session.setCachedValue(value);
    }

    /**
     * Orders by name, then by unit when the names tie or either name is empty; a null on either
     * side, or an empty unit after a tie, yields 0. Both use String.compareTo, so order is by
     * character code: with equal names, unit "12" sorts before "5" because '1' precedes '5'.
     */
    private int compareProperties(Property lhs, Property rhs) {
        int result = 0;
        if (lhs != null && rhs != null) {

            if (!TextUtils.isEmpty(lhs.getName()) && !TextUtils.isEmpty(rhs.getName())) {
                result = lhs.getName().compareTo(rhs.getName());
            }

            if (result == 0 && !TextUtils.isEmpty(lhs.getUnit()) && !TextUtils.isEmpty(
                    rhs.getUnit())) {
                result = lhs.getUnit().compareTo(rhs.getUnit());
            }
        }
        return result;
    }

    /**
     * Loads the property list, passing showLoading to the use case and waiting 250 ms before
     * processing. The list is flattened to single items and regathered by toSortedList, which
     * emits one sorted list once the source completes. That list is shown and kept in results,
     * which the completion callback reads.
     */
    public void loadProperties(final String username, final boolean showLoading) {

        if (showLoading) {
            view.showFetchingPropertiesDialog();
        }

        // Filled by onNext and read by the completion callback of the same subscription; observeOn
        // keeps their order on the main thread, so it holds the sorted list when completion runs.
        final List<Property> results = new ArrayList<>();

        // release() from the base class runs before the new subscription is registered;
        // loadPropertyDetails follows the same order.
        release();

        addSubscription(
                loadUserProperties.forUser(username).observe(showLoading).delay(250L, TimeUnit.MILLISECONDS)
                        .flatMapIterable(new Func1<List<Property>, Iterable<Property>>() {
                            @Override
                            public Iterable<Property> call(List<Property> properties) {
                                return properties;
                            }
                        }).toSortedList(new Func2<Property, Property, Integer>() {
                    @Override
                    public Integer call(Property lhs, Property rhs) {
                        return compareProperties(lhs, rhs);
                    }
                }).doOnNext(new Action1<List<Property>>() {
                    @Override
                    public void call(List<Property> properties) {
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new Action1<List<Property>>() {
                            @Override
                            public void call(List<Property> properties) {
                                // showProperties sees the list first; it returns early on an empty
                                // list, and results then stays empty, so completion skips the
                                // detail load and the prefetch.
                                showProperties(properties);
                                results.addAll(properties);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // After an error the completion callback does not run, so no
                                // details are loaded and no prefetch is scheduled.
                                view.dismissFetchingPropertiesDialog();
                                view.showPropertyFetchFailure();
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                view.dismissFetchingPropertiesDialog();

                                // Only when showLoading is true and at least one property arrived:
                                // the first property in sort order decides the required client.
                                // Its redirect message and Android redirect URL are stored only
                                // when non-empty. If the session then reports that the app does
                                // not match the required client, the user goes through
                                // onLogoutComplete and nothing below runs.
                                if (showLoading && !results.isEmpty()) {
                                    Property selectedProperty = results.get(0);
                                    Session session = ((MyCommunityApp) context.getApplicationContext())
                                            .getSession();
                                    if (!TextUtils.isEmpty(selectedProperty.getRequiredClient())) {
                                        session.setAppRequiredClient(
                                                selectedProperty.getRequiredClient());
                                        if (!TextUtils.isEmpty(selectedProperty.getRedirectMessage())) {
                                            session.setAppRedirectMessage(
                                                    selectedProperty.getRedirectMessage());
                                        }

                                        if (!TextUtils.isEmpty(
                                                selectedProperty.getRedirectUrlAndroid())) {
                                            session.setAppRedirectUrlAndroid(
                                                    selectedProperty.getRedirectUrlAndroid());
                                        }

                                        if (!session.isRequiredClientMatch(context)) {
                                            onLogoutComplete();
                                            return;
                                        }
                                    }

                                    // Details are loaded for model.getSelectedProperty(), read
                                    // from the model rather than taken from results.
                                    loadPropertyDetails(model.getSelectedProperty(), true);

                                    // The prefetch job is scheduled only while the session reports
                                    // the prefetch as not done.
                                    if (!session.isPrefetchPropertiesDone()) {
                                        schedulePrefetch(username);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Queues a one-time job that fetches property details in the background. It runs only with a
     * connected network and battery not low, gets the username as input data under the key
     * "username" and carries the shared tag so logout can cancel it. enqueue is not unique, so two
     * calls queue two jobs.
     */
    private void schedulePrefetch(final String username) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true).build();

        Data inputData = new Data.Builder().put("username", username).build();

        final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(
                PrefetchPropertiesDetailsWorker.class).setConstraints(constraints).setInputData(
                inputData).addTag(prefetchWorkName).build();

        WorkManager.getInstance(context).enqueue(request);

        //Listen for prefetched work completion
        final LiveData<WorkInfo> workInfoLiveData =
                WorkManager.getInstance(context).getWorkInfoByIdLiveData(request.getId());
        // A forever observer has no lifecycle owner, so it removes itself once the job reaches any
        // finished state: succeeded, failed or cancelled. Only success sends the local broadcast,
        // with the username in the PREFETCH_PROPERTIES_USERNAME extra.
        workInfoLiveData.observeForever(
                new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        if (workInfo.getState() == WorkInfo.State.SUCCEEDED) {
                            Intent intent = new Intent("PROPERTIES_DETAILS_COMPLETED");
                            intent.putExtra("PREFETCH_PROPERTIES_USERNAME",
                                    username);
                            LocalBroadcastManager.getInstance(MyCommunityApp.getAppContext())
                                    .sendBroadcast(intent);
                        }
                        if (workInfo.getState().isFinished()) {
                            workInfoLiveData.removeObserver(this);
                        }
                    }
                });
    }

    /**
     * Fetches full details for one property, using the session's username rather than a parameter.
     * The dialog is shown only when showLoading is true, but it is dismissed on error and on
     * completion either way. Each emitted property goes through selectProperty with a model
     * update, so the detailed copy reaches the model, the session and the view.
     */
    public void loadPropertyDetails(final Property property, final boolean showLoading) {

        if (showLoading) {
            view.showFetchingPropertiesDialog();
        }

        Session session = ((MyCommunityApp) context.getApplicationContext()).getSession();
        String username = session.getUsername();
        release();

        addSubscription(
                loadUserPropertiesDetails.forUser(username).andProperty(property)
                        .observe(true).subscribeOn(
                        Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(

                        new Action1<Property>() {
                            @Override
                            public void call(Property property) {
                                selectProperty(property, true);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.dismissFetchingPropertiesDialog();
                                view.showPropertyFetchFailure();
                            }
                        }, new Action0() {
                            @Override
                            public void call() {
                                view.dismissFetchingPropertiesDialog();
                            }
                        }));
    }

    /**
     * Reloads the list and the details of every property without dialogs. flatMap may interleave
     * the per-property detail results, so they are sorted again with compareProperties before
     * markSelectedProperty. No scheduler is set here, so the work runs on whatever threads the use
     * case observables use, and a failure leaves the model untouched.
     */
    public void refreshProperties(final String username) {
        loadUserProperties.forUser(username).load().flatMapIterable(
                new Func1<List<Property>, Iterable<Property>>() {
                    @Override
                    public Iterable<Property> call(List<Property> properties) {
                        return properties;
                    }
                }).flatMap(new Func1<Property, Observable<Property>>() {
            @Override
            public Observable<Property> call(Property property) {
                return loadUserPropertiesDetails.forUser(username).andProperty(property).load();
            }
        }).toSortedList(new Func2<Property, Property, Integer>() {
            @Override
            public Integer call(Property lhs, Property rhs) {
                return compareProperties(lhs, rhs);
            }
        }).subscribe(new Action1<List<Property>>() {
            @Override
            public void call(List<Property> properties) {
                markSelectedProperty(properties);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Marks at most one property: the first whose id equals the view's selected id; with no match
     * nothing is marked. The list then replaces the model's properties and the view scrolls to the
     * selection. A null or empty list changes nothing.
     */
    private void markSelectedProperty(List<Property> property) {
        if (property == null || property.isEmpty()) {
            return;
        }

        PropertyId id = view.getSelectedPropertyId();
        for (Property item : property) {
            if (item.getPropertyId().equals(id)) {
                item.setItemSelected(true);
                break;
            }
        }

        model.setProperties(property);
        view.scrollToSelectedProperty();
    }

    /**
     * Shows the user's properties and applies the selected one.
     *
     * @param properties The properties list.
     */
    private void showProperties(List<Property> properties) {
        if (properties == null) {
            return;
        }

        // An empty list shows the property fetch failure and leaves the model as it was.
        if (properties.isEmpty()) {
            view.showPropertyFetchFailure();
            return;
        } else {
            view.dismissPropertyFetchFailure();
        }

        model.setProperties(properties);

        view.refresh();

        // The property whose id equals the view's selected id is applied; if none matches, the
        // first one in sort order is used, so a non-empty list always applies a property.
        Property selectedProperty = null;
        PropertyId id = view.getSelectedPropertyId();
        for (int index = 0; index < properties.size(); index++) {
            Property item = properties.get(index);
            if (item.getPropertyId().equals(id)) {
                selectedProperty = item;
                break;
            }
        }

        if (selectedProperty == null) {
            selectedProperty = properties.get(0);
        }

        if (selectedProperty != null) {
            applyProperty(selectedProperty);

            view.refreshSelectedProperty();
        }
    }

    /**
     * Package-private; writes only the session, leaving the model and view as they are.
     */
    void applyProperty(Property property) {
        saveSessionProperty(property);
    }

    /**
     * Rebuilds the subtitle and navigation items from the property, then fills the user name,
     * search text and selected flag from the session; the Znadoo flag comes from the session, so
     * it reflects the property last written by saveSessionProperty.
     */
    public void onPropertyChanged(Property property) {
        updateUserRole(property);
        buildNavigationItems(model, property);

        Session session = ((MyCommunityApp) context.getApplicationContext()).getSession();

        model.setUserName(session.getUserDisplayName());
        model.setSearchText(session.getCachedValue());
        model.setSelected(session.isPropertyZnadooClient());
    }

    /**
     * Copies the property into the session. getCurrency() and getCommunity() are dereferenced, so
     * both must be non-null or this throws.
     */
    private void saveSessionProperty(Property property) {
        MyCommunityApp myCommunityApp = (MyCommunityApp) context.getApplicationContext();
        Session session = myCommunityApp.getSession();

        session.setPropertyId(property.getPropertyId());
        session.setPropertyName(property.getName());
        session.setPropertyPlanNumber(property.getPlanNumber());
        session.setPropertyZnadooClient(property.isZnadooClient());
        session.setUnitRef(property.getUnitId());
        session.setPropertyRegionId(property.getRegionId());
        session.setPropertyManagerId(property.getManagerId());
        session.setPropertyUserRole(property.getPropertyRole());
        session.setPropertyCurrency(property.getCurrency().trim());
        session.setPropertyCommunityId(property.getCommunity().getId());

        // Most view flags are granted to managers outright, but levy balance and invoice approval
        // need a non-manager holding that permission, and creating requests is only for
        // non-managers. Example: a manager with no permissions can view the community wall and
        // general ledger but not the levy balance, and cannot create requests; a non-manager with
        // only serviceCharges can view the levy balance and create requests.
        boolean isManager = property.isUserManager();

        session.setPropertyUserIsManager(isManager);
        session.setCanViewLevyBalance(
                !isManager && property.isUserWithPermission("serviceCharges"));
        session.setCanViewCommunityWall(
                isManager || property.isUserWithPermission("communityWall"));
        session.setCanCommentOnNotice(
                isManager || property.isUserWithPermission("commentsOnNotices"));
        session.setCanCommentOnEvent(isManager || property.isUserWithPermission("commentsOnEvents"));
        session.setCanCreateRequest(!isManager);
        session.setCanViewFinancialInfo(
                isManager || property.isUserWithPermission("financialSnapshot"));
        session.setCanViewInvoiceApproval(
                !isManager && property.isUserWithPermission("invoiceApproval"));
        session.setCanViewInvoiceCollections(
                isManager || property.isUserWithPermission("serviceChargeCollections"));
        session.setCanViewAnnualBudget(
                isManager || property.isUserWithPermission("annualBudget"));
        session.setCanViewIncomeVsExpenditure(
                isManager || property.isUserWithPermission("incomeVsExpenditure"));
        session.setCanViewBalanceSheet(
                isManager || property.isUserWithPermission("balanceSheet"));
        session.setCanViewGeneralLedger(
                isManager || property.isUserWithPermission("generalLedger"));
        session.setCanViewAccountsPayable(
                isManager || property.isUserWithPermission("accountsPayable"));

        // Claims depend on role, not on manager status: any user without the TENANT role may raise
        // one.
        session.setCanRaiseClaim(!property.isUserWithRole("TENANT"));
    }

    /**
     * Builds the drawer entries in a fixed order; each carries an action string that
     * onNavigationItemSelected hands to navigate. Dashboard and community wall are always present;
     * the rest depend on manager status and permissions, and committee wall, service charges,
     * financials, insurance and meetings also require a non-Znadoo client. The capacity of 6 is
     * only a starting size.
     */
    private void buildNavigationItems(DrawerModel model, Property property) {
        List<NavigationItem> items = new ArrayList<>(6);

        NavigationItem dashboard = new NavigationItem();
        dashboard.setTitle(context.getString(R.string.navigation_dashboard));
        // This boolean extra tells the dashboard the property changed.
        dashboard.putExtraBoolean("com.pelnorio.MyCommunity.PearlIsland.param.is.property.changed", true);
        dashboard.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard");
        items.add(dashboard);

        boolean isManager = property.isUserManager();
        long regionId = property.getRegionId();
        boolean isZnadooClient = property.isZnadooClient();

        NavigationItem communityWallNav = new NavigationItem();
        communityWallNav.setTitle(context.getString(R.string.community_wall_title));
        communityWallNav.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.community_wall");
        // The wall is always listed, but discussion on it is allowed only for managers or holders
        // of the communityWall permission.
        communityWallNav.putExtraBoolean("com.pelnorio.MyCommunity.PearlIsland.action.property.param.can_discuss_on_wall",
                isManager || property.isUserWithPermission("communityWall"));
        items.add(communityWallNav);

        if (!isZnadooClient && (isManager || property.isUserWithPermission("boardWall"))) {
            NavigationItem committeeWall = new NavigationItem();
            committeeWall.setTitle(RegionalisationUtils.getCommitteeWallTitle(context, regionId));
            committeeWall.putExtraBoolean("com.pelnorio.MyCommunity.PearlIsland.action.property.param.can_discuss_on_wall",
                    isManager || property.isUserWithPermission("boardWall"));
            committeeWall.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.committee_wall");
            items.add(committeeWall);
        }

        if (isManager || property.isUserWithPermission("myRequests")) {
            NavigationItem managerConnect = new NavigationItem();
            managerConnect.setTitle(context.getString(R.string.navigation_manager_connect));
            managerConnect.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_connect");
            items.add(managerConnect);
        }

        if (isManager || property.isUserWithPermission("communityInfo")) {
            NavigationItem manager = new NavigationItem();
            manager.setTitle(context.getString(R.string.navigation_manager_details));
            manager.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_details");
            items.add(manager);
        }

        // Service charges, like meetings below, is hidden from managers even though most other
        // entries show for them.
        if (!isZnadooClient && !isManager && property.isUserWithPermission(
                "serviceCharges")) {
            NavigationItem propertyCharges = new NavigationItem();
            String title = RegionalisationUtils.getServiceChargesTitle(context, regionId);
            propertyCharges.setTitle(title);
            propertyCharges.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.propertycharges");
            propertyCharges.putExtraString("com.pelnorio.MyCommunity.PearlIsland.action.property.param.title", title);
            items.add(propertyCharges);
        }

        // Financials appear if any one financial permission is held. Example: a non-manager,
        // non-Znadoo user with serviceCharges and documents gets dashboard, community wall,
        // service charges and documents only, since serviceCharges is not in this list.
        if (!isZnadooClient && (isManager
                || property.isUserWithPermission("financialSnapshot")
                || property.isUserWithPermission("invoiceApproval")
                || property.isUserWithPermission(
                "serviceChargeCollections") || property.isUserWithPermission(
                "annualBudget") || property.isUserWithPermission("incomeVsExpenditure")
                || property.isUserWithPermission(
                "balanceSheet") || property.isUserWithPermission("generalLedger")
                || property.isUserWithPermission("accountsPayable"))) {
            NavigationItem financials = new NavigationItem();
            financials.setTitle(context.getString(R.string.financials_title));
            financials.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.financials");
            items.add(financials);
        }

        if (!isZnadooClient && (isManager || property.isUserWithPermission("insurance"))) {
            NavigationItem insurance = new NavigationItem();
            insurance.setTitle(context.getString(R.string.insurance_title));
            insurance.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.insurances");
            items.add(insurance);
        }

        if (isManager || property.isUserWithPermission("documents")) {
            NavigationItem documents = new NavigationItem();
            documents.setTitle(context.getString(R.string.navigation_documents));
            documents.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.documents");
            items.add(documents);
        }

        if (!isZnadooClient && !isManager && property.isUserWithPermission("meetings")) {
            NavigationItem meetings = new NavigationItem();
            meetings.setTitle(context.getString(R.string.navigation_meetings));
            meetings.setAction("com.pelnorio.MyCommunity.PearlIsland.action.property.meetings");
            items.add(meetings);
        }

        // The selected navigation index is taken from the view's selected property index and set
        // before the new items are stored.
        model.setSelectedNavigationIndex(view.getSelectedPropertyIndex());
        model.setNavigationItems(items);
    }

    @Override
    public void restoreState(Bundle savedState) {
    }
}
