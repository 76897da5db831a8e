/*
 * Drives a change-password form. The view pushes field text through the setters and picks a
 * security question, then changePassword validates and sends the requests. Each validation rule
 * publishes a string resource id, or null when it passes, on its own LiveData. Network progress
 * and results arrive as Resource loading, loaded or error values. loadSecretQuestions fetches the
 * list the view offers for selection. All subscriptions are handed to addDisposable from
 * BaseViewModel.
 */
package com.pelnorio.android.mycommunity.auth.viewModel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.auth.payload.AnswerRequestPayload;
import com.pelnorio.android.mycommunity.auth.payload.ChangePasswordRequestPayload;
import com.pelnorio.android.mycommunity.auth.payload.SecretQuestionPayload;
import com.pelnorio.android.mycommunity.auth.service.ChangePasswordService;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import timber.log.Timber;

public class ChangePasswordViewModel extends BaseViewModel {
    private final ChangePasswordService service;
    /**
     * The error LiveData fields hold the string resource id of the rule that failed, or null once
     * that field passed its check.
     */
    private final MutableLiveData<Integer> oldPasswordError;
    private final MutableLiveData<Integer> newPasswordError;
    private final MutableLiveData<Integer> confirmPasswordError;
    private final MutableLiveData<Resource<Void>> changePasswordResult;
    private final MutableLiveData<Resource<List<SecretQuestionPayload>>> secretQuestionsResult;
    /**
     * Holds the question the user chose. Its id goes into the answer request and validation
     * requires it to be non-null.
     */
    private final MutableLiveData<SecretQuestionPayload> selectedSecretQuestion;
    private final MutableLiveData<Integer> answerError;
    /**
     * Set to true when validation reaches the question check with nothing selected, and to false
     * once a question is present.
     */
    private final MutableLiveData<Boolean> secretQuestionRequired;

    /**
     * These are the raw values last pushed by the view. Each stays null until its setter is
     * called.
     */
    private String oldPassword;
    private String newPassword;
    private String confirmPassword;
    private String secretAnswer;

    public ChangePasswordViewModel(Application application, ChangePasswordService service) {
        super(application);
        Preconditions.checkNotNull(service, "Service can't  be null");
        this.service = service;

        oldPasswordError = new MutableLiveData<>();
        newPasswordError = new MutableLiveData<>();
        confirmPasswordError = new MutableLiveData<>();
        secretQuestionRequired = new MutableLiveData<>();
        changePasswordResult = new MutableLiveData<>();
        secretQuestionsResult = new MutableLiveData<>();
        selectedSecretQuestion = new MutableLiveData<>();
        answerError = new MutableLiveData<>();
    }

    public LiveData<Integer> getOldPasswordError(){
        return oldPasswordError;
    }

    public LiveData<Integer> getNewPasswordError(){
        return newPasswordError;
    }

    public LiveData<Integer> getConfirmPasswordError(){
        return confirmPasswordError;
    }

    public MutableLiveData<Boolean> getSecretQuestionRequired() {
        return secretQuestionRequired;
    }

    public MutableLiveData<Integer> getAnswerError(){
        return answerError;
    }

    public LiveData<Resource<Void>> getChangePasswordResult(){
        return changePasswordResult;
    }

    public LiveData<Resource<List<SecretQuestionPayload>>> getSecretQuestions(){
        return secretQuestionsResult;
    }

    public LiveData<SecretQuestionPayload> getSelectedSecretQuestion() {
        return selectedSecretQuestion;
    }

