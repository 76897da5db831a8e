/*
 * Plots five monthly series (administrative fund, sink fund, bank balance, investments and service
 * charge arrears) as smooth lines in one chart inside a card, with a horizontally scrolling legend
 * below it. The constructor inflates the layout and styles the axes once. Each setData call
 * rebuilds all five data sets from the list, sets the month labels and the vertical range, and
 * hands the data to the chart. It then copies the chart's legend entries into the
 * ScrollableLegend, because the chart's own legend is switched off. A static binding adapter
 * forwards bound lists to setData.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.util.RegionalisationUtils;
import com.pelnorio.android.mycommunity.data.entity.MonthlyBalance;

import java.util.LinkedList;
import java.util.List;

/**
 * A custom view that displays monthly balances in a line chart.
 */
public class MonthlyBalanceView extends CardView {

    /**
     * Series colours; each line's colour also becomes the marker colour of its legend entry.
     */
    private static final int administrativeFundColor = Color.rgb(255, 198, 0);
    private static final int sinkFundColor = Color.rgb(97, 216, 80);
    private static final int bankBalanceColor = Color.rgb(6, 149, 208);
    private static final int investBalanceColor = Color.rgb(197, 20, 255);
    private static final int arrearsColor = Color.rgb(247, 77, 98);
    private static final int axisLineColor = Color.rgb(204, 204, 204);
    private static final int axisLabelColor = Color.rgb(153, 153, 153);

    private LineChart lineChart;
    private ScrollableLegend legend;

