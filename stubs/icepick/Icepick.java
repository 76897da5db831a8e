// Stand-in for Icepick (frankiesardo:icepick, not served by any registry). Icepick saves the
// fields a class marks with @State through classes its annotation processor generates; no class
// of this app marks a field, so there is nothing to write or read.
package icepick;

import android.os.Bundle;

public class Icepick {

    private Icepick() {
    }

    public static void saveInstanceState(Object target, Bundle state) {
    }

    public static void restoreInstanceState(Object target, Bundle state) {
    }
}
