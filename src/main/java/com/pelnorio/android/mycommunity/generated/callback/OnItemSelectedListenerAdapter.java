/*
 * Extends the widget's selection-listener base class and forwards item selections to
 * Listener.onItemSelected2, prefixed with the callback id fixed at construction; only
 * onItemSelected is overridden here, so every other method is inherited unchanged.
 */
package com.pelnorio.android.mycommunity.generated.callback;

/**
 * Forwards item selections to the listener together with the callback id.
 */
public final class OnItemSelectedListenerAdapter extends com.pelnorio.android.mycommunity.core.widget.OnItemSelectedListenerAdapter{
    final Listener mListener;
    final int mCallbackId;
    public OnItemSelectedListenerAdapter(Listener listener, int arg) {
        mListener = listener;
        mCallbackId = arg;
    }
    @Override
    public void onItemSelected(android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Position and row id are passed through untouched, in the order AdapterView reports them.
        mListener.onItemSelected2(mCallbackId, callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
    }
    public interface Listener {
        void onItemSelected2(int cmd, android.widget.AdapterView adapterView, android.view.View view, int arg3, long arg4);
    }
}
