// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served by any registry):
// a FrameLayout whose first child is the secondary view and whose last child is the main view.
// A horizontal swipe to the left, or a call to open/close, slides the main view to reveal or hide
// the secondary view, and the swipe listener is told when it ends open or closed.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {

    /**
     * Told when the main view comes to rest open or closed.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);
    }

    private final int touchSlop;
    private SwipeListener swipeListener;
    private boolean opened;
    private boolean dragging;
    private boolean lockDrag;
    private float downX;
    private float downY;
    private float startTranslation;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        this.swipeListener = listener;
    }

    /**
     * A locked layout ignores swipes; open and close still work.
     */
    public void setLockDrag(boolean lock) {
        this.lockDrag = lock;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * Reveals the secondary view.
     */
    public void open(boolean animation) {
        moveTo(-secondaryWidth(), animation);
        setOpened(true);
    }

    /**
     * Hides the secondary view again.
     */
    public void close(boolean animation) {
        moveTo(0f, animation);
        setOpened(false);
    }

    private void setOpened(boolean opened) {
        boolean changed = this.opened != opened;
        this.opened = opened;
        if (changed && swipeListener != null) {
            if (opened) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    private View mainView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private float secondaryWidth() {
        return getChildCount() < 2 ? 0f : getChildAt(0).getWidth();
    }

    private void moveTo(float translation, boolean animation) {
        View main = mainView();
        if (main == null) {
            return;
        }
        if (animation) {
            main.animate().translationX(translation).start();
        } else {
            main.animate().cancel();
            main.setTranslationX(translation);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragging = false;
                View main = mainView();
                startTranslation = main == null ? 0f : main.getTranslationX();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View main = mainView();
        if (main == null || lockDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                float translation = startTranslation + event.getX() - downX;
                main.setTranslationX(Math.max(-secondaryWidth(), Math.min(0f, translation)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Past half of the secondary view the layout settles open, otherwise closed.
                if (-main.getTranslationX() > secondaryWidth() / 2f) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