    public void setOldPassword(String oldPassword){
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword){
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setSecretAnswer(String secretAnswer) {
        this.secretAnswer = secretAnswer;
    }

    /**
     * Returns without any request when validation fails. Otherwise it builds both payloads from
     * the current field values and sends them with the same bearer token.
     */
    public void changePassword(String accessToken) {
        Preconditions.checkNotNull(accessToken, "Access Token can't be null");
        if (!validateInput()) {
            return;
        }

        ChangePasswordRequestPayload payload = new ChangePasswordRequestPayload();
        payload.setOldPassword(oldPassword);
        payload.setNewPassword(newPassword);
        payload.setNewPasswordConfirm(confirmPassword);

        AnswerRequestPayload answerPayload = new AnswerRequestPayload();
        answerPayload.setAnswer(secretAnswer);
        // validateInput has already returned false when no question was selected, so getValue is
        // non-null at this point.
        answerPayload.setQuestionId(selectedSecretQuestion.getValue().getQuestionId());

        // Answer the secret question first, then change the password
        addDisposable(service.answerSecretQuestion(answerPayload, "Bearer " + accessToken)
                                    .andThen(service.changePassword(payload, "Bearer " + accessToken))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                            // doOnSubscribe runs on the thread that calls
                                            // subscribe, not on the io scheduler. setValue needs
                                            // the main thread, so changePassword must be called
                                            // from the main thread.
                                            changePasswordResult.setValue(Resource.<Void>loading());
                                        }
                                    }).subscribe(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Reached only when both requests complete. Because of andThen, the
                        // password request never starts if answering the question fails.
                        changePasswordResult.setValue(Resource.<Void>loaded(null));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Timber.e(throwable, "Couldn't change the password");
                        // A failure in either request lands here with the same message, so the
                        // view cannot tell which step failed. The cause goes only to the log.
                        changePasswordResult.setValue(Resource.<Void>error(R.string.change_password_error_message));
                    }
                })
        );
    }

    /**
     * Publishes loading, then a loaded Resource for each list the Observable emits, or one error
     * message. As with changePassword, the caller must be on the main thread for the loading
     * value.
     */
    public void loadSecretQuestions(String accessToken) {
        Preconditions.checkNotNull(accessToken, "Access Token can't be null");

        addDisposable(service.getSecretQuestions("Bearer " + accessToken)
                                   .subscribeOn(Schedulers.io())
                                   .observeOn(AndroidSchedulers.mainThread())
                                   .doOnSubscribe(new Consumer<Disposable>() {
                                       @Override
                                       public void accept(Disposable disposable) throws Exception {
                                           secretQuestionsResult.setValue(Resource.<List<SecretQuestionPayload>>loading());
                                       }
                                   })
                                   .subscribe(new Consumer<List<SecretQuestionPayload>>() {
                                       @Override
                                       public void accept(List<SecretQuestionPayload> secretQuestions) throws Exception {
                                           secretQuestionsResult.setValue(Resource.<List<SecretQuestionPayload>>loaded(secretQuestions));
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable throwable) throws Exception {
                                           Timber.e(throwable, "Couldn't get secret questions");
                                           secretQuestionsResult.setValue(Resource.<List<SecretQuestionPayload>>error(R.string.change_password_get_questions_error_message));
                                       }
                                   })
        );
    }

    /**
     * Uses setValue, so this must be called on the main thread. validateInput and changePassword
     * read the selection back from here.
     */
    public void setSelectedSecretQuestion(SecretQuestionPayload secretQuestionPayload) {
        this.selectedSecretQuestion.setValue(secretQuestionPayload);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so fields after it keep
     * whatever error they last held. Example: with an empty old password, only oldPasswordError is
     * set and newPasswordError is left as it was, even if the new password is empty too.
     */
    private boolean validateInput() {
        if (!ValidationUtils.isNotEmpty(oldPassword)) {
            oldPasswordError.setValue(R.string.change_password_old_password_required);
            return false;
        } else {
            oldPasswordError.setValue(null);
        }

        // A rejected new password is split in two: an empty one gets the required message, and
        // anything else gets the invalid-format message.
        if (!ValidationUtils.isValidPassword(newPassword)) {
            if (!ValidationUtils.isNotEmpty(newPassword)) {
                newPasswordError.setValue(R.string.change_password_new_password_required);
                return false;
            } else {
                newPasswordError.setValue(R.string.change_password_new_password_invalid);
                return false;
            }
        } else {
            newPasswordError.setValue(null);
        }

        // This is an exact, case-sensitive match, and a null confirmPassword fails it.
        if (!newPassword.equals(confirmPassword)) {
            confirmPasswordError.setValue(R.string.change_password_confirm_password_invalid);
            return false;
        } else {
            confirmPasswordError.setValue(null);
        }

        if (selectedSecretQuestion.getValue() == null) {
            secretQuestionRequired.setValue(true);
            return false;
        } else {
            secretQuestionRequired.setValue(false);
        }

        // An answer is only required to be non-empty; its content is not checked here.
        if (!ValidationUtils.isNotEmpty(secretAnswer)) {
            answerError.setValue(R.string.change_password_invalid_answer_error);
            return false;
        } else {
            answerError.setValue(null);
        }

        return true;
    }
}
