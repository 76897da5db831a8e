/*
 * Shows download progress in a DownloadProgressDialogFragment, offers open or download again
 * through a DownloadConfirmationDialogFragment, and opens finished files through an ACTION_VIEW
 * chooser. Both dialogs are found by tag in the fragment manager rather than held in fields, so
 * after recreation onCreate attaches this fragment to them again as their listener. A download
 * begins with checkPermission: PermissionCheck asks for external storage write permission, hands
 * the saved payload to the subclass's onDownloadPermitted once it is granted, and shows an error
 * when it is denied. Cancel and download-again requests go to the controller.
 */
package com.pelnorio.android.mycommunity.core.download.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.download.controller.DownloadableController;
import com.pelnorio.android.mycommunity.core.download.model.DownloadStatus;
import com.pelnorio.android.mycommunity.core.download.view.DownloadableView;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.permission.PermissionCheck;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

import java.io.File;

/**
 * Base fragment that downloads files, shows the download progress and opens the downloaded files.
 *
 * @param <VM> type of the view model.
 * @param <V>  type of the view.
 * @param <C>  type of the Controller.
 */

public abstract class BaseDownloadableFragment<VM extends ViewModel, V extends DownloadableView<VM, V, C>, C extends DownloadableController<VM, V, C>>
        extends BaseNavigationFragment<VM, V, C>
        implements DownloadConfirmationDialogFragment.DownloadConfirmationListener, DownloadProgressDialogFragment.DownloadListener, DownloadableView<VM, V, C> {

    /**
     * Built in onCreate; checkPermission and onRequestPermissionsResult both depend on it.
     */
    private PermissionCheck permissionCheck;

    @Override
    public void onCreate(Bundle savedViewModelState) {
        super.onCreate(savedViewModelState);
        // Only on recreation: a dialog restored by the fragment manager has no listener, because
        // the confirmation dialog sets its listener only in newInstance, not in its arguments.
        if (savedViewModelState != null) {
            DownloadProgressDialogFragment downloadProgressDialogFragment = getProgressDialog();
            if (downloadProgressDialogFragment != null) {
                downloadProgressDialogFragment.setDownloadListener(this);
            }
            DownloadConfirmationDialogFragment downloadConfirmationDialogFragment = (DownloadConfirmationDialogFragment) getFragmentManager().findFragmentByTag("dialog_download_confirmation");
            if (downloadConfirmationDialogFragment != null) {
                downloadConfirmationDialogFragment.setListener(this);
            }
        }
        // The request code given here is the one handleResult later matches against.
        permissionCheck = new PermissionCheck.Builder(this)
                .setRequestCode(20)
                .addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setOnPermissionGrantedListener(new PermissionCheck.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted(Object payload) {
                        onDownloadPermitted(payload);
                    }
                })
                .setOnPermissionDeniedListener(new PermissionCheck.OnPermissionDeniedListener() {
                    @Override
                    public void onPermissionDenied() {
                        showErrorMessage(R.string.documents_error_missing_permissions);
                    }
                })
                .build();
    }

    /**
     * Checks and if required requests the user for permission to do something with the external storage associating the given payload with the current action.
     *
     * @param payload Additional information needed to perform an action.
     */
    protected void checkPermission(Object payload) {
        permissionCheck.check(true, payload);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every permission result is forwarded; PermissionCheck matches the request code itself.
        permissionCheck.handleResult(requestCode, grantResults);
    }

    /**
     * Called once the permission to write to the device's external storage is granted.
     *
     * @param payload Object that holds the information to be downloaded
     */
    protected abstract void onDownloadPermitted(Object payload);

    @Override
    public void onDownloadStarted(long downloadId) {
        // At most one progress dialog is shown; a second start while one is showing keeps the
        // existing dialog.
        if (getProgressDialog() == null) {
            DownloadProgressDialogFragment fragment = DownloadProgressDialogFragment.newInstance(this, downloadId);
            fragment.show(getFragmentManager(), DownloadProgressDialogFragment.dialogTag);
        }
    }

    @Override
    public void dismissProgress() {
        DownloadProgressDialogFragment downloadProgressDialogFragment = getProgressDialog();
        if (downloadProgressDialogFragment != null) {
            downloadProgressDialogFragment.dismiss();
        }
    }

    @Override
    public void onDownloadReady(long downloadId, final DownloadStatus status) {
        // The file is opened only from the animation callback, so it is opened only when a
        // progress dialog is showing.
        final DownloadProgressDialogFragment progressDialog = getProgressDialog();
        if (progressDialog != null) {
            progressDialog.animateToMax(new DownloadProgressDialogFragment.OnMaxProgressListener() {
                @Override
                public void onMaxProgressReached() {
                    // The dialog may already have been dismissed while the animation ran.
                    if (progressDialog.isAdded()) {
                        progressDialog.dismiss();
                    }
                    // With no uri in the status, the dialog is dismissed and nothing is opened.
                    if (status.uri != null) {
                        openFile(status.mimeType, status.uri);
                    }
                }
            });
        }
    }

    @Override
    public void onDownloadProgress(long downloadId, int progress) {
        DownloadProgressDialogFragment downloadProgressDialogFragment = getProgressDialog();
        if (downloadProgressDialogFragment != null) {
            downloadProgressDialogFragment.setProgress(progress);
        }
    }

    /**
     * Returns null when no progress dialog with this tag is attached.
     */
    private DownloadProgressDialogFragment getProgressDialog() {
        return (DownloadProgressDialogFragment) getFragmentManager().findFragmentByTag(DownloadProgressDialogFragment.dialogTag);
    }

    @Override
    public void onDownloadCancelled(long downloadId) {
        // The progress is dismissed right away, without waiting for the cancel result.
        controller.cancelDownload(downloadId);
        dismissProgress();
    }

    @Override
    public void showDownloadConfirmation(DownloadableEntity entity) {
        DownloadConfirmationDialogFragment fragment = DownloadConfirmationDialogFragment.newInstance(entity, this);
        fragment.show(getFragmentManager(), "dialog_download_confirmation");
    }

    @Override
    public void onDownload(DownloadableEntity entity) {
        // Download-again goes through deleteDownload, which deletes the old file and then
        // downloads the entity again.
        controller.deleteDownload(entity);
    }

    @Override
    public void onOpen(DownloadableEntity entity) {
        // MimeTypeMap returns null for an unknown extension, and the intent then carries no type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(entity.getFileType());
        openFile(mimeType, entity.getLocalUri());
    }

    private void openFile(String mimeType, String fileUri) {
        Intent intent = createOpenIntent(mimeType, fileUri);
        // The chooser wraps the intent, but resolveActivity checks the inner intent, so the error
        // shows when no app can view this type.
        Intent shareIntent = Intent.createChooser(intent, getString(R.string.documents_open_document_chooser_title));
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(shareIntent);
        } else {
            showErrorMessage(R.string.documents_cant_open_document_message);
        }
    }

    private Intent createOpenIntent(String mimeType, String fileUri) {
        Intent openFileIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // File URIs can't be shared from API 24 on, so a content URI from the FileProvider is used
            String path = Uri.parse(fileUri).getPath();
            Uri uri = FileProvider.getUriForFile(
                    getContext(),
                    "com.pelnorio.MyCommunity.PearlIsland.fileprovider",
                    new File(path)
            );
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI.
            openFileIntent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, mimeType)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Old API
            openFileIntent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(fileUri), mimeType)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return openFileIntent;
    }
}
