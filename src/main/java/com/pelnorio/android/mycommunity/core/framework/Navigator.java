/*
 * Starts a navigation target with arguments, optionally for a result code or with launch options.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.os.Bundle;

public interface Navigator {

    void navigate(String target, Bundle arguments);

    void navigateForResult(String target, Bundle arguments, int requestCode);

    void navigateWithOptions(String target, Bundle arguments, Bundle options);
}
