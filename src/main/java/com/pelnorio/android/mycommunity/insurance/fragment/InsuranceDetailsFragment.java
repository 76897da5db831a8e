package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.InsuranceWithItems;
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceDetailsBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.InsuredItemAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceDetailsViewModel;

/**
 * Shows one insurance policy with its insured items; the claims button opens the policy's claims.
 */
public class InsuranceDetailsFragment extends BaseRefreshableFragment {
    private InsuranceDetailsViewModel viewModel;
    private InsuredItemAdapter adapter;

    /**
     * The id is stored as a long and read back on every resume and refresh.
     */
    public static InsuranceDetailsFragment newInstance(long insuranceId) {
        Bundle args = new Bundle();
        args.putLong("arg_insurance_id", insuranceId);

        InsuranceDetailsFragment fragment = new InsuranceDetailsFragment();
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
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("Insurance"))
                .get(InsuranceDetailsViewModel.class);
        viewModel.getDetails().observe(this, new Observer<Resource<InsuranceWithItems>>() {
            @Override
            public void onChanged(Resource<InsuranceWithItems> resource) {
                if (resource != null) {
                    showResource(resource);
                }
            }
        });
        // The currency is the label on every item row, so all rows are rebound when it changes.
        viewModel.getCurrency().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String currency) {
                getBinding().setCurrency(currency);
                adapter.setLabel(currency);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent navigationEvent) {
                if (navigationEvent != null) {
                    navigate(navigationEvent.getTarget(), navigationEvent.getArguments());
                }
            }
        });
    }

    /**
     * The state is always bound, but the policy and its items only when data is present. A loading
     * or error state without data keeps what was last shown.
     */
    private void showResource(Resource<InsuranceWithItems> resource) {
        getBinding().setResource(resource);
        if (resource.data != null) {
            getBinding().setInsurance(resource.data);
            adapter.updateItems(resource.data.getItems());
        }
        // Runs after all the setters, so one binding pass covers them.
        getBinding().executePendingBindings();

        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    @Override
    protected void onViewReady(View view) {
        adapter = new InsuredItemAdapter(getContext());
        getBinding().insuranceDetailsInsuredItemsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Nested scrolling is off so the item list does not scroll on its own inside the page.
        getBinding().insuranceDetailsInsuredItemsList.setNestedScrollingEnabled(false);
        getBinding().insuranceDetailsInsuredItemsList.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Details reload on every resume, including the return from the claims screen.
        viewModel.loadDetails(getArguments().getLong("arg_insurance_id"));
    }

    @Override
    protected void onRefresh() {
        viewModel.loadDetails(getArguments().getLong("arg_insurance_id"));
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        // Depends on viewModel, which onCreate has already set.
        getBinding().setViewModel(viewModel);
    }

    private FragmentInsuranceDetailsBinding getBinding() {
        return (FragmentInsuranceDetailsBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_details;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.insurance_details_container;
    }
}
