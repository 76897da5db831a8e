// Stand-in for the RenderScript support library (androidx.renderscript; not served by any
// registry): a plain context object with only the members the app calls. No script ever runs.
package androidx.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void setMessageHandler(RSMessageHandler handler) {
    }

    /**
     * Does nothing, unlike RenderScript, which releases the context.
     */
    public void destroy() {
    }

    public static class RSMessageHandler implements Runnable {
        @Override
        public void run() {
        }
    }
}
