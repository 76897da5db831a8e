/*
 * Abstract binding contract for a request list row. It holds the six values the row layout uses
 * (swipe listener, request, action and item click handlers, manager flag and limit-message flag)
 * in protected fields that the implementation writes in its setters and reads during binding. It
 * declares abstract setters for five of them; the swipe listener has no setter here.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

public abstract class ListItemRequestBinding extends ViewDataBinding {
  /**
   * With no abstract setter at this level, a caller that only holds this base type can set the
   * swipe listener only through setVariable.
   */
  protected SwipeRevealLayout.SwipeListener swipeListener;
  protected Request request;
  protected RequestCardView.ActionClickHandler actionClickHandler;
  protected RequestsAdapter.ItemClickHandler itemClickHandler;
  /**
   * Both booleans stay false until their setters run, and the row is bound with false before then.
   */
  protected boolean isManager;
  protected boolean limitMessage;

  protected ListItemRequestBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setRequest(@Nullable Request request);

  public abstract void setItemClickHandler(
      @Nullable RequestsAdapter.ItemClickHandler itemClickHandler);

  public abstract void setActionClickHandler(
      @Nullable RequestCardView.ActionClickHandler actionClickHandler);

  public abstract void setIsManager(boolean isManager);

  public abstract void setLimitMessage(boolean limitMessage);
}
