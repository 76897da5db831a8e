/*
 * Shows a non-cancelable progress dialog with a text message. newInstance stores the message in
 * the arguments. onCreate reads it back into a field, and onCreateDialog puts it into the
 * progress_message view of an inflated layout wrapped in a transparent-themed AlertDialog.
 */
package com.pelnorio.android.mycommunity.core.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.util.Preconditions;

public class LoadingDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message_text";

    private String message;

    /**
     * Stays public and empty because the framework re-creates fragments through it; the message is
     * restored only from the arguments.
     */
    public LoadingDialogFragment() {
        // Required empty public constructor
    }

    public static LoadingDialogFragment newInstance(final String message) {
        final LoadingDialogFragment loadingDialogFragment = new LoadingDialogFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, message);
        loadingDialogFragment.setArguments(args);
        // Blocks back-press and outside-touch dismissal at the fragment level; the builder's
        // setCancelable(false) repeats this on the dialog itself.
        loadingDialogFragment.setCancelable(false);
        return loadingDialogFragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        Preconditions.checkNotNull(args, "No arguments found. Did you create the fragment using newInstance()?");

        this.message = args.getString(ARG_MESSAGE);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // Uses a null parent because a dialog has no container yet; the view is attached through
        // setView instead.
        final View view = inflater.inflate(R.layout.dialog_login_progress, null, false);

        final TextView messageView = (TextView) view.findViewById(R.id.progress_message);
        messageView.setText(this.message);

        return new AlertDialog.Builder(getContext(), R.style.AppTheme_NoActionBar_TransparentDialog)
                .setView(view)
                .setCancelable(false)
                .create();
    }
}
