/*
 * AppBarLayout behavior that rewrites the consumed flag of nested flings before passing them on to
 * the standard behavior.
 */
package com.pelnorio.android.mycommunity.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    public FlingBehavior() {}

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target,
                                 float velocityX, float velocityY, boolean consumed) {
        if (target instanceof ScrollingView) {
            ScrollingView scrollingView = (ScrollingView) target;
            // Marks the fling as consumed when velocityY is positive or when the list is already
            // scrolled away from its top. Only a velocityY of 0 or less at scroll offset 0 passes
            // as unconsumed. Other targets keep the flag they came with.
            consumed = velocityY > 0F || scrollingView.computeVerticalScrollOffset() > 0;
        }

        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
