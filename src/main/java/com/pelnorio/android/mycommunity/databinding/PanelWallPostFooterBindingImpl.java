/*
 * Shows a Post's attachment and comment counts as plain numbers in two text views. setPost stores
 * the post, sets dirty bit 0x1, notifies listeners for id 73 and requests a rebind. invalidateAll
 * sets bit 0x2. executeBindings reads the snapshot of the dirty mask and recomputes both strings
 * when either bit is set.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PanelWallPostFooterBindingImpl extends PanelWallPostFooterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, all three views are found through their binding tags.
        sViewsWithIds = null;
    }

    public PanelWallPostFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the container LinearLayout, which is also the root; 1 is the attachment
        // count and 2 the comment count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PanelWallPostFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.attachmentCountText.setTag(null);
        this.commentCountText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This bit is inside the 0x3 mask, so a full invalidation rewrites both counts even
            // with a null post.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 73 is the only variable accepted; any other id returns false without changing
        // anything.
        if (73 == variableId) {
            setPost((com.pelnorio.android.mycommunity.data.entity.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable com.pelnorio.android.mycommunity.data.entity.Post Post) {
        // Assigned before the dirty bit is raised, so the scheduled pass sees this post.
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // post
        com.pelnorio.android.mycommunity.data.entity.Post post = mPost;
        // post.getAttachmentCount()
        int postGetAttachmentCount = 0;
        // String.valueOf(post.getCommentCount())
        java.lang.String postGetCommentCountToString = null;
        // post.getCommentCount()
        int postGetCommentCount = 0;
        // String.valueOf(post.getAttachmentCount())
        java.lang.String postGetAttachmentCountToString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null post leaves both counts at 0, so both views show "0" instead of being
                // blanked.
                if (post != null) {
                    // read post.getAttachmentCount()
                    postGetAttachmentCount = post.getAttachmentCount();
                    // read post.getCommentCount()
                    postGetCommentCount = post.getCommentCount();
                }


                // String.valueOf on an int never returns null. For example, 12 comments becomes
                // "12".
                postGetCommentCountToString = java.lang.String.valueOf(postGetCommentCount);
                postGetAttachmentCountToString = java.lang.String.valueOf(postGetAttachmentCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set in the same pass, so they always show counts from the same Post
            // snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.attachmentCountText, postGetAttachmentCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentCountText, postGetCommentCountToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
