/*
 * Abstract binding for a comment list item. It exposes the avatar, author name, creation time and
 * comment text views as public fields, and holds the showAvatar and comment variables that the
 * implementation's setters fill and its executeBindings reads.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ListItemCommentBinding extends ViewDataBinding {
    public final CircleImageView avatar;
    public final TextView authorName;
    public final TextView creationTime;
    public final TextView commentText;

    /**
     * Defaults to false, so the first full bind hides the avatar until setShowAvatar(true) is
     * called.
     */
    protected boolean mShowAvatar;
    protected com.pelnorio.android.mycommunity.data.entity.Comment mComment;

    protected ListItemCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CircleImageView avatar
        , TextView authorName
        , TextView creationTime
        , TextView commentText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.authorName = authorName;
        this.creationTime = creationTime;
        this.commentText = commentText;
    }
    public abstract void setShowAvatar(boolean showAvatar);
    public abstract void setComment(com.pelnorio.android.mycommunity.data.entity.Comment comment);
}
