/*
 * Implements the widget's text-change callback by forwarding the TextView and its new text to
 * Listener.onTextChanged, prefixed with the callback id fixed at construction.
 */
package com.pelnorio.android.mycommunity.generated.callback;

/**
 * Forwards text changes to the listener together with the callback id.
 */
public final class OnTextChangedListener implements com.pelnorio.android.mycommunity.core.widget.OnTextChangedListener{
    final Listener mListener;
    final int mCallbackId;
    public OnTextChangedListener(Listener listener, int arg) {
        mListener = listener;
        mCallbackId = arg;
    }
    @Override
    public void onTextChanged(android.widget.TextView callbackArg_0, java.lang.String callbackArg_1) {
        // The view and the text are handed over unchanged; the callback id lets one listener serve
        // several fields.
        mListener.onTextChanged(mCallbackId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void onTextChanged(int cmd, android.widget.TextView view, java.lang.String text);
    }
}
