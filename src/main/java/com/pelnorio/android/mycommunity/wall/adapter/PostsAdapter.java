/*
 * Shows a paged list of wall posts, each using the message layout when it is a notice, discussion
 * or committee discussion, and the event layout otherwise. PagedListAdapter diffs the pages using
 * diffCallback. bindPost sets the shared transition name and a click listener that forwards to
 * OnItemClickListener, then the concrete holder fills its data binding in bindContent.
 * setPropertyId does not notify, so rows that are already bound keep the old value until they are
 * rebound.
 */
package com.pelnorio.android.mycommunity.wall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Event;
import com.pelnorio.android.mycommunity.data.entity.Message;
import com.pelnorio.android.mycommunity.data.entity.Post;
import com.pelnorio.android.mycommunity.databinding.ListItemEventBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemMessageBinding;

@SuppressWarnings({"WeakerAccess", "UnusedReturnValue"})
public class PostsAdapter extends PagedListAdapter<Post, PostsAdapter.PostViewHolder<?>> {
    private static final int MESSAGE_TYPE = 1;
    private static final int EVENT_TYPE = 2;

    // Posts are the same item only when id, type and property id all match, and their contents are
    // compared with Post.equals.
    private static final DiffUtil.ItemCallback<Post> diffCallback = new DiffUtil.ItemCallback<Post>() {
        @Override
        public boolean areItemsTheSame(@NonNull Post oldItem, @NonNull Post newItem) {
            return oldItem.getId() == newItem.getId()
                    && oldItem.getType().equals(newItem.getType())
                    && oldItem.getPropertyId().equals(newItem.getPropertyId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Post oldItem, @NonNull Post newItem) {
            return oldItem.equals(newItem);
        }
    };

    private final LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private long propertyId;

    public PostsAdapter(Context context) {
        super(diffCallback);
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        Post post = getItem(position);
        // Any post that is not one of these three kinds, such as an event or promotion, falls to
        // the event layout.
        return post.isNotice() || post.isDiscussion() || post.isCommitteeDiscussion()
                ? MESSAGE_TYPE : EVENT_TYPE;
    }

    @Override
    public long getItemId(int position) {
        Post post = getItem(position);
        // A null item is a paged-list placeholder, and it gets NO_ID.
        if (post == null) {
            return RecyclerView.NO_ID;
        }

        // The stable id is the post's local id, not the value returned by getId.
        return post.getLocalId();
    }

    @NonNull
    @Override
    public PostViewHolder<?> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than MESSAGE_TYPE creates an event holder.
        if (MESSAGE_TYPE == viewType) {
            return new MessageViewHolder(inflater.inflate(R.layout.list_item_message, parent, false));
        } else {
            return new EventViewHolder(inflater.inflate(R.layout.list_item_event, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder<?> holder, int position) {
        if (MESSAGE_TYPE == getItemViewType(position)) {
            // The cast holds because getItemViewType returned MESSAGE_TYPE for this post.
            Message message = (Message) getItem(position);
            ((MessageViewHolder) holder).bindPost(message);
        } else {
            Event event = (Event) getItem(position);
            ((EventViewHolder) holder).bindPost(event);
        }
    }

    public void setPropertyId(long propertyId) {
        this.propertyId = propertyId;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, Post post);
    }

    abstract class PostViewHolder<T extends Post> extends RecyclerView.ViewHolder {
        PostViewHolder(View itemView) {
            super(itemView);
        }

        void bindPost(final T post) {
            ViewCompat.setTransitionName(itemView, itemView.getResources().getString(R.string.community_wall_details_transition) + "_" + post.getId());
            // The listener captures this post and reads itemClickListener only when the row is
            // clicked, so a listener set after binding still receives clicks.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, post);
                    }
                }
            });

            bindContent(post);
        }

        abstract void bindContent(T post);
    }

    final class MessageViewHolder extends PostViewHolder<Message> {
        private final ListItemMessageBinding binding;

        MessageViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        @Override
        void bindContent(Message message) {
            binding.setMessage(message);
            // setMessageId is given the value last passed to setPropertyId, which is 0 if it was
            // never called.
            binding.setMessageId(propertyId);
            binding.executePendingBindings();
        }
    }

    final class EventViewHolder extends PostViewHolder<Event> {
        private final ListItemEventBinding binding;

        EventViewHolder(View itemView) {
            super(itemView);
            this.binding = DataBindingUtil.bind(itemView);
        }

        @Override
        void bindContent(Event event) {
            binding.setEvent(event);
            // List rows bind events with visible set to false, while the detail adapter passes
            // true.
            binding.setVisible(false);
            binding.executePendingBindings();
        }
    }
}
