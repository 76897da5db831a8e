/*
 * Binds a paged list of requests to card rows, with list updates diffed by the callback below.
 * Each bind passes the request, the selection flag as the manager flag, the action handler and a
 * click handler into the layout binding, and also sets a click listener on the whole row. Flags
 * and handlers are read at bind time, so their setters affect only rows bound afterwards.
 */
package com.pelnorio.android.mycommunity.managerConnect.adapter;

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
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.databinding.ListItemRequestBinding;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

/**
 * The RequestsAdapter displays a paged list of requests in a RecyclerView.
 */
public class RequestsAdapter extends PagedListAdapter {

  /**
   * Gets the clicked row view together with its request.
   */
  public interface OnItemClickListener {
    void onItemClick(View view, Request request);
  }

  /**
   * Captures the listener, the request and the row view at bind time, so the layout can report a
   * click through notifyClick without a reference to the adapter.
   */
  public static class ItemClickHandler {

    private final OnItemClickListener listener;
    private final Request request;
    private final View view;

    public ItemClickHandler(OnItemClickListener listener, Request request, View view) {
      this.listener = listener;
      this.request = request;
      this.view = view;
    }

    /**
     * Forwards the captured view and request to the listener given at construction.
     */
    public void notifyClick() {
      listener.onItemClick(view, request);
    }
  }

  /**
   * Rows are the same request when their ids match and unchanged when equals holds; the adapter
   * uses this to compute the updates between submitted lists.
   */
  private static final DiffUtil.ItemCallback<Request> diffCallback =
    new DiffUtil.ItemCallback<Request>() {
      @Override
      public boolean areItemsTheSame(Request oldItem, Request newItem) {
        return oldItem.getId() == newItem.getId();
      }

      @Override
      public boolean areContentsTheSame(Request oldItem, Request newItem) {
        return oldItem.equals(newItem);
      }
    };

  private final LayoutInflater layoutInflater;
  /**
   * Passed to each row binding as isManager; it stays false until setSelectionEnabled is called.
   */
  private boolean selectionEnabled;

  private OnItemClickListener itemClickListener;
  private RequestCardView.ActionClickHandler actionClickHandler;

  public RequestsAdapter(Context context) {
    super(diffCallback);

    this.layoutInflater = LayoutInflater.from(context);

    // getItemId below supplies the ids that stable ids require.
    setHasStableIds(true);
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public RequestViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = layoutInflater.inflate(R.layout.list_item_request, parent, false);
    return new RequestViewHolder(view);
  }

  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    bindItemViewHolder((RequestViewHolder) holder, position);
  }

  public void bindItemViewHolder(RequestViewHolder holder, int position) {
    // In a paged list, getItem can also trigger loading of the pages near this position.
    Request request = (Request) getItem(position);

    holder.bind(request, position);
  }

  @Override
  public long getItemId(int position) {
    // A null entry, such as a placeholder that has not loaded yet, gets id 0; otherwise the
    // request id is the stable id.
    Request request = (Request) getItem(position);
    if (request == null) {
      return 0;
    }
    return request.getId();
  }

  public void setActionClickHandler(RequestCardView.ActionClickHandler actionClickHandler) {
    this.actionClickHandler = actionClickHandler;
  }

  public void setSelectionEnabled(boolean enabled) {
    this.selectionEnabled = enabled;
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  class RequestViewHolder extends RecyclerView.ViewHolder {
    private ListItemRequestBinding binding;

    RequestViewHolder(View itemView) {
      super(itemView);
      this.binding = DataBindingUtil.bind(itemView);
    }

    void bind(final Request request, final int position) {
      // Joins the transition prefix string and the request id; id 7 gives the prefix followed by
      // _7, so each card has its own shared-element name.
      ViewCompat.setTransitionName(itemView,
        itemView.getResources().getString(R.string.manager_connect_details_transition)
          + "_" + request.getId());

      binding.setRequest(request);
      binding.setIsManager(selectionEnabled);
      // limitMessage is true here, unlike for the request header in RequestCommentAdapter.
      binding.setLimitMessage(true);
      binding.setActionClickHandler(actionClickHandler);
      binding.executePendingBindings();
      // This handler is set after executePendingBindings, so the layout receives it on the next
      // binding pass rather than at once.
      binding.setItemClickHandler(new ItemClickHandler(itemClickListener, request, itemView));

      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The listener field is read when the click happens, so a listener set after binding
          // still receives clicks, and with none set the click is ignored.
          if (itemClickListener != null) {
            itemClickListener.onItemClick(RequestViewHolder.this.itemView, request);
          }
        }
      });
    }
  }
}
