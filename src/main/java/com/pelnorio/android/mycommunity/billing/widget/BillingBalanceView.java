/*
 * Card that shows a billing balance through a data-bound layout inflated into itself;
 * setBillingBalance pushes a balance into the binding and applies it at once.
 */
package com.pelnorio.android.mycommunity.billing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.databinding.ViewBillingBalanceBinding;

public class BillingBalanceView extends CardView {

    private final ViewBillingBalanceBinding binding;

    public BillingBalanceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillingBalanceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // attachToRoot is true, so the layout's views become children of this card.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_billing_balance,
                this, true);
    }

    public void setBillingBalance(BillingBalance billingBalance) {
        // A null balance is ignored, leaving the last bound balance on screen.
        if (billingBalance == null)
            return;
        binding.setBillingBalance(billingBalance);
        // Applies the bindings now instead of on the next frame.
        binding.executePendingBindings();
    }
}
