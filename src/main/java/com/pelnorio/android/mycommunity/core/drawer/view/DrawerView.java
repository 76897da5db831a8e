package com.pelnorio.android.mycommunity.core.drawer.view;

import android.os.Bundle;

import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.data.entity.Property;
import com.pelnorio.android.mycommunity.data.entity.PropertyId;

/**
 * View for the navigation drawer.
 */
public interface DrawerView extends SupervisedView<DrawerModel, DrawerView, DrawerController> {

    /**
     * Shows the dialog telling that the properties could not be fetched, or switches an open one to
     * its retry state.
     */
    void showPropertyFetchFailure();

    /**
     * Dismisses the dialog telling that the properties could not be fetched.
     */
    void dismissPropertyFetchFailure();

    /**
     * Removes the account of the session user from the device and clears the session.
     */
    void removeCurrentAccount();

    /**
     * Shows the "fetching properties" loading dialog.
     */
    void showFetchingPropertiesDialog();

    /**
     * Dismisses the "fetching properties" loading dialog.
     */
    void dismissFetchingPropertiesDialog();

    /**
     * Logs the analytics event of a logout.
     */
    void logLogoutEvent();

    /**
     * Logs the analytics event of a change to the given property.
     */
    void logPropertyChange(long propertyId);

    /**
     * Opens the login screen in a new task and closes this screen.
     * @param options not read
     */
    void openLogin(Bundle options);

    /**
     * Displays Property info.
     * @param property an instance of a Property to be displayed
     */
    void showPropertyInfo(Property property);

    /**
     * Stores the index of the selected navigation item in the session; getSelectedPropertyIndex
     * reads it back.
     */
    void setSelectedItem(int selectedIndex);

    /**
     * Triggers the View to refresh.
     */
    void refresh();

    /**
     * Scrolls the drawer's property list to the selected Property.
     */
    void scrollToSelectedProperty();

    /**
     * Opens the user profile.
     */
    void openUserProfile();

    void refreshSelectedProperty();

    void chooseAccount();

    /**
     * Returns the currently selected PropertyId
     */
    PropertyId getSelectedPropertyId();

    /**
     * Returns the position of the selected Property in the drawer's property list, alongside
     * getSelectedPropertyId.
     */
    int getSelectedPropertyIndex();
}
