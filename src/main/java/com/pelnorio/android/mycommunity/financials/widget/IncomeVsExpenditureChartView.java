/*
 * Draws a two-bar income versus expenditure chart with a formatted total label for each side.
 * configureChart strips the chart down to bars only when the view is built.
 * setIncomeVsExpenditureData either clears the chart and shows zero totals with an empty label, or
 * builds one single-bar data set per entry. An entry's label decides which side it belongs to.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;
import com.pelnorio.android.mycommunity.data.ChartEntry;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class IncomeVsExpenditureChartView extends CurrencyAwareCardView {

    private BarChart chart;
    private TextView emptyLabel;
    private TextView incomeLabel;
    private TextView expenditureLabel;

    public IncomeVsExpenditureChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncomeVsExpenditureChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_income_vs_expenditure, this, true);
        configureChart();
        emptyLabel = findViewById(R.id.income_vs_expenditure_empty_label);
        incomeLabel = findViewById(R.id.income_label);
        expenditureLabel = findViewById(R.id.expenditure_label);
    }

    private void configureChart() {
        chart = findViewById(R.id.bar_chart);
        // Axes, grid lines, axis labels, legend and description are all switched off, and spacing
        // and offsets are zero, so only the bars fill the chart area.
        chart.getXAxis().setEnabled(false);
        chart.getXAxis().setDrawGridLines(false);
        chart.getXAxis().setDrawLabels(false);
        chart.getXAxis().setSpaceMin(0f);
        chart.getXAxis().setSpaceMax(0f);
        chart.getAxisLeft().setEnabled(false);
        chart.getAxisLeft().setSpaceTop(0f);
        // A left-axis minimum of 0 makes bars grow from a zero baseline.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisRight().setSpaceTop(0f);
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.setMinOffset(0f);
        chart.getLegend().setEnabled(false);
        chart.setDrawValueAboveBar(false);
        chart.getDescription().setEnabled(false);
        // No-data text is empty, so a cleared chart draws nothing; emptyLabel carries the message
        // instead.
        chart.setNoDataText("");
        chart.setTouchEnabled(false);
    }

    public void setIncomeVsExpenditureData(List<ChartEntry> data) {
        // For null or empty data the chart is cleared and both totals show zero, formatted the
        // same two-step way as real values.
        if (data == null || data.isEmpty()) {
            chart.clear();
            final String zeroAmount = formatAmount(NumberUtils.formatAmount(0.0));
            incomeLabel.setText(zeroAmount);
            expenditureLabel.setText(zeroAmount);
            emptyLabel.setVisibility(VISIBLE);
            return;
        }

        emptyLabel.setVisibility(GONE);
        BarData barData = buildChartData(data);
        chart.setData(barData);
        // invalidate makes the chart redraw with the new data.
        chart.invalidate();
    }

    private BarData buildChartData(List<ChartEntry> data) {
        List<IBarDataSet> entries = new LinkedList<>();

        // Both totals are reset to zero first, so a side missing from the data reads zero instead
        // of keeping a stale value.
        final String zeroAmount = formatAmount(NumberUtils.formatAmount(0.0));
        incomeLabel.setText(zeroAmount);
        expenditureLabel.setText(zeroAmount);

        for (ChartEntry e : data) {
            final String summaryValue = formatAmount(NumberUtils.formatAmount(e.value));
            // An entry labelled "~R~" becomes the income bar at x 0 in c9; every other label goes
            // to x 1 in c7. E.g. ("~R~", 1500.0) and another entry with 900.0 give bars of 1500
            // and 900. Several non-"~R~" entries each add a set at x 1, and the label keeps the
            // last one's value.
            if ("~R~".equals(e.label)) {
                entries.add(createDataSet(e, 0, R.color.c9));
                incomeLabel.setText(summaryValue);
            } else {
                entries.add(createDataSet(e, 1, R.color.c7));
                expenditureLabel.setText(summaryValue);
            }
        }
        BarData barData = new BarData(entries);
        // A width of 0.68 x-units for bars at x 0 and 1 leaves a 0.32 gap between them.
        barData.setBarWidth(0.68f);
        return barData;
    }

    private BarDataSet createDataSet(ChartEntry dataEntry, int barPosition, int barColorId) {
        // The double value is cast to float for the chart entry.
        BarEntry barEntry = new BarEntry(barPosition, (float) dataEntry.value);
        // One data set per bar lets each bar have its own colour; the label is null because the
        // legend is disabled.
        BarDataSet barDataSet = new BarDataSet(Collections.singletonList(barEntry), null);
        barDataSet.setColor(ContextCompat.getColor(getContext(), barColorId));
        barDataSet.setDrawValues(false);
        return barDataSet;
    }

    public final static class BindingAdapter {
        @androidx.databinding.BindingAdapter("incomeVsExpenditureChartData")
        public static void bindIncomeVsExpenditureData(IncomeVsExpenditureChartView chartView, List<ChartEntry> data) {
            chartView.setIncomeVsExpenditureData(data);
        }
    }
}
