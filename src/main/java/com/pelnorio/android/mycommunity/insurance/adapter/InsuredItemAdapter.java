/*
 * Binds rows of insured items, adding one label and one highlight flag shared by all rows on top
 * of what the base adapter binds. The base adapter inflates rows through inflateItemView and
 * builds holders through newViewHolder. Both bind entry points cast to InsuredItemViewHolder and
 * go through bindInsuredItemViewHolder.
 */
package com.pelnorio.android.mycommunity.insurance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;

public class InsuredItemAdapter extends BaseBindingRecyclerViewAdapter {

    private final LayoutInflater inflater;
    /**
     * Shared by every row rather than stored per item.
     */
    private boolean highlighted;
    private String label;

    public InsuredItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Neither setter notifies the adapter, so a new value reaches only rows bound afterwards. Rows
     * already on screen keep the old value until they are rebound.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setHighlighted(boolean value) {
        this.highlighted = value;
    }

    @Override
    protected View inflateItemView(ViewGroup viewGroup, int position) {
        return inflater.inflate(R.layout.list_item_insured_item, viewGroup, false);
    }

    @Override
    protected BindingViewHolder newViewHolder(View view, int viewType) {
        return createInsuredItemViewHolder(view, viewType);
    }

    /**
     * The cast holds because newViewHolder creates only InsuredItemViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindInsuredItemViewHolder((InsuredItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindInsuredItemViewHolder((InsuredItemViewHolder) holder, position);
    }

    protected InsuredItemViewHolder createInsuredItemViewHolder(View view, int viewType) {
        return new InsuredItemViewHolder(view);
    }

    public void bindInsuredItemViewHolder(InsuredItemViewHolder holder, int position) {
        // 40 and 86 are the data binding variable ids of the label and the highlight flag
        holder.getBinding().setVariable(40, label);
        holder.getBinding().setVariable(86, Boolean.valueOf(highlighted));
        // The label and highlight variables are set first, then the base class binds the item at
        // this position.
        super.onBindViewHolder(holder, position);
    }

    static class InsuredItemViewHolder extends BindingViewHolder {
        /**
         * Private, but still callable from the enclosing adapter, which is the only place that
         * creates this holder.
         */
        private InsuredItemViewHolder(View view) {
            // 77 is the data binding variable id of the item
            super(view, 77);
        }
    }
}
