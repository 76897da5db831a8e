package com.pelnorio.android.mycommunity.core.drawer.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a second list (mItems2) beside the displayed items, so a Filter can rebuild the shown list
 * from it through updateItems2.
 */
public class FilterableSectionHeaderAdapter<T extends SectionHeaderAdapter.SelectableItem> extends SectionHeaderAdapter<T>
    implements Filterable
{
  private List<T> mItems2 = new ArrayList<>();
  private Filter  mFilter;

  public FilterableSectionHeaderAdapter(int accessoryLayoutId, int itemLayoutId)
  {
    super(accessoryLayoutId, itemLayoutId);

  }

  /**
   * Copies the given elements into the existing list, so later changes to the argument list do not
   * reach mItems2.
   */
  public void setItems2(List<T> items2)
  {
    mItems2.clear();
    mItems2.addAll(items2);
  }

  public List<T> getItems2()
  {
    return mItems2;
  }

  /**
   * Replaces the displayed items only; mItems2 is left as it was.
   */
  public void updateItems2(List<T> items)
  {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Also clears flags in mItems2, because items filtered out of view are not reached by the base
   * loop.
   */
  @Override
  public void clearSelection()
  {
    super.clearSelection();

    List<T> items = getItems2();

    if (items != null)
    {
      for (T item : items)
      {
        if (item.isItemSelected())
        {
          item.setItemSelected(false);
        }
      }
    }
  }

  public void setFilter(Filter filter)
  {
    mFilter = filter;
  }

  @Override
  public Filter getFilter()
  {
    return mFilter;
  }
}
