/*
 * Adapts an Android View click into a call on Listener.onClicked, passing the callback id fixed at
 * construction first so one listener can tell which bound view fired.
 */
package com.pelnorio.android.mycommunity.generated.callback;

/**
 * Forwards View clicks to the listener together with the callback id.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    final Listener mListener;
    /**
     * Set once in the constructor and passed unchanged as cmd on every click.
     */
    final int mCallbackId;
    public OnClickListener(Listener listener, int arg) {
        mListener = listener;
        mCallbackId = arg;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClicked(mCallbackId, callbackArg_0);
    }
    public interface Listener {
        void onClicked(int cmd, android.view.View view);
    }
}
