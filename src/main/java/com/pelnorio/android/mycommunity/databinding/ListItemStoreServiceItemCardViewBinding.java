/*
 * Base binding for a store-service card row. It exposes the name and price text views to callers
 * and holds the StorePackageSpecSearchResult that the implementation reads when binding.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.services.storeServices.payload.StorePackageSpecSearchResult;

public abstract class ListItemStoreServiceItemCardViewBinding extends ViewDataBinding {
  /**
   * Protected, so it changes only through the implementation's setter or setVariable, which also
   * register it for change tracking.
   */
  protected StorePackageSpecSearchResult searchResult;
  // views
  @NonNull
  public final TextView priceText;
  @NonNull
  public final TextView nameText;

  /**
   * The local field count tells the base class how many observable slots the implementation
   * tracks.
   */
  protected ListItemStoreServiceItemCardViewBinding(DataBindingComponent bindingComponent,
      View root, int localFieldCount, TextView priceText, TextView nameText) {
    super(bindingComponent, root, localFieldCount);
    this.priceText = priceText;
    this.nameText = nameText;
  }
}
