/*
 * Adapts a TextView editor action into Listener.onEditorAction2, prefixing the callback id fixed
 * at construction so the listener can tell which binding fired.
 */
package com.pelnorio.android.mycommunity.generated.callback;

/**
 * Forwards editor actions to the listener together with the callback id.
 */
public final class OnEditorActionListener implements android.widget.TextView.OnEditorActionListener{
    final Listener mListener;
    final int mCallbackId;
    public OnEditorActionListener(Listener listener, int arg) {
        mListener = listener;
        mCallbackId = arg;
    }
    @Override
    public boolean onEditorAction(android.widget.TextView callbackArg_0, int callbackArg_1, android.view.KeyEvent callbackArg_2) {
        // The listener's boolean is returned as-is; per the TextView contract, true marks the
        // action as handled.
        return mListener.onEditorAction2(mCallbackId, callbackArg_0, callbackArg_1, callbackArg_2);
    }
    public interface Listener {
        boolean onEditorAction2(int cmd, android.widget.TextView view, int arg2, android.view.KeyEvent arg3);
    }
}
