/*
 * Shows an error alert whose message and single button text come from string resource ids kept in
 * the fragment arguments, and forwards the button press to a listener supplied by the caller.
 */
package com.pelnorio.android.mycommunity.core.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class ClickableErrorDialogFragment extends DialogFragment {
    public static final String TAG = ClickableErrorDialogFragment.class.getSimpleName();
    private static final String ARG_MESSAGE = "message_res_id";
    private static final String ARG_BUTTON = "button_res_id";
    private ClickableErrorButtonListener buttonListener;

    public static ClickableErrorDialogFragment newInstance(
            int message,
            int button,
            ClickableErrorButtonListener buttonListener) {
        ClickableErrorDialogFragment errorDialogFragment = new ClickableErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE, message);
        args.putInt(ARG_BUTTON, button);
        errorDialogFragment.setArguments(args);
        // The listener lives only in this field, not in the arguments, so onButtonClick checks it
        // for null before calling it.
        errorDialogFragment.buttonListener = buttonListener;
        return errorDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both values are resource ids, which setMessage and setPositiveButton resolve as strings;
        // the arguments must come from newInstance, or getArguments returns null.
        int errorMessageResId = getArguments().getInt(ARG_MESSAGE);
        int buttonText = getArguments().getInt(ARG_BUTTON);
        return new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                .setTitle(R.string.dialog_error_title)
                .setMessage(errorMessageResId)
                .setPositiveButton(buttonText, (dialog, which) -> onButtonClick())
                .create();
    }

    private void onButtonClick() {
        if(buttonListener != null){
            buttonListener.onClick();
        }
    }

    public interface ClickableErrorButtonListener{
        void onClick();
    }
}
