/*
 * Lists per-unit collections as data-bound rows stacked vertically in a card, with a 1dp divider
 * between neighbouring rows. Each setData call first removes the rows from the previous call. It
 * then inflates one row layout per item, binds it to the currency from the base card view and to
 * the item, and adds the dividers.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.UnitCollection;

import java.util.List;

public class UnitCollectionsView extends CurrencyAwareCardView {

    private LinearLayout container;

    public UnitCollectionsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UnitCollectionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.view_unit_collections, this, true);

        container = findViewById(R.id.unit_collections_container);
    }

    public void setData(List<UnitCollection> data) {
        // Removes everything after the container's first child, which comes from the inflated
        // layout and stays; the layout must give the container at least one child.
        container.removeViews(1, container.getChildCount() - 1);

        if (data == null || data.isEmpty()) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            UnitCollection item = data.get(i);

            ViewDataBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(getContext()), R.layout.list_item_unit_collection,
                    container, true);
            // executePendingBindings applies both variables at once, so each row shows its values
            // as soon as it is added.
            binding.setVariable(40, getCurrency());
            binding.setVariable(47, item);
            binding.executePendingBindings();

            // Dividers go only between rows: three items give row, divider, row, divider, row,
            // which is five added views.
            if (i < data.size() - 1) {
                addDivider();
            }
        }
    }

    private void addDivider() {
        View divider = new View(getContext());
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c13));

        // Full width and 1dp high, converted to pixels for the current screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));

        container.addView(divider, params);
    }

    public static final class BindingAdapter {

        public static void bindData(UnitCollectionsView view, List<UnitCollection> data) {
            view.setData(data);
        }

    }

}
