// Stand-in for LolliPin's FingerprintUiHelper (com.github.omadahealth:lollipin, not served by any
// registry), in the shape this app calls: built from a FingerprintManager for a Context and a
// Callback with four events. It listens through the platform fingerprint service.
package com.github.omadahealth.lollipin.lib.managers;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import com.github.omadahealth.lollipin.lib.R;

@TargetApi(Build.VERSION_CODES.M)
public class FingerprintUiHelper extends FingerprintManager.AuthenticationCallback {

    private final FingerprintManager fingerprintManager;
    private final Context context;
    private final Callback callback;
    private CancellationSignal cancellationSignal;
    private boolean selfCancelled;

    private FingerprintUiHelper(FingerprintManager fingerprintManager, Context context, Callback callback) {
        this.fingerprintManager = fingerprintManager;
        this.context = context;
        this.callback = callback;
    }

    /**
     * True when the sensor exists and at least one fingerprint is enrolled.
     */
    public boolean isFingerprintAuthAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void startListening() {
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        selfCancelled = false;
        fingerprintManager.authenticate(null, cancellationSignal, 0, this, null);
        callback.onListening();
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // A cancel asked for by stopListening is not an error for the user.
        if (!selfCancelled) {
            callback.onError(errMsgId, String.valueOf(errString));
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        callback.onHelp(String.valueOf(helpString));
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onHelp(context.getString(R.string.pin_code_fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        callback.onAuthenticated();
    }

    public interface Callback {
        void onAuthenticated();

        void onError(int errorCode, String message);

        void onHelp(String message);

        void onListening();
    }

    public static class FingerprintUiHelperBuilder {
        private final FingerprintManager fingerprintManager;

        public FingerprintUiHelperBuilder(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintUiHelper build(Context context, Callback callback) {
            return new FingerprintUiHelper(fingerprintManager, context, callback);
        }
    }
}
