package com.pelnorio.android.mycommunity.insurance.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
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
import com.pelnorio.android.mycommunity.databinding.FragmentInsuranceClaimsListBinding;
import com.pelnorio.android.mycommunity.insurance.adapter.InsuranceClaimAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceClaimListViewModel;

/**
 * Lists the claims of one policy in three tabs (active, inactive, rejected), with a button to
 * raise a new claim. A claim raised successfully (request code 31) reloads the list.
 */
public class InsuranceClaimListFragment extends BaseRefreshableFragment {
    private InsuranceClaimListViewModel viewModel;
    private InsuranceClaimAdapter adapter;

    /**
     * The policy number is required. The insurance id is stored as an int and becomes the filter
     * type in onCreate.
     */
    public static InsuranceClaimListFragment newInstance(String policyNumber, int insuranceId) {
        Preconditions.checkNotNull(policyNumber, "Policy number can't be null");

        Bundle args = new Bundle();
        args.putString("arg_policy_number", policyNumber);
        args.putInt("arg_insurance_id", insuranceId);

        InsuranceClaimListFragment fragment = new InsuranceClaimListFragment();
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
                .get(InsuranceClaimListViewModel.class);
        viewModel.setPolicyNumber(getArguments().getString("arg_policy_number"));
        viewModel.setFilterType(getArguments().getInt("arg_insurance_id"));

        viewModel.getClaims().observe(this, new Observer<Resource<PagedList<InsuranceClaim>>>() {
            @Override
            public void onChanged(Resource<PagedList<InsuranceClaim>> resource) {
                if (resource != null) {
                    showResource(resource);
                }
            }
        });
        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent event) {
                if (event == null) {
                    return;
                }
                // Only the raise-claim target is started for a result, with request code 31, which
                // onActivityResult hands to the view model. Every other target navigates with its
                // options.
                if ("com.pelnorio.MyCommunity.PearlIsland.action.property.raise_claim".equals(event.getTarget())) {
                    navigateForResult(event.getTarget(), event.getArguments(), 31);
                } else {
                    navigateWithOptions(event.getTarget(), event.getArguments(), event.getOptions());
                }
            }
        });
    }

    private void showResource(Resource<PagedList<InsuranceClaim>> resource) {
        getBinding().setResource(resource);
        // Pending bindings run at once, so the layout reflects the new state before the list is
        // submitted.
        getBinding().executePendingBindings();
        // A null list clears the adapter.
        adapter.submitList(resource.data);

        if (resource.isError()) {
            showErrorMessage(resource.errorMessage);
        }
    }

    @Override
    protected void onViewReady(View view) {
        adapter = new InsuranceClaimAdapter(getContext());
        adapter.setOnItemClickListener(new InsuranceClaimAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, InsuranceClaim claim) {
                viewModel.openClaimDetails(claim, null);
            }
        });
        getBinding().claimsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().claimsList.setAdapter(adapter);

        TabLayout tabs = getBinding().tabLayout;
        // Tab positions 0, 1 and 2 are active, inactive and rejected. selectTab receives the
        // position, so reordering these lines changes which claims each tab shows.
        tabs.addTab(tabs.newTab().setText(R.string.insurance_claims_tab_active));
        tabs.addTab(tabs.newTab().setText(R.string.insurance_claims_tab_inactive));
        tabs.addTab(tabs.newTab().setText(R.string.insurance_claims_tab_rejected));
        // Only a change of tab reaches the view model; reselecting the current tab does nothing.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewModel.selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        view.findViewById(R.id.insurance_claims_raise_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View button) {
                viewModel.raiseClaim();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSelectedTabPosition returns -1 when no tab is selected, which maps to 0, the active
        // tab. This runs on every resume, so the current tab is selected again each time the
        // screen returns.
        viewModel.selectTab(getBinding().tabLayout.getSelectedTabPosition() < 0
                ? 0 : getBinding().tabLayout.getSelectedTabPosition());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result intent is dropped; only the request and result codes reach the view model.
        viewModel.onActivityResult(requestCode, resultCode);
    }

    @Override
    protected void onRefresh() {
        // A pull to refresh reloads the claims.
        viewModel.loadClaims();
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    private FragmentInsuranceClaimsListBinding getBinding() {
        return (FragmentInsuranceClaimsListBinding) binding;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_claims_list;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.insurance_claims_container;
    }
}
