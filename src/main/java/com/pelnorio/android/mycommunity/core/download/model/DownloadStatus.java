/*
 * Immutable snapshot of one download's state, built from DownloadManager values and the domain
 * status codes that DownloadService uses. The constructor derives two fields: errorMessage, a
 * string resource chosen from the failure reason, and isDone, true only when progress is exactly
 * 100. equals and hashCode cover every field, including the derived ones, so two snapshots compare
 * equal only when all their values match.
 */
package com.pelnorio.android.mycommunity.core.download.model;

import android.app.DownloadManager;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class DownloadStatus {
    public final long downloadId;
    public final int status;
    public final int reason;
    /**
     * Holds a string resource id, not text; it is computed from reason even when nothing failed,
     * and a reason such as 0 maps to the unknown-failure message.
     */
    public final int errorMessage;
    /**
     * Whole percent from 0 to 100, as computed by DownloadService.
     */
    public final int progress;
    public final String filename;
    public final String mimeType;
    public final String uri;
    public final boolean isDone;

    public DownloadStatus(long downloadId, int status, int reason, int progress, String filename, String uri, String mimeType) {
        this.downloadId = downloadId;
        this.status = status;
        this.reason = reason;
        this.errorMessage = toErrorMessageRes(reason);
        this.progress = progress;
        this.filename = filename;
        // Done depends only on progress: a snapshot at 100 counts as done whatever its status
        // code, while a failed one at 40 does not.
        this.isDone = 100 == progress;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadStatus that = (DownloadStatus) o;

        if (downloadId != that.downloadId) return false;
        if (status != that.status) return false;
        if (reason != that.reason) return false;
        if (errorMessage != that.errorMessage) return false;
        if (progress != that.progress) return false;
        if (isDone != that.isDone) return false;
        if (filename != null ? !filename.equals(that.filename) : that.filename != null)
            return false;
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) return false;
        return mimeType != null ? mimeType.equals(that.mimeType) : that.mimeType == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, then mixes in each
        // field with the multiplier 31.
        int result = (int) (downloadId ^ (downloadId >>> 32));
        result = 31 * result + status;
        result = 31 * result + reason;
        result = 31 * result + errorMessage;
        result = 31 * result + progress;
        result = 31 * result + (filename != null ? filename.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + (isDone ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "DownloadStatus{" +
               "downloadId=" + downloadId +
               ", status=" + status +
               ", reason=" + reason +
               ", errorMessage=" + errorMessage +
               ", progress=" + progress +
               ", filename='" + filename + '\'' +
               ", uri='" + uri + '\'' +
               ", mimeType='" + mimeType + '\'' +
               ", isDone=" + isDone +
               '}';
    }

    // Maps a DownloadManager failure reason to a string resource
    private static int toErrorMessageRes(int reason) {
        // The three HTTP-level errors share one message; any reason not listed here, including
        // values that are not errors, gets the unknown message.
        switch (reason) {
            case DownloadManager.ERROR_INSUFFICIENT_SPACE:
                return R.string.documents_failed_download_insufficient_space;
            case DownloadManager.ERROR_DEVICE_NOT_FOUND:
                return R.string.documents_failed_download_device_not_found;
            case DownloadManager.ERROR_CANNOT_RESUME:
                return R.string.documents_failed_download_cannot_resume;
            case DownloadManager.ERROR_HTTP_DATA_ERROR:
            case DownloadManager.ERROR_UNHANDLED_HTTP_CODE:
            case DownloadManager.ERROR_TOO_MANY_REDIRECTS:
                return R.string.documents_failed_download_http_error;
            case DownloadManager.ERROR_FILE_ALREADY_EXISTS:
                return R.string.documents_failed_download_file_already_exists;
            default:
                return R.string.documents_failed_download_unknown;
        }
    }
}
