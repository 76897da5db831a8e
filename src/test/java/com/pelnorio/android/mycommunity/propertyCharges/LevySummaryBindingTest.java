package com.pelnorio.android.mycommunity.propertyCharges;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.BasicUnitDetails;
import com.pelnorio.android.mycommunity.databinding.ListItemLevySummaryBinding;
import com.pelnorio.android.mycommunity.databinding.ListItemLevySummaryBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The balance figure of the charges summary: its text, its colour and the pay button. */
@RunWith(RobolectricTestRunner.class)
public class LevySummaryBindingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void balanceIsColouredByPosition() {
        // A credit with a payment URL gets c9 and a visible pay button.
        ListItemLevySummaryBinding credit = bind("1,250.00", "credit", "https://pay.example/");
        assertEquals("1,250.00 credit", credit.balanceText.getText().toString());
        assertEquals(color(R.color.c9), credit.balanceText.getCurrentTextColor());
        assertEquals(View.VISIBLE, credit.paymentButton.getVisibility());

        // A debit gets c7; a null payment URL hides the button.
        ListItemLevySummaryBinding owing = bind("310.50", "debit", null);
        assertEquals("310.50 debit", owing.balanceText.getText().toString());
        assertEquals(color(R.color.c7), owing.balanceText.getCurrentTextColor());
        assertEquals(View.GONE, owing.paymentButton.getVisibility());
    }

    @Test
    public void zeroBalanceIsShownPlainWithoutPosition() {
        // Zero drops the position and uses c8, even for "credit" with a payment URL.
        ListItemLevySummaryBinding zero = bind("0.00", "credit", "https://pay.example/");
        assertEquals("0.00", zero.balanceText.getText().toString());
        assertEquals(color(R.color.c8), zero.balanceText.getCurrentTextColor());
    }

    private ListItemLevySummaryBinding bind(String balance, String position, String paymentUrl) {
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_levy_summary, null, false);
        // The Impl is built directly with no DataBindingComponent.
        ListItemLevySummaryBinding binding = new ListItemLevySummaryBindingImpl(null, root);
        BasicUnitDetails details = new BasicUnitDetails();
        details.setBalance(balance);
        details.setPosition(position);
        // The currency is set but does not appear in the expected balance text.
        details.setCurrency("AED");
        details.setPaymentSystemBaseUrl(paymentUrl);
        binding.setUnitDetails(details);
        // Applies the bindings now instead of on the next frame, so the assertions see them.
        binding.executePendingBindings();
        return binding;
    }

    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }
}
