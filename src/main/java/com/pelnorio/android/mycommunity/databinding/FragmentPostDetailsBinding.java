/*
 * Abstract binding for the post details layout. It exposes the recycler list, text input, refresh
 * layout, send button and separator as final fields set once by the constructor. The generated
 * subclass fills the PostDetailsViewModel field through setViewModel.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.widget.EmptyViewEnabledRecyclerView;
import com.pelnorio.android.mycommunity.wall.viewModel.PostDetailsViewModel;

public abstract class FragmentPostDetailsBinding extends ViewDataBinding {
  public final EmptyViewEnabledRecyclerView recyclerView;

  public final EditText editText;

  public final SwipeRefreshLayout refreshLayout;

  public final ImageButton sendButton;

  public final View separator;

  protected PostDetailsViewModel mViewModel;

  /**
   * The parameter order must match the casts in the generated subclass's constructor, which passes
   * each view from its bindings-array slot.
   */
  protected FragmentPostDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EmptyViewEnabledRecyclerView recyclerView, EditText editText,
      SwipeRefreshLayout refreshLayout, ImageButton sendButton, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.editText = editText;
    this.refreshLayout = refreshLayout;
    this.sendButton = sendButton;
    this.separator = separator;
  }

  public abstract void setViewModel(PostDetailsViewModel viewModel);
}
