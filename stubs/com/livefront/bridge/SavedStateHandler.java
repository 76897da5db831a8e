// Stand-in for Bridge (com.livefront:bridge, not served by any registry): what Bridge calls to
// write and read an object's saved state.
package com.livefront.bridge;

import android.os.Bundle;

public interface SavedStateHandler {
    void saveInstanceState(Object target, Bundle state);

    void restoreInstanceState(Object target, Bundle state);
}
