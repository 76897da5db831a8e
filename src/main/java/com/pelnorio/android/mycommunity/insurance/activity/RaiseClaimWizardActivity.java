/*
 * Runs a multi-step insurance claim wizard. A choose-unit fragment is shown first, and each later
 * step fragment is created from a navigation event that the activity-scoped view model emits.
 * Button clicks go to the view model, and observers carry its live data back into the UI: button
 * visibility and labels, navigation, reset, file chooser requests, upload progress and the final
 * submit result. Loading and error dialogs are shown from these observers and found again by tag
 * to be dismissed. Activity results, permission results and saved state are passed through to the
 * view model.
 */
package com.pelnorio.android.mycommunity.insurance.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.ErrorDialogFragment;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseToolbarActivity;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.upload.viewModel.UploadDelegate;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.util.TransitionUtil;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.data.plazaBeans.ClaimDescription;
import com.pelnorio.android.mycommunity.data.plazaBeans.RaiseClaimOption;
import com.pelnorio.android.mycommunity.insurance.fragment.ChooseUnitStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.CompletedRepairDetailsStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.ProblemDetailsStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.RaiseClaimStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.RepairDescriptionStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.RepairDetailsStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.SingleChoiceStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.SummaryStepFragment;
import com.pelnorio.android.mycommunity.insurance.fragment.UserDetailsStepFragment;
import com.pelnorio.android.mycommunity.insurance.viewModel.RaiseClaimWizardViewModel;

import java.lang.annotation.Annotation;

public class RaiseClaimWizardActivity extends BaseToolbarActivity {

