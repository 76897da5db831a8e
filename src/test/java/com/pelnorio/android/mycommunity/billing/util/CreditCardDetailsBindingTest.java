package com.pelnorio.android.mycommunity.billing.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.CreditCard;
import com.pelnorio.android.mycommunity.databinding.FragmentCreditCardDetailsBinding;
import com.pelnorio.android.mycommunity.databinding.FragmentCreditCardDetailsBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The stored card as the card screen shows it: only the last four digits, and the expiry as month/year.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardDetailsBindingTest {

    /**
     * Views are inflated with the application context, so layouts and strings resolve as in the
     * app.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cardShowsLastFourDigitsAndExpiry() {
        CreditCard card = new CreditCard();
        // Only the last four digits, 4242, may be shown; the leading digits are checked to be
        // absent.
        card.setCreditCardNumber("4111111111114242");
        card.setHolder("J DOE");
        card.setExpiryMonth(3);
        card.setExpiryYear(2027);

        FragmentCreditCardDetailsBinding binding = bind(card);

        String shown = binding.cardNumberText.getText().toString();
        assertEquals(context.getString(R.string.credit_card_number_mask, "4242"), shown);
        assertFalse(shown.contains("41111111"));
        // The month is padded to two digits: month 3 and year 2027 show as "03/2027".
        assertEquals("03/2027", binding.expiryText.getText().toString());
        assertEquals(View.VISIBLE, binding.cardView.getVisibility());
    }

    @Test
    public void noCardShowsTheEmptyView() {
        // A null card must not fail the binding; it swaps the card view for the empty view.
        FragmentCreditCardDetailsBinding binding = bind(null);
        assertEquals(View.GONE, binding.cardView.getVisibility());
        assertEquals(View.VISIBLE, binding.noDataView.getVisibility());
    }

    private FragmentCreditCardDetailsBinding bind(CreditCard card) {
        View root = LayoutInflater.from(context).inflate(R.layout.fragment_credit_card_details, null, false);
        FragmentCreditCardDetailsBinding binding = new FragmentCreditCardDetailsBindingImpl(null, root);
        binding.setCreditCard(card);
        // Applies the bound values at once; without it the views still hold the layout defaults
        // when asserted.
        binding.executePendingBindings();
        return binding;
    }
}
