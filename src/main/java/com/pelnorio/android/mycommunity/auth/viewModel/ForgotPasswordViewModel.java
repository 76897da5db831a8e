/*
 * Backs a forgot-password form. The view sets the email, and forgotPassword checks its format and,
 * only if it is valid, posts it to the service. A format error is published as a string resource
 * id on emailError, cleared to null when the email passes. The request's loading, success and
 * failure states arrive as Resource values on forgotPasswordResult.
 */
package com.pelnorio.android.mycommunity.auth.viewModel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.auth.payload.ForgotPasswordRequestPayload;
import com.pelnorio.android.mycommunity.auth.service.ForgotPasswordService;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ForgotPasswordViewModel extends BaseViewModel {
    private final ForgotPasswordService service;
    /**
     * Holds the string resource id for an invalid email, or null after a passing check.
     */
    private final MutableLiveData<Integer> emailError;
    private final MutableLiveData<Resource<Void>> forgotPasswordResult;

    /**
     * Stays null until setEmail is called, and is sent exactly as set.
     */
    private String email;

    public ForgotPasswordViewModel(Application application, ForgotPasswordService service) {
        super(application);
        Preconditions.checkNotNull(service, "Service can't  be null");
        this.service = service;

        emailError = new MutableLiveData<>();
        forgotPasswordResult = new MutableLiveData<>();
    }

    public MutableLiveData<Integer> getEmailError() {
        return emailError;
    }

    public MutableLiveData<Resource<Void>> getForgotPasswordResult() {
        return forgotPasswordResult;
    }

    public void setEmail(String email){
        this.email = email;
    }

    /**
     * Execute the forgot password api call
     */
    public void forgotPassword() {
        // A rejected email stops here: its error is already published and no request is sent.
        if (!validateEmail()) {
            return;
        }

        ForgotPasswordRequestPayload payload = new ForgotPasswordRequestPayload();
        payload.setEmail(email);

        addDisposable(service.forgotPassword(payload)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnSubscribe(new Consumer<Disposable>() {
                                       @Override
                                       public void accept(Disposable disposable) throws Exception {
                                           // doOnSubscribe runs on the calling thread, so
                                           // forgotPassword must be called on the main thread for
                                           // this setValue.
                                           forgotPasswordResult.setValue(Resource.<Void>loading());
                                       }
                                   })
                                   .subscribe(new Action() {
                                       @Override
                                       public void run() throws Exception {
                                           // The Completable carries no value, so success is
                                           // reported as loaded with null.
                                           forgotPasswordResult.setValue(Resource.<Void>loaded(null));
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           Timber.e(throwable, "Couldn't forgot password");
                                           // Every failure maps to one fixed message, and the
                                           // cause is only logged.
                                           forgotPasswordResult.setValue(Resource.<Void>error(R.string.forgot_password_error_message));
                                       }
                                   }));
    }

    /**
     * Returns true and clears any earlier error when ValidationUtils accepts the email. Otherwise
     * it publishes the invalid-email message and returns false.
     */
    private boolean validateEmail() {
        if (!ValidationUtils.isValidEmail(email)) {
            emailError.setValue(R.string.forgot_password_email_invalid);
            return false;
        } else {
            emailError.setValue(null);
        }

        return true;
    }
}
