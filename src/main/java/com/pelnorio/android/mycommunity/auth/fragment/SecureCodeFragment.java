/*
 * Shows a PIN entry screen whose step comes from the fragment arguments, driving a data-bound
 * layout from a SecureCodeViewModel. newInstance stores the step, and onCreate obtains the view
 * model from the application's "Authentication" factory and hands it that step. onViewCreated then
 * observes the view model to fill the PIN dots, set the subtitle, show or hide the forgot link,
 * react to wrong codes and navigate. Every exit goes through finishWithResult, which disables the
 * lock for any result other than RESULT_OK and then sets the activity result and finishes. The
 * fragment also shows and hides a single loading dialog found by its tag.
 */
package com.pelnorio.android.mycommunity.auth.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.github.omadahealth.lollipin.lib.managers.AppLock;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.viewModel.SecureCodeViewModel;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentSecureCodeBinding;

public class SecureCodeFragment extends BaseFragment {

    /**
     * Assigned in onCreate and read by every later callback, including bindLayout, onViewReady and
     * the observers.
     */
    private SecureCodeViewModel viewModel;

    /**
     * BaseFragment's controller and model hooks receive plain LegacyContract objects, while this
     * screen's state comes from the SecureCodeViewModel.
     */
    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    /**
     * Build the fragment through this method, because onCreate reads "secure_type" from the
     * arguments and finds no arguments otherwise.
     */
    public static SecureCodeFragment newInstance(int secureType) {
        SecureCodeFragment retFragment = new SecureCodeFragment();

        Bundle args = new Bundle();
        args.putInt("secure_type", secureType);

        retFragment.setArguments(args);

        return retFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders scopes the instance to this fragment, so the same view model and its
        // step survive configuration changes.
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        ViewModelProvider.Factory factory = app.getViewModelFactory("Authentication");
        viewModel = ViewModelProviders.of(this, factory).get(SecureCodeViewModel.class);

        // The step is set here, before the view exists, so that getStep in handleWrongCode and the
        // title update already see it.
        int secureType = getArguments().getInt("secure_type");
        viewModel.setStep(secureType);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        getBinding().setVariable(112, viewModel.getKeyboardListener());
        getBinding().titleText.setOnClickListener(this::onForgotClick);

        // Sizes the dot row from the view model so that the number of dots matches the code length
        // it expects.
        getBinding().pinCodeView.setPinLength(viewModel.getCodeLength());
    }

    @SuppressWarnings("UnusedParameters")
    private void onForgotClick(View view) {
        showForgotDialog();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed and the binding is gone.
        viewModel.getUnlockedEvent().observe(getViewLifecycleOwner(), this::onSecureCodeVerified);
        viewModel.getCode().observe(getViewLifecycleOwner(), this::updatePinLength);
        viewModel.getTitle().observe(getViewLifecycleOwner(), this::showMessage);
        viewModel.getLockEnabled().observe(getViewLifecycleOwner(), this::setForgotButtonVisible);
        viewModel.getAttemptsLive().observe(getViewLifecycleOwner(), this::handleWrongCode);
        viewModel.getNavigationEvents().observe(getViewLifecycleOwner(), this::handleNavigation);

        // Pushes the first title and lock state so the subtitle and the forgot link are set when
        // the screen first appears.
        viewModel.updateTitle();
        viewModel.refreshLockEnabled();
    }

    private void updatePinLength(String code) {
        // A null code counts as zero filled dots, and "12" fills two.
        getBinding().pinCodeView.setFilledCount(code != null ? code.length() : 0);
    }

    private void showMessage(String message) {
        getBinding().subtitleText.setText(message);
    }

    private void setForgotButtonVisible(Boolean visible) {
        // titleText doubles as the forgot link wired in onViewReady, and GONE also removes it from
        // layout so it cannot be tapped.
        getBinding().titleText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void handleNavigation(NavigationEvent event) {
        navigateWithOptions(event.getTarget(), event.getArguments(), event.getOptions());
    }

    public void showForgotDialog() {
        new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle(R.string.secure_code_forgot_dialog_title)
                .setMessage(R.string.secure_code_forgot_dialog_message)
                .setPositiveButton(R.string.ok, (dialog, which) -> onForgotConfirmed(dialog, which))
                .setNegativeButton(R.string.cancel, (dialog, which) -> dismissDialog(dialog, which))
                .create()
                .show();
    }

    private void onForgotConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Result code reported when the user forgot the secure code
        finishWithResult(-11);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs on each change of the attempt count: it clears the entered code, empties the dots and
     * shakes the keyboard. The Thread object serves only as a Runnable, and runOnUiThread runs it
     * on the main thread, so no new thread starts.
     */
    private void handleWrongCode(int attempts) {
        Thread myThread = new Thread() {
            @Override
            public void run() {
                viewModel.setCode("");
                getBinding().pinCodeView.setFilledCount(0);
                Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.shake);
                getBinding().keyboardView.startAnimation(shake);
            }
        };

        getActivity().runOnUiThread(myThread);

        // Too many failed attempts while verifying: inform the user and cancel
        if (AppLock.UNLOCK_PIN == viewModel.getStep()
                && attempts == 6) {
            // Shown only when attempts is exactly 6 during the UNLOCK_PIN step. With 5 the code
            // only resets and shakes, with 6 this dialog also appears, and with 7 it does not
            // appear again.
            new AlertDialog.Builder(getContext(), R.style.AppTheme_Color_Styled_Dialog)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle(R.string.secure_code_error_dialog_title)
                    .setMessage(R.string.secure_code_error_dialog_message)
                    .setPositiveButton(getString(R.string.ok),
                            (dialog, which) -> onErrorDialogConfirmed(dialog, which))
                    .setCancelable(true)
                    .show();
        }
    }

    private void onErrorDialogConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        finishWithResult(Activity.RESULT_CANCELED);
    }

    /**
     * Any result other than RESULT_OK, such as -11 from the forgot dialog or RESULT_CANCELED after
     * too many attempts, disables the lock first. The isFinishing check keeps a second call from
     * setting the result again, but disableLock still runs before that check.
     */
    private void finishWithResult(int result) {
        if (Activity.RESULT_OK != result) {
            viewModel.disableLock();
        }

        if (getActivity().isFinishing()) return;

        getActivity().setResult(result);
        getActivity().finish();
    }

    /**
     * A false value is ignored, because wrong codes are handled through the attempts stream
     * instead.
     */
    private void onSecureCodeVerified(boolean isVerified) {
        if (isVerified) {
            finishWithResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void showLoading() {
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager()
                .findFragmentByTag("dialog_loading");

        // The tag lookup keeps at most one loading dialog, and isAdded keeps getString and show
        // from running on a detached fragment.
        if (fragment == null && isAdded()) {
            LoadingDialogFragment newFragment = LoadingDialogFragment
                    .newInstance(getString(R.string.login_progress_label));
            newFragment.show(getFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager()
                .findFragmentByTag("dialog_loading");
        // Does nothing when no loading dialog is showing.
        if (null != fragment) {
            fragment.dismiss();
        }
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_secure_code;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Relies on viewModel having already been assigned in onCreate.
        getBinding().setSecureCodeViewModel(viewModel);
    }

    private FragmentSecureCodeBinding getBinding() {
        // The cast holds because getLayoutResId inflates fragment_secure_code, whose generated
        // binding class is FragmentSecureCodeBinding.
        return (FragmentSecureCodeBinding) binding;
    }
}
