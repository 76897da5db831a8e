package com.pelnorio.android.mycommunity.auth.viewModel;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The passcode steps: create and confirm, and unlock.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureCodeViewModelTest {

    private MyCommunityApp app;
    private AppLock appLock;

    @Before
    public void setUp() {
        app = (MyCommunityApp) RuntimeEnvironment.getApplication();
        // Fresh SecureLoginSession for each test; the disable test depends on it.
        SecureLoginSession.instance = null;
        appLock = LockManager.getInstance().getAppLock();
        // The lock manager outlives a test, so any earlier passcode is cleared.
        appLock.setPasscode(null);
    }

    private static void type(SecureCodeViewModel viewModel, String code) {
        KeyboardButtonClickedListener keyboard = viewModel.getKeyboardListener();
        for (char digit : code.toCharArray()) {
            // Maps '0'..'9' to buttons by ordinal, so the first ten constants must be the digits
            // in order. Only digit strings may be typed.
            keyboard.onKeyboardClick(KeyboardButtonEnum.values()[digit - '0']);
            // Ends each key's ripple before the next key, as after a real press.
            keyboard.onRippleAnimationEnd();
        }
    }

    @Test
    public void createAsksTwiceAndStoresOnlyAMatchingCode() {
        SecureCodeViewModel viewModel = new SecureCodeViewModel(app);
        viewModel.setStep(0);

        type(viewModel, "1234");
        // Four digits move creation to step 3 and clear the code for the confirmation.
        assertEquals(3, viewModel.getStep());
        assertEquals("", viewModel.getCode().getValue());

        // A different confirmation starts over and counts as a failed attempt.
        type(viewModel, "4321");
        // A mismatch goes back to step 0 without storing anything.
        assertEquals(0, viewModel.getStep());
        assertEquals(Integer.valueOf(2), viewModel.getAttemptsLive().getValue());
        assertFalse(appLock.isPasscodeSet());

        type(viewModel, "1234");
        // Step is back at 0, so both an entry and a confirmation are needed.
        type(viewModel, "1234");
        assertTrue(appLock.checkPasscode("1234"));
        assertEquals("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard",
                viewModel.getNavigationEvents().getValue().getTarget());
    }

    @Test
    public void unlockAcceptsOnlyTheStoredCode() {
        appLock.setPasscode("2468");
        SecureCodeViewModel viewModel = new SecureCodeViewModel(app);
        viewModel.setStep(4);
        // Without this call the lock-enabled value is not read.
        viewModel.refreshLockEnabled();
        assertEquals(Boolean.TRUE, viewModel.getLockEnabled().getValue());

        type(viewModel, "1357");
        assertNull(viewModel.getUnlockedEvent().getValue());
        assertEquals(Integer.valueOf(2), viewModel.getAttemptsLive().getValue());

        // Cleared by hand before the second try, so the digits start from an empty code.
        viewModel.setCode("");
        type(viewModel, "2468");
        assertEquals(Boolean.TRUE, viewModel.getUnlockedEvent().getValue());
    }

    @Test
    public void disableLockForgetsTheSignedInUser() {
        app.getSession().setUsername("jane@example.com");
        SecureLoginSession.getInstance(app).setCredentials("jane@example.com", "secret");
        SecureLoginSession.getInstance(app).setSecureType(17);
        SecureCodeViewModel viewModel = new SecureCodeViewModel(app);

        // Expected to clear both the session's user name and the stored credentials.
        viewModel.disableLock();

        assertNull(app.getSession().getUsername());
        assertFalse(SecureLoginSession.getInstance(app).hasStoredCredentials());
    }
}
