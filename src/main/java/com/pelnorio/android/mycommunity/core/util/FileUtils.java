package com.pelnorio.android.mycommunity.core.util;

import android.os.Environment;

import androidx.annotation.DrawableRes;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Utils for file specific behavior such as choosing an icon for certain file types and creating image files.
 */

public final class FileUtils {

    /**
     * Shared and not thread-safe. The timestamp uses the device locale and time zone.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());

    /**
     * Matching ignores case and expects the extension without a dot. "jpg" and "jpeg" share an
     * icon, and unknown types get a generic icon.
     */
    public static @DrawableRes int iconForFileType(String fileType) {
        Preconditions.checkNotNull(fileType, "File type can't be null");
        switch (fileType.toLowerCase()) {
            case "pdf":
                return R.drawable.ic_pdf_icon;
            case "png":
                return R.drawable.ic_png_icon;
            case "txt":
                return R.drawable.ic_txt_icon;
            case "doc":
                return R.drawable.ic_doc_icon;
            case "docx":
                return R.drawable.ic_docx_icon;
            case "avi":
                return R.drawable.ic_avi_icon;
            case "xls":
                return R.drawable.ic_xls_icon;
            case "xlsx":
                return R.drawable.ic_xlsx_icon;
            case "gif":
                return R.drawable.ic_gif_icon;
            case "jpg":
            case "jpeg":
                return R.drawable.ic_jpg_icon;
            case "mp4":
                return R.drawable.ic_mp4_icon;
            case "mpeg":
                return R.drawable.ic_mpeg_icon;
            default:
                return R.drawable.ic_ukn_icon;
        }
    }

    /**
     * Returns null when external storage is not mounted or the directory cannot be created.
     */
    public static File getCommunityPicturesDir() {
        File dir = null;

        if ("mounted".equals(Environment.getExternalStorageState())) {
            dir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES), "Community");

            // Try to create if it doesn't exist, fail if it's not possible
            if (!dir.mkdirs() && !dir.exists()) {
                Timber.w("Couldn't create the image directory");
                dir = null;
            }
        }
        return dir;
    }

    public static File createImageFile() throws IOException {
        // Timestamp so we don't override the existing ones
        String timestamp = timestampFormat.format(new Date());
        String imageFileName = "IMG_" + timestamp + "_";

        // Choose the directory to save this file
        File storageDir;
        storageDir = getCommunityPicturesDir();

        // Try to create the file
        return File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
    }

}
