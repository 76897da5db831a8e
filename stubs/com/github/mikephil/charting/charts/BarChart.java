/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): only the members the app calls. It keeps the data it is given; the charts draw it
 * plainly (bars, lines, arcs) without the library's renderers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stored only: this stub draws no value labels, unlike MPAndroidChart.
     */
    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Plain bars: x positions spread over the width, heights scaled to the y range. */
    @Override
    protected void drawData(Canvas canvas) {
        float[] xRange = mData.getXRange();
        float[] yRange = yRange(true);
        float slots = xRange[1] - xRange[0] + 1f;
        float slotWidth = getWidth() / slots;
        float barWidth = slotWidth * mData.getBarWidth();
        float height = getHeight();
        float zeroY = height - (0f - yRange[0]) / (yRange[1] - yRange[0]) * height;
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            mPaint.setColor(set.getColor(0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float centre = (entry.getX() - xRange[0] + 0.5f) * slotWidth;
                float top = height - (entry.getY() - yRange[0]) / (yRange[1] - yRange[0]) * height;
                canvas.drawRect(centre - barWidth / 2f, Math.min(top, zeroY),
                        centre + barWidth / 2f, Math.max(top, zeroY), mPaint);
            }
        }
    }
}
