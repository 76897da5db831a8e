/*
 * Shows one request as a header row followed by its comments in a single RecyclerView, with
 * adapter position 0 holding the request and position n holding comment n-1. The request and the
 * comment list come in through setRequest and setComments, and each bind reads those fields.
 * Long-pressing a comment the current user may edit starts a contextual action mode and marks the
 * row in a single-choice selection manager. The mode's edit and delete items map the selected
 * position back to a comment and pass it to the registered listener, and the header's first
 * attachment to a window is reported to an optional render listener.
 */
package com.pelnorio.android.mycommunity.managerConnect.adapter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.SingleChoiceManager;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestComment;
import com.pelnorio.android.mycommunity.data.entity.RequestItem;
import com.pelnorio.android.mycommunity.databinding.ListItemCommentBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemRequestBinding;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The RequestCommentAdapter is intended to display a {@link Request}
 * along with its comments.
 */
public class RequestCommentAdapter extends RecyclerView.Adapter {

  /**
   * Receives the comment chosen from the contextual menu; it is called only when a listener has
   * been set.
   */
  public interface OnCommentContextActionListener {
    void onEdit(@NonNull RequestComment comment);
    void onDelete(@NonNull RequestComment comment);
  }

  /**
   * Called when a request header view first attaches to a window, at most once per header view
   * holder.
   */
  public interface OnRequestRenderedListener {
    void onRequestRendered();
  }

  /**
   * Two comments count as the same row when both the property id and the comment id match, and as
   * unchanged when equals holds.
   */
  private static final DiffUtil.ItemCallback<RequestComment> commentDiffCallback =
    new DiffUtil.ItemCallback<RequestComment>() {
      @Override
      public boolean areItemsTheSame(RequestComment oldItem, RequestComment newItem) {
        return oldItem.getPropertyId().equals(newItem.getPropertyId())
          && oldItem.getId() == newItem.getId();
      }

      @Override
      public boolean areContentsTheSame(RequestComment oldItem, RequestComment newItem) {
        return oldItem.equals(newItem);
      }
    };

  private final LayoutInflater layoutInflater;

  private final AppCompatActivity activity;
  /**
   * Tracks the selected adapter position; because the header takes position 0, a selected
   * comment's position is one more than its index in comments.
   */
  private final SingleChoiceManager selectionManager;

  private final long userId;
  private final boolean interactive;

  private OnRequestRenderedListener requestRenderedListener;
  private RequestCardView.ActionClickHandler actionClickHandler;
  private OnCommentContextActionListener commentContextActionListener;

  /**
   * Filled by setComments; it starts empty, so until then the adapter shows only the header row.
   */
  private List<RequestComment> comments;
  private Request request;

