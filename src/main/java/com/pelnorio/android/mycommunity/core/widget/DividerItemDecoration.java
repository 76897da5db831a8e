/*
 * Draws a 1 dp horizontal line in colour c13 along the bottom of RecyclerView children, inset on
 * both sides by the activity horizontal margin. The paint is built once in the constructor and
 * reused on every onDraw pass.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final boolean showLastDivider;
    private final Paint paint;

    public DividerItemDecoration(Context context) {
        // Defaults showLastDivider to true.
        this(context, true);
    }

    public DividerItemDecoration(Context context, boolean showLastDivider) {
        this.showLastDivider = showLastDivider;

        paint = new Paint();
        paint.setColor(ContextCompat.getColor(context, R.color.c13));
        // Converts 1 dp to pixels for the current screen density.
        paint.setStrokeWidth(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float startGap = parent.getResources().getDimension(R.dimen.activity_horizontal_margin);
        float endGap = startGap;

        int childCount = parent.getChildCount();
        // Stops one short of the child count, so the last attached child never gets a line,
        // whatever showLastDivider holds.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            // With showLastDivider set, the child at adapter position 0 gets no line.
            if (showLastDivider && parent.getChildAdapterPosition(child) == 0) {
                continue;
            }

            float startX = child.getLeft() + startGap;
            float endX = child.getRight() - endGap;
            // Equal start and stop Y values keep the line flat at the child's bottom edge.
            float startY = child.getBottom();
            float stopY = child.getBottom();

            c.drawLine(startX, startY, endX, stopY, paint);
        }
    }
}
