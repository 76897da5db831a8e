/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): only the members the app calls. It keeps the data it is given; the charts draw it
 * plainly (bars, lines, arcs) without the library's renderers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    protected float mMinOffset = 15f;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * Stored only: data fills the whole view here, unlike MPAndroidChart, which keeps this offset.
     */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** The y range drawn: the data's range, widened to the axis minimum/maximum when set. */
    protected float[] yRange(boolean fromZero) {
        float[] range = mData.getYRange();
        float min = mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : range[0];
        float max = mAxisLeft.isAxisMaxCustom() ? mAxisLeft.getAxisMaximum() : range[1];
        if (fromZero) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }
}
