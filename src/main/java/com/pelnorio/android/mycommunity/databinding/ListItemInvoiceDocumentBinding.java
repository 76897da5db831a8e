/*
 * Holds the views of an invoice-document list row and the InvoiceDocument variable they show.
 * ListItemInvoiceDocumentBindingImpl passes the views in by slot, stores the variable through its
 * own setInvoiceDocument and fills the views; this class declares no abstract setter.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemInvoiceDocumentBinding extends ViewDataBinding {

    // views
    public final android.widget.TextView descriptionText;
    public final android.widget.ImageView downloadedIcon;
    public final android.widget.ImageView fileTypeIcon;
    public final android.widget.TextView uploadedByText;
    public final android.widget.TextView fileNameText;
    public final android.widget.TextView titleText;
    // variables
    protected com.pelnorio.android.mycommunity.data.entity.InvoiceDocument mInvoiceDocument;

    /**
     * The views arrive already located in the inflated tree; this constructor only keeps the
     * references, which are final for the binding's life.
     */
    protected ListItemInvoiceDocumentBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descriptionText
        , android.widget.ImageView downloadedIcon
        , android.widget.ImageView fileTypeIcon
        , android.widget.TextView uploadedByText
        , android.widget.TextView fileNameText
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.downloadedIcon = downloadedIcon;
        this.fileTypeIcon = fileTypeIcon;
        this.uploadedByText = uploadedByText;
        this.fileNameText = fileNameText;
        this.titleText = titleText;
    }
}
