/*
 * Draws a list of labelled values as a pie chart inside a card. The caption comes from a styled
 * attribute or is set in code, and a horizontally scrolling legend replaces the chart's own. When
 * there is nothing non-zero to show, setData clears both the chart and the legend. Otherwise it
 * picks one colour per entry and builds a single data set whose entry labels carry the formatted
 * value and name. It sets that data on the chart and then copies the chart's computed legend
 * entries into the ScrollableLegend.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.ChartEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A custom view that wraps a MPAndroidChart pie chart into a CardView and
 * offers data binding capabilities through a static {@link BindingAdapter}.
 */
public class PieChartView extends CardView {

    /**
     * Thirty fixed slice colours, used in entry order; longer lists get random colours for the
     * entries beyond these.
     */
    private static final int[] palette = {
            Color.rgb( 6, 149, 208),
            Color.rgb(97, 216,  80),
            Color.rgb(247,  77, 98),
            Color.rgb(255,198,   0),
            Color.rgb(197,  20, 255),
            Color.rgb(255,114,   0),
            Color.rgb( 23, 127, 8),
            Color.rgb( 22,  96, 127),
            Color.rgb( 88,   0, 117),
            Color.rgb(175,  20   , 39),
            Color.rgb(146, 64   , 0),
            Color.rgb(152, 219, 46),
            Color.rgb(  7, 57, 124),
            Color.rgb(132, 35, 232),
            Color.rgb(228, 108, 123),
            Color.rgb(255, 220, 137),
            Color.rgb(91, 154,  53),
            Color.rgb( 0, 196, 203),
            Color.rgb(154, 131, 178),
            Color.rgb(247, 77, 161),
            Color.rgb(255, 173, 107),
            Color.rgb(185, 242, 151),
            Color.rgb(108, 201, 239),
            Color.rgb(199, 143, 218),
            Color.rgb(255, 169, 180),
            Color.rgb(167, 129,  99),
            Color.rgb(115, 235, 166),
            Color.rgb( 99, 147, 167),
            Color.rgb(255, 189, 253),
            Color.rgb(229, 162, 162) };

    /**
     * Created after inflation in the constructor; only ensurePalette uses it, and only for entries
     * beyond the fixed palette.
     */
    private final Random random;

    private PieChart pieChart;
    private ScrollableLegend legend;

    private TextView labelView;

    public PieChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context, attrs, defStyleAttr);
        random = new Random();
    }

    private void inflateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.view_pie_chart, this, true);

        applyStyledLabel(context, attrs, defStyleAttr);

        configureChart();

        legend = findViewById(R.id.pie_chart_legend);
    }

    private void applyStyledLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        labelView = findViewById(R.id.pie_chart_label);

        // Reads this view's styleable attributes from the layout XML and the default style. Index
        // 0 is the first attribute of that styleable, and getString returns null when it is not
        // set, which leaves the label empty.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                com.pelnorio.android.mycommunity.R.styleable.PieChartView,
                defStyleAttr, 0);

        // The TypedArray is recycled in finally, so it is released even if setting the text
        // throws.
        try {
            String labelText = a.getString(0);
            labelView.setText(labelText);
        } finally {
            a.recycle();
        }
    }

    private void configureChart() {
        pieChart = findViewById(R.id.pie_chart);
        pieChart.setUsePercentValues(false);
        // Slice labels and percentages are off, so the values appear only in the legend, through
        // the entry labels built in buildPieData.
        pieChart.setDrawEntryLabels(false);
        pieChart.setDescription(null);
        pieChart.setContentDescription(null);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.getLegend().setEnabled(false);
        pieChart.setNoDataText(getContext().getString(R.string.financial_chart_empty_label));
        pieChart.setNoDataTextColor(ContextCompat.getColor(getContext(), R.color.c4));

        // Disable gestures
        pieChart.setTouchEnabled(false);
    }

    public void setLabel(int stringId) {
        labelView.setText(stringId);
    }

    public void setLabel(String label) {
        labelView.setText(label);
    }

    public void setData(List<ChartEntry> entries) {
        // A list whose values are all zero would give a pie with no area, so it is treated like an
        // empty list: the no-data text is shown and the legend is emptied.
        if (entries == null || entries.isEmpty() || !hasNonZeroValue(entries)) {
            pieChart.clear();
            legend.clearEntries();
            return;
        }

        int[] colors = ensurePalette(entries.size());
        PieData data = buildPieData(entries, colors);
        pieChart.setData(data);
        pieChart.invalidate();

        // Must come after setData on the chart, because the legend entries are computed from that
        // data.
        legend.setEntries(pieChart.getLegend().getEntries());
    }

    private boolean hasNonZeroValue(List<ChartEntry> entries) {
        for (ChartEntry entry : entries) {
            if (entry.value != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the shared palette itself when it is large enough, otherwise a new array. For 32
     * entries, indexes 0 to 29 copy the palette, and 30 and 31 get random colours that differ on
     * each call.
     */
    private int[] ensurePalette(int size) {
        int[] result;

        if (palette.length >= size) {
            result = palette;
        } else {
            result = new int[size];
            System.arraycopy(palette, 0, result, 0, palette.length);

            for (int i = palette.length; i < size; i++) {
                result[i] = Color.rgb(
                        random.nextInt(256), random.nextInt(256), random.nextInt(256));
            }
        }

        return result;
    }

    private PieData buildPieData(List<ChartEntry> pieChartEntries, int[] colors) {
        List<PieEntry> entries = new ArrayList<>(pieChartEntries.size());

        for (ChartEntry entry : pieChartEntries) {
            // Each slice's label is the resource string formatted with the value and the entry's
            // label, and that text is what the ScrollableLegend lists for the slice.
            entries.add(new PieEntry(
                    (float) entry.value, getContext().getString(
                    R.string.financial_chart_legent_label, entry.value, entry.label)));
        }

        PieDataSet dataSet = new PieDataSet(entries, null);
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        return new PieData(dataSet);
    }

    /**
     * Static entry point for data binding; passes the bound list straight to setData.
     */
    public static final class BindingAdapter {

        public static void bindData(PieChartView pieChartView, List<ChartEntry> entries) {
            pieChartView.setData(entries);
        }

    }

}
