/*
 * Base binding for a wall post footer, exposing the attachment count text, the comment count text
 * and their container. The implementation fills them in from the Post given to setPost.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelWallPostFooterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView attachmentCountText;
    @NonNull
    public final android.widget.TextView commentCountText;
    @NonNull
    public final android.widget.LinearLayout container;
    /**
     * This is the last Post passed to setPost, and may be null. It is read once at the start of
     * each binding pass.
     */
    @Nullable
    protected com.pelnorio.android.mycommunity.data.entity.Post mPost;

    protected PanelWallPostFooterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView attachmentCountText
        , @NonNull android.widget.TextView commentCountText
        , @NonNull android.widget.LinearLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentCountText = attachmentCountText;
        this.commentCountText = commentCountText;
        this.container = container;
    }
    /**
     * Stores the post and schedules a rebind of both counts.
     */
    public abstract void setPost(@Nullable com.pelnorio.android.mycommunity.data.entity.Post Post);
}
