package com.pelnorio.android.mycommunity.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.activity.LoginActivity;
import com.pelnorio.android.mycommunity.dashboard.activity.DashboardActivity;
import com.pelnorio.android.mycommunity.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from the launcher, and the minimum-version block, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobTest {

    /**
     * Path relative to the working directory of the run. raisedMinimumServer reads this seed and
     * writes a copy with the minimum version code raised.
     */
    private static final String SEED = "stubs/com/pelnorio/android/mycommunity/stub/server/seed.json";

    @Test
    public void ownerSignsInAndReachesTheDashboard() {
        Activity next = AppFlow.signIn("owner@pearlisland.example", "pearl123");

        assertTrue(next instanceof DashboardActivity);
        assertTrue(next.getIntent().getBooleanExtra("com.pelnorio.android.mycommunity.LOAD_PROPERTIES", false));
        MyCommunityApp app = (MyCommunityApp) RuntimeEnvironment.getApplication();
        assertEquals("owner@pearlisland.example", app.getSession().getUsername());
        assertFalse(app.getSession().isMinimumVersion());
        AccountManager accounts = AccountManager.get(app);
        Account account = accounts.getAccountsByType("com.pelnorio.MyCommunity.PearlIsland")[0];
        assertEquals("owner@pearlisland.example", account.name);
        assertNotNull(accounts.peekAuthToken(account, "access_token"));
    }

    @Test
    public void minimumVersionAboveTheInstalledOneBlocksTheApp() throws Exception {
        try (StubServer server = raisedMinimumServer()) {
            AppFlow.launch();
            MyCommunityApp app = (MyCommunityApp) RuntimeEnvironment.getApplication();
            // The remote config arrives asynchronously. Idling at most 50 times means a flag that
            // never flips fails at the assertion instead of looping forever.
            for (int i = 0; i < 50 && !app.getSession().isMinimumVersion(); i++) {
                AppFlow.idle();
            }

            assertTrue(app.getSession().isMinimumVersion());
            assertBlocked();
        } finally {
            // Try-with-resources closes the raised server before this finally runs, whether or not
            // the assertions passed.
            AppFlow.startServer();
        }
    }

    @Test
    public void minimumVersionRaisedWhileTheLoginScreenIsPausedBlocksItOnResume() throws Exception {
        try (StubServer server = raisedMinimumServer()) {
            // Delays the config answer so that it lands after the login screen has been paused.
            server.delay("remote-config", 3000);
            ActivityController<LoginActivity> login = AppFlow.launch();
            login.pause();
            MyCommunityApp app = (MyCommunityApp) RuntimeEnvironment.getApplication();
            // Bounded by 20 seconds of wall-clock time rather than by a count, because the delayed
            // answer needs real time to pass, not just idling.
            for (long end = System.currentTimeMillis() + 20000; !app.getSession().isMinimumVersion() && System.currentTimeMillis() < end; ) {
                AppFlow.idle();
            }
            assertTrue(app.getSession().isMinimumVersion());

            // The block is checked only after resuming, so it must appear when the screen comes
            // back.
            login.resume();
            AppFlow.idle();
            assertBlocked();
        } finally {
            AppFlow.startServer();
        }
    }

    /** A server stand-in whose remote config asks for version code 101 (the app is 100); the app points at it. */
    private static StubServer raisedMinimumServer() throws Exception {
        File seed = File.createTempFile("seed", ".json");
        try {
            String raised = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)
                    .replace("\"minimum_version_code\": 100", "\"minimum_version_code\": 101");
            Files.write(seed.toPath(), raised.getBytes(StandardCharsets.UTF_8));
            // Set before start and cleared in finally, even if start throws, so it does not reach
            // later servers.
            System.setProperty("mycommunity.stub.seed", seed.getPath());
            StubServer server = StubServer.start();
            // Left set, unlike the seed, so the app keeps reaching this server for the rest of the
            // test.
            System.setProperty("mycommunity.server", server.url());
            return server;
        } finally {
            System.clearProperty("mycommunity.stub.seed");
            seed.delete();
        }
    }

    /** The non-cancelable dialog asking for the latest version is showing. */
    private static void assertBlocked() {
        Dialog alert = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs without the standard message view are skipped. If several match, the last
            // showing one is kept.
            TextView message = dialog.findViewById(android.R.id.message);
            if (dialog.isShowing() && message != null
                    && "Please install the latest version of the app.".equals(message.getText().toString())) {
                alert = dialog;
            }
        }
        assertNotNull(alert);
        // Not cancelable, so the back key cannot dismiss the block.
        assertFalse(shadowOf(alert).isCancelable());
    }
}
