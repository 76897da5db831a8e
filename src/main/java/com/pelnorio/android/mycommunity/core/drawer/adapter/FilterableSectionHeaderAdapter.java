package com.pelnorio.android.mycommunity.core.drawer.adapter;

import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a second list (mAllItems) beside the displayed items, so a Filter can rebuild the shown list
 * from it through updateShownItems.
 */
public class FilterableSectionHeaderAdapter<T extends SectionHeaderAdapter.SelectableItem> extends SectionHeaderAdapter<T>
    implements Filterable
{
  private List<T> mAllItems = new ArrayList<>();
  private Filter  mFilter;

  public FilterableSectionHeaderAdapter(int accessoryLayoutId, int itemLayoutId)
  {
    super(accessoryLayoutId, itemLayoutId);

  }

  /**
   * Copies the given elements into the existing list, so later changes to the argument list do not
   * reach mAllItems.
   */
  public void setAllItems(List<T> allItems)
  {
    mAllItems.clear();
    mAllItems.addAll(allItems);
  }

  public List<T> getAllItems()
  {
    return mAllItems;
  }

  /**
   * Replaces the displayed items only; mAllItems is left as it was.
   */
  public void updateShownItems(List<T> items)
  {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Also clears flags in mAllItems, because items filtered out of view are not reached by the base
   * loop.
   */
  @Override
  public void clearSelection()
  {
    super.clearSelection();

    List<T> items = getAllItems();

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
