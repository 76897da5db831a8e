package com.pelnorio.android.mycommunity.documents;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.AppFlow;
import com.pelnorio.android.mycommunity.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Documents and meetings jobs, from the app's start, as the owner of property 101. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsJobTest {

    @Test
    public void browseDocuments() throws Exception {
        Activity documents = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "documents");
        assertNotNull(AppFlow.find(documents.findViewById(R.id.documents_recycler_view), "By-laws"));
        assertNotNull(AppFlow.find(documents.findViewById(R.id.documents_recycler_view), "Building by-laws"));
        assertFalse(AppFlow.shown(documents.getWindow().getDecorView(), "There is nothing to show here yet."));
    }

    @Test
    public void meetingNotices() throws Exception {
        Activity meetings = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "meetings");
        assertNotNull(AppFlow.find(meetings.getWindow().getDecorView(), "Annual General Meeting"));
        assertFalse(AppFlow.shown(meetings.getWindow().getDecorView(), "There is nothing to show here yet."));
    }

    @Test
    public void downloadOpenAndRedownloadDocument() throws Exception {
        Host.storage();
        Activity documents = AppFlow.openFromDrawer("owner@pearlisland.example", "pearl123", "Pearl Tower", "documents");
        View list = documents.findViewById(R.id.documents_recycler_view);
        Host.viewer();
        // The first tap on a file not yet on the device starts a download, which opens the file
        // only once completed.
        assertTrue(AppFlow.click(list, "bylaws.pdf"));
        Host.completeDownloads();
        Host.assertOpened(documents, "bylaws.pdf");
        assertFalse("the progress is closed once the file opens", ShadowDialog.getLatestDialog().isShowing());

        // A second tap on the downloaded file asks first whether to download it again.
        AppFlow.click(list, "bylaws.pdf");
        AppFlow.idle();
        confirmation(DialogInterface.BUTTON_NEUTRAL);
        AppFlow.idle();
        // No download is completed before this check, so the neutral choice opens the copy already
        // fetched.
        Host.assertOpened(documents, "bylaws.pdf");

        AppFlow.click(list, "bylaws.pdf");
        AppFlow.idle();
        confirmation(DialogInterface.BUTTON_POSITIVE);
        // The positive choice downloads again, so the file opens only after this download
        // completes.
        Host.completeDownloads();
        Host.assertOpened(documents, "bylaws.pdf");
        // Three taps on bylaws.pdf leave one request in the download manager.
        assertEquals(1, shadowOf(Host.downloadManager()).getRequestCount());

        // A second download on the same screen, cancelled from its own progress dialog.
        assertTrue(AppFlow.click(list, "agm-minutes.pdf"));
        // The download is left unfinished so that its progress dialog can be cancelled.
        Host.pendingDownloads();
        // Bounded to ten seconds of wall time, so a dialog that never shows ends the wait instead
        // of hanging the test.
        for (long end = System.currentTimeMillis() + 10000; !ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle(); // the progress dialog comes with the download's first status
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.download_cancel_button).performClick();
        AppFlow.idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The cancelled file is no longer queued; only the first file remains.
        assertEquals(Arrays.asList("bylaws.pdf"), Host.queued());
    }

    /**
     * The latest dialog must be an androidx AlertDialog, or the cast throws.
     */
    private static void confirmation(int button) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

}
