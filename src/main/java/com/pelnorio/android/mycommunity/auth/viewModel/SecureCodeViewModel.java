package com.pelnorio.android.mycommunity.auth.viewModel;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.github.omadahealth.lollipin.lib.enums.KeyboardButtonEnum;
import com.github.omadahealth.lollipin.lib.interfaces.KeyboardButtonClickedListener;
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

    // Steps: 0 create, 1 disable, 2 change, 3 confirm, 4 unlock
    protected int step = 4;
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

        code.b("");
        firstCode = "";

        lockManager = LockManager.a();
        ensureLockActivity();
        lockManager.b().a(false);

        keyboardListener = new KeyboardButtonClickedListener() {
            @Override
            public void a(KeyboardButtonEnum kbe) {
                if(code.a() != null && code.a().length() < getCodeLength()){
                    int value = kbe.a();
                    if(value == KeyboardButtonEnum.BUTTON_CLEAR.a()){
                        if(!code.a().isEmpty()) {
                            setCode(code.a().substring(0, code.a().length() -1));
                        }else{
                            setCode("");
                        }
                    }else{
                        setCode(code.a() + value);
                    }
                }
            }

            @Override
            public void d_() {
                if(code.a() != null && code.a().length() == getCodeLength()){
                    onCodeComplete();
                }
            }
        };
    }

    private void ensureLockActivity() {
        if (lockManager.b() == null) {
            lockManager.a(b(), SecureCodeActivity.class);
        }
    }


    private void completeStep() {
        if (!completed) {
            switch (step) {
                case 3:
                    navigateToDashboard();
                    break;
                case 4:
                    unlockedLive.b(true);
                    break;
            }
        }

        completed = true;
    }

    private void recordFailedAttempt() {
        failedAttempts++;
        attemptsLive.b(failedAttempts);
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
            case 4:
                titleText = b().getString(R.string.pin_code_step_unlock, getCodeLength());
                break;
            case 1:
                titleText = b().getString(R.string.pin_code_step_disable, getCodeLength());
                break;
            case 3:
                titleText = b().getString(R.string.pin_code_step_enable_confirm, getCodeLength());
                break;
            case 2:
                titleText = b().getString(R.string.pin_code_step_change, getCodeLength());
                break;
            case 0:
                titleText =b().getString(R.string.pin_code_step_create, getCodeLength());
                break;
        }

        title.b(titleText);

    }

    public MutableLiveData<String> getTitle(){
        return title;
    }

    public MutableLiveData<Boolean> getLockEnabled(){
        return lockEnabled;
    }

    public void refreshLockEnabled(){
        lockEnabled.b(lockManager.b().a(step));
    }

    public int getCodeLength(){
        return 4;
    }

    protected void onCodeComplete(){

        switch (step) {
            case 0:
                firstCode = code.a();
                setCode("");
                step = 3;
                updateTitle();
                refreshLockEnabled();
                break;
            case 1:


                if (lockManager.b().b(code.a())) {
                    lockManager.b().a(null);
                    completeStep();
                }else{
                    recordFailedAttempt();
                }

                break;
            case 2:

                if (lockManager.b().b(code.a())) {
                    step = 0;
                    updateTitle();
                    refreshLockEnabled();
                    setCode("");
                    completeStep();
                }else{
                    recordFailedAttempt();
                }

                break;
            case 3:

                if (code.a().equals(firstCode)) {
                    lockManager.b().a(code.a());
                    completeStep();
                }else{
                    firstCode = "";
                    setCode("");
                    step = 0;
                    updateTitle();
                    refreshLockEnabled();
                    recordFailedAttempt();
                }

                break;
            case 4:

                if (lockManager.b().b(code.a())) {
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
        code.b(value);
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

        navigationEvents.b(new NavigationEvent("com.pelnorio.MyCommunity.PearlIsland.action.property.dashboard", arguments, null));
    }

    public void disableLock(){
        session.clearAll();
        secureLoginSession.clear();
    }
}
