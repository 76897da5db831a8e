package com.pelnorio.android.mycommunity.signup;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.accommodationRating.activity.AccommodationRatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Screens nothing in the app starts, started as the host starts a declared activity after signing in. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    static final Class<?>[] MAPPER = {androidx.databinding.DataBinderMapperImpl.class,
            com.pelnorio.android.mycommunity.data.CommunityDatabase_Impl.class,
            com.pelnorio.android.mycommunity.data.MyCommunityContentProvider.class,
            com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity.class};

    /** R1: the rating screen shows its (data-less) layout under its title. */
    @Test
    public void rateMyStayShowsItsScreen() {
        AppFlow.signIn("owner@pearlisland.example", "pearl123");
        Activity rating = Robolectric.buildActivity(AccommodationRatingActivity.class,
                new Intent()).setup().get();
        AppFlow.idle();
        assertEquals("Rate my stay", rating.getTitle().toString());
    }
}
