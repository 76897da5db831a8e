/*
 * Holds references to the navigation drawer's views, plus the variables its layout binds, as the
 * common base that a concrete binding subclass fills. The subclass passes each view to the
 * constructor, which stores it in a final field. The properties section is a nested binding, and
 * it is linked to this one so that work on this binding also reaches it.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.core.drawer.controller.DrawerController;
import com.pelnorio.android.mycommunity.core.drawer.model.DrawerModel;

public abstract class ViewNavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout drawerHeader;

  @NonNull
  public final ImageView drawerPropertiesHeaderArrowIv;

  /**
   * A nested binding for the properties panel rather than a plain view. Its own views are reached
   * through this object.
   */
  @NonNull
  public final PanelDrawerPropertiesSectionBinding includePropertiesSection;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout mDrawerServicesHeader;

  @NonNull
  public final View mDrawerServicesInfoContainer;

  @NonNull
  public final RelativeLayout propertiesDrawerHeader;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final TextView propertiesTitle;

  @NonNull
  public final RelativeLayout drawerRoot;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final LinearLayout mDrawerItemsWrapper;

  /**
   * Nullable wrapper; a subclass reading it must handle null rather than unbox it directly.
   */
  protected Boolean mVisible;

  /**
   * Kept as a field instead of being read in a binding pass, so click handling can look up the
   * current controller when a click happens.
   */
  protected DrawerController mController;

  protected DrawerModel mModel;

  protected String mTitle;

  protected ViewNavigationDrawerBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root, int localFieldCount, @NonNull ImageView closeButton,
      @NonNull RelativeLayout drawerHeader, @NonNull ImageView drawerPropertiesHeaderArrowIv,
      @NonNull PanelDrawerPropertiesSectionBinding includePropertiesSection,
      @NonNull ImageView imageView2, @NonNull RelativeLayout mDrawerServicesHeader,
      @NonNull View mDrawerServicesInfoContainer,
      @NonNull RelativeLayout propertiesDrawerHeader, @NonNull TextView servicesTitle,
      @NonNull TextView propertiesTitle, @NonNull RelativeLayout drawerRoot,
      @NonNull TextView footerText, @NonNull LinearLayout mDrawerItemsWrapper) {
    // localFieldCount is the number of observable slots the subclass registers, such as the model
    // and the nested binding.
    super(bindingComponent, root, localFieldCount);
    this.closeButton = closeButton;
    this.drawerHeader = drawerHeader;
    this.drawerPropertiesHeaderArrowIv = drawerPropertiesHeaderArrowIv;
    this.includePropertiesSection = includePropertiesSection;
    // Registering the nested binding lets pending-binding checks and invalidation on this binding
    // be forwarded to the properties section.
    setContainedBinding(this.includePropertiesSection);
    this.imageView2 = imageView2;
    this.mDrawerServicesHeader = mDrawerServicesHeader;
    this.mDrawerServicesInfoContainer = mDrawerServicesInfoContainer;
    this.propertiesDrawerHeader = propertiesDrawerHeader;
    this.servicesTitle = servicesTitle;
    this.propertiesTitle = propertiesTitle;
    this.drawerRoot = drawerRoot;
    this.footerText = footerText;
    this.mDrawerItemsWrapper = mDrawerItemsWrapper;
  }

  /**
   * Returns whatever controller was last set, or null if none has been set yet.
   */
  @Nullable
  public DrawerController getController() {
    return mController;
  }
}
