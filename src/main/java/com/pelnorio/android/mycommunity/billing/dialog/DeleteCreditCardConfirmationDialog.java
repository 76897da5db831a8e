/*
 * Asks the user to confirm deleting a saved credit card with an alert offering Delete and Cancel.
 * The caller passes a listener through newInstance, and only the Delete button reaches it, through
 * onDeleteConfirmed; Cancel just closes the dialog.
 */
package com.pelnorio.android.mycommunity.billing.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class DeleteCreditCardConfirmationDialog extends DialogFragment {

    /**
     * Set only by newInstance and never read from fragment arguments, so it can be null; the click
     * handler checks for that.
     */
    private OnDeleteConfirmedListener listener;

    /**
     * Builds the dialog and stores the listener directly on the instance; the caller still has to
     * call show.
     */
    public static DeleteCreditCardConfirmationDialog newInstance(OnDeleteConfirmedListener listener) {
        final DeleteCreditCardConfirmationDialog dialog = new DeleteCreditCardConfirmationDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getContext())
                             .setTitle(R.string.delete_credit_card_confirmation_dialog_title)
                             .setMessage(R.string.delete_credit_card_confirmation_dialog_message)
                             .setPositiveButton(
                                     R.string.delete_credit_card_confirmation_dialog_delete,
                                     new DialogInterface.OnClickListener() {
                                         @Override
                                         public void onClick(DialogInterface dialog, int which) {
                                             // With no listener, tapping Delete only closes the
                                             // dialog.
                                             if (listener != null) {
                                                 listener.onDeleteConfirmed();
                                             }
                                         }
                                     })
                             .setNegativeButton(R.string.cancel, null)
                             .create();
    }

    public interface OnDeleteConfirmedListener {
        void onDeleteConfirmed();
    }
}
