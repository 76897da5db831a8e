/*
 * Feeds a RecyclerView with one post at row 0 followed by a paged list of its comments, so every
 * comment index is offset by one between the adapter and the AsyncPagedListDiffer. Comment lists
 * go from submitList into the differ, whose ListUpdateCallback re-announces each change one row
 * lower, while setPost replaces the post and refreshes only row 0. A long press on a comment the
 * current user may edit toggles a single selection in SingleChoiceManager and opens a contextual
 * action mode, whose menu items hand the selected comment to OnCommentContextActionListener.
 * Nothing is shown until a non-null post has been set.
 */
package com.pelnorio.android.mycommunity.wall.adapter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.AsyncPagedListDiffer;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.SingleChoiceManager;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.data.entity.PostComment;
import com.pelnorio.android.mycommunity.data.entity.WallItem;
import com.pelnorio.android.mycommunity.databinding.ListItemCommentBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemEventBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemMessageBinding;

@SuppressWarnings({"UnusedReturnValue", "WeakerAccess"})
public class PostCommentsAdapter extends RecyclerView.Adapter<PostCommentsAdapter.WallItemViewHolder<?>> {
    // Row 0 uses MESSAGE_TYPE or EVENT_TYPE depending on the post, and every later row uses
    // COMMENT_TYPE.
    private static final int MESSAGE_TYPE = 1;
    private static final int EVENT_TYPE = 2;
    private static final int COMMENT_TYPE = 3;

    // Two comments count as the same item only when their id and all three parent fields match, so
    // a comment with the same id under a different parent is treated as a removal plus an
    // insertion.
    private static final DiffUtil.ItemCallback<PostComment> commentDiffCallback = new DiffUtil.ItemCallback<PostComment>() {
        @Override
        public boolean areItemsTheSame(PostComment oldItem, PostComment newItem) {
            return oldItem.getId() == newItem.getId()
                    && oldItem.getParentPostId() == newItem.getParentPostId()
                    && oldItem.getParentPostType().equals(newItem.getParentPostType())
                    && oldItem.getParentPropertyId().equals(newItem.getParentPropertyId());
        }

        @Override
        public boolean areContentsTheSame(PostComment oldItem, PostComment newItem) {
            // Any difference reported by PostComment.equals makes the differ rebind that comment
            // row.
            return oldItem.equals(newItem);
        }
    };

    private final AppCompatActivity activity;
    // Holds the selected row as an adapter position, which already includes the one-row offset for
    // the post.
    private final SingleChoiceManager choiceManager;
    private final long currentUserId;
    private final long propertyId;
    private Post post;
    private LayoutInflater inflater;
    // Non-null while the contextual bar is showing, and set back to null in onDestroyActionMode.
    private ActionMode actionMode;
    private OnPostRenderedListener postRenderedListener;
    private OnCommentContextActionListener commentActionListener;

    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_context_action_comment, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.action_edit_comment:
                    if (commentActionListener != null) {
                        // The selection is an adapter position, so one is subtracted to index the
                        // differ; for example, selected row 3 is comment index 2.
                        commentActionListener.onEditComment(differ.getItem(choiceManager.getSelectedPosition() - 1));
                    }

                    // Finishing the mode runs onDestroyActionMode, which clears actionMode and the
                    // selection.
                    mode.finish();
                    return true;
                case R.id.action_delete_comment:
                    if (commentActionListener != null) {
                        commentActionListener.onDeleteComment(differ.getItem(choiceManager.getSelectedPosition() - 1));
                    }

