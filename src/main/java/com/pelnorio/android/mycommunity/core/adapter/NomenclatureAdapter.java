/*
 * Feeds a list of Nomenclature entries into a spinner-style AdapterView and shows each one as a
 * single TextView with its name. The items live in an ObservableArrayList whose change callback
 * calls notifyDataSetChanged, so any edit to the list redraws attached views, including edits a
 * subclass makes through getItems. setItems replaces the whole content. getView and
 * getDropDownView share bindView and differ only in the layout they inflate. Subclasses can change
 * the shown text by overriding getLabel.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.Nomenclature;

import java.util.List;

/**
 * Adapter that displays nomenclature items by name.
 * This class just encapsulate the logic concerned with get of items and refresh UI(Notifying the observers)
 */
public class NomenclatureAdapter<T extends Nomenclature> extends BaseAdapter {

    /**
     * Layout for the closed, non drop-down view; its root must be a TextView because bindView
     * casts the inflated view directly.
     */
    private final int layoutId;
    private final ObservableList<T> items;

    public NomenclatureAdapter(int layoutId) {
        this.layoutId = layoutId;
        this.items = new ObservableArrayList<>();
        // Every kind of list change, whatever its range, triggers a full notifyDataSetChanged,
        // since BaseAdapter offers no per-range notifications.
        this.items.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<T>>() {
            @Override
            public void onChanged(ObservableList<T> sender) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(ObservableList<T> sender, int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(ObservableList<T> sender, int positionStart, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns the live observable list rather than a copy, so changes made through it notify
     * observers just as setItems does.
     */
    protected List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    /**
     * Linear scan that returns the first index whose item passes the predicate, or -1 when none
     * does; for items [A, B, B] and a test matching B the result is 1.
     */
    public int indexOf(Predicate<T> predicate) {
        List<T> items = getItems();
        for (int i = 0; i < items.size(); i++) {
            if (predicate.test(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void setItems(List<T> items) {
        Preconditions.checkNotNull(items, "Items can't be null");
        // Clearing before adding drops the old content rather than appending to it; the null check
        // runs first, so a null argument never reaches the list.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, layoutId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, R.layout.spinner_item_nomenclature_drop_down);
    }

    /**
     * Reuses convertView when the AdapterView supplies one and inflates layoutRes otherwise. A
     * null item at the position leaves the recycled view's previous text in place.
     */
    private View bindView(int position, View convertView, ViewGroup parent, int layoutRes) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(layoutRes, parent, false);
        }
        Nomenclature item = getItemAt(position);
        if (item != null) {
            ((TextView) convertView).setText(getLabel((T)item));
        }
        return convertView;
    }

    protected String getLabel(T item) {
        return item.getName();
    }

    /**
     * Defines conditional logic used for searching objects defining a search target.
     *
     * @param <T> the type of object being searched.
     */
    public interface Predicate<T> {
        /**
         * Test if the supplied search target matches the given object.
         *
         * @param target the target of the search.
         * @return true if the target matches the given object, false otherwise.
         */
        boolean test(T target);
    }
}
