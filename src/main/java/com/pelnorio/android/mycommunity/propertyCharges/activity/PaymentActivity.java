package com.pelnorio.android.mycommunity.propertyCharges.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelnorio.android.mycommunity.core.framework.BaseActivity;
import com.pelnorio.android.mycommunity.propertyCharges.fragment.PaymentFragment;

/**
 * The activity which hosts the payment web page; the payment system url comes from the launching
 * intent.
 */
public class PaymentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initObservableCache();
    }

    /**
     * A fragment is posted only when none with this tag exists, so after recreation the restored
     * fragment keeps its state. The base url comes from the "payment_system_base_url" extra.
     */
    private void initObservableCache() {
        PaymentFragment paymentFragment = (PaymentFragment) getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getSimpleName());
        if (paymentFragment == null) {
            postFragment(PaymentFragment.newInstance(getIntent().getStringExtra("payment_system_base_url")));
        }
    }
}
