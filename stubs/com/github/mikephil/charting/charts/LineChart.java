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

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Plain polylines, one per data set; point markers when the set draws circles. */
    @Override
    protected void drawData(Canvas canvas) {
        float[] xRange = mData.getXRange();
        float[] yRange = yRange(false);
        float xSpan = Math.max(1f, xRange[1] - xRange[0]);
        float width = getWidth();
        float height = getHeight();
        float density = getResources().getDisplayMetrics().density;
        mPaint.setStrokeWidth(2f * density);
        for (LineDataSet set : mData.getDataSets()) {
            float lastX = 0f;
            float lastY = 0f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = (entry.getX() - xRange[0]) / xSpan * width;
                float y = height - (entry.getY() - yRange[0]) / (yRange[1] - yRange[0]) * height;
                mPaint.setColor(set.getColor(0));
                mPaint.setStyle(Paint.Style.STROKE);
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, mPaint);
                }
                if (set.isDrawCirclesEnabled()) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, 4f * density, mPaint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
