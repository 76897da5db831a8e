package com.pelnorio.android.mycommunity.signup;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelnorio.MyCommunity.PearlIsland.R;

import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.accommodationRating.activity.AccommodationRatingActivity;
import com.pelnorio.android.mycommunity.signup.activity.ChooseCommunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Screens nothing in the app starts, started as the host starts a declared activity after signing in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    /** R1: the rating screen shows its (data-less) layout under its title. */
    @Test
    public void rateMyStayShowsItsScreen() {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
        // The screen is built directly with an empty intent; setup takes it through create, start
        // and resume.
        Activity rating = Robolectric.buildActivity(AccommodationRatingActivity.class,
                new Intent()).setup().get();
        AppFlow.idle();
        // Only the title is checked, since the layout carries no data.
        assertEquals("Rate my stay", rating.getTitle().toString());
    }

    /** A typed name lists the stand-in's matching communities; the chosen one fills the field. */
    @Test
    public void communityIsFoundByNameAndChosen() throws Exception {
        // There is no sign-in here: choosing a community comes before an account exists.
        AppFlow.startServer();
        Activity choose = AppFlow.start(new Intent(RuntimeEnvironment.getApplication(), ChooseCommunityActivity.class));
        View root = choose.getWindow().getDecorView();
        // The search field is tapped first, and settle lets the list it opens appear before
        // typing.
        AppFlow.clickable(root.findViewById(R.id.sign_up_search)).performClick();
        AppFlow.settle();

        ((EditText) root.findViewById(R.id.sign_up_search)).setText("gardens");
        AppFlow.settle();
        // "Pearl Island Tower" does not match "gardens", so the list is filtered, not merely
        // reordered.
        assertNull(AppFlow.find(root, "Pearl Island Tower"));
        assertTrue(AppFlow.click(root.findViewById(R.id.sign_up_search_recycler_view), "Pearl Island Gardens"));
        AppFlow.settle();
        // Picking a row puts that community's full name into the search field.
        assertEquals("Pearl Island Gardens", ((EditText) root.findViewById(R.id.sign_up_search)).getText().toString());
    }
}
