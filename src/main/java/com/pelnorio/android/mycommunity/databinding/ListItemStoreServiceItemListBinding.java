/*
 * Base binding for the list-style store-service row. It exposes the image, price and name views to
 * callers and holds the StorePackageSpecSearchResult that the implementation reads when binding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;

public abstract class ListItemStoreServiceItemListBinding extends ViewDataBinding {
  /**
   * Protected, so it changes only through the implementation's setter or setVariable, which also
   * register it for change tracking.
   */
  protected StorePackageSpecSearchResult searchResult;
  // views
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView nameText;

  /**
   * The local field count tells the base class how many observable slots the implementation
   * tracks.
   */
  protected ListItemStoreServiceItemListBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView imageView, TextView priceText, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.priceText = priceText;
    this.nameText = nameText;
  }
}
