/*
 * Supplies item offsets that space RecyclerView items along the layout manager's scroll direction.
 * The float spacing is truncated to whole pixels, so 8.7 becomes 8. The one-argument constructor
 * sets includeLeadingSpace to false, so through it only trailing space applies.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing after every item except the last one. Only a horizontal layout manager (canScrollHorizontally() true)
 * spaces items sideways.
 */
public class LeadingSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final float spacing;
    private final boolean includeLeadingSpace;

    public LeadingSpaceItemDecoration(float spacing) {
        this(spacing, false);
    }

    private LeadingSpaceItemDecoration(float spacing, boolean includeLeadingSpace) {
        this.spacing = spacing;
        this.includeLeadingSpace = includeLeadingSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (includeLeadingSpace && parent.getChildAdapterPosition(view) == 0) {
            if (parent.getLayoutManager().canScrollHorizontally()) {
                outRect.left = (int) spacing;
            } else {
                outRect.top = (int) spacing;
            }
        }

        // With 5 items, positions 0 to 3 get the spacing on their right or bottom and position 4
        // gets none. A manager that cannot scroll horizontally takes the bottom branch.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            if (parent.getLayoutManager().canScrollHorizontally()) {
                outRect.right = (int) spacing;
            } else {
                outRect.bottom = (int) spacing;
            }
        }
    }
}
