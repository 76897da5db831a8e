/*
 * Base binding for a wall post header: an avatar CircleImageView, a timestamp text, a subtitle
 * text and the header container. It holds two inputs, a Post and a reference time. The
 * implementation turns them into the avatar image and the two text lines.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelWallPostHeaderBinding extends ViewDataBinding {

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final android.widget.RelativeLayout headerContainer;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView timestampText;
    /**
     * The post currently shown, which may be null. Its author is also observed for changes.
     */
    @Nullable
    protected com.pelnorio.android.mycommunity.data.entity.Post mPost;
    /**
     * Boxed so it can be null. A null value is read as 0 when the subtitle is built.
     */
    @Nullable
    protected Long mReferenceTime;

    /**
     * Parameter order (avatar, timestamp, subtitle, container) differs from field order.
     * Subclasses must pass the views in parameter order.
     */
    protected PanelWallPostHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull de.hdodenhof.circleimageview.CircleImageView avatarImage
        , @NonNull android.widget.TextView timestampText
        , @NonNull android.widget.TextView subtitleText
        , @NonNull android.widget.RelativeLayout headerContainer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarImage = avatarImage;
        this.headerContainer = headerContainer;
        this.subtitleText = subtitleText;
        this.timestampText = timestampText;
    }
    public abstract void setPost(@Nullable com.pelnorio.android.mycommunity.data.entity.Post Post);
    public abstract void setReferenceTime(@Nullable Long ReferenceTime);
}
