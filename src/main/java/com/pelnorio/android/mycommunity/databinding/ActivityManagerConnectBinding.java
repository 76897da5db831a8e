/*
 * Holds the four views of a drawer screen with a toolbar and a category spinner, plus the drawer
 * model and controller a concrete subclass binds into the navigation view. Unlike the other drawer
 * bindings it keeps no enabled flag or title.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView;

public abstract class ActivityManagerConnectBinding extends ViewDataBinding {
  public final Spinner categoryPicker;

  public final DrawerLayout drawerLayout;

  public final DrawerNavigationView navigationView;

  public final Toolbar toolbar;

  protected DrawerModel mModel;

  protected DrawerController mController;

  /**
   * Views are final and assigned once here, so a binding always points at the views of the layout
   * it was built from.
   */
  protected ActivityManagerConnectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Spinner categoryPicker, DrawerLayout drawerLayout, DrawerNavigationView navigationView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryPicker = categoryPicker;
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }
}
