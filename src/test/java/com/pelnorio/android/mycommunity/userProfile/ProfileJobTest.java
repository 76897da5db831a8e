package com.pelnorio.android.mycommunity.userProfile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.changeLanguage.activity.ChangeLanguageActivity;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.feedback.activity.SendFeedbackActivity;
import com.pelnorio.android.mycommunity.feedback.activity.SendFeedbackDoneActivity;
import com.pelnorio.android.mycommunity.managerDetails.activity.ManagerDetailsActivity;
import com.pelnorio.android.mycommunity.userProfile.activity.ContactActivity;
import com.pelnorio.android.mycommunity.userProfile.activity.UserProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile and the screens it leads to, and the manager details from the
 * drawer, after signing in as the owner against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobTest {

    @Test
    public void profileShowsMyDetails() {
        UserProfileActivity profile = openProfile();

        assertEquals("owner@pearlisland.example", text(profile, R.id.user_profile_email_value));
        assertEquals("0290001111", text(profile, R.id.user_profile_phone_value));
    }

    @Test
    public void contactShowsTheManagerOfTheCurrentProperty() {
        UserProfileActivity profile = openProfile();
        press(profile, "Contact");

        ContactActivity contact = AppFlow.next(profile);

        assertEquals("Pearl Strata Management", text(contact, R.id.name_text));
    }

    @Test
    public void managerDetailsCallAndWebsite() {
        DashboardActivity dashboard = (DashboardActivity) AppFlow.signIn("owner@pearlisland.example", "pearl123");
        AppFlow.idle();
        // Every start the dashboard queued is drained, so that AppFlow.next below finds the
        // manager screen. The empty body is intended.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the dashboard's own reopening for the detailed property is left aside
        }
        AppFlow.openDrawer(dashboard);
        // The drawer is opened first, so the row is shown when it is clicked.
        AppFlow.shownRow(dashboard.findViewById(R.id.drawer_info_container_navigation_recycler_view), "Manager details").performClick();
        ManagerDetailsActivity details = AppFlow.next(dashboard);
        assertEquals("0290002222", text(details, R.id.phone_text));
        assertTrue("details card shown", details.findViewById(R.id.details_card).isShown());

        // ACTION_CALL needs CALL_PHONE, so the permission is granted before the number is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.phone_text).performClick();
        // The call is looked for among the application's started activities; the website, below,
        // among the screen's own.
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0290002222", call.getDataString());

        details.findViewById(R.id.website_text).performClick();
        Intent browser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://strata.example", browser.getDataString());
    }

    @Test
    public void pickingALanguageStoresItAndRestartsAtLogin() {
        UserProfileActivity profile = openProfile();
        press(profile, "Change language");
        ChangeLanguageActivity languages = AppFlow.next(profile);
        RecyclerView list = languages.findViewById(R.id.languages_recycler_view);
        // textsOf joins every text in the row, so the row must hold "English" and nothing more.
        assertEquals("English", textsOf(list.getChildAt(0)));

        list.getChildAt(0).performClick();

        // Picking a language restarts at login and clears the task, so no screen in the old
        // language is left.
        Intent restart = shadowOf(languages).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The code is saved in the global prefs under "selected_language_code"; null means nothing
        // was saved.
        assertEquals("en", RuntimeEnvironment.getApplication()
                .getSharedPreferences("MyCommunityGlobalPrefs", Context.MODE_PRIVATE).getString("selected_language_code", null));
    }

    @Test
    public void feedbackChecksTheAddressThenSends() {
        UserProfileActivity profile = openProfile();
        press(profile, "Send feedback");
        SendFeedbackActivity feedback = AppFlow.next(profile);

        type(feedback, R.id.name_input, "Olivia Owner");
        // The address error shows while typing, before Send is pressed.
        type(feedback, R.id.email_input, "olivia-at-home");
        type(feedback, R.id.text_input, "The lift is slow.");
        assertEquals(feedback.getString(R.string.send_feedback_invalid_email),
                String.valueOf(((TextInputLayout) feedback.findViewById(R.id.fb_email)).getError()));

        type(feedback, R.id.email_input, "owner@pearlisland.example");
        // The screen is recreated with a valid address, and Send must come back enabled.
        feedback = AppFlow.recreate(feedback); // as turning the device does: Send stays on
        assertTrue(shadowOf(feedback).getOptionsMenu().findItem(R.id.action_send).isEnabled());
        assertTrue(shadowOf(feedback).clickMenuItem(R.id.action_send));
        AppFlow.idle();

        SendFeedbackDoneActivity done = AppFlow.next(feedback);
        assertTrue(AppFlow.find(done.getWindow().getDecorView(), "Your feedback has been sent.").isShown());
        press(done, "OK");
        // OK closes the done screen.
        assertTrue(done.isFinishing());
    }

    // ---------------------------------------------------------------------------------------------

    /** Signs in and opens the profile from the drawer header. */
    private static UserProfileActivity openProfile() {
        DashboardActivity dashboard = (DashboardActivity) AppFlow.signIn("owner@pearlisland.example", "pearl123");
        AppFlow.idle();
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the dashboard's own reopening for the detailed property is left aside
        }
        ((View) dashboard.findViewById(R.id.properties_title).getParent()).performClick();
        return AppFlow.next(dashboard);
    }

    /** Clicks the shown button with this word, as a user reads it. */
    private static void press(Activity activity, String word) {
        View button = AppFlow.find(activity.getWindow().getDecorView(), word);
        // A height above zero means the button is laid out, not just flagged visible.
        assertTrue(word + " shown", button != null && button.isShown() && button.getHeight() > 0);
        button.performClick();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        AppFlow.idle();
    }

    /** The text of a view, once its screen has loaded it. */
    private static String text(Activity activity, int id) {
        // Waits up to ten seconds, idling each round, for the text to load. After that the text is
        // returned as it stands, which may be empty.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; AppFlow.idle()) {
            TextView view = activity.findViewById(id);
            if (view != null && view.getText().length() > 0) {
                break;
            }
        }
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Texts are joined depth first with no separator.
     */
    private static String textsOf(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
