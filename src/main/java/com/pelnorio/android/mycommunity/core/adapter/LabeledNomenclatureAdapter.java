/*
 * Spinner adapter that puts a leading none entry at position 0 ahead of the nomenclature entries
 * from NomenclatureAdapter, shifting every other position by one. The closed view shows a fixed
 * label from labelResId above the selected name, and the drop-down rows show only the name.
 */
package com.pelnorio.android.mycommunity.core.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.Nomenclature;

import java.util.List;

public class LabeledNomenclatureAdapter<T extends Nomenclature> extends NomenclatureAdapter<T> {

    private final int labelResId;

    public LabeledNomenclatureAdapter(int labelResId) {
        super(R.layout.spinner_item_nomenclature_with_label);
        this.labelResId = labelResId;
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public int getCount() {
        // One extra row for the leading none entry; with 3 items the spinner shows 4 rows.
        return super.getCount() + 1;
    }

    @Override
    public T getItemAt(int position) {
        // Position 0 is the none entry and gives null; position 3 maps to underlying item 2.
        if(position == 0) {
            return null;
        }
        return super.getItemAt(position - 1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_nomenclature_with_label, parent, false);
        }

        ((TextView)v.findViewById(R.id.request_nomenclature_label)).setText(labelResId);
        TextView tv = (TextView) v.findViewById(R.id.request_nomenclature_name);
        T item = getItemAt(position);
        // A null item means the none entry, shown with the none string.
        if(item == null) {
            tv.setText(R.string.manager_connect_none_label);
        } else {
            tv.setText(item.getName());
        }

        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        if(v == null) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item_nomenclature_drop_down, parent, false);
        }

        T item = getItemAt(position);
        // The drop-down layout's root view must be a TextView, otherwise this cast throws.
        TextView tv = ((TextView)v);

        if(item == null) {
            tv.setText(R.string.manager_connect_none_label);
        } else {
            tv.setText(item.getName());
        }

        return v;
    }

    @Override
    public int indexOf(NomenclatureAdapter.Predicate<T> predicate) {
        List<T> items = getItems();
        for(int i = 0; i < items.size(); i++) {
            if(predicate.test(items.get(i))) {
                // The index is shifted by one to match spinner positions, so a match at list index
                // 0 returns 1; -1 still means no match.
                return i+1;
            }
        }
        return -1;
    }
}
