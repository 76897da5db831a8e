package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Event;

/**
 * Base for a wall event card holding an event and a visibility flag for its details container.
 */
public abstract class ListItemEventBinding extends ViewDataBinding {
  /**
   * Of the thirteen views only picture, container and the two dividers differ in type from the
   * rest.
   */
  public final TextView day;

  public final TextView description;

  public final TextView endDate;

  public final TextView eventEndDateLabel;

  public final RelativeLayout container;

  public final TextView month;

  public final ImageView picture;

  public final TextView startDate;

  public final TextView eventStartDateLabel;

  public final TextView title;

  public final TextView venue;

  public final View eventVerticalDivider;

  public final View postBottomDivider;

  /**
   * A boolean field, so it reads false until setVisible is implemented and called.
   */
  protected boolean mVisible;

  protected Event mEvent;

  /**
   * Eleven TextViews, split by the RelativeLayout, ImageView and two Views. The compiler only
   * notices mistakes at those few points, so keep this order.
   */
  protected ListItemEventBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView day, TextView description, TextView endDate,
      TextView eventEndDateLabel, RelativeLayout container, TextView month, ImageView picture,
      TextView startDate, TextView eventStartDateLabel, TextView title, TextView venue,
      View eventVerticalDivider, View postBottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.description = description;
    this.endDate = endDate;
    this.eventEndDateLabel = eventEndDateLabel;
    this.container = container;
    this.month = month;
    this.picture = picture;
    this.startDate = startDate;
    this.eventStartDateLabel = eventStartDateLabel;
    this.title = title;
    this.venue = venue;
    this.eventVerticalDivider = eventVerticalDivider;
    this.postBottomDivider = postBottomDivider;
  }

  public abstract void setVisible(boolean visible);

  public abstract void setEvent(Event event);
}
