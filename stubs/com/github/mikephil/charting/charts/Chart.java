/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart, not served by any
 * registry): only the members the app calls. It keeps the data it is given; the charts draw it
 * plainly (bars, lines, arcs) without the library's renderers.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {

    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = 0xFF000000;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTap = true;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(T data) {
        mData = data;
        // Legend entries are kept but never drawn here; MPAndroidChart draws the legend.
        mLegend.setEntries(computeLegendEntries());
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows its no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    /** Empties the data sets but keeps the data object. */
    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    /**
     * Never drawn in this stub, unlike MPAndroidChart.
     */
    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /**
     * Stored only: this stub handles no touch, unlike MPAndroidChart charts.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTap = enabled;
    }

    protected List<LegendEntry> computeLegendEntries() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<?> set : mData.getDataSets()) {
                entries.add(new LegendEntry(set.getLabel(), set.getColor(0)));
            }
        }
        return entries;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mNoDataTextColor);
                mPaint.setTextAlign(Paint.Align.CENTER);
                mPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            }
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
