package com.pelnorio.android.mycommunity.auth.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.viewModel.ForgotPasswordViewModel;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.databinding.FragmentForgotPasswordBinding;

/**
 * Asks for the e-mail address a password reset mail is sent to. Once sent, the form gives way to a
 * confirmation with a button back to the login screen.
 */
public class ForgotPasswordFragment extends BaseFragment {

    private ForgotPasswordViewModel viewModel;

    public static ForgotPasswordFragment newInstance() {
        return new ForgotPasswordFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        ViewModelProvider.Factory factory = app.getViewModelFactory("Authentication");
        // Scoped to this fragment, so a sent result survives configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(ForgotPasswordViewModel.class);
    }

    @Override
    protected void onViewReady(View view) {
        // The keyboard is hidden first so it does not cover the loading dialog or error message.
        getBinding().sendButton.setOnClickListener(v -> {
            hideKeyboard();
            viewModel.forgotPassword();
        });
        // Cancel and the sign-in button after sending both just close this screen and return to
        // login.
        getBinding().cancelLink.setOnClickListener(v -> getActivity().finish());
        getBinding().signInButton.setOnClickListener(v -> getActivity().finish());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getEmailError().observe(this, this::showEmailError);
        viewModel.getForgotPasswordResult().observe(this, this::handleResult);
    }

    /**
     * The error is a string resource id; null clears it.
     */
    private void showEmailError(Integer error) {
        getBinding().emailInputLayout.setError(error == null ? null : getString(error));
    }

    /**
     * Null means no request yet. The loading dialog is hidden before an error or the confirmation
     * is shown.
     */
    private void handleResult(Resource<Void> resource) {
        if (resource == null) {
            return;
        }
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (resource.isError()) {
                showErrorMessage(resource.errorMessage);
            } else {
                // Success carries no data; the form is replaced by the confirmation.
                getBinding().forgotPasswordLayout.setVisibility(View.GONE);
                getBinding().confirmationLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showLoading() {
        // Looked up by tag so only one dialog is shown. isAdded() guards getString() and show() on
        // a detached fragment.
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (fragment == null && isAdded()) {
            LoadingDialogFragment.newInstance(getString(R.string.forgot_password_progress_label))
                    .show(getFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    protected SupervisingController createController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected ViewModel createModel() {
        return new LegacyContract.ViewModel();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_forgot_password;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(viewModel);
    }

    private FragmentForgotPasswordBinding getBinding() {
        return (FragmentForgotPasswordBinding) binding;
    }
}
