/*
 * Keeps the drawer layout and its navigation view as public final views, plus the model,
 * controller, enabled flag and title that a concrete subclass binds into the navigation view.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;
import com.pelnorio.android.mycommunity.core.drawer.widget.DrawerNavigationView;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final DrawerNavigationView navigationView;

  protected DrawerModel mModel;

  protected DrawerController mController;

  protected Boolean mEnabled;

  protected String mTitle;

  /**
   * Each view reference is assigned once here and does not change for the life of the binding.
   */
  protected ActivityDashboardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, DrawerNavigationView navigationView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navigationView = navigationView;
  }
}
