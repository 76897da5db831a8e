/*
 * Holds the feedback form's state, decides when the form may be sent and performs the send. The
 * name, email and feedback setters push text into inputs built from their LiveData, and those
 * values feed the canSend mediator, which revalidates on every change and updates the email error
 * as a side effect. send reads the current values, validates them again, builds the payload and
 * reports loading, success or failure through sendState.
 */
package com.pelnorio.android.mycommunity.feedback.viewModel;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.Session;
import com.pelnorio.android.mycommunity.core.framework.BaseViewModel;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.UserInputUtils;
import com.pelnorio.android.mycommunity.core.util.ValidationUtils;
import com.pelnorio.android.mycommunity.feedback.payload.SendFeedbackPayload;
import com.pelnorio.android.mycommunity.feedback.service.SendFeedbackService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The view model for sending feedback.
 */

public class SendFeedbackViewModel extends BaseViewModel {

   private final Session session;

   private final SendFeedbackService service;

   private final MutableLiveData<String> nameLiveData;
   private final PublishProcessor<String> nameInput;

   private final MutableLiveData<String> emailLiveData;
   private final MutableLiveData<Integer> emailError;
   private final PublishProcessor<String> emailInput;

   private final MutableLiveData<String> feedbackLiveData;
   private final PublishProcessor<String> feedbackInput;

   private final MutableLiveData<Resource<Void>> sendState;

   // Calculated and set internally
   private final MediatorLiveData<Boolean> canSend;

   // Optional
   private String subject;

   public SendFeedbackViewModel(Application app, final SendFeedbackService service) {
      super(app);

      Preconditions.checkNotNull(service, "Service can't be null");
      // The application must be MyCommunityApp. The session is read once here and supplies the
      // region each time send builds a payload.
      this.session = ((MyCommunityApp) app).getSession();
      this.service = service;

      this.nameLiveData = new MutableLiveData<>();
      // The setters write only to these inputs. Nothing in this class sets nameLiveData,
      // emailLiveData or feedbackLiveData directly; they change only through the inputs built from
      // them.
      this.nameInput = UserInputUtils.createDebouncedInput(nameLiveData);

      this.emailLiveData = new MutableLiveData<>();
      this.emailInput = UserInputUtils.createDebouncedInput(emailLiveData);
      this.emailError = new MutableLiveData<>();

      this.feedbackLiveData = new MutableLiveData<>();
      this.feedbackInput = UserInputUtils.createDebouncedInput(feedbackLiveData);
      // Each source below recomputes validity from its own new value plus the current values of
      // the other two, so a change in any field updates canSend. As with any MediatorLiveData, the
      // sources are observed only while canSend has an active observer.
      canSend = new MediatorLiveData<>();

      // Add sources
      canSend.addSource(nameLiveData, new Observer<String>() {
         @Override
         public void onChanged(@Nullable String name) {
            update(name);
         }

         public void update(@Nullable String name) {
            canSend.setValue(isValid(name, emailLiveData.getValue(), feedbackLiveData.getValue()));
         }
      });
      canSend.addSource(emailLiveData, new Observer<String>() {
         @Override
         public void onChanged(@Nullable String email) {
            update(email);
         }

         public void update(@Nullable String email) {
            canSend.setValue(isValid(nameLiveData.getValue(), email, feedbackLiveData.getValue()));
         }
      });
      canSend.addSource(feedbackLiveData, new Observer<String>() {
         @Override
         public void onChanged(@Nullable String feedback) {
            update(feedback);
         }

         public void update(@Nullable String feedback) {
            canSend.setValue(isValid(nameLiveData.getValue(), emailLiveData.getValue(), feedback));
         }
      });
      sendState = new MutableLiveData<>();
   }

   /**
    * Checks if the received values are indeed ready to send.
    *
    * @param name     the name to validate
    * @param email    the email to validate
    * @param feedback the feedback to validate
    *
    * @return the result of the validation
    */
   private boolean isValid(@Nullable String name, @Nullable String email, @Nullable String feedback) {
      // Name is checked first, and an empty name returns false before the email is looked at, so
      // emailError keeps its old value. For example, with name "Ann", an email that isValidEmail
      // rejects sets the invalid-email message and returns false. A valid email with empty
      // feedback clears the error but still returns false.
      if (!ValidationUtils.isNotEmpty(name)) return false;
      if (!ValidationUtils.isValidEmail(email)) {
         emailError.setValue(R.string.send_feedback_invalid_email);
         return false;
      }
      emailError.setValue(null);

      return ValidationUtils.isNotEmpty(feedback);
   }

   public LiveData<Integer> getEmailError() {
      return emailError;
   }

   public LiveData<Boolean> getCanSend() {
      return canSend;
   }

   public LiveData<Resource<Void>> getSendState() {
      return sendState;
   }

   public void setName(String name) {
      nameInput.onNext(name);
   }

   public void setEmail(String email) {
      emailInput.onNext(email);
   }

   /**
    * Set the (optional) feedback subject
    *
    * @param subject the subject of the feedback
    */
   public void setSubject(String subject) {
      // The subject is stored directly rather than through an input, and it is not part of
      // canSend. It is read only when send builds the payload, and it may stay null.
      this.subject = subject;
   }

   public void setFeedback(String feedback) {
      feedbackInput.onNext(feedback);
   }

   public void send() {
      final String name = nameLiveData.getValue();
      final String email = emailLiveData.getValue();
      final String feedback = feedbackLiveData.getValue();
      // Validation is repeated so that send never posts values the current check rejects. On
      // failure it returns without touching sendState, although emailError may change.
      if (!isValid(name, email, feedback)) return;

      // Prepare payload
      SendFeedbackPayload payload = new SendFeedbackPayload();
      payload.setUserName(name);
      payload.setSubject(subject);
      payload.setEmail(email);
      payload.setFeedback(feedback);
      // The region comes from the session at send time, not from the form.
      payload.setRegion(session.getPropertyRegion());

      // The request runs on the io scheduler and delivers its results on the main thread, where
      // setValue must be called. The disposable is handed to the base class through addDisposable.
      addDisposable(service.sendFeedback(payload)
            .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(new Consumer<Disposable>() {
               @Override
               public void accept(Disposable disposable) throws Exception {
                  // doOnSubscribe sits below observeOn, so this runs on the thread that called
                  // send. send therefore has to be called on the main thread, as the menu click
                  // does.
                  sendState.setValue(Resource.loading());
               }
            })
            .subscribe(new Action() {
               @Override
               public void run() throws Exception {
                  // The Completable carries no value, so success is a loaded Resource with null
                  // data. The fragment treats any state that is neither loading nor error as
                  // success.
                  sendState.setValue(Resource.loaded(null));
               }
            }, new Consumer<Throwable>() {
               @Override
               public void accept(Throwable e) throws Exception {
                  // The throwable is only logged. The UI gets a fixed string resource rather than
                  // the error's own message.
                  Timber.e(e, "Error while sending feedback");
                  sendState.setValue(Resource.error(R.string.send_feedback_error));
               }
            }));
   }
}
