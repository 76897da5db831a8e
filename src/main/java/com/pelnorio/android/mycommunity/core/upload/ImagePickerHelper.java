/*
 * Builds a chooser that offers camera apps alongside a gallery picker, then works out which image
 * the user returned. createImagePickerIntent makes a temp image file and records its URI in
 * outputUri for camera apps to write into. resolveResultUri later uses outputUri for a camera
 * result, or the returned URI for a gallery result, deleting the unused temp file in that case.
 * saveState and restoreState carry outputUri across activity recreation, and
 * createImagePickerIntent or restoreState must have set it before resolveResultUri or
 * deleteTempFile runs.
 */
package com.pelnorio.android.mycommunity.core.upload;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.pelnorio.android.mycommunity.core.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

/**
 * Helper for creating image picker intent for camera or gallery.
 */
public class ImagePickerHelper {

    /**
     * URI of the temp file the camera writes to; null until createImagePickerIntent succeeds or
     * restoreState supplies a saved value.
     */
    private Uri outputUri;

    /**
     * Creates image picker intent for camera or gallery.
     *
     * @return a chooser containing an intent for image capture as well as image
     * selection from the devices gallery, both using the provided dialog title.
     */
    public Intent createImagePickerIntent(
            @NonNull final Context context,
            @NonNull final String chooserTitle) {
        try {
            File tempImage = FileUtils.createImageFile();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                outputUri = FileProvider.getUriForFile(context,
                        "com.pelnorio.MyCommunity.PearlIsland.fileprovider", tempImage);
            } else {
                outputUri = Uri.fromFile(tempImage);
            }

            return createChooserIntent(context, chooserTitle, outputUri);
        } catch (IOException e) {
            Timber.e(e, "Couldn't create camera image output file.");
            // Returns null when the temp file can't be created; createChooserIntent likewise
            // returns null when no camera app resolves, so callers must accept a null intent.
            return null;
        }
    }

    private Intent createChooserIntent(
            @NonNull final Context context,
            @NonNull final String title,
            @NonNull final Uri imageOutputUri) {

        List<Intent> intents = new LinkedList<>();
        grantAndAddIntents(context, createCameraIntent(imageOutputUri), intents, imageOutputUri);

        // The gallery intent is the chooser's main target and each per-package camera intent is
        // added as an initial extra entry, so both kinds appear in one list.
        return !intents.isEmpty()
                ? Intent.createChooser(createGalleryIntent(), title)
                .putExtra(
                        Intent.EXTRA_INITIAL_INTENTS,
                        intents.toArray(new Parcelable[intents.size()]))
                : null;
    }

    private Intent createCameraIntent(@NonNull final Uri imageOutputUri) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                .putExtra("return-data", true)
                .putExtra(MediaStore.EXTRA_OUTPUT, imageOutputUri);
    }

    private Intent createGalleryIntent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return new Intent(
                    Intent.ACTION_OPEN_DOCUMENT, null)
                    .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
        } else {
            return new Intent(Intent.ACTION_GET_CONTENT, null)
                    .putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    .setType("image/*");
        }
    }

    private static void grantAndAddIntents(
            @NonNull final Context context,
            @Nullable final Intent intent,
            @NonNull final List<Intent> intents,
            @NonNull final Uri outputFileUri) {

        if (intent == null) {
            return;
        }

        PackageManager packageManager = context.getPackageManager();
        // One explicit intent is built per camera activity, and that package is granted read and
        // write access to the output URI so it can store the photo there.
        for (ResolveInfo res : packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
            Intent newIntent = new Intent(intent).setPackage(res.activityInfo.packageName);
            context.grantUriPermission(res.activityInfo.packageName, outputFileUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intents.add(newIntent);
        }
    }

    public Uri resolveResultUri(Context context, Intent data) {
        // A gallery result means the temp file was never written, so it is removed before the
        // returned URI is used.
        boolean isCamera = isCameraResult(data);
        if (!isCamera) {
            deleteTempFile(context);
        }

        return selectUri(data, isCamera);
    }

    public void deleteTempFile(Context context) {
        if ("file".equals(outputUri.getScheme())) {
            if (new File(outputUri.getPath()).delete()) {
                Timber.d("Deleted temp file: %s", outputUri);
            } else {
                Timber.w("Could not delete temp file: %s", outputUri);
            }
        } else {
            // For a content URI the delete counts as successful only when exactly one row is
            // removed.
            if (context.getContentResolver().delete(outputUri, null, null) == 1) {
                Timber.d("Deleted temp file: %s", outputUri);
            } else {
                Timber.w("Could not delete temp file: %s", outputUri);
            }
        }
    }

    private boolean isCameraResult(@Nullable Intent resultData) {
        boolean isCamera = true;
        // Null data, or data without a URI, counts as a camera result, since camera apps given
        // EXTRA_OUTPUT may return nothing. Example: a gallery pick returns a content URI with a
        // null action, so isCamera becomes false.
        if (resultData != null && resultData.getData() != null) {
            String action = resultData.getAction();
            isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        return isCamera;
    }

    private Uri selectUri(Intent data, boolean isCamera) {
        return isCamera ? outputUri : data.getData();
    }

    public void saveState(Bundle outState) {
        // Saved under "cameraOutputUri" so a camera result arriving after the activity is
        // recreated can still find the file.
        outState.putParcelable("cameraOutputUri", outputUri);
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A null bundle leaves the current outputUri untouched.
            outputUri = savedInstanceState.getParcelable("cameraOutputUri");
        }
    }

}
