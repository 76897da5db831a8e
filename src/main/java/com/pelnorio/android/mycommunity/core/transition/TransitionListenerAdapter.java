package com.pelnorio.android.mycommunity.core.transition;

import android.transition.Transition;

/**
 * Makes every TransitionListener method a no-op, so subclasses only need to override the ones they use.
 */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    /**
     * Every callback is empty; a subclass overrides only the ones it reacts to, e.g.
     * onTransitionEnd.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
