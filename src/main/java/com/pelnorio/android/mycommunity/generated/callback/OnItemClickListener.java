/*
 * Implements the recycler adapter's item-click callback by forwarding the clicked view and its
 * item object to Listener.onItemClicked, prefixed with the callback id fixed at construction.
 */
package com.pelnorio.android.mycommunity.generated.callback;

/**
 * Forwards item clicks to the listener together with the callback id.
 */
public final class OnItemClickListener implements com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter.OnItemClickListener{
    final Listener mListener;
    final int mCallbackId;
    public OnItemClickListener(Listener listener, int arg) {
        mListener = listener;
        mCallbackId = arg;
    }
    @Override
    public void onItemClick(android.view.View callbackArg_0, java.lang.Object callbackArg_1) {
        // The item arrives as a plain Object; any cast to its real type is left to the listener.
        mListener.onItemClicked(mCallbackId, callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        void onItemClicked(int cmd, android.view.View view, java.lang.Object object);
    }
}
