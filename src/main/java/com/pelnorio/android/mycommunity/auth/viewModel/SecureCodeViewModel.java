package com.pelnorio.android.mycommunity.auth.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener;
import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.github.omadahealth.lollipin.lib.managers.LockManager;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.auth.activity.SecureCodeActivity;
import com.pelnorio.android.mycommunity.auth.util.SecureLoginSession;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.SingleLiveEvent;

public class SecureCodeViewModel extends BaseViewModel {

    // Steps: AppLock.ENABLE_PINLOCK (create), DISABLE_PINLOCK, CHANGE_PIN, CONFIRM_PIN, UNLOCK_PIN
    protected int step = AppLock.UNLOCK_PIN;
    protected int failedAttempts = 1;
    private boolean completed = false;
    private final Session session;
    private final SecureLoginSession secureLoginSession;
    protected MutableLiveData<Boolean> unlockedLive;
    private final SingleLiveEvent<NavigationEvent> navigationEvents;
    protected MutableLiveData<String> code;
    protected MutableLiveData<String> title;
    protected MutableLiveData<Boolean> lockEnabled;
    protected MutableLiveData<Integer> attemptsLive;
    protected String firstCode;
    protected LockManager lockManager;
    private KeyboardButtonClickedListener keyboardListener;

    public SecureCodeViewModel(Application app) {
        super(app);

        session = ((MyCommunityApp)app).getSession();
        secureLoginSession = SecureLoginSession.getInstance(app);

        unlockedLive = new MutableLiveData<>();
        navigationEvents = new SingleLiveEvent<>();
        code = new MutableLiveData<>();
        title = new MutableLiveData<>();
        lockEnabled = new MutableLiveData<>();
        attemptsLive = new MutableLiveData<>();

        code.setValue("");
        firstCode = "";

        lockManager = LockManager.getInstance();
        ensureLockActivity();
        lockManager.getAppLock().setPinChallengeCancelled(false);

        keyboardListener = new KeyboardButtonClickedListener() {
            @Override
            public void onKeyboardClick(KeyboardButtonEnum kbe) {
                if(code.getValue() != null && code.getValue().length() < getCodeLength()){
                    int value = kbe.getButtonValue();
                    if(value == KeyboardButtonEnum.BUTTON_CLEAR.getButtonValue()){
                        if(!code.getValue().isEmpty()) {
                            setCode(code.getValue().substring(0, code.getValue().length() -1));
                        }else{
                            setCode("");
                        }
                    }else{
                        setCode(code.getValue() + value);
                    }
                }
            }

            @Override
            public void onRippleAnimationEnd() {
                if(code.getValue() != null && code.getValue().length() == getCodeLength()){
                    onCodeComplete();
                }
            }
        };
    }

    private void ensureLockActivity() {
        if (lockManager.getAppLock() == null) {
            lockManager.enableAppLock(getApplication(), SecureCodeActivity.class);
        }
    }


    private void completeStep() {
        if (!completed) {
            switch (step) {
                case AppLock.CONFIRM_PIN:
                    navigateToDashboard();
                    break;
                case AppLock.DISABLE_PINLOCK:
                case AppLock.UNLOCK_PIN:
                    unlockedLive.setValue(true);
                    break;
                default:
                    return;
            }
        }

        completed = true;
    }

    private void recordFailedAttempt() {
        failedAttempts++;
        attemptsLive.setValue(failedAttempts);
    }

    public MutableLiveData<Integer> getAttemptsLive(){
        return attemptsLive;
    }

    public SingleLiveEvent<NavigationEvent> getNavigationEvents()
    {
        return navigationEvents;
    }

    public void updateTitle(){
        String titleText = null;

        switch (step) {
            case AppLock.UNLOCK_PIN:
                titleText = getApplication().getString(R.string.pin_code_step_unlock, getCodeLength());
                break;
            case AppLock.DISABLE_PINLOCK:
                titleText = getApplication().getString(R.string.pin_code_step_disable, getCodeLength());
                break;
            case AppLock.CONFIRM_PIN:
                titleText = getApplication().getString(R.string.pin_code_step_enable_confirm, getCodeLength());
                break;
            case AppLock.CHANGE_PIN:
                titleText = getApplication().getString(R.string.pin_code_step_change, getCodeLength());
                break;
            case AppLock.ENABLE_PINLOCK:
                titleText =getApplication().getString(R.string.pin_code_step_create, getCodeLength());
                break;
        }

        title.setValue(titleText);

    }

    public MutableLiveData<String> getTitle(){
        return title;
    }

    public MutableLiveData<Boolean> getLockEnabled(){
        return lockEnabled;
    }

    public void refreshLockEnabled(){
        lockEnabled.setValue(lockManager.getAppLock().shouldShowForgot(step));
    }

    public int getCodeLength(){
        return 4;
    }

    protected void onCodeComplete(){

        switch (step) {
            case AppLock.ENABLE_PINLOCK:
                firstCode = code.getValue();
                setCode("");
                step = AppLock.CONFIRM_PIN;
                updateTitle();
                refreshLockEnabled();
                break;
            case AppLock.DISABLE_PINLOCK:


                if (lockManager.getAppLock().checkPasscode(code.getValue())) {
                    lockManager.getAppLock().setPasscode(null);
                    completeStep();
                }else{
                    recordFailedAttempt();
                }

                break;
            case AppLock.CHANGE_PIN:

                if (lockManager.getAppLock().checkPasscode(code.getValue())) {
                    step = AppLock.ENABLE_PINLOCK;
                    updateTitle();
                    refreshLockEnabled();
                    setCode("");
                    completeStep();
                }else{
                    recordFailedAttempt();
                }

                break;
            case AppLock.CONFIRM_PIN:

                if (code.getValue().equals(firstCode)) {
                    lockManager.getAppLock().setPasscode(code.getValue());
                    completeStep();
                }else{
                    firstCode = "";
                    setCode("");
                    step = AppLock.ENABLE_PINLOCK;
                    updateTitle();
                    refreshLockEnabled();
                    recordFailedAttempt();
                }

                break;
            case AppLock.UNLOCK_PIN:

                if (lockManager.getAppLock().checkPasscode(code.getValue())) {
                    completeStep();
                }else{
                    recordFailedAttempt();
                }

                break;
        }
    }


    public MutableLiveData<String> getCode(){
        return code;
    }

    public void setCode(String value){
        code.setValue(value);
    }

    public void setStep(int step){
        this.step = step;
    }

    public int getStep(){
        return step;
    }

    public KeyboardButtonClickedListener getKeyboardListener(){
        return keyboardListener;
    }

    public MutableLiveData<Boolean> getUnlockedEvent() {
        return unlockedLive;
    }

    public void navigateToDashboard() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("com.pelnorio.android.mycommunity.LOAD_PROPERTIES", true);

        navigationEvents.setValue(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard", arguments, null));
    }

    public void disableLock(){
        session.clearAll();
        secureLoginSession.clear();
    }
}
