package com.pelnorio.android.mycommunity.wall.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;

import com.pelnorio.android.mycommunity.core.download.fragment.AttachmentListFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostAttachment;
import com.pelnorio.android.mycommunity.wall.viewModel.PostAttachmentsListViewModel;

/**
 * Lists the attachments of a wall post, with search, download and open.
 */
public class PostAttachmentsListFragment
        extends AttachmentListFragment<Post, PostAttachment, PostAttachmentsListViewModel> {

    /**
     * Static and stateless, so one instance is shared by every list.
     */
    private static final DiffUtil.ItemCallback<PostAttachment> attachmentDiffCallback =
            new DiffUtil.ItemCallback<PostAttachment>() {
                @Override
                public boolean areItemsTheSame(PostAttachment lhs, PostAttachment rhs) {
                    // Ids are compared within one parent post.
                    return lhs.getParentPostId() == rhs.getParentPostId()
                            && lhs.getParentPostType().equals(rhs.getParentPostType())
                            && lhs.getId() == rhs.getId();
                }

                @Override
                public boolean areContentsTheSame(PostAttachment lhs, PostAttachment rhs) {
                    // Every field a row shows must take part in PostAttachment.equals, or changes
                    // to it are not redrawn.
                    return lhs.equals(rhs);
                }
            };

    public static PostAttachmentsListFragment newInstance(Post parent) {
        // The parent post travels as the "arg_parent" parcelable for the base list fragment.
        Preconditions.checkNotNull(parent, "Post can't be null");
        PostAttachmentsListFragment fragment = new PostAttachmentsListFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("arg_parent", parent);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Handed to the base list fragment, which diffs the submitted attachment lists with it.
     */
    @Override
    protected DiffUtil.ItemCallback<PostAttachment> getDiffCallback() {
        return attachmentDiffCallback;
    }

    @Override
    protected Class<PostAttachmentsListViewModel> getViewModelClass() {
        return PostAttachmentsListViewModel.class;
    }

    /**
     * Picks the same "Wall" view model factory the other wall screens use.
     */
    @Override
    protected String getViewModelKey() {
        return "Wall";
    }
}
