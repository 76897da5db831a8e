/*
 * Shows support requests as a tabbed, paged list whose refresh is delegated to the view model. The
 * tab position is sent to SupportRequestListViewModel as the page, kept in selectedTab, saved with
 * the instance state and restored in onViewCreated. Each Resource the view model emits goes to the
 * adapter as its list and to the layout binding as state, and an error message is shown when the
 * resource is an error. createModel and createController return LegacyContract objects, separate
 * from the support-request view model.
 */
package com.pelnorio.android.mycommunity.supportRequests.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.SupportRequest;
import com.pelnorio.android.mycommunity.databinding.FragmentSupportRequestListBinding;
import com.pelnorio.android.mycommunity.supportRequests.adapter.SupportRequestAdapter;
import com.pelnorio.android.mycommunity.supportRequests.viewModel.SupportRequestListViewModel;

public class SupportRequestListFragment extends BaseRefreshableFragment {
    /**
     * Obtained in onCreate, so it exists before onViewCreated calls setPage.
     */
    private SupportRequestListViewModel viewModel;
    private SupportRequestAdapter adapter;

    // current page -> this allows to restore the right position after orientation change
    private int selectedTab;

    @Override
    protected ViewModel createModel() {
        return createViewModel();
    }

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    /**
     * Returns a plain new instance with no arguments; SupportRequestListActivity posts it as its
     * default fragment.
     */
    public static SupportRequestListFragment onDeleteConfirmed() {
        return new SupportRequestListFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment through ViewModelProviders, so the same instance is returned
        // after a configuration change; the factory comes from MyCommunityApp under the key
        // "SupportRequest".
        viewModel = ViewModelProviders.of(this, ((MyCommunityApp) getActivity().getApplication()).getViewModelFactory("SupportRequest")).get(SupportRequestListViewModel.class);
        // Needed for onCreateOptionsMenu to be called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar lives in the host activity and may be absent; when present, its elevation is
        // set to zero so it casts no shadow.
        if (toolbar != null) {
            ViewCompat.setElevation(toolbar, 0.0F);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        selectedTab = 0;
        // getInt would also return 0 if the key were missing, matching the default for a fresh
        // start.
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selected_tab");
        }

        viewModel.setPage(selectedTab);

        // select again the current tab
        getBinding().tabLayout.getTabAt(selectedTab).select();

        // add the listener for tabs
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Remembered so onSaveInstanceState can store the current tab.
                selectedTab = tab.getPosition();
                viewModel.setPage(selectedTab);
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {
            }
        });

        getBinding().requestList.setLayoutManager(new LinearLayoutManager(getContext()));

        getBinding().requestList.addItemDecoration(
                new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.support_request_list_item_spacing)));

        adapter = new SupportRequestAdapter(getContext());
        getBinding().requestList.setAdapter(adapter);

        viewModel.getSupportRequests().observe(this, new Observer<Resource<PagedList<SupportRequest>>>() {
            @Override
            public void onChanged(final Resource<PagedList<SupportRequest>> pagedListResource) {
                showResource(pagedListResource);
            }
        });
    }

    private void showResource(final Resource<PagedList<SupportRequest>> pagedListResource) {
        // set paged list resource
        adapter.submitList(pagedListResource.data);

        // set resource
        getBinding().setResource(pagedListResource);
        // Applies the new resource to the layout immediately instead of waiting for the next
        // frame.
        getBinding().executePendingBindings();

        if (pagedListResource.isError()) {
            showErrorMessage(pagedListResource.errorMessage);
        }
    }

    @Override
    protected int getRefreshLayoutId() {
        // Id of the swipe-refresh view inside fragment_support_request_list, handed to the base
        // fragment.
        return R.id.support_request_swipe_refresh_layout;
    }

    @Override
    protected void bindLayout(final ViewDataBinding binding) {

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_list, menu);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_support_request_list;
    }

    protected LegacyContract.ViewModel createViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void onRefresh() {
        // A refresh requested through the base fragment is delegated to the view model.
        viewModel.refresh();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onViewCreated reads back.
        outState.putInt("selected_tab", selectedTab);
    }

    private FragmentSupportRequestListBinding getBinding() {
        // The cast holds because getLayoutResId returns fragment_support_request_list, whose
        // generated binding is this type.
        return (FragmentSupportRequestListBinding) binding;
    }
}
