/*
 * Formats chart axis values as money amounts through NumberUtils, for the left axes of the balance
 * and collection charts.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.pelnorio.android.mycommunity.core.util.NumberUtils;

class YAxisValueFormatter implements IAxisValueFormatter {


	@Override
	public String getFormattedValue(float value, AxisBase axis) {
		return NumberUtils.formatAmount(value);
	}
}
