/*
 * Holds typed references to the manager details screen: a pull-to-refresh container around a card
 * with name, address, phone and website texts. It also carries three layout variables that the
 * subclass reads when it rebinds: the details entity, a Resource load state, and the view model
 * that handles phone taps.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.data.entity.ManagerDetails;
import com.pelnorio.android.mycommunity.managerDetails.viewModel.ManagerDetailsViewModel;

public abstract class FragmentManagerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView websiteText;

  /**
   * Source of the four texts. When it is null, the subclass sets them all to null.
   */
  protected ManagerDetails mManagerDetails;

  /**
   * Its loading state hides the card and drives the refresh indicator. Null counts as not loading.
   */
  protected Resource mResource;

  protected ManagerDetailsViewModel mViewModel;

  /**
   * Stores the views located by the subclass; the argument order must match its casts.
   */
  protected FragmentManagerDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView detailsCard, TextView addressText,
      SwipeRefreshLayout refreshLayout, TextView nameText, TextView phoneText,
      TextView websiteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsCard = detailsCard;
    this.addressText = addressText;
    this.refreshLayout = refreshLayout;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.websiteText = websiteText;
  }
}
