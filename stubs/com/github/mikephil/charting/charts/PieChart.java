/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): only the members the app calls. It keeps the data it is given; the charts draw it
 * plainly (bars, lines, arcs) without the library's renderers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import java.util.ArrayList;
import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only: slices carry no labels here, unlike MPAndroidChart.
     */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    /** One legend entry per slice, labelled with the slice's label. */
    @Override
    protected List<LegendEntry> computeLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        PieDataSet set = mData != null ? mData.getDataSet() : null;
        if (set != null) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                entries.add(new LegendEntry(set.getEntryForIndex(i).getLabel(), set.getColor(i)));
            }
        }
        return entries;
    }

    /** Plain arcs, each slice sized by its share of the total of absolute values. */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        if (set == null) {
            return;
        }
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        if (total == 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        RectF oval = new RectF(left, top, left + size, top + size);
        // A full pie, without the centre hole MPAndroidChart draws by default.
        mPaint.setStyle(Paint.Style.FILL);
        float start = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f;
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, mPaint);
            start += sweep;
        }
    }
}
