// Stand-in for Bridge (com.livefront:bridge, not served by any registry). The library keeps the
// state out of the Bundle to avoid oversized transactions; this plain stand-in hands the Bundle
// straight to the SavedStateHandler given to initialize.
package com.livefront.bridge;

import android.content.Context;
import android.os.Bundle;

public class Bridge {

    private static SavedStateHandler savedStateHandler;

    private Bridge() {
    }

    public static void initialize(Context context, SavedStateHandler handler) {
        // The context is ignored here; the library uses it to keep state on disk.
        savedStateHandler = handler;
    }

    public static void saveInstanceState(Object target, Bundle state) {
        if (savedStateHandler == null) {
            throw new IllegalStateException("Bridge.initialize was not called");
        }
        savedStateHandler.saveInstanceState(target, state);
    }

    /**
     * A null state (first creation) restores nothing.
     */
    public static void restoreInstanceState(Object target, Bundle state) {
        if (savedStateHandler == null) {
            throw new IllegalStateException("Bridge.initialize was not called");
        }
        if (state != null) {
            savedStateHandler.restoreInstanceState(target, state);
        }
    }
}
