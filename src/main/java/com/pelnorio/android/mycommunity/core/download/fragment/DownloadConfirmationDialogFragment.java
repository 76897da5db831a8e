package com.pelnorio.android.mycommunity.core.download.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.data.entity.DownloadableEntity;

/**
 * Dialog that allows the user to open a document that has already been downloaded or download it again.
 */
public class DownloadConfirmationDialogFragment extends DialogFragment {

    private DownloadConfirmationListener listener;
    private DownloadableEntity entity;

    /**
     * Creates a new Download Confirmation Dialog Fragment.
     *
     * @param entity   entity to be opened or downloaded.
     * @param listener Listener to be notified when the user selects any of the options.
     * @return The new created instance.
     */
    public static DownloadConfirmationDialogFragment newInstance(DownloadableEntity entity, DownloadConfirmationListener listener) {
        DownloadConfirmationDialogFragment fragment = new DownloadConfirmationDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_document", entity);
        fragment.setArguments(args);
        // The listener is not saved across recreation; the host must set it again through
        // setListener.
        fragment.listener = listener;
        return fragment;
    }

    public void setListener(DownloadConfirmationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the entity is still there after the fragment is recreated from its
        // arguments.
        entity = getArguments().getParcelable("param_document");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.documents_download_confirmation_dialog_title)
                .setMessage(R.string.documents_download_confirmation_dialog_message)
                .setPositiveButton(R.string.documents_download_confirmation_button_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onDownloadClicked();
                    }
                })
                .setNeutralButton(R.string.documents_download_confirmation_button_open, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onOpenClicked();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .setCancelable(true)
                .create();

    }

    private void onDownloadClicked() {
        // The listener may be null after recreation if the host has not attached it again yet; the
        // click is then dropped.
        if (listener != null) {
            listener.onDownload(entity);
        }
    }

    private void onOpenClicked() {
        if (listener != null) {
            listener.onOpen(entity);
        }
    }

    public interface DownloadConfirmationListener {

        /**
         * Called when the user selects to download the entity.
         *
         * @param entity entity to be downloaded.
         */
        void onDownload(DownloadableEntity entity);

        /**
         * Called when the user selects to open the entity.
         *
         * @param entity entity to be opened.
         */
        void onOpen(DownloadableEntity entity);
    }
}
