/*
 * Shows the details of one service package and lets the user buy it from a menu action.
 * newInstance packs the package and category values into the arguments, and onCreate copies them
 * into the model. onCreate then asks the controller to load details by the package's spec
 * reference number and registers a model callback that shows or hides the buy item. The menu and
 * the callback both read the purchase restriction from StoreServicesUtils, so whichever runs last
 * sets the item's visibility. A buy tap either shows the restriction's message or goes on to the
 * controller.
 */
package com.pelnorio.android.mycommunity.services.storeServices.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.ServicePackage;
import com.pelnorio.android.mycommunity.services.storeServices.ServiceDetailsModule;
import com.pelnorio.android.mycommunity.services.storeServices.controller.ServiceDetailsController;
import com.pelnorio.android.mycommunity.services.storeServices.model.ServiceDetailsModel;
import com.pelnorio.android.mycommunity.services.storeServices.util.StoreServicesUtils;
import com.pelnorio.android.mycommunity.services.storeServices.view.ServiceDetailsView;

public class ServiceDetailsFragment extends BaseFragment<ServiceDetailsModel, ServiceDetailsView, ServiceDetailsController> implements
        View.OnClickListener, ServiceDetailsView {

    /**
     * This is set only in onCreateOptionsMenu, so it stays null until the menu is built. The
     * property callback and setActionTextColor both check for that.
     */
    private MenuItem buyMenuItem;

    public static ServiceDetailsFragment newInstance(long serviceCategoryLocalId,
                                                     int serviceCategoryType,
                                                     String serviceCategoryTitle,
                                                     ServicePackage servicePackage,
                                                     boolean isPersisted) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        Bundle args = new Bundle();
        // These keys must match the ones read back in onCreate.
        args.putParcelable("service_package", servicePackage);
        args.putString("service_category_id", serviceCategoryTitle);
        args.putInt("service_category_type_code", serviceCategoryType);
        args.putLong("service_category_local_id", serviceCategoryLocalId);
        args.putBoolean("is_persisted", isPersisted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle args = getArguments();
        // Fails fast when the fragment was not built through newInstance, because every value
        // below comes from these arguments.
        Preconditions.checkStateNotNull(args, "Arguments can't be null. Did you create the fragment using getInstance()?");

        ServicePackage servicePackage = args.getParcelable("service_package");
        String categoryId = args.getString("service_category_id");
        int priority = args.getInt("service_category_type_code");
        long expiry = args.getLong("service_category_local_id");
        boolean isPersisted = args.getBoolean("is_persisted");

        // The values go in under the model's own setter names: the type code becomes priority, the
        // title becomes label and the local id becomes expiry.
        model.setServicePackage(servicePackage);
        model.setPriority(priority);
        model.setLabel(categoryId);
        model.setExpiry(expiry);
        model.setActive(true);

        // Without a package there is no reference number to load by, so an error message is shown
        // and nothing is loaded. The callback below is still registered in that case.
        if (servicePackage != null) {
            String id = servicePackage.getSpecReferenceNumber();
            controller.loadServiceDetails(id, isPersisted);
        } else {
            showErrorMessage(R.string.service_details_error);
        }

        // The callback reacts only to property id 88. It reads model.getServicePackage() without a
        // check, so it relies on a package being set whenever that property changes.
        model.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (88 != i) {
                    return;
                }

                final Pair<Boolean, Integer> restriction =
                        StoreServicesUtils.getPurchaseRestriction(model.getServicePackage().getCanPurchase());

                // The listener can fire before the options menu exists; the menu then takes the
                // restriction up when it is built.
                if (restriction == null || buyMenuItem == null) {
                    return;
                }

                // Posted to the main looper, so the visibility change runs on the main thread
                // whatever thread raised the property change.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The first value of the pair is the visibility flag. The second value is
                        // what handleBuyClick shows as a message resource.
                        buyMenuItem.setVisible(restriction.first);
                    }
                });
            }
        });
    }

    protected ServiceDetailsModel createModel() {
        return getServiceDetailsModule().createServiceDetailsModel();
    }

    protected ServiceDetailsController createController() {
        // The current model is passed along, so createModel must already have run. This fragment
        // fills both view parameters.
        return getServiceDetailsModule().createServiceDetailsController(getActivity(), this, this, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_service_details;
    }

    @Override
    protected void bindLayout(ViewDataBinding layoutBinding) {
        // Binds the model under binding id 14 and flushes at once, so the details render without
        // waiting for the next frame.
        layoutBinding.setVariable(14, model);
        layoutBinding.executePendingBindings();
    }

    private ServiceDetailsModule getServiceDetailsModule() {
        // Needs an attached activity. The cast assumes "ServiceDetails" maps to a
        // ServiceDetailsModule.
        return (ServiceDetailsModule) ((MyCommunityApp) getActivity()
                .getApplicationContext()).getModule("ServiceDetails");
    }

    /**
     * Inflates the buy menu
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_buy_service, menu);
        // Kept so the property callback and setActionTextColor can change this item later.
        buyMenuItem = menu.findItem(R.id.action_buy_service);
        // The buy item is shown only for a package whose restriction's first value is true; the
        // details may have arrived before the menu was built.
        buyMenuItem.setVisible(StoreServicesUtils.getPurchaseRestriction(
                model.getServicePackage().getCanPurchase()).first);
    }

    /**
     * Deal with menu clicks
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The click is consumed whether the purchase goes ahead or is blocked.
        if (R.id.action_buy_service == item.getItemId()) {
            if (handleBuyClick()) return true;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handle the buy click. If this service cannot be bought at this time, display a message to the user,
     * otherwise allow them to proceed to purchase.
     * @return true if the purchase is blocked and a message was shown
     */
    private boolean handleBuyClick() {
        Pair<Boolean, Integer> purchaseRestriction = StoreServicesUtils.getPurchaseRestriction(
                model.getServicePackage().getCanPurchase());
        // A positive second value means a block message exists. A null restriction, or a second
        // value of zero or less, lets the purchase go ahead. For example, (true, 0) reaches
        // controller.onBuyClicked, while (false, a message resource) shows that message and stops.
        if (purchaseRestriction != null && purchaseRestriction.second > 0) {
            showErrorMessage(purchaseRestriction.second);
            return true;
        }

        controller.onBuyClicked();
        return false;
    }

    /**
     * Sets the action text color
     */
    public void setActionTextColor(int color)
    {

        // Does nothing until the menu exists, and styles the action view only when it is a
        // TextView.
        if (buyMenuItem != null) {
            View view = buyMenuItem.getActionView();
            if (view instanceof TextView) {
                TextView actionTextView = (TextView) view;
                actionTextView.setHintTextColor(color);
                actionTextView.setTextColor(color);

                // clicks on the action view are handled in onClick
                actionTextView.setOnClickListener(this);
            }
        }
    }

    /**
     * Handle clicks on the menu action view.
     */
    @Override
    public void onClick(View v) {
        // Takes the same path as the menu item, so a blocked purchase shows the same message. The
        // return value is not needed here.
        handleBuyClick();
    }
}
