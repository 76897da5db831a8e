/*
 * Base binding for an attachment row, exposing two image views and a title text along with the
 * attachment and label they display. Unlike the ledger and budget base bindings, it declares
 * setAttachment and setLabel as abstract. Code holding only this base type can therefore assign
 * both values, and the subclass decides how they reach the views.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Attachment;

public abstract class ListItemAttachmentBinding extends ViewDataBinding {
    public final ImageView firstImageView;
    public final ImageView secondImageView;
    public final TextView titleText;
    protected Attachment mAttachment;
    protected String mLabel;

    protected ListItemAttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImageView
        , ImageView secondImageView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.titleText = titleText;
    }
    public abstract void setAttachment(Attachment Attachment);
    public abstract void setLabel(String Label);
}
