/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): only the members the app calls. It keeps the data it is given; the charts draw it
 * plainly (bars, lines, arcs) without the library's renderers.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }
}
