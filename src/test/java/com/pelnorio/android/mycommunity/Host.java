package com.pelnorio.android.mycommunity;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's side of the job tests: the device's storage, and the apps the host has that the app
 * hands work to (camera, file viewer, DownloadManager), as Robolectric's shadows answer them.
 */
public final class Host {

    private Host() {
    }

    /**
     * A fresh device process before the app starts: one mounted external storage holding the
     * public folders (Robolectric keeps them apart), and no FileProvider roots kept from the
     * last test's process; the app may write to it.
     */
    public static void storage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // FileProvider keeps its path roots in a static cache that outlives a test. Clearing it
        // makes the roots be read again from this test's storage.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The public folders are put under the mounted external storage, so files the app puts
        // there sit on the one storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    }

    /** A file viewer installed on the host, for the app's VIEW intents. */
    public static void viewer() throws Exception {
        ComponentName viewer = new ComponentName("host.viewer", "host.viewer.ViewerActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        for (boolean typed : new boolean[] {false, true}) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            filter.addDataScheme("content");
            if (typed) {
                filter.addDataType("*/*");
            }
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        }
    }

    /** A small photo file in the device's storage, as the host's gallery would hand it back. */
    public static Uri photo() throws Exception {
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "damage.jpg");
        photo.getParentFile().mkdirs();
        // A 4x4 RGB image. ImageIO's JPEG writer takes no alpha channel.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return Uri.fromFile(photo);
    }

    /** A camera app installed on the host, for the app's capture intents. */
    public static void camera() {
        ComponentName camera = new ComponentName("host.camera", "host.camera.CaptureActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
    }

    public static DownloadManager downloadManager() {
        return (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Does the host DownloadManager's work: fetches each queued file into its destination and
     * marks it successful, then lets the app's polling see it.
     */
    public static void completeDownloads() throws Exception {
        long deadline = System.currentTimeMillis() + 10000;
        boolean done = false;
        while (!done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            // The round that finds any pending request completes all of them, and the loop then
            // ends; requests queued after that round are left pending.
            for (DownloadManager.Request request : requests()) {
                if (shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                    File file = new File(shadowOf(request).getDestination().getPath());
                    file.getParentFile().mkdirs();
                    // The file is fetched from the request's own URI; REPLACE_EXISTING lets it
                    // overwrite a file that is already there.
                    try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                    // Both sizes equal the file length and are set before the status, as for a
                    // finished download.
                    shadowOf(request).setTotalSize(file.length());
                    shadowOf(request).setBytesSoFar(file.length());
                    shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                    done = true;
                }
            }
            Thread.sleep(50);
        }
        assertTrue("no download was queued", done);
        // Gives the app's polling, which runs on the watched pool and the main looper, time to see
        // the finished status.
        AppFlow.settle();
        AppFlow.idle();
    }

    /** Waits until the host's DownloadManager has a queued download, its size not known yet. */
    public static void pendingDownloads() throws Exception {
        for (long deadline = System.currentTimeMillis() + 10000; System.currentTimeMillis() < deadline; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (DownloadManager.Request request : requests()) {
                if (shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                    // -1 is DownloadManager's value for a total size that is not known.
                    shadowOf(request).setTotalSize(-1);
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        throw new AssertionError("no download was queued");
    }

    /** The names of the files queued with the host's DownloadManager. */
    public static List<String> queued() {
        List<String> names = new ArrayList<>();
        for (DownloadManager.Request request : requests()) {
            names.add(shadowOf(request).getUri().getLastPathSegment());
        }
        return names;
    }

    /** The requests queued with the host's DownloadManager, by id. */
    private static List<DownloadManager.Request> requests() {
        ShadowDownloadManager manager = shadowOf(downloadManager());
        List<DownloadManager.Request> requests = new ArrayList<>();
        // Ids 0 to 49 are probed one by one; a request with a higher id is not seen.
        for (long id = 0; id < 50; id++) {
            if (manager.getRequest(id) != null) {
                requests.add(manager.getRequest(id));
            }
        }
        return requests;
    }

    /** The app asked the host to open the downloaded file (a chooser over a VIEW intent). */
    public static void assertOpened(Activity activity, String fileName) {
        Intent view = null;
        // Consumes every start request. The last chooser that wraps a VIEW intent wins; other
        // intents are skipped.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            Intent chosen = Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : null;
            view = chosen != null && Intent.ACTION_VIEW.equals(chosen.getAction()) ? chosen : view;
        }
        assertNotNull("nothing was opened", view);
        // The message of the assertion is the URI that was opened.
        assertTrue(view.getData().toString(), view.getData().toString().endsWith(fileName));
    }
}
