/*
 * Binds a Post and a reference time to a post header, using separate dirty bits so that each input
 * only refreshes the views that depend on it. Bit 0x1 is an author change, 0x2 is referenceTime,
 * 0x4 is post and 0x8 is a full invalidation. Mask 0xd drives the avatar, 0xc the timestamp and
 * 0xe the subtitle. For example, setReferenceTime alone sets 0x2, which only matches 0xe, so only
 * the subtitle is rebuilt. An author change sets 0x1, which only matches 0xd, so only the avatar
 * reloads. The post's Author is registered in observed slot 0 on each pass, linking onFieldChange
 * back to this cycle.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class PanelWallPostHeaderBindingImpl extends PanelWallPostHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public PanelWallPostHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the container (the root), 1 the avatar, 2 the subtitle and 3 the
        // timestamp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PanelWallPostHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observed slot 0, which executeBindings fills with
        // post.author.
        super(bindingComponent, root, 1
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.avatarImage.setTag(null);
        this.timestampText.setTag(null);
        this.subtitleText.setTag(null);
        this.headerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 matches all three masks (0xd, 0xc and 0xe), so a full invalidation refreshes
            // every view.
            mDirtyFlags = 0x8L;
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
        // Id 93 routes to the reference time and 73 to the post; any other id returns false.
        if (93 == variableId) {
            setReferenceTime((java.lang.Long) variable);
        }
        else if (73 == variableId) {
            setPost((com.pelnorio.android.mycommunity.data.entity.Post) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReferenceTime(@Nullable Long ReferenceTime) {
        this.mReferenceTime = ReferenceTime;
        synchronized(this) {
            // This raises only the subtitle's input bit, so a new reference time leaves the avatar
            // and timestamp alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setPost(@Nullable com.pelnorio.android.mycommunity.data.entity.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // The post feeds all three views, so bit 0x4 is included in every mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the author object registered during the last pass, so this fires
                // when that author reports a change.
                return onChangePostAuthor((com.pelnorio.android.mycommunity.data.entity.Author) object, fieldId);
        }
        return false;
    }
    private boolean onChangePostAuthor(com.pelnorio.android.mycommunity.data.entity.Author PostAuthor, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the avatar dirty. Any other field change returns false, and no
            // rebind follows from it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // referenceTime
        java.lang.Long referenceTime = mReferenceTime;
        // post
        com.pelnorio.android.mycommunity.data.entity.Post post = mPost;
        // post.author.smallPictureUrl
        java.lang.String postAuthorSmallPictureUrl = null;
        // referenceTime != null ? referenceTime.longValue() : 0
        long referenceTimeJavaLangLongLongValue0 = 0;
        // post != null ? post.author : null
        com.pelnorio.android.mycommunity.data.entity.Author postAuthor = null;
        // formatted post.postedTimestamp
        java.lang.String postedTimestampText = null;
        // header subtitle built from post and referenceTime
        java.lang.CharSequence subtitle = null;

        if ((dirtyFlags & 0xeL) != 0) {
                // safeUnbox turns a null referenceTime into 0, so buildSubtitle always receives a
                // primitive long.
                referenceTimeJavaLangLongLongValue0 = androidx.databinding.ViewDataBinding.safeUnbox(referenceTime);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read post != null ? post.author : null
                postAuthor = ((post != null) ? (post.getAuthor()) : (null));
                // Re-registering on every avatar pass moves observation from the old author to the
                // current one. A null post or author leaves slot 0 watching nothing.
                updateRegistration(0, postAuthor);

                if (postAuthor != null) {
                    // read post.author.smallPictureUrl
                    postAuthorSmallPictureUrl = postAuthor.getSmallPictureUrl();
                }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                // A null post formats the value 0L rather than skipping the call, so the timestamp
                // view is still written.
                postedTimestampText = com.pelnorio.android.mycommunity.core.util.DateUtils.formatDateInZone(((post != null) ? (post.getPostedTimestamp()) : (0L)), 0);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // The post is passed through even when null, so buildSubtitle must handle a null
                // post. The root view's context supplies the resources.
                subtitle = com.pelnorio.android.mycommunity.wall.util.PostHeaderUtil.buildSubtitle(post, getRoot().getContext(), referenceTimeJavaLangLongLongValue0);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // postAuthorSmallPictureUrl stays null when the post or its author is missing, and
            // that null is handed to the adapter along with the placeholder.
            com.pelnorio.android.mycommunity.core.binding.BindingAdapters.loadImageWithPlaceholder(this.avatarImage, postAuthorSmallPictureUrl, R.drawable.ic_avatar_placeholder);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, postedTimestampText);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The subtitle is a CharSequence and is passed as is, so any spans it carries reach
            // the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
