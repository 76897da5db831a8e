/*
 * Shows the fees collected in each month as one bar per month in a card. The constructor inflates
 * the layout and styles the chart once, including its own text for the no-data state. setData
 * clears the chart, then rebuilds a single bar data set whose x positions are list indices,
 * labelled through a matching array of month labels. A static binding adapter forwards bound lists
 * to setData.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.MonthlyCollectionDetail;

import java.util.LinkedList;
import java.util.List;

/**
 * A custom view that displays the amount of collected fees per month
 * in a bar chart.
 */
public class MonthlyCollectionDetailsView extends CardView {

    private static final int axisLineColor = Color.rgb(204, 204, 204);
    private static final int axisLabelColor = Color.rgb(153, 153, 153);

    private static final int barColor = Color.rgb(6, 149, 208);

    private BarChart barChart;

    public MonthlyCollectionDetailsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthlyCollectionDetailsView(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.view_monthly_collection_details, this, true);

        // The chart can only be looked up after inflation; every later call relies on this
        // reference.
        barChart = findViewById(R.id.collection_details_chart);

        int textColor = ContextCompat.getColor(context, R.color.c4);

        barChart.getXAxis().setTextColor(textColor);
        barChart.getXAxis().setTextSize(6.0F);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        barChart.getXAxis().setLabelRotationAngle(-45.0F);
        barChart.getXAxis().setAxisLineColor(axisLineColor);
        barChart.getXAxis().setGridColor(axisLabelColor);

        barChart.getAxisLeft().setTextColor(textColor);
        barChart.getAxisLeft().setTextSize(6.0F);
        barChart.getAxisLeft().setAxisLineColor(axisLineColor);
        barChart.getAxisLeft().setDrawGridLines(true);
        barChart.getAxisLeft().setGridColor(axisLabelColor);
        barChart.getAxisLeft().setValueFormatter(new YAxisValueFormatter());

        barChart.getAxisRight().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.setDescription(null);
        // This text appears whenever the chart holds no data, as it does after setData receives a
        // null or empty list.
        barChart.setNoDataText(getContext().getString(R.string.financial_chart_empty_label));
        barChart.setNoDataTextColor(textColor);

        // Disable gestures
        barChart.setTouchEnabled(false);
    }

    public void setData(List<MonthlyCollectionDetail> data) {
        // Clearing first means a null or empty list shows the no-data text instead of the previous
        // bars.
        barChart.clear();

        if (data == null || data.isEmpty()) {
            return;
        }

        // Entry i and labels[i] come from the same list element, so IndexAxisValueFormatter turns
        // x value 2 back into the third month's label.
        List<BarEntry> entries = new LinkedList<>();
        String[] labels = new String[data.size()];

        for (int i = 0; i < data.size(); i++) {
            MonthlyCollectionDetail collectionDetail = data.get(i);
            entries.add(new BarEntry(i, collectionDetail.getCollectedFees().floatValue()));
            labels[i] = collectionDetail.getLabel();
        }

        // The data set has no label, because the chart's legend is disabled and no separate legend
        // is filled here.
        BarDataSet dataSet = new BarDataSet(entries, null);
        dataSet.setDrawValues(false);
        dataSet.setColor(barColor);

        BarData barData = new BarData(dataSet);

        // One forced label per bar keeps the tick labels on the integer x positions of the bars.
        barChart.getXAxis().setLabelCount(data.size(), true);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        barChart.setData(barData);
        barChart.invalidate();
    }

    /**
     * Static entry point for data binding; passes the bound list straight to setData.
     */
    public static final class BindingAdapter {

        public static void bindData(
                MonthlyCollectionDetailsView view, List<MonthlyCollectionDetail> data) {
            view.setData(data);
        }
    }

}
