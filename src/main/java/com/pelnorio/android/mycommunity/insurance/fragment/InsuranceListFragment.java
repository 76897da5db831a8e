/*
 * Shows the user's insurances as a two-section list, active first and archived second, fed by a
 * view model built by the app's "Insurance" factory. onCreate subscribes to the insurance resource
 * and to navigation events. onViewReady builds the list and its adapter. onResume and
 * pull-to-refresh both ask the view model to load, passing false and true respectively. Row taps
 * go to the view model, which answers through the navigation event stream that this fragment turns
 * into navigate calls.
 */
package com.pelnorio.android.mycommunity.insurance.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.adapter.BaseBindingRecyclerViewAdapter;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Insurance;
import com.pelnorio.android.mycommunity.data.repository.InsuranceRepository;
import com.pelnorio.android.mycommunity.insurance.adapter.InsuranceAdapter;
import com.pelnorio.android.mycommunity.insurance.viewModel.InsuranceListViewModel;

import java.util.Arrays;

public class InsuranceListFragment extends BaseRefreshableFragment {
    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so it survives
     * configuration changes while this fragment lives.
     */
    private InsuranceListViewModel viewModel;
    /**
     * Created in onViewReady and filled by the resource observer; LiveData delivers to that
     * observer only while the fragment is at least started, which comes after the view exists.
     */
    private InsuranceAdapter adapter;

    /**
     * The base fragment takes its controller and model from these hooks; both delegate to the
     * protected legacy factories at the end of the class, which subclasses can override.
     */
    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }
    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    public static InsuranceListFragment newInstance() {
        return new InsuranceListFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_insurance_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Casting the application gives access to the app's view model factory; getActivity()
        // requires the fragment to be attached at this point.
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        // The "Insurance" key picks the factory that builds InsuranceListViewModel.
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("Insurance"))
                .get(InsuranceListViewModel.class);
        viewModel.getInsurances().observe(this, new Observer<Resource<InsuranceRepository.InsuranceViewObject>>() {
            @Override
            public void onChanged(Resource<InsuranceRepository.InsuranceViewObject> resource) {
                showResource(resource);
            }

            private void showResource(Resource<InsuranceRepository.InsuranceViewObject> resource) {
                // A null emission is ignored entirely, leaving both the list and the binding
                // untouched.
                if (resource == null) {
                    return;
                }
                // Data can be absent, for example while loading or on error; the list then keeps
                // its previous sections, but the binding update and error handling below still
                // run.
                if (resource.data != null) {
                    // Both sections are always passed, active first. Each takes its title from a
                    // string resource and its items from the matching list in the view object.
                    adapter.setItemGroups(Arrays.asList(
                        new InsuranceAdapter.Section(getString(R.string.insurance_active), resource.data.activeInsurances),
                        new InsuranceAdapter.Section(getString(R.string.insurance_archive), resource.data.archivedInsurances)
                    ));
                }
                // Pushes the resource into the layout binding under numeric variable id 82. It
                // then executes the pending bindings at once, so the layout matches this resource
                // before any error message appears.
                binding.setVariable(82, resource);
                binding.executePendingBindings();

                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }
        });
        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(NavigationEvent navigationEvent) {
                handleNavigation(navigationEvent);
            }

            private void handleNavigation(NavigationEvent navigationEvent) {
                if (navigationEvent != null) {
                    // Null events are dropped; otherwise the target and arguments go unchanged to
                    // the base class navigate.
                    navigate(navigationEvent.getTarget(), navigationEvent.getArguments());
                }
            }
        });
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) { }

    @Override
    protected int getRefreshLayoutId() {
        // Identifies the view that the base class uses as the pull-to-refresh container.
        return R.id.insurance_container;
    }

    @Override
    protected void onRefresh() {
        // A pull-to-refresh passes true, whereas the load on every resume passes false.
        viewModel.loadInsurances(true);
    }

    @Override
    protected void onViewReady(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.insurances_list);
        // Vertical list; the decoration adds spacing taken from the insurance_item_spacing
        // dimension.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(
                getResources().getDimension(R.dimen.insurance_item_spacing)));

        adapter = new InsuranceAdapter();
        // Row taps are handed to the view model, which reports any resulting screen change through
        // getNavigationEvents, observed in onCreate.
        adapter.setItemClickListener(new BaseBindingRecyclerViewAdapter.OnItemClickListener<Insurance>() {
            @Override
            public void onItemClick(View view, Insurance insurance) {
                viewModel.openInsuranceDetails(insurance);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so coming back to this screen requests the
        // list again.
        viewModel.loadInsurances(false);
    }

    /*
     * Creates a ViewModel for your Fragment.
     */
    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    /*
     * Creates a legacy Controller for your Fragment.
     */
    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }
}
