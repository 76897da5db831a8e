/*
 * Abstract binding for a document list row. It exposes five public view fields (file icon, name,
 * description, upload info and downloaded marker) plus the Document variable that the
 * implementation reads to fill all of them in one pass.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.data.entity.Document;

public abstract class ListItemDocumentBinding extends ViewDataBinding {
    public final TextView fileDescription;
    public final ImageView downloadedIndicator;
    public final ImageView fileIcon;
    public final TextView uploadInfo;
    public final TextView fileName;

    /**
     * Not observed, so changes made inside the Document show only after it is set again or the
     * binding is invalidated.
     */
    protected Document mDocument;

    protected ListItemDocumentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView fileDescription
        , ImageView downloadedIndicator
        , ImageView fileIcon
        , TextView uploadInfo
        , TextView fileName
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fileDescription = fileDescription;
        this.downloadedIndicator = downloadedIndicator;
        this.fileIcon = fileIcon;
        this.uploadInfo = uploadInfo;
        this.fileName = fileName;
    }
}
