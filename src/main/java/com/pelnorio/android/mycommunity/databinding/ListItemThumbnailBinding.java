/*
 * Declares the binding type for a thumbnail tile with a delete button and an image view, holding
 * the image Uri. Subclasses assign both views in the constructor and implement setUri to store the
 * Uri and rebind the image.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

abstract public class ListItemThumbnailBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageView thumbnailView;
    /**
     * The only variable; nothing but the image depends on it.
     */
    @Nullable
    protected Uri mUri;

    protected ListItemThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , ImageButton deleteButton
        , ImageView thumbnailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.thumbnailView = thumbnailView;
    }
    public abstract void setUri(@Nullable Uri uri);

    /* flag mapping
        flag 0 (0x1L): uri
        flag 1 (0x2L): null
    flag mapping end*/
}
