/*
 * Declares the views of a message list item and its two bindable values, a Message and a message
 * id. A subclass supplies the setters that store these values and refresh the views.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Message;

public abstract class ListItemMessageBinding extends ViewDataBinding {
  protected com.pelnorio.android.mycommunity.data.entity.Message mMessage;

  /**
   * Kept apart from mMessage. The implementation below passes it only to the post header, as its
   * reference time.
   */
  protected Long mMessageId;

  public final View postBottomDivider;

  public final TextView messageText;

  public final TextView titleText;

  protected ListItemMessageBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View postBottomDivider, TextView messageText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postBottomDivider = postBottomDivider;
    this.messageText = messageText;
    this.titleText = titleText;
  }

  public abstract void setMessage(Message message);

  public abstract void setMessageId(Long messageId);
}
