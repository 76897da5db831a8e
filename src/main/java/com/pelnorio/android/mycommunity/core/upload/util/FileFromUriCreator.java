/*
 * Maps a picked image URI to a local File for upload, or null when no path can be found or the
 * path is refused. getFile picks a route by URI kind: document provider, the app's own
 * FileProvider, other content URIs, or file URIs, with several routes reading the "_data" column
 * through queryDataColumn. The resulting file is then checked against the app's private data
 * directory, with the pictures directory as the allowed exception, so only files outside app
 * storage or inside that pictures directory are handed back.
 */
package com.pelnorio.android.mycommunity.core.upload.util;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.pelnorio.android.mycommunity.core.util.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Creates a File for a given Uri.
 */
public class FileFromUriCreator {

    private final Context context;

    private FileFromUriCreator(Context context) {
        this.context = context;
    }

    public static FileFromUriCreator create(Context context) {
        return new FileFromUriCreator(context);
    }

    /**
     * Get a file path from a Uri. This will get the the path for Storage Access
     * Framework Documents, as well as the _data field for the MediaStore and
     * other file-based ContentProviders.
     *
     * @param uri The Uri to query.
     */
    @SuppressLint("NewApi")
    public File getFile(final Uri uri) {
        String filePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            filePath = resolveDocumentPath(uri);
        } else if (isAppFileProviderUri(uri)) {
            File communityPicturesDir = FileUtils.getCommunityPicturesDir();
            File file = new File(communityPicturesDir, uri.getLastPathSegment());
            // The last path segment is resolved inside the pictures directory; a segment that
            // canonicalizes outside it, for example one containing "..", yields null.
            return isInside(file, communityPicturesDir) ? file : null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            filePath = isGooglePhotosUri(uri) ? uri.getLastPathSegment() : queryDataColumn(context, uri, null, (String[]) null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        if (filePath == null) {
            return null;
        }
        File file = new File(filePath);
        // Files under the app's data directory are refused, and so is every file when that
        // directory is unknown.
        return isPrivateAppFile(file) ? null : file;
    }

    private boolean isPrivateAppFile(File file) {
        if (isInside(file, FileUtils.getCommunityPicturesDir())) {
            return false;
        }
        String dataDir = context.getApplicationInfo().dataDir;
        return dataDir == null || isInside(file, new File(dataDir));
    }

    private static boolean isInside(File file, File dir) {
        if (dir == null) {
            return false;
        }
        try {
            String path = file.getCanonicalPath();
            String dirPath = dir.getCanonicalPath();
            // Comparing against dirPath plus a separator keeps "/a/bc" from counting as inside
            // "/a/b"; a canonicalization failure counts as outside.
            return path.equals(dirPath) || path.startsWith(dirPath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    private String resolveDocumentPath(Uri uri) {
        String filePath = null;

        if (isDownloadsDocument(uri)) {
            // Downloads document IDs must be numeric for Long.valueOf; the number is appended to
            // the public downloads content URI.
            String id = DocumentsContract.getDocumentId(uri);
            Uri contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));

            filePath = queryDataColumn(context, contentUri, null, (String[]) null);
        }

        if (isMediaDocument(uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            // Media document IDs have the form type:id; only the images collection is queried,
            // matching _ID against the part after the colon.
            final String[] split = docId.split(":");
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String selection = MediaStore.Images.Media._ID + "=?";
            String selectionArgs = split[1];

            filePath = queryDataColumn(context, contentUri, selection, selectionArgs);
        }
        return filePath;
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isGooglePhotosUri(Uri uri) {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    private static boolean isAppFileProviderUri(Uri uri) {
        return "com.pelnorio.MyCommunity.PearlIsland.fileprovider".equals(uri.getAuthority());
    }

    private static String queryDataColumn(
            Context context,
            Uri uri,
            String selection,
            String... selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            // Only the first row's _data value is used; no cursor or no rows gives null, and the
            // cursor is closed on every path.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
