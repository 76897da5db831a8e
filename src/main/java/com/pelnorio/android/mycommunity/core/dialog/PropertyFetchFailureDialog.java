/*
 * Full-screen, non-cancelable dialog with a progress view and two buttons, retry and change
 * account, whose presses go to an optional listener set through setListener. Pressing retry swaps
 * the retry button for the progress view before calling the listener. Callers use showRetry to
 * swap them back, for example when an attempt fails. Both swaps are posted to the main looper, so
 * they can be called from any thread.
 */
package com.pelnorio.android.mycommunity.core.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;

public class PropertyFetchFailureDialog extends DialogFragment {

    public static final String TAG = PropertyFetchFailureDialog.class.getSimpleName();

    private PropertyFetchFailureDialogListener listener;
    private View progressView;
    private View retryButton;

    /**
     * Set in the constructor so the dialog ignores back presses and outside taps from the moment
     * it exists.
     */
    public PropertyFetchFailureDialog() {
        setCancelable(false);
    }

    public void setListener(PropertyFetchFailureDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen theme makes the dialog cover the whole screen without a title bar.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_error_fetching_properties, container, false);
        progressView = view.findViewById(R.id.error_fetching_properties_progress);
        retryButton = view.findViewById(R.id.error_fetching_properties_retry_button);
        // showProgress runs before the callback, so the retry button is hidden even when no
        // listener is set.
        retryButton.setOnClickListener(v -> {
            showProgress();
            if (listener != null) {
                listener.onRetryClicked();
            }
        });
        view.findViewById(R.id.error_fetching_properties_change_account_button)
            .setOnClickListener(v -> {
                if (listener != null) {
                    listener.onChangeAccountClicked();
                }
            });
        return view;
    }

    public void showRetry() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The view fields stay null until onCreateView runs, so a call made earlier changes
            // nothing.
            if (null != progressView) {
                progressView.setVisibility(View.GONE);
            }
            if (null != retryButton) {
                retryButton.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showProgress() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (null != progressView) {
                progressView.setVisibility(View.VISIBLE);
            }
            if (null != retryButton) {
                retryButton.setVisibility(View.GONE);
            }
        });
    }

    public interface PropertyFetchFailureDialogListener {
        void onRetryClicked();
        void onChangeAccountClicked();
    }
}
