/*
 * Shows the feedback form and connects it to SendFeedbackViewModel, which it obtains in onCreate
 * before the view exists so that bindLayout and the observers in onViewCreated can use it. The
 * view model drives the screen through three LiveData streams: the email error sets the email
 * field's error text, canSend enables the send menu item, and the send state shows or hides a
 * loading dialog, reports failures or moves to the done screen. Tapping send only starts the
 * request, and its outcome arrives through the send state observer.
 */
package com.pelnorio.android.mycommunity.feedback.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentFeedbackBinding;
import com.pelnorio.android.mycommunity.feedback.viewModel.SendFeedbackViewModel;

/**
 * The fragment which displays a form for the user to send feedback.
 */

public class SendFeedbackFragment extends BaseFragment {

   public static String TAG = SendFeedbackFragment.class.getSimpleName();

   private SendFeedbackViewModel viewModel;
   // Cached reference
   private MenuItem sendMenuItem;

   @Override
   protected ViewModel createModel() {
      return createViewModel();
   }

   @Override
   protected SupervisingController createController() {
      return createLegacyController();
   }

   public static SendFeedbackFragment newInstance() {
      return new SendFeedbackFragment();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The host activity's application must be MyCommunityApp, or this cast throws. The view
      // model is scoped to this fragment, so it survives configuration changes.
      MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
      viewModel = ViewModelProviders
            .of(this, application.getViewModelFactory("Feedback"))
            .get(SendFeedbackViewModel.class);
      // Without this the framework would not call onCreateOptionsMenu and onPrepareOptionsMenu,
      // which supply the send item.
      setHasOptionsMenu(true);
   }

   @Nullable
   protected LegacyContract.ViewModel createViewModel() {
      return new LegacyContract.ViewModel();
   }

   @Nullable
   protected LegacyContract.Controller createLegacyController() {
      return new LegacyContract.Controller();
   }

   @Override
   protected void bindLayout(ViewDataBinding viewDataBinding) {
      // Binds the provider-held view model rather than the LegacyContract model returned by
      // createModel, so the layout and the observers share one instance.
      getBinding().setViewModel(viewModel);
   }

   @Override
   public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
      super.onCreateOptionsMenu(menu, inflater);
      inflater.inflate(R.menu.menu_create_discussion, menu);
   }

   @Override
   public void onPrepareOptionsMenu(Menu menu) {
      super.onPrepareOptionsMenu(menu);
      // The send item is cached so the canSend observer can toggle it. It stays disabled unless
      // canSend is true.
      sendMenuItem = menu.findItem(R.id.action_send);
      sendMenuItem.setEnabled(Boolean.TRUE.equals(viewModel.getCanSend().getValue()));
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // Only the send item is handled here. send validates again and makes no request if the form
      // is invalid, which leaves the send state unchanged.
      if (R.id.action_send == item.getItemId()) {
         viewModel.send();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);

      // Attach Observers
      viewModel.getEmailError().observe(this, new Observer<Integer>() {
         @Override
         public void onChanged(@Nullable Integer error) {
            onError(error);
         }

         public void onError(@StringRes Integer error) {
            // A non-null value is a string resource id. Null clears the text and also turns off
            // error display on the email layout.
            if (error != null) {
               getBinding().emailLayout.setError(getString(error));
            } else {
               getBinding().emailLayout.setError(null);
               getBinding().emailLayout.setErrorEnabled(false);
            }
         }
      });
      viewModel.getCanSend().observe(this, new Observer<Boolean>() {
         @Override
         public void onChanged(@Nullable Boolean canSend) {
            onSendEnabled(canSend);
         }

         public void onSendEnabled(@Nullable Boolean canSend) {
            // The item is cached in onPrepareOptionsMenu, which may run after the first canSend
            // value arrives; in that case onPrepareOptionsMenu applies the current value itself.
            if (canSend != null && sendMenuItem != null) { // Note that this should never be null
               sendMenuItem.setEnabled(canSend);
            }
         }
      });
      viewModel.getSendState().observe(this, new Observer<Resource<Void>>() {
         @Override
         public void onChanged(@Nullable Resource<Void> resource) {
            onResource(resource);
         }

         public void onResource(@Nullable Resource<Void> resource) {
            if (resource != null) {
               handleResource(resource);
            }
         }
      });
   }

   /**
    * Simple method to handle a send feedback state.
    *
    * @param resource the current state of the send
    */
   private void handleResource(Resource<Void> resource) {
      // While loading, a dialog is shown and the keyboard is hidden. Returning early keeps the
      // dialog open until a later non-loading state arrives.
      if (resource.isLoading()) {
         showLoading();
         hideKeyboard();
         return;
      }
      // Not loading anymore, hide loading progress
      hideLoading();
      // For example, Resource.error with send_feedback_error from the view model shows that
      // message and leaves the form open, so send can be tapped again.
      if (resource.isError()) {
         // Show error message to the user.
         @Nullable @StringRes Integer errorMessage = resource.errorMessage;
         showErrorMessage(errorMessage);
      } else {
         // Success sending feedback, navigate to the done screen and close this one
         sendDoneBroadcastAndFinish();
      }
   }

   @Override
   public void showLoading() {
      // The dialog is added under the tag dialog_loading, which is the same tag hideLoading looks
      // up, so the two must stay in step.
      LoadingDialogFragment loadingFragment = LoadingDialogFragment.newInstance(getString(R.string.send_feedback_sending));
      loadingFragment.show(getFragmentManager(), "dialog_loading");
   }

   @Override
   public void hideLoading() {
      LoadingDialogFragment progressFragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
      if (progressFragment != null) {
         progressFragment.dismiss();
      }
   }

   private void sendDoneBroadcastAndFinish() {
      // Starts the done screen through an action string with no extras, then finishes the host
      // activity so Back does not return to the submitted form.
      navigate("com.pelnorio.MyCommunity.PearlIsland.action.send.feedback.done", null);
      getActivity().finish();
   }

   @Override
   public void hideKeyboard() {
      InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
      // Uses the window's root view token, so the keyboard is hidden whichever field holds focus;
      // flag 0 adds no extra hide conditions.
      inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getRootView().getWindowToken(), 0);
   }

   private FragmentFeedbackBinding getBinding() {
      // The cast of the base class binding is valid because getLayoutResId supplies
      // fragment_feedback, whose generated binding is FragmentFeedbackBinding.
      return (FragmentFeedbackBinding) binding;
   }

   @Override
   protected int getLayoutResId() {
      return R.layout.fragment_feedback;
   }
}
