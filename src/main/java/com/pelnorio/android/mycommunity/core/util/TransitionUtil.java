package com.pelnorio.android.mycommunity.core.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Helpers for the animations between activities.
 */
public final class TransitionUtil {

    private TransitionUtil() {
    }

    /**
     * Closes the activity with the given exit animation.
     */
    public static void finishWithTransition(Activity activity, int exitAnimationRes) {
        activity.finish();
        // Called right after finish() so it applies to this closing; 0 gives the activity
        // underneath no enter animation.
        activity.overridePendingTransition(0, exitAnimationRes);
    }

    /**
     * @return the options that start an activity growing out of the given view.
     */
    public static Bundle getTransitionBundle(View view) {
        // The new activity grows from the view's full bounds: offset (0, 0) within the view, at
        // its width and height.
        return ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
    }
}
