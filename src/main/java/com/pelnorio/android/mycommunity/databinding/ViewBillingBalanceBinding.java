/*
 * Base binding for a billing balance panel holding three text views: available credit, current
 * balance amount and current balance label. The implementation fills them in from the
 * BillingBalance given to setBillingBalance.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBillingBalanceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView availableCreditText;
    @NonNull
    public final android.widget.TextView currentBalanceLabel;
    @NonNull
    public final android.widget.TextView currentBalanceText;
    /**
     * The last balance passed to setBillingBalance, which may be null. Each binding pass reads it
     * once.
     */
    @Nullable
    protected com.pelnorio.android.mycommunity.data.entity.BillingBalance mBillingBalance;

    /**
     * Parameter order (available credit, current balance text, label) differs from field order,
     * and subclasses must follow parameter order.
     */
    protected ViewBillingBalanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull android.widget.TextView availableCreditText
        , @NonNull android.widget.TextView currentBalanceText
        , @NonNull android.widget.TextView currentBalanceLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.availableCreditText = availableCreditText;
        this.currentBalanceLabel = currentBalanceLabel;
        this.currentBalanceText = currentBalanceText;
    }
    public abstract void setBillingBalance(@Nullable com.pelnorio.android.mycommunity.data.entity.BillingBalance BillingBalance);
}
