package com.pelnorio.android.mycommunity.billing;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import android.content.pm.ResolveInfo;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.billing.activity.BillingAddressActivity;
import com.pelnorio.android.mycommunity.billing.activity.StatementDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Billing jobs. Nothing in the app opens the billing screens (their drawer section is hidden),
 * so they are started as the host starts a declared activity, by its action, after signing in.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingJobTest {

    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class,
            com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class,
            com.pelnorio.android.mycommunity.data.MyCommunityContentProvider.class,
            com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class,
            com.pelnorio.android.mycommunity.billing.activity.CreditCardDetailsActivity.class,
            BillingAddressActivity.class, StatementDetailsActivity.class};

    @Before
    public void signIn() {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
    }

    /** BI3 */
    @Test
    public void statementDetailsShowItsContent() {
        Activity details = start(new Intent("com.pelnorio.MyCommunity.PearlIsland.action.service.statement_details")
                .putExtra("com.pelnorio.android.mycommunity.EMAIL_ID", 900L));
        WebView web = (WebView) find(details.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadData().data.contains("Statement ST-100"));
    }

    /** BI4 */
    @Test
    public void storedCardIsDeletedAfterConfirmation() {
        Activity card = start(new Intent("com.pelnorio.MyCommunity.PearlIsland.action.service.credit_card_details").putExtra("parent", 2));
        assertNotNull(find(card.getWindow().getDecorView(), "4242"));

        shadowOf(card).clickMenuItem(R.id.action_delete_credit_card);
        AppFlow.idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppFlow.idle();
        assertNull(find(card.getWindow().getDecorView(), "4242"));
    }

    private static Activity start(Intent intent) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        try {
            Activity activity = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            AppFlow.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
