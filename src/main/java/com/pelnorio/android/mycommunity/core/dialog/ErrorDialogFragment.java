/*
 * Builds a one-button error alert whose message is a string resource id passed through the
 * fragment arguments, so the dialog can be rebuilt from the arguments alone.
 */
package com.pelnorio.android.mycommunity.core.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;

/**
 * A simple error-dialog for displaying error messages.
 */
public class ErrorDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE = "message_res_id";

    public static ErrorDialogFragment newInstance(int message) {
        ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        errorDialogFragment.setArguments(args);
        return errorDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int errorMessageResId = getArguments().getInt(ARG_MESSAGE);
        // The OK handler is empty because AlertDialog dismisses itself after a button click, so
        // the press only closes the dialog.
        return new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                .setTitle(R.string.dialog_error_title)
                .setMessage(errorMessageResId)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                })
                .create();
    }
}
