package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.entity.InsuranceClaim;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimDetailsBinding;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimDetailsViewModel;

/**
 * Shows one claim, starting from the claim it was opened with and refreshed from the server, with
 * buttons to the claim's comments and documents.
 */
public class InsuranceClaimDetailsFragment extends BaseRefreshableFragment {
    private InsuranceClaimDetailsViewModel viewModel;

    public static InsuranceClaimDetailsFragment newInstance(InsuranceClaim claim) {
        // The argument key "arg_claim" must match the one read back in onCreate.
        Preconditions.checkNotNull(claim, "Claim can't be null");

        Bundle args = new Bundle();
        args.putParcelable("arg_claim", claim);

        InsuranceClaimDetailsFragment fragment = new InsuranceClaimDetailsFragment();
        fragment.setArguments(args);
        return fragment;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        // The view model outlives configuration changes. So the claim argument is used only while
        // the view model has no claim, and a claim already loaded is not replaced by the original
        // argument after rotation.
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("Insurance"))
                .get(InsuranceClaimDetailsViewModel.class);
        if (viewModel.getClaim().getValue() == null) {
            viewModel.setInitialClaim((InsuranceClaim) getArguments().getParcelable("arg_claim"));
        }

        // Observers are tied to the fragment's lifecycle, and null values are ignored.
        viewModel.getClaim().observe(this, new Observer<Resource<InsuranceClaim>>() {
            @Override
            public void onChanged(Resource<InsuranceClaim> resource) {
                if (resource != null) {
                    showResource(resource);
                }
            }
        });
        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent event) {
                if (event != null) {
                    navigate(event.getTarget(), event.getArguments());
                }
            }
        });
    }

    private void showResource(Resource<InsuranceClaim> resource) {
        // The resource is always bound, but the claim only when data is present. A loading or
        // error result without data keeps the last claim on screen.
        getBinding().setResource(resource);
        if (resource.data != null) {
            getBinding().setClaim(resource.data);
        }
        // This forces the bindings now, before an error message is shown, instead of on the next
        // frame.
        getBinding().executePendingBindings();

        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    @Override
    protected void onViewReady(View view) {
        // The buttons only call the view model. The fragment navigates only when an event arrives
        // through the navigation observer in onCreate.
        view.findViewById(R.id.insurance_claim_comments_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                viewModel.openClaimComments();
            }
        });
        view.findViewById(R.id.insurance_claim_documents_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                viewModel.openClaimDocuments();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume passes false and a pull-to-refresh passes true. The flag is the only difference
        // between the two loads.
        viewModel.loadClaim(false);
    }

    @Override
    protected void onRefresh() {
        viewModel.loadClaim(true);
    }

    /**
     * Left empty because the binding variables are set in showResource whenever the claim changes.
     */
    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    private FragmentInsuranceClaimDetailsBinding getBinding() {
        // The cast holds only while getLayoutResId returns fragment_insurance_claim_details, the
        // layout this binding class is named after.
        return (FragmentInsuranceClaimDetailsBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_claim_details;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.insurance_claim_details_container;
    }
}