    private RaiseClaimWizardViewModel viewModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_raise_claim_wizard;
    }

    @Override
    protected int getExitAnimationRes() {
        return R.anim.slide_out_bottom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.insurance_claim_raise_claim_title);
        getToolbar().setNavigationIcon(R.drawable.ic_close);

        // ViewModelProviders.of(this, ...) scopes the view model to this activity, so the same
        // instance survives configuration changes. The factory comes from the application,
        // requested with the argument "Insurance".
        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getApplication()).getViewModelFactory("Insurance")).get(RaiseClaimWizardViewModel.class);

        // Only on recreation: the bundle written by onSaveInstanceState below is handed back to
        // the view model.
        if (savedInstanceState != null) {
            viewModel.onRestoreInstanceState(savedInstanceState);
        }

        Button previousButton = findViewById(R.id.raise_claim_button_previous);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.submit();
            }
        });

        Button nextButton = findViewById(R.id.raise_claim_button_next);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewModel.next();
            }
        });

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the first step is left or returned to.
        viewModel.getNotFirstStep().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean visible) {
                previousButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // A null state is ignored. Otherwise the view model decides both the label resource and
        // whether next can be pressed.
        viewModel.getNextButtonState().observe(this, new Observer<RaiseClaimWizardViewModel.NextButtonState>() {
            @Override
            public void onChanged(RaiseClaimWizardViewModel.NextButtonState state) {
                if (state != null) {
                    nextButton.setText(state.titleRes);
                    nextButton.setEnabled(state.enabled);
                }
            }
        });

        viewModel.getNavigation().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent event) {
                navigateToStep(event);
            }
        });

        // A reset event is handled exactly as a back press.
        viewModel.getResetEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void resetEvent) {
                onBackPressed();
            }
        });

        // An error shows its message in the error dialog. Otherwise the returned intent is started
        // for a result with the returned request code, and the answer reaches the view model
        // through onActivityResult.
        viewModel.getChooserRequest().observe(this, new Observer<Resource<UploadDelegate.ChooserRequest>>() {
            @Override
            public void onChanged(Resource<UploadDelegate.ChooserRequest> resource) {
                if (resource != null) {
                    if (resource.isError()) {
                        showErrorDialog(resource.errorMessage);
                    } else {
                        startActivityForResult(resource.data.intent, resource.data.requestCode);
                    }
                }
            }
        });

        viewModel.getUploadStatus().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource != null) {
                    handleUploadResult(resource);
                }
            }
        });

        viewModel.getSubmitResult().observe(this, new Observer<Resource<InsuranceClaim>>() {
            @Override
            public void onChanged(Resource<InsuranceClaim> resource) {
                if (resource != null) {
                    handleClaimResult(resource);
                }
            }
        });

        // Runs after the view model is restored and every observer is attached.
        showInitialStep();
    }

    /**
     * A loading state shows the loading dialog. Any other state first dismisses it, then either
     * shows the error or returns RESULT_OK to the caller and finishes once any exit transition has
     * run.
     */
    private void handleClaimResult(Resource<InsuranceClaim> resource) {
        if (resource.isLoading()) {
            showLoadingDialog(R.string.insurance_claim_raise_claim_loading_message);
        } else {
            initObservableCache();
            if (resource.isError()) {
                showErrorDialog(resource.errorMessage);
            } else {
                setResult(Activity.RESULT_OK);
                ActivityCompat.finishAfterTransition(this);
            }
        }
    }

    /**
     * Each step replaces the container and is pushed on the back stack without a name, so every
     * back press pops one step. The tag is the fragment's simple class name.
     */
    private void navigateToStep(NavigationEvent event) {
        RaiseClaimStepFragment stepFragment = createStepFragment(event);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, stepFragment, stepFragment.getClass().getSimpleName())
                .addToBackStack((String) null)
                .commit();
    }

    /**
     * Maps the event's target string to a new step fragment, and any unmatched target throws
     * IllegalArgumentException. Each target the view model emits therefore needs a branch here.
     * Comparing from the literal side means a null target falls through every branch to the
     * exception instead of throwing NullPointerException. The single-choice steps differ in their
     * header, step key, view model setter, the ClaimDescription getter that supplies the
     * preselected key, and the annotation type passed to the fragment.
     */
    public RaiseClaimStepFragment createStepFragment(NavigationEvent event) {
        if ("choose_problem_type".equals(event.getTarget())) {
            return SingleChoiceStepFragment.newInstance(R.string.insurance_claim_choose_problem_type_header, "choose_problem_type", new SingleChoiceStepFragment.OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(RaiseClaimWizardViewModel viewModel, RaiseClaimOption option) {
                    viewModel.setProblemSubtype(option);
                }

                @Override
                public String getSelectedOptionKey(ClaimDescription description) {
                    return description.getCalloutType();
                }

                @Override
                public Class<? extends Annotation> getAnnotationType() {
                    return ClaimDescription.CalloutType.class;
                }
            });
        }

        if ("problem_details".equals(event.getTarget())) {
            return ProblemDetailsStepFragment.newInstance();
        }

        // Like choose_problem_type, this step sends the chosen option to setProblemSubtype and
        // reads back getCalloutType.
        if ("choose_repair_type".equals(event.getTarget())) {
            return SingleChoiceStepFragment.newInstance(R.string.insurance_claim_choose_repair_type_header, "choose_repair_type", new SingleChoiceStepFragment.OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(RaiseClaimWizardViewModel viewModel, RaiseClaimOption option) {
                    viewModel.setProblemSubtype(option);
                }

                @Override
                public String getSelectedOptionKey(ClaimDescription description) {
                    return description.getCalloutType();
                }

                @Override
                public Class<? extends Annotation> getAnnotationType() {
                    return ClaimDescription.CalloutType.class;
                }
            });
        }

        if ("repair_details".equals(event.getTarget())) {
            return CompletedRepairDetailsStepFragment.newInstance();
        }

        // This single-choice step differs from the two above: the option goes to setRepairType,
        // and the preselected key comes from getClaimCategory with the Category annotation.
        if ("request_repair".equals(event.getTarget())) {
            return SingleChoiceStepFragment.newInstance(R.string.insurance_claim_request_repair_header, "request_repair", new SingleChoiceStepFragment.OnOptionSelectedListener() {
                @Override
                public void onOptionSelected(RaiseClaimWizardViewModel viewModel, RaiseClaimOption option) {
                    viewModel.setRepairType(option);
                }

                @Override
                public String getSelectedOptionKey(ClaimDescription description) {
                    return description.getClaimCategory();
                }

                @Override
                public Class<? extends Annotation> getAnnotationType() {
                    return ClaimDescription.Category.class;
                }
            });
        }

        // Both repair-detail targets share one fragment class and differ only in the flag passed
        // to newInstance: false here, true for different_repair_details.
        if ("geyser_pipe_repair_details".equals(event.getTarget())) {
            return RepairDetailsStepFragment.newInstance(false);
        }

        if ("different_repair_details".equals(event.getTarget())) {
            return RepairDetailsStepFragment.newInstance(true);
        }

        if ("repair_description".equals(event.getTarget())) {
            return RepairDescriptionStepFragment.newInstance();
        }

        if ("user_details".equals(event.getTarget())) {
            return UserDetailsStepFragment.newInstance();
        }

        if ("summary".equals(event.getTarget())) {
            return SummaryStepFragment.newInstance();
        }

        throw new IllegalArgumentException("Unknown step: " + event.getTarget());
    }

    /**
     * The launching intent must carry a policy_number extra, which the choose-unit fragment
     * receives.
     */
    private void showInitialStep() {
        String policyNumber = getIntent().getStringExtra("policy_number");
        Preconditions.checkNotNull(policyNumber, "Required parameter policy_number missing");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // When the fragment manager already holds a fragment under this tag, as after recreation,
        // nothing new is added.
        ChooseUnitStepFragment chooseUnitFragment = (ChooseUnitStepFragment) fragmentManager.findFragmentByTag(ChooseUnitStepFragment.class.getSimpleName());
        if (chooseUnitFragment == null) {
            chooseUnitFragment = ChooseUnitStepFragment.newInstance(policyNumber);

            // This first transaction is not put on the back stack, so it is the screen that
            // remains once every later step has been popped.
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, chooseUnitFragment, ChooseUnitStepFragment.class.getSimpleName())
                    .commit();
        }
    }

    /**
     * An error dismisses the loading dialog before showing the error. Loading shows the upload
     * message. Any other state only dismisses the loading dialog.
     */
    private void handleUploadResult(Resource<Void> documentUploadStatus) {
        if (documentUploadStatus.isError()) {
            initObservableCache();
            showErrorDialog(documentUploadStatus.errorMessage);
        } else if (documentUploadStatus.isLoading()) {
            showLoadingDialog(R.string.insurance_claim_document_upload_load_message);
        } else {
            initObservableCache();
        }
    }

    /**
     * The message is a string resource id, and the dialog is shown under the "error_dialog" tag.
     */
    private void showErrorDialog(@StringRes int errorMessage) {
        ErrorDialogFragment errorDialogFragment = ErrorDialogFragment.newInstance(errorMessage);
        errorDialogFragment.show(getSupportFragmentManager(), "error_dialog");
    }


    /**
     * Resolves the resource to text, then shows the dialog under "dialog_loading", the tag
     * initObservableCache looks up.
     */
    public void showLoadingDialog(int res) {
        LoadingDialogFragment loadingDialogFragment = LoadingDialogFragment.newInstance(getString(res));
        loadingDialogFragment.show(getSupportFragmentManager(), "dialog_loading");
    }

    /**
     * Dismisses the dialog found under "dialog_loading". With none shown it does nothing, so every
     * non-loading result can call it.
     */
    public void initObservableCache() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) fragmentManager.findFragmentByTag("dialog_loading");
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Results of the chooser intents started above are handed to the view model with their request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        viewModel.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The view model writes into the same bundle that onCreate later gives to
     * onRestoreInstanceState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    /**
     * Up navigation finishes this activity with the same slide-out-bottom animation as the exit
     * animation, and the given up intent is not started.
     */
    @Override
    protected void navigateUpToParent(Intent upIntent) {
        TransitionUtil.finishWithTransition(this, R.anim.slide_out_bottom);
    }
}
