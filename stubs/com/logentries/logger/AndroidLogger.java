// Stand-in for the logentries Android logger (com.logentries.logger; not served by any registry):
// instead of sending log lines to the logentries service it writes them to the device log.
package com.logentries.logger;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public class AndroidLogger {

    private static final String TAG = "AndroidLogger";

    private AndroidLogger() {
    }

    public static AndroidLogger createInstance(Context context, boolean useHttpPost, boolean useSsl,
                                               boolean isUsingDataHub, String dataHubAddress, int dataHubPort,
                                               String token, boolean logHostName) throws IOException {
        // Every argument is ignored, the token included.
        return new AndroidLogger();
    }

    public void log(String message) {
        Log.i(TAG, message);
    }
}