  /**
   * Holds the running contextual mode, or null when none is shown; onDestroyActionMode resets it
   * to null.
   */
  private ActionMode actionMode;
  private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
      MenuInflater menuInflater = mode.getMenuInflater();
      menuInflater.inflate(R.menu.menu_context_action_comment, menu);
      return true;
    }

    // Returning false reports that the menu needs no update on this call.
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
      return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
      switch (item.getItemId()) {
        // The selected value is an adapter position, so 1 is subtracted to index comments;
        // selecting adapter position 3 acts on comments.get(2).
        case R.id.action_delete_comment: {
          if (commentContextActionListener != null) {
            commentContextActionListener.onDelete(getComment(selectionManager.getSelectedPosition() - 1));
          }
          // Finishing the mode runs onDestroyActionMode, which resets actionMode and the
          // selection.
          mode.finish();
          return true;
        }
        case R.id.action_edit_comment: {
          if (commentContextActionListener != null) {
            commentContextActionListener.onEdit(getComment(selectionManager.getSelectedPosition() - 1));
          }
          mode.finish();
          return true;
        }
        default:
          return false;
      }
    }

    // Runs whenever the mode ends, whether by a menu action or by the user dismissing it; -1 is
    // the value selectPosition handles without starting a mode.
    @Override
    public void onDestroyActionMode(ActionMode mode) {
      actionMode = null;
      selectionManager.toggleSelection(-1);
    }
  };

  public RequestCommentAdapter(AppCompatActivity activity, long userId, boolean interactive) {
    // Stable ids rely on getItemId, where the header reports -1 and each comment reports its own
    // id.
    setHasStableIds(true);

    this.activity = activity;
    this.selectionManager = new SingleChoiceManager(this);

    this.userId = userId;
    this.interactive = interactive;
    this.layoutInflater = LayoutInflater.from(activity);
    this.comments = new ArrayList<>();
  }

  /**
   * Row 0 is rebound only for the first request or for one that is not equal to the old one, so
   * pushing an identical request does not redraw the header.
   */
  public void setRequest(Request request) {
    Request oldRequest = this.request;
    this.request = request;
    if (oldRequest == null || !oldRequest.equals(this.request)) {
      notifyItemChanged(0);
    }
  }

  public void setActionClickHandler(RequestCardView.ActionClickHandler actionClickHandler) {
    this.actionClickHandler = actionClickHandler;
  }

  public void setCommentContextActionListener(OnCommentContextActionListener commentContextActionListener) {
    this.commentContextActionListener = commentContextActionListener;
  }

  public void setRequestRenderedListener(OnRequestRenderedListener requestRenderedListener) {
    this.requestRenderedListener = requestRenderedListener;
  }

  /**
   * Position 0 is the header; other positions shift by one into comments, so position 1 yields the
   * id of comments.get(0), and a null entry gets id 0.
   */
  public long getItemId(int position) {
    if (position == 0) {
      return -1;
    }

    RequestComment comment = getComment(position - 1);
    if (comment == null) {
      return 0;
    }
    return comment.getId();
  }

  private RequestComment getComment(int position) {
    return comments.get(position);
  }

  @Override
  public int getItemCount() {
    // The extra row is the request header, so an empty comment list still gives a count of 1.
    return comments.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return 0;
    } else {
      return 1;
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public RequestItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 0) {
      View view = layoutInflater.inflate(R.layout.list_item_request, parent, false);
      return new RequestViewHolder(view);
    } else {
      View view = LayoutInflater.from(activity)
        .inflate(R.layout.list_item_comment, parent, false);
      return new RequestCommentViewHolder(view);
    }
  }

  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    bindItemViewHolder((RequestItemViewHolder) viewHolder, position);
  }

  /**
   * The casts match the holder types because getItemViewType and this method use the same
   * position-0 test.
   */
  public void bindItemViewHolder(RequestItemViewHolder viewHolder, int position) {
    if (position == 0) {
      RequestViewHolder holder = (RequestViewHolder) viewHolder;
      holder.bind(request, position);
    } else {
      RequestComment comment = getComment(position - 1);
      RequestCommentViewHolder holder = (RequestCommentViewHolder) viewHolder;
      holder.bind(comment, position);
    }
  }

  /**
   * Copies the current contents of the paged list into the adapter's own list, then redraws every
   * row, header included.
   */
  public void setComments(PagedList<RequestComment> comments) {
    this.comments.clear();
    this.comments.addAll(comments);
    notifyDataSetChanged();
  }

  public int getSelectedPosition() {
    return selectionManager.getSelectedPosition();
  }

  /**
   * Starts the action mode for any position other than -1, then toggles the selection; -1 only
   * toggles the selection.
   */
  public void selectPosition(int position) {
    if (-1 != position) {
      actionMode = activity.startSupportActionMode(actionModeCallback);
    }
    selectionManager.toggleSelection(position);
  }

  final class RequestViewHolder extends RequestItemViewHolder<Request> {
    private final ListItemRequestBinding binding;

    RequestViewHolder(View view) {
      super(view);

      binding = DataBindingUtil.bind(view);

      // Reports the header once, because the listener removes itself on the first attach and also
      // on detach, so later reattachments of this holder do not call onRequestRendered again.
      view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
          if (requestRenderedListener != null) {
            requestRenderedListener.onRequestRendered();
          }
          view.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
          view.removeOnAttachStateChangeListener(this);
        }
      });
    }

    void bind(Request request, final int position) {
      // The transition name joins a string resource and the request id with an underscore; id 42
      // gives the resource text followed by _42, so each request's header gets its own
      // shared-element name.
      ViewCompat.setTransitionName(itemView,
        itemView.getResources().getString(R.string.manager_connect_details_transition)
          + "_" + request.getId());

      binding.setRequest(request);
      // The constructor's interactive flag is what the layout receives as isManager, and
      // limitMessage is false here, unlike in RequestsAdapter.
      binding.setIsManager(interactive);
      binding.setLimitMessage(false);
      binding.setActionClickHandler(actionClickHandler);
      // Applies the bindings now, so the row already has its content when RecyclerView measures
      // it.
      binding.executePendingBindings();
    }
  }

  final class RequestCommentViewHolder extends RequestItemViewHolder<RequestComment> {
    private final ListItemCommentBinding binding;

    RequestCommentViewHolder(View view) {
      super(view);
      binding = DataBindingUtil.bind(view);
    }

    void bind(RequestComment comment, int position) {
      final int selectedPosition = position;

      // A recycled holder keeps its old state, so the activated flag is set on every bind so that
      // only the selected row is highlighted.
      itemView.setActivated(selectionManager.isSelected(position));

      // Only comments the current user may edit get a long-press handler; the else branch clears
      // any handler left by an earlier comment in this recycled holder.
      if (comment.canBeEditedBy(userId)) {
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            // A long press on the already selected row first ends the running mode; a new mode
            // starts only when none is active, so a press on another row reuses the running mode
            // before the pressed position is toggled.
            if (selectionManager.isSelected(selectedPosition)) {
              actionMode.finish();
            }
            if (actionMode == null) {
              actionMode = activity.startSupportActionMode(actionModeCallback);
            }
            selectionManager.toggleSelection(selectedPosition);
            // Returning true consumes the long press, so no normal click follows it.
            return true;
          }
        });
      } else {
        itemView.setOnLongClickListener(null);
      }

      binding.setComment(comment);
      binding.setShowAvatar(true);
      binding.executePendingBindings();
    }
  }

  /**
   * Common base for the header and comment holders, so one cast in onBindViewHolder covers both;
   * the type parameter names the RequestItem kind each one shows.
   */
  abstract class RequestItemViewHolder<I extends RequestItem> extends RecyclerView.ViewHolder {
    RequestItemViewHolder(View view) {
      super(view);
    }
  }
}