                    mode.finish();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            actionMode = null;
            // Passes -1, the value setSelectedPosition compares against RecyclerView.NO_POSITION.
            choiceManager.toggleSelection(-1);
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }
    };

    // Shifts comment positions by one to account for the post shown at position 0
    private final ListUpdateCallback listUpdateCallback = new ListUpdateCallback() {
        @Override
        public void onInserted(int position, int count) {
            // The differ counts from the first comment; for example, an insertion at 0 of 2 items
            // becomes adapter rows 1 and 2.
            notifyItemRangeInserted(position + 1, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position + 1, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition + 1, toPosition + 1);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            notifyItemRangeChanged(position + 1, count, payload);
        }
    };

    // Comment data
    private final AsyncPagedListDiffer<PostComment> differ =
            new AsyncPagedListDiffer<>(listUpdateCallback,
                    new AsyncDifferConfig.Builder<>(commentDiffCallback).build());

    public PostCommentsAdapter(AppCompatActivity activity, long currentUserId, long propertyId) {
        this.activity = activity;
        this.choiceManager = new SingleChoiceManager(this);
        this.currentUserId = currentUserId;
        this.propertyId = propertyId;
        // The inflater comes from the activity, so rows are inflated with the activity's theme.
        inflater = LayoutInflater.from(activity);
    }

    public void setPost(Post post) {
        Post oldPost = this.post;
        this.post = post;
        // The new post is stored even when it equals the old one, but row 0 is only rebound when
        // the post has changed.
        if (oldPost != null && oldPost.equals(this.post)) {
            return;
        }
        // Only the post row is refreshed; comment rows stay as they are.
        notifyItemChanged(0);
    }

    public void setOnPostRenderedListener(OnPostRenderedListener listener) {
        this.postRenderedListener = listener;
    }

    public void setOnCommentContextActionListener(OnCommentContextActionListener listener) {
        this.commentActionListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            // A post that is neither an event nor a promotion uses the message layout, and
            // promotions share the event layout.
            return !post.isEvent() && !post.isPromotion() ? MESSAGE_TYPE : EVENT_TYPE;
        }

        return COMMENT_TYPE;
    }

    @NonNull
    @Override
    public WallItemViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case MESSAGE_TYPE:
                return new MessageViewHolder(inflater.inflate(R.layout.list_item_message, parent, false));
            case EVENT_TYPE:
                return new EventViewHolder(inflater.inflate(R.layout.list_item_event, parent, false));
            case COMMENT_TYPE:
                return new CommentViewHolder(inflater.inflate(R.layout.list_item_comment, parent, false));
            default:
                throw new IllegalArgumentException("Invalid view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WallItemViewHolder<?> holder, int position) {
        // The casts rely on getItemViewType: row 0 is cast by layout type, so a message-type post
        // must be a Message and an event-type post an Event.
        switch (getItemViewType(position)) {
            case MESSAGE_TYPE:
                ((MessageViewHolder) holder).bind((Message) post, position);
                break;
            case EVENT_TYPE:
                ((EventViewHolder) holder).bind((Event) post, position);
                break;
            case COMMENT_TYPE:
                ((CommentViewHolder) holder).bind(differ.getItem(position - 1), position);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count includes one extra row for the post, and it stays 0 while the post is null,
        // even if comments have been submitted.
        return post == null ? 0 : differ.getItemCount() + 1;
    }

    @Override
    public long getItemId(int position) {
        if (position == 0) {
            // The post row has no stable id, and comment rows use their own comment id.
            return RecyclerView.NO_ID;
        }

        WallItem item = differ.getItem(position - 1);
        return item.getId();
    }

    public void submitList(PagedList<PostComment> list) {
        // The differ compares the lists off the main thread and reports the changes through
        // listUpdateCallback.
        differ.submitList(list);
    }

    public int getSelectedPosition() {
        return choiceManager.getSelectedPosition();
    }

    public void setSelectedPosition(int position) {
        // Any real position starts an action mode before the selection is toggled, while
        // NO_POSITION only goes to the choice manager.
        if (RecyclerView.NO_POSITION != position) {
            actionMode = activity.startSupportActionMode(actionModeCallback);
        }

        choiceManager.toggleSelection(position);
    }

    public interface OnCommentContextActionListener {
        void onEditComment(PostComment comment);

        void onDeleteComment(PostComment comment);
    }

    public interface OnPostRenderedListener {
        void onPostRendered();
    }

    abstract class WallItemViewHolder<I extends WallItem> extends RecyclerView.ViewHolder {
        WallItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    abstract class PostViewHolder<I extends Post> extends WallItemViewHolder<I> {
        private final View footerContainer;

        PostViewHolder(View itemView) {
            super(itemView);
            this.footerContainer = itemView.findViewById(R.id.post_footer_container);
            // The listener removes itself on the first attach or detach, so onPostRendered fires
            // at most once per holder, and only if the view attaches first.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (postRenderedListener != null) {
                        postRenderedListener.onPostRendered();
                    }

                    v.removeOnAttachStateChangeListener(this);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                }
            });
        }

        void bindTransition(View commentsDivider, final I post) {
            // The transition name is the shared string resource plus "_" and the post id, for
            // example "<prefix>_42" for post 42, which is the same name PostsAdapter gives the
            // list row.
            ViewCompat.setTransitionName(itemView, itemView.getResources().getString(R.string.community_wall_details_transition) + "_" + post.getId());

            // The divider under the post is shown only when the post has at least one comment.
            if (post.getCommentCount() == 0) {
                commentsDivider.setVisibility(View.GONE);
            } else {
                commentsDivider.setVisibility(View.VISIBLE);
            }

            // The footer is hidden in every case on this screen.
            footerContainer.setVisibility(View.GONE);
        }
    }

    final class MessageViewHolder extends PostViewHolder<Message> {
        private final ListItemMessageBinding binding;

        MessageViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        void bind(final Message post, int position) {
            bindTransition(binding.postBottomDivider, post);

            binding.setMessage(post);
            // setMessageId is given this adapter's propertyId.
            binding.setMessageId(propertyId);
            // Executing the bindings immediately keeps the row's size correct before RecyclerView
            // measures it.
            binding.executePendingBindings();
        }
    }

    final class EventViewHolder extends PostViewHolder<Event> {
        private final ListItemEventBinding binding;

        EventViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        void bind(final Event event, int position) {
            bindTransition(binding.postBottomDivider, event);

            binding.setEvent(event);
            // The event is bound as visible here, while PostsAdapter binds it as not visible.
            binding.setVisible(true);
            binding.executePendingBindings();
        }
    }

    final class CommentViewHolder extends WallItemViewHolder<PostComment> {
        private final ListItemCommentBinding binding;

        CommentViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        void bind(final PostComment post, final int position) {
            // The activated state shows whether this row was selected when it was bound.
            itemView.setActivated(choiceManager.isSelected(position));

            // Only comments the current user can edit get a long-press handler; other rows clear
            // it because the holder may be reused from an editable row.
            if (post.canBeEditedBy(currentUserId)) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Rows shifted by a new comment are not bound again, so the holder's
                        // current position is taken rather than the one captured at bind time.
                        int current = getAdapterPosition();
                        // A long press on the row that is already selected finishes the current
                        // mode first; a new mode is started whenever none is showing, and then the
                        // selection is toggled at the holder's current position.
                        if (choiceManager.isSelected(current)) {
                            actionMode.finish();
                        }

                        if (actionMode == null) {
                            actionMode = activity.startSupportActionMode(actionModeCallback);
                        }

                        choiceManager.toggleSelection(current);
                        return true;
                    }
                });
            } else {
                // Without a listener, a long press does nothing on comments the user cannot edit.
                itemView.setOnLongClickListener(null);
            }

            binding.setComment(post);
            // The avatar is always shown on this screen.
            binding.setShowAvatar(true);
            binding.executePendingBindings();
        }
    }
}
