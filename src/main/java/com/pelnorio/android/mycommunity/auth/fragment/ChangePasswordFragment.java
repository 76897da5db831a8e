package com.pelnorio.android.mycommunity.auth.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.auth.payload.LoginPayload;
import com.pelnorio.android.mycommunity.auth.payload.SecretQuestionPayload;
import com.pelnorio.android.mycommunity.auth.viewModel.ChangePasswordViewModel;
import com.pelnorio.android.mycommunity.core.adapter.NomenclatureAdapter;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.databinding.FragmentChangePasswordBinding;

import java.util.List;

/**
 * Forced password change: old, new and confirmed password plus the answer to a secret question.
 * On success the login payload goes back to the login screen, carrying the new password.
 */
public class ChangePasswordFragment extends BaseFragment {

    public static final String ARG_ACCESS_TOKEN = "com.pelnorio.android.mycommunity.ACCESS_TOKEN";
    public static final String ARG_LOGIN_PAYLOAD = "com.pelnorio.android.mycommunity.LOGIN_PAYLOAD";

    private ChangePasswordViewModel viewModel;
    private NomenclatureAdapter<SecretQuestionPayload> questionsAdapter;
    private String accessToken;
    private LoginPayload loginPayload;

    /**
     * Values go into arguments rather than fields so they survive recreation of the fragment.
     */
    public static ChangePasswordFragment newInstance(String accessToken, LoginPayload loginPayload) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCESS_TOKEN, accessToken);
        args.putParcelable(ARG_LOGIN_PAYLOAD, loginPayload);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Fails at once when the fragment was built without newInstance(), instead of failing
        // later on a missing token.
        Preconditions.checkNotNull(arguments, "No arguments found. Did you create the fragment using newInstance()?");
        accessToken = arguments.getString(ARG_ACCESS_TOKEN);
        loginPayload = arguments.getParcelable(ARG_LOGIN_PAYLOAD);

        // The factory is looked up under the key "Authentication"; it must build
        // ChangePasswordViewModel.
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        ViewModelProvider.Factory factory = app.getViewModelFactory("Authentication");
        // Scoped to this fragment, so the same view model and its loaded data survive
        // configuration changes.
        viewModel = ViewModelProviders.of(this, factory).get(ChangePasswordViewModel.class);

        // The view model keeps the questions across recreation, so they are loaded once.
        if (viewModel.getSecretQuestions().getValue() == null) {
            viewModel.loadSecretQuestions(accessToken);
        }
    }

    @Override
    protected void onViewReady(View view) {
        // A new adapter is made for each view; the questions reach it through the observer, which
        // delivers the kept value again.
        questionsAdapter = new NomenclatureAdapter<>(R.layout.spinner_item_nomenclature_drop_down);
        getBinding().secretQuestionSpinner.setAdapter(questionsAdapter);
        // The keyboard is hidden first so it does not cover the loading dialog or error message.
        getBinding().changePasswordButtonSend.setOnClickListener(v -> {
            hideKeyboard();
            viewModel.changePassword(accessToken);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getOldPasswordError().observe(this, error -> showError(getBinding().changePasswordOldPassword, error));
        viewModel.getNewPasswordError().observe(this, error -> showError(getBinding().changePasswordNewPassword, error));
        viewModel.getConfirmPasswordError().observe(this, error -> showError(getBinding().changePasswordConfirmPassword, error));
        viewModel.getAnswerError().observe(this, error -> showError(getBinding().changePasswordAnswer, error));
        viewModel.getSecretQuestionRequired().observe(this, this::showSecretQuestionRequired);
        viewModel.getSecretQuestions().observe(this, this::handleSecretQuestions);
        viewModel.getChangePasswordResult().observe(this, this::handleChangePasswordResult);
    }

    /**
     * The error is a string resource id; null clears the field's error.
     */
    private void showError(TextInputLayout layout, Integer error) {
        layout.setError(error == null ? null : getString(error));
    }

    /**
     * Null counts as not required and hides the message.
     */
    private void showSecretQuestionRequired(Boolean required) {
        getBinding().changePasswordSecretQuestionsInvalidError.setVisibility(
                required != null && required ? View.VISIBLE : View.GONE);
    }

    /**
     * Null means nothing has happened yet. The loading dialog is hidden before an error or the
     * data is shown.
     */
    private void handleSecretQuestions(Resource<List<SecretQuestionPayload>> resource) {
        if (resource == null) {
            return;
        }
        if (resource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (resource.isError()) {
                showErrorMessage(resource.errorMessage);
            } else if (resource.data != null) {
                // A result with no data leaves the adapter as it is.
                questionsAdapter.setItems(resource.data);
            }
        }
    }

    /**
     * Success carries no data, so any result that is neither loading nor an error ends the screen.
     */
    private void handleChangePasswordResult(Resource<Void> resource) {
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
                finishWithPayload();
            }
        }
    }

    /**
     * The payload carries the password that is stored for the secure login, so it is given the
     * new one before it goes back.
     */
    private void finishWithPayload() {
        loginPayload.setDeviceId(getBinding().newPasswordEdit.getText().toString());
        Intent data = new Intent();
        data.putExtra(ARG_LOGIN_PAYLOAD, loginPayload);
        // Goes back to the login screen that started this one for result.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public void showLoading() {
        // Looked up by tag so repeated loading states show one dialog. isAdded() keeps getString()
        // and show() from running on a detached fragment.
        LoadingDialogFragment fragment = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (fragment == null && isAdded()) {
            LoadingDialogFragment.newInstance(getString(R.string.change_password_progress_label))
                    .show(getFragmentManager(), "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        // A missing dialog is not an error; hiding may run with no dialog shown.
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
        return R.layout.fragment_change_password;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        getBinding().setViewModel(viewModel);
    }

    /**
     * The cast holds because the binding is inflated from fragment_change_password.
     */
    private FragmentChangePasswordBinding getBinding() {
        return (FragmentChangePasswordBinding) binding;
    }
}
