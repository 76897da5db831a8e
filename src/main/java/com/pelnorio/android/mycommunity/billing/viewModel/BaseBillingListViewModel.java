/*
 * Shared base for billing list view models that turns two options-menu items into navigation
 * events. A subclass passes a parentId, and each navigation event carries it in its arguments
 * under "parent". Screens observe getNavigationEvents and navigate on each event.
 */
package com.pelnorio.android.mycommunity.billing.viewModel;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;

public abstract class BaseBillingListViewModel extends BaseViewModel {

    /**
     * Package-private so subclasses in this package can post their own events to the same stream.
     */
    final SingleLiveEvent<NavigationEvent> navigationEvents = new SingleLiveEvent<>();
    private final int parentId;

    BaseBillingListViewModel(Application application, int parentId) {
        super(application);

        this.parentId = parentId;
    }

    public LiveData<NavigationEvent> getNavigationEvents() {
        return navigationEvents;
    }

    /**
     * Returns true only for the billing address and credit card items; any other id returns false
     * so the caller can fall back. Example: with parentId 1, choosing the billing address item
     * posts the billing_address action with a fresh Bundle holding parent=1.
     */
    public boolean onMenuItemSelected(MenuItem item) {
        final Bundle arguments = createArguments();
        switch (item.getItemId()) {
            case R.id.action_billing_address:
                navigationEvents.setValue(new NavigationEvent(
                        "com.pelnorio.MyCommunity.PearlIsland.action.service.billing_address", arguments));
                return true;
            case R.id.action_view_credit_card_details:
                navigationEvents.setValue(new NavigationEvent(
                        "com.pelnorio.MyCommunity.PearlIsland.action.service.credit_card_details", arguments));
                return true;
        }

        return false;
    }

    private Bundle createArguments() {
        final Bundle arguments = new Bundle();
        arguments.putInt("parent", parentId);
        return arguments;
    }
}
