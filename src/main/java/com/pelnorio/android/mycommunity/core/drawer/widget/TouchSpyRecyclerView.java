/*
 * A RecyclerView that reports each touch event it is asked to intercept to an optional listener,
 * while leaving interception itself unchanged.
 */
package com.pelnorio.android.mycommunity.core.drawer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class TouchSpyRecyclerView extends RecyclerView {

    private View.OnTouchListener touchListener;

    public TouchSpyRecyclerView(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchInterceptedListener(final View.OnTouchListener listener) {
        touchListener = listener;
    }

    /**
     * The listener's return value is ignored, so it can only observe events and cannot steal them
     * from the list.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent e) {
        if (touchListener != null) {
            touchListener.onTouch(this, e);
        }
        return super.onInterceptTouchEvent(e);
    }
}
