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
     * Displays a loading indicator to the screen.
     */
    void showLoadingIndicator();

    /**
     * Hides a loading indicator from the screen.
     */
    void hideLoadingIndicator();

    /**
     * Displays an error to the screen.
     */
    void showError();

    /**
     * Hides the error from the screen.
     */
    void hideError();

    /**
     * Displays an empty state to the screen.
     */
    void showEmptyState();

    /**
     * Hides an empty state from the screen.
     */
    void hideEmptyState();

    /**
     * Opens the selected Property.
     */
    void openProperty(long propertyId);

    /**
     * Restores the View state.
     * @param bundle a Bundle that (potentially) may hold View state
     */
    void restoreState(Bundle bundle);

    /**
     * Displays Property info.
     * @param property an instance of a Property to be displayed
     */
    void showPropertyInfo(Property property);

    /**
     * Marks the drawer entry whose left-hand resource id matches leftResId as the selected one.
     */
    void setSelectedItem(int leftResId);

    /**
     * Triggers the View to refresh.
     */
    void refresh();

    /**
     * Closes the navigation drawer.
     */
    void closeDrawer();

    /**
     * Opens the navigation drawer.
     */
    void openDrawer();

    void showSettings();

    void hideServices();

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