    public MonthlyBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthlyBalanceView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.view_monthly_balance, this, true);

        // Chart styling runs right after inflation, because the chart view exists only once the
        // layout is attached to this card.
        configureChart(context);
        legend = findViewById(R.id.line_chart_legend);
    }

    private void configureChart(Context context) {
        int textColor = ContextCompat.getColor(context, R.color.c4);

        lineChart = findViewById(R.id.line_chart);

        // The x axis sits at the bottom with small labels tilted 45 degrees, so one label per
        // month can fit across the width.
        lineChart.getXAxis().setTextColor(textColor);
        lineChart.getXAxis().setTextSize(6.0F);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setLabelRotationAngle(-45.0F);
        lineChart.getXAxis().setAxisLineColor(axisLineColor);
        lineChart.getXAxis().setGridColor(axisLabelColor);

        lineChart.getAxisLeft().setTextColor(textColor);
        lineChart.getAxisLeft().setTextSize(6.0F);
        lineChart.getAxisLeft().setAxisLineColor(axisLineColor);
        lineChart.getAxisLeft().setDrawGridLines(true);
        lineChart.getAxisLeft().setGridColor(axisLabelColor);
        // Left-axis values are shown as amounts through the shared formatter; the right axis is
        // disabled below, so there is only one scale.
        lineChart.getAxisLeft().setValueFormatter(new YAxisValueFormatter());

        lineChart.getAxisRight().setEnabled(false);
        // The built-in legend is hidden, but setData still reads its computed entries and shows
        // them in the ScrollableLegend instead.
        lineChart.getLegend().setEnabled(false);
        lineChart.setDescription(null);
        lineChart.setNoDataTextColor(textColor);

        // Disable gestures
        lineChart.setTouchEnabled(false);
    }

    public void setData(List<MonthlyBalance> balances) {
        // Old values are cleared first, so a null or empty list leaves the chart with no data
        // instead of the previous months.
        if (lineChart.getData() != null) {
            lineChart.clearValues();
        }

        if (balances == null || balances.isEmpty()) {
            return;
        }

        // One list per series. Each month adds exactly one entry to each list at the same x index,
        // so the five lines align month by month, and index i also selects labels.get(i) on the x
        // axis.
        List<Entry> administrationFundEntries = new LinkedList<>();
        List<Entry> sinkFundEntries = new LinkedList<>();
        List<Entry> bankBalanceEntries = new LinkedList<>();
        List<Entry> investBalanceEntries = new LinkedList<>();
        List<Entry> arrearsEntries = new LinkedList<>();
        List<String> labels = new LinkedList<>();

        // A single min and max are tracked across all five series so that they share one y range;
        // for two months with an arrears low of 20 and an administrative fund high of 300, the
        // axis spans 20 to 300.
        float minValue = Float.MAX_VALUE;
        float maxValue = Float.MIN_VALUE;

        for (int i = 0; i < balances.size(); i++) {
            MonthlyBalance balance = balances.get(i);

            float value = balance.getAdministrativeFundBalance().floatValue();
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
            administrationFundEntries.add(new Entry(i, value));

            value = balance.getSinkFundBalance().floatValue();
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
            sinkFundEntries.add(new Entry(i, value));

            value = balance.getBankBalance().floatValue();
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
            bankBalanceEntries.add(new Entry(i, value));

            value = balance.getInvestBalance().floatValue();
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
            investBalanceEntries.add(new Entry(i, value));

            value = balance.getServiceChargeArrears().floatValue();
            minValue = Math.min(minValue, value);
            maxValue = Math.max(maxValue, value);
            arrearsEntries.add(new Entry(i, value));

            labels.add(balance.getLabel());
        }

        Context context = getContext();
        // The cast assumes the application object is MyCommunityApp; the session's region id selects the
        // regional fund labels.
        MyCommunityApp application = (MyCommunityApp) context.getApplicationContext();
        long sessionId = application.getSession().getPropertyRegionId();

        // With only one month, every line has a single point and so no segment to draw; this flag
        // makes createDataSet draw visible dots instead.
        boolean singlePoint = balances.size() == 1;

        LineDataSet administrationFundSet = createDataSet(
                RegionalisationUtils.getAdministrativeFundLabel(context, sessionId), administrativeFundColor,
                administrationFundEntries, singlePoint);
        LineDataSet sinkFundSet = createDataSet(
                RegionalisationUtils.getSinkFundLabel(context, sessionId), sinkFundColor, sinkFundEntries,
                singlePoint);
        LineDataSet bankBalanceSet = createDataSet(
                context.getString(R.string.financial_overview_bank_balance_label),
                bankBalanceColor, bankBalanceEntries, singlePoint);
        LineDataSet investBalanceSet = createDataSet(
                context.getString(R.string.financial_overview_investment_funds_label),
                investBalanceColor, investBalanceEntries, singlePoint);
        LineDataSet arrearsSet = createDataSet(
                context.getString(R.string.financial_overview_community_arrears_label),
                arrearsColor, arrearsEntries, singlePoint);

        // The order of the data sets here fixes the order of the legend entries read back below.
        LineData data = new LineData(
                administrationFundSet, sinkFundSet, bankBalanceSet, investBalanceSet, arrearsSet);

        // Forcing exactly one label per month puts the labels on the integer indices that
        // IndexAxisValueFormatter maps back to the month strings.
        lineChart.getXAxis().setLabelCount(balances.size(), true);
        lineChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        // Pinning the axis to the data's own extremes stops the chart from adding padding, so the
        // lines fill the full height.
        lineChart.getAxisLeft().setAxisMinimum(minValue);
        lineChart.getAxisLeft().setAxisMaximum(maxValue);

        lineChart.setData(data);

        // Must follow setData, because the chart computes its legend entries from the data it has
        // just received.
        legend.setEntries(lineChart.getLegend().getEntries());

        lineChart.invalidate();
    }

    /**
     * Builds one styled line from prepared entries. Values are never printed on the line, and dots
     * appear only in the single-point case, drawn solid in the line's colour with no hole.
     */
    private LineDataSet createDataSet(
            String label, int color, List<Entry> values, boolean singlePoint) {
        LineDataSet dataSet = new LineDataSet(values, label);

        dataSet.setColor(color);
        dataSet.setDrawValues(false);
        dataSet.setDrawCircles(singlePoint);

        if (singlePoint) {
            dataSet.setCircleColor(color);
            dataSet.setDrawCircleHole(false);
        }
        dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);

        return dataSet;
    }

    /**
     * Static entry point for data binding; forwards a bound list unchanged to setData.
     */
    public static final class BindingAdapter {

        public static void bindData(MonthlyBalanceView view, List<MonthlyBalance> data) {
            view.setData(data);
        }
    }

}
