/*
 * A package-private base card for the financial widgets that stores a currency string and formats
 * amounts with it. Subclasses read it through getCurrency for data binding or call formatAmount,
 * which fills the financial_amount format resource with the currency and the amount. setCurrency
 * rejects null, but until it is first called the stored currency is null.
 */
package com.pelnorio.android.mycommunity.financials.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

abstract class CurrencyAwareCardView extends CardView {

    private String currency;

    public CurrencyAwareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyAwareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCurrency(String currency) {
        Preconditions.checkNotNull(currency, "Currency can't be null");

        this.currency = currency;
    }

    protected String getCurrency() {
        return currency;
    }

    protected String formatAmount(String amount) {
        // The currency is the first format argument and the amount the second; the amount string
        // is inserted as given.
        return getContext().getString(R.string.financial_amount, currency, amount);
    }
}
