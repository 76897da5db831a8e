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

/**
 * Tabbed support request list. The selected tab chooses the page the view model loads, and swipe
 * refresh reloads it.
 */
public class SupportRequestListFragment extends BaseRefreshableFragment {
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

    public static SupportRequestListFragment onDeleteConfirmed() {
        return new SupportRequestListFragment();
    }

    @Override
    public void a(final Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // The view model is scoped to this fragment and built by the "SupportRequest" factory from
        // the application.
        viewModel = ViewModelProviders.a(this, ((MyCommunityApp) s().getApplication()).getViewModelFactory("SupportRequest")).a(SupportRequestListViewModel.class);
        e(true);
    }

    @Override
    public void d(final Bundle savedInstanceState) {
        super.d(savedInstanceState);

        // The toolbar elevation is removed, presumably so it meets the tab layout without a
        // shadow; skipped if the activity has no toolbar.
        final Toolbar toolbar = s().findViewById(R.id.toolbar);
        if (toolbar != null) {
            ViewCompat.a(toolbar, 0.0F);
        }
    }

    @Override
    public void a(final View view, final Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

        // Defaults to the first tab, then restores the tab saved in onSaveInstanceState after
        // recreation such as rotation.
        selectedTab = 0;
        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selected_tab");
        }

        // The page is set before the listener is attached, so reselecting the restored tab does
        // not trigger a second setPage.
        viewModel.setPage(selectedTab);

        // select again the current tab
        getBinding().tabLayout.a(selectedTab).f();

        // add the listener for tabs
        getBinding().tabLayout.a(new TabLayout.OnTabSelectedListener() {
            @Override
            public void a(final TabLayout.Tab tab) {
                // Keeps selectedTab current so it can be saved on the next state save.
                selectedTab = tab.c();
                viewModel.setPage(selectedTab);
            }

            @Override
            public void b(final TabLayout.Tab tab) {
            }

            @Override
            public void c(final TabLayout.Tab tab) {
            }
        });

        getBinding().requestList.setLayoutManager(new LinearLayoutManager(q()));

        // Adds leading spacing between items using the dimension resource.
        getBinding().requestList.a(
                new LeadingSpaceItemDecoration(v().getDimension(R.dimen.support_request_list_item_spacing)));

        adapter = new SupportRequestAdapter(q());
        getBinding().requestList.setAdapter(adapter);

        // The observer is bound to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.getSupportRequests().a(this, new Observer<Resource<PagedList<SupportRequest>>>() {
            @Override
            public void onChanged(final Resource<PagedList<SupportRequest>> pagedListResource) {
                showResource(pagedListResource);
            }
        });
    }

    private void showResource(final Resource<PagedList<SupportRequest>> pagedListResource) {
        // set paged list resource
        adapter.a(pagedListResource.data);

        // set resource
        getBinding().setResource(pagedListResource);
        // Binding is applied at once so loading or error views match the resource before the next
        // frame.
        getBinding().b();

        if (pagedListResource.isError()) {
            showErrorMessage(pagedListResource.errorMessage);
        }
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.support_request_swipe_refresh_layout;
    }

    @Override
    protected void bindLayout(final ViewDataBinding binding) {

    }

    @Override
    public void a(final Menu menu, final MenuInflater inflater) {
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
        viewModel.refresh();
    }

    @Override
    public void e(final Bundle outState) {
        super.e(outState);
        // Stores the tab under the same key that onViewCreated reads.
        outState.putInt("selected_tab", selectedTab);
    }

    private FragmentSupportRequestListBinding getBinding() {
        return (FragmentSupportRequestListBinding) binding;
    }
}
