package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.core.framework.Resource;

/**
 * Abstract base for the attachments list layout binding: a refresh layout around the list, driven
 * by one Resource variable.
 */
public abstract class FragmentAttachmentsListBinding extends ViewDataBinding {
  public final RecyclerView attachmentsList;

  /**
   * This is the layout root; the binding fills it from slot 0.
   */
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The resource may be null until it is set.
   */
  protected Resource mResource;

  /**
   * The local field count is the number of observed variables. Zero is passed here, so the
   * resource is not observed.
   */
  protected FragmentAttachmentsListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView attachmentsList, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attachmentsList = attachmentsList;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setResource(Resource resource);
}
