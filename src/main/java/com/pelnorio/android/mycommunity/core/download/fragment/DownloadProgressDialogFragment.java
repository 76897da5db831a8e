/*
 * Shows a full-screen dialog for one download, identified by a long id, with a progress bar, a
 * percentage label and a cancel button. Callers push progress in with setProgress or animateToMax,
 * and both go through animateProgress, which moves the bar and label from their current value to
 * the target. Pressing cancel only reports the id to the DownloadListener; closing the dialog is
 * left to that listener. The id lives in the fragment arguments, but the listener is kept only in
 * a field, so a recreated fragment needs setDownloadListener again before cancel reaches anyone.
 */
package com.pelnorio.android.mycommunity.core.download.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pelnorio.MyCommunity.PearlIsland.R;

import java.util.Locale;

public class DownloadProgressDialogFragment extends DialogFragment {
    public static String dialogTag = "download_progress_dialog";
    private static final String PARAM_DOWNLOAD_ID = "param_download_id";

    private ProgressBar progressBar;
    private TextView progressLabel;
    private AnimatorSet animatorSet;
    private long downloadId;
    private DownloadListener downloadListener;

    /**
     * Stores the id in the arguments so onCreate can read it back after recreation; the listener
     * goes straight into the field and is not part of saved state. setCancelable(false) stops back
     * presses and outside taps from closing the dialog.
     */
    public static DownloadProgressDialogFragment newInstance(DownloadListener downloadListener, long downloadId) {
        DownloadProgressDialogFragment fragment = new DownloadProgressDialogFragment();
        Bundle args = new Bundle();
        args.putLong(PARAM_DOWNLOAD_ID, downloadId);
        fragment.setArguments(args);
        fragment.downloadListener = downloadListener;
        fragment.setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog);
        fragment.setCancelable(false);
        return fragment;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are set only by newInstance; a fragment created any other way has null
        // arguments and this line throws.
        this.downloadId = getArguments().getLong(PARAM_DOWNLOAD_ID);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getContext())
                                    .inflate(R.layout.dialog_download_progress, null);
        progressBar = layout.findViewById(R.id.download_progress_bar);
        // The range 0 to 100 matches the percentages passed to setProgress and the target used by
        // animateToMax.
        progressBar.setIndeterminate(false);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressLabel = layout.findViewById(R.id.download_progress_label);
        // A null locale formats without localization, so the label reads 0% on every device.
        progressLabel.setText(String.format((Locale) null, "%d%%", 0));
        // The button does not dismiss the dialog; it only forwards the download id through
        // notifyCancel.
        Button cancelButton = layout.findViewById(R.id.download_cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyCancel();
            }
        });
        return new AlertDialog.Builder(getContext())
                .setView(layout)
                .create();
    }

    @Override
    public void onResume() {
        // Stretches the dialog window to fill the screen and replaces its background with a color
        // resource; getDialog() is set by now because onCreateDialog has already built it.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.c1)));

        super.onResume();
    }

    /**
     * The listener runs from onAnimationEnd, so on the animated path it fires when the set
     * finishes, and also when a later progress call cancels the set, since cancelling an
     * AnimatorSet ends it; on the looper-less path it fires at once.
     */
    public void animateToMax(final OnMaxProgressListener listener) {
        animateProgress(100, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onMaxProgressReached();
            }
        });
    }

    public void setProgress(int progress) {
        animateProgress(progress, null);
    }

    /**
     * Cancelling the running set first means a new target starts from whatever the bar currently
     * shows; for example, setProgress(70) during an animation toward 60 that has reached 40
     * animates from 40 to 70.
     */
    private void animateProgress(int toValue, Animator.AnimatorListener listener) {
        if (null != this.animatorSet) {
            animatorSet.cancel();
        }

        if (null == Looper.myLooper()) {
            // Without a looper, update the views directly instead of animating
            progressBar.setProgress(toValue);
            progressLabel.setText(String.format((Locale) null, "%d%%", toValue));
            if (null != listener) {
                // On this path the listener gets the previous set as its argument, which may be
                // null.
                listener.onAnimationEnd(animatorSet);
            }
        }
        else {
            // Animates the bar's progress property from its current value to the target; the
            // update listener below rewrites the label on every frame so text and bar stay in
            // step.
            final ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progressBar.getProgress(), toValue);

            final ValueAnimator valueAnimator = ObjectAnimator.ofInt(progressBar.getProgress(), toValue);
            animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final int animatedValue = (int) animation.getAnimatedValue();
                    progressLabel.setText(String.format((Locale) null, "%d%%", animatedValue));
                }
            });

            // The set's duration applies to both child animators and uses the platform's long
            // animation time.
            animatorSet = new AnimatorSet().setDuration(getResources().getInteger(android.R.integer.config_longAnimTime));
            animatorSet.playTogether(animation, valueAnimator);
            if (null != listener) {
                // Attached to the set rather than to a child, so it is called once when the whole
                // set ends.
                animatorSet.addListener(listener);
            }
            animatorSet.start();
        }
    }

    /**
     * Does nothing when no listener is set, for example after recreation when setDownloadListener
     * was not called.
     */
    private void notifyCancel() {
        if (null != this.downloadListener) {
            this.downloadListener.onDownloadCancelled(downloadId);
        }
    }

    public interface DownloadListener {
        void onDownloadCancelled(long downloadId);
    }

    public interface OnMaxProgressListener {
        void onMaxProgressReached();
    }
}
