/*
 * CoordinatorLayout behavior for a FloatingActionButton. It is built through the Context and
 * AttributeSet constructor, the form CoordinatorLayout uses for behaviors named in layout XML.
 * Other nested-scroll and dependency handling stays with FloatingActionButton.Behavior.
 */
package com.pelnorio.android.mycommunity.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Hides the button when a vertical nested scroll starts. The parent's onDependentViewRemoved()
 * callback is followed by show().
 */
public class ScrollAwareFloatingActionButtonBehavior extends FloatingActionButton.Behavior {

    public ScrollAwareFloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
        // The comparison is exact, so only a purely vertical scroll hides the button. Returning
        // true accepts the nested scroll so that later nested callbacks reach this behavior.
        if (ViewCompat.SCROLL_AXIS_VERTICAL == nestedScrollAxes) {
            child.hide();
            return true;
        }

        return super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        child.show();
    }
}
