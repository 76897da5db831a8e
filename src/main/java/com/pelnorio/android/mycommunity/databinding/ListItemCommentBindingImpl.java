/*
 * Fills a comment card from a Comment and a showAvatar switch. Each setter stores its value, sets
 * its own dirty bit (0x1 for showAvatar, 0x2 for comment) and requests a rebind, and invalidateAll
 * sets 0x4 for a full pass. executeBindings takes and clears the bits under lock. It then tests
 * mask 0x5 to decide whether to update avatar visibility and mask 0x6 to decide whether to reload
 * the avatar image and the three texts, so changing one variable leaves the other variable's views
 * alone.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ListItemCommentBindingImpl extends ListItemCommentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root card at 0 and the four child views at 1 to 4. With sViewsWithIds
        // null, every view is located through its binding tag rather than by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view once the views are held in
        // fields.
        this.avatar.setTag(null);
        this.authorName.setTag(null);
        this.creationTime.setTag(null);
        this.commentText.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every view field is assigned, because the rebind it requests writes into
        // those views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks 0x5 and 0x6, so a full invalidation refreshes
                // visibility and every comment field in one pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 94 and 127 route to the two setters; any other id returns false.
        if (94 == variableId) {
            setShowAvatar((boolean) variable);
        }
        else if (127 == variableId) {
            setComment((com.pelnorio.android.mycommunity.data.entity.Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowAvatar(boolean ShowAvatar) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also sees the
        // new value.
        this.mShowAvatar = ShowAvatar;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that id 94 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setComment(com.pelnorio.android.mycommunity.data.entity.Comment Comment) {
        // The Comment is not registered for observation, so edits made inside it show only after
        // setComment or invalidateAll runs again.
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showAvatarViewVISIBLEViewGONE = 0;
        // Both variables are snapshotted into locals, so the whole pass works from one consistent
        // pair even if a setter runs mid-bind.
        boolean showAvatar = mShowAvatar;
        java.lang.String commentAuthorName = null;
        java.lang.String commentAuthorAvatarUrl = null;
        java.lang.String commentCommentText = null;
        long commentCreationTimeInMillis = 0L;
        com.pelnorio.android.mycommunity.data.entity.Comment comment = mComment;
        java.lang.String commentCreationTimeFormatDateInZoneCommentCreationTimeInMillis0 = null;

        // Example: after setComment alone the bits are 0x2. Since 0x2 & 0x5 is 0, avatar
        // visibility is left as it was, while 0x2 & 0x6 is nonzero and the image and texts are
        // rebound.
        if ((dirtyFlags & 0x5L) != 0) {
                    if((dirtyFlags & 0x5L) != 0) {
                        if(showAvatar) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read showAvatar ? View.VISIBLE : View.GONE
                    showAvatarViewVISIBLEViewGONE = ((showAvatar) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if((dirtyFlags & 0x6L) != 0) {

                    // With a null comment the strings stay null and the time stays 0, so the texts
                    // are cleared and the date text is whatever formatDateInZone returns for 0.
                    if (comment != null) {
                        // read comment.authorName
                        commentAuthorName = comment.getAuthorName();
                        // read comment.authorAvatarUrl
                        commentAuthorAvatarUrl = comment.getAuthorAvatarUrl();
                        // read comment.comment
                        commentCommentText = comment.getComment();
                        // read comment.creationTimeInMillis
                        commentCreationTimeInMillis = comment.getCreationTimeInMillis();
                    }


                    // read DateUtils.formatDateInZone(comment.creationTimeInMillis, 0)
                    commentCreationTimeFormatDateInZoneCommentCreationTimeInMillis0 = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(commentCreationTimeInMillis, 0);
            }
        if ((dirtyFlags & 0x5L) != 0) {

            // GONE rather than INVISIBLE, so the hidden avatar also gives up its space in the
            // layout.
            this.avatar.setVisibility(showAvatarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar image is reloaded whenever the comment changes, even while showAvatar
            // keeps the view hidden.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.loadImageWithPlaceholder(this.avatar, commentAuthorAvatarUrl, com.pelnorio.MyCommunity.PearlIsland.R.drawable.ic_avatar_placeholder);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, commentAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creationTime, commentCreationTimeFormatDateInZoneCommentCreationTimeInMillis0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentText, commentCommentText);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showAvatar
        flag 1 (0x2L): comment
        flag 2 (0x4L): null
        flag 3 (0x8L): showAvatar ? View.VISIBLE : View.GONE
        flag 4 (0x10L): showAvatar ? View.VISIBLE : View.GONE
    flag mapping end*/
}
