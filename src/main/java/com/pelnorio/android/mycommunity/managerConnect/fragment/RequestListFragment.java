/*
 * Lists requests under an open/closed tab pair and adds a category spinner to the activity's
 * toolbar, with filtering and loading delegated to a shared view model. Observers attached in
 * onViewCreated feed request types into the spinner, with known names localized, and request lists
 * into the RecyclerView. A list is shown only when its search query matches the current tab. The
 * filter flag shows or hides the add button, and navigation events and status updates are handled
 * there too. Tab changes and spinner selections are pushed to the view model as filters. The list
 * scroll position and the selected tab are saved and restored across recreation, and the spinner
 * added in onActivityCreated is removed in onDestroyView.
 */
package com.pelnorio.android.mycommunity.managerConnect.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseNavigationFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.Request;
import com.pelnorio.android.mycommunity.data.entity.RequestTypeWithSubTypes;
import com.pelnorio.android.mycommunity.databinding.FragmentRequestListBinding;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestCategoriesAdapter;
import com.pelnorio.android.mycommunity.managerConnect.adapter.RequestsAdapter;
import com.pelnorio.android.mycommunity.managerConnect.util.RequestListData;
import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestListViewModel;
import com.pelnorio.android.mycommunity.managerConnect.widget.RequestCardView;

import java.util.List;

/**
 * The base navigation class calls loadData, and the swipe container calls onRefresh. Both reload
 * the requests with true.
 */
public class RequestListFragment extends BaseNavigationFragment {

    private RequestListViewModel viewModel;
    /**
     * Created in code and placed in the activity's toolbar, not in this fragment's layout, so
     * onDestroyView has to take it back out.
     */
    private Spinner categorySpinner;
    private RequestCategoriesAdapter categoriesAdapter;
    private RequestsAdapter requestsAdapter;
    /**
     * The layout manager's last saved state. It is never cleared, so each onResume reapplies the
     * most recently saved position.
     */
    private Parcelable listState;
    /**
     * Tab index, where 0 means open requests and any other value means closed ones, matching the
     * strings checked in bindRequestList.
     */
    private int selectedTab;

    @Override protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    public RequestListFragment() {
    }

    public static RequestListFragment newInstance() {
        Bundle args = new Bundle();
        RequestListFragment fragment = new RequestListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCommunityApp app = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, app.getViewModelFactory("ManagerConnect"))
                .get(RequestListViewModel.class);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers observers for request types, request lists, the filter flag, navigation and
        // status updates. Null emissions are ignored in each handler.
        viewModel.getRequestTypes().observe(this, new Observer<Resource<List<RequestTypeWithSubTypes>>>() {
            @Override public void onChanged(Resource<List<RequestTypeWithSubTypes>> listResource) {
                if (listResource != null) {
                    bindCategories(listResource);
                }
            }
        });

        viewModel.getRequests().observe(this, new Observer<Resource<RequestListData>>() {
            @Override public void onChanged(Resource<RequestListData> requestListDataResource) {
                if (requestListDataResource != null) {
                    bindRequestList(requestListDataResource);
                }
            }
        });

        viewModel.getFilterEnabled().observe(this, new Observer<Boolean>() {
            @Override public void onChanged(Boolean enabled) {
                if (enabled != null) {
                    // True shows the add button. False removes it from the layout entirely (GONE).
                    getBinding().addButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
                }
            }
        });

        viewModel.getNavigation().observe(this, new Observer<NavigationEvent>() {
            @Override public void onChanged(NavigationEvent navigationEvent) {
                if (navigationEvent != null) {
                    // Creating a request is launched for a result with request code 77.
                    // onActivityResult checks that code to scroll to the top. Other targets are
                    // opened without expecting a result.
                    if ("com.pelnorio.MyCommunity.PearlIsland.action.property.manager_connect_create_request"
                            .equals(navigationEvent.getTarget())) {
                        navigateWithExtrasForResult(
                                navigationEvent.getTarget(),
                                navigationEvent.getArguments(),
                                navigationEvent.getOptions(),
                                77);
                    } else {
                        navigateWithOptions(
                                navigationEvent.getTarget(),
                                navigationEvent.getArguments(),
                                navigationEvent.getOptions());
                    }
                }
            }
        });

        viewModel.getStatusUpdate().observe(this, new Observer<Resource<Void>>() {
            @Override public void onChanged(Resource<Void> voidResource) {
                if (voidResource != null) {
                    showRequestUpdateState(voidResource);
                }
            }
        });
    }

    /**
     * Status toggles show a blocking dialog while pending, then either show the error or reload
     * the list with false.
     */
    private void showRequestUpdateState(Resource<Void> requestResource) {
        if (requestResource.isLoading()) {
            showLoadingDialog();
        } else {
            hideLoadingDialog();
            if (requestResource.isError()) {
                showErrorMessage(requestResource.errorMessage);
            } else {
                viewModel.reload(false);
            }
        }
    }

    public void showLoadingDialog() {
        FragmentManager manager = getFragmentManager();
        // Checking the tag first keeps repeated loading emissions from opening a second dialog.
        if (((LoadingDialogFragment) manager.findFragmentByTag("dialog_loading")) == null) {
            LoadingDialogFragment
                    .newInstance(getString(R.string.manager_connect_updating))
                    .show(manager, "dialog_loading");
        }
    }

    public void hideLoadingDialog() {
        LoadingDialogFragment loadingDialog = (LoadingDialogFragment)
                getFragmentManager().findFragmentByTag("dialog_loading");
        // Does nothing if no dialog with the tag is showing.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void bindRequestList(Resource<RequestListData> arrayListResource) {
        if (arrayListResource.isLoading()) {
            showLoading();
        } else {
            hideLoading();
            if (arrayListResource.isError()) {
                showErrorMessage(arrayListResource.errorMessage);
            } else {
                // Results for the other tab are discarded. For example, with tab 1 selected the
                // expected query is "closed", so a late result whose query is "open" leaves the
                // adapter unchanged.
                String request = selectedTab == 0 ? "open" : "closed";
                if (arrayListResource.data.getSearchQuery().equals(request)) {
                    requestsAdapter.submitList(arrayListResource.data.getRequests());
                }
            }
        }
    }

    /**
     * On success, names are localized before the items reach the adapter. The adapter is then set
     * on the spinner again, so it shows the new list.
     */
    private void bindCategories(Resource<List<RequestTypeWithSubTypes>> listResource) {
        if (listResource.isLoading()) {
            showLoading();
        } else if (listResource.isError()) {
            hideLoading();
            showErrorMessage(listResource.errorMessage);
        } else {
            if (listResource.data != null) {
                for (RequestTypeWithSubTypes item : listResource.data) {
                    item.setDisplayName(localizeCategoryName(item.getName()));
                }
            }
            hideLoading();
            categoriesAdapter.setItems(listResource.data);
            categorySpinner.setAdapter(categoriesAdapter);
        }
    }

    /**
     * Maps the three fixed names "All", "Service" and "Maintenance" to string resources. Any other
     * name, for example "Other", is returned unchanged.
     */
    private String localizeCategoryName(String name) {
        if ("All".equals(name)) {
            return getString(R.string.api_all);
        } else if ("Service".equals(name)) {
            return getString(R.string.api_service);
        } else if ("Maintenance".equals(name)) {
            return getString(R.string.api_maintenance);
        }
        return name;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clears the activity title. The spinner below is built in code, tinted with the c1 colour
        // and added to the toolbar.
        getActivity().setTitle(null);
        categoriesAdapter = new RequestCategoriesAdapter(R.layout.spinner_item_request_type);
        categorySpinner = new Spinner(getContext(), Spinner.MODE_DROPDOWN);
        categorySpinner.getBackground().setColorFilter(
                getResources().getColor(R.color.c1),
                PorterDuff.Mode.SRC_ATOP);
        // Each selection passes the chosen type object to the view model as the category filter.
        // Clearing the selection has no effect.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(
                    AdapterView<?> parent, View view, int position, long id) {
                RequestTypeWithSubTypes selected =
                        (RequestTypeWithSubTypes) parent.getItemAtPosition(position);
                viewModel.setSelectedType(selected);
            }

            @Override public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ViewCompat.setElevation(toolbar, 0f);

        toolbar.addView(categorySpinner);
    }

    @Override public void onDestroyView() {
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        // Takes out the spinner added in onActivityCreated before the view goes away, so the
        // shared toolbar is left without it.
        toolbar.removeView(categorySpinner);
        super.onDestroyView();
    }

    /**
     * Restores the saved scroll state and tab. Selecting a restored tab 1 fires onTabSelected,
     * which updates both the field and the view-model filter. A restored tab 0 is already
     * selected, so only the reselect callback fires, and it does nothing.
     */
    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            listState = savedInstanceState.getParcelable("request_list_state");
            selectedTab = savedInstanceState.getInt("selected_tab");
            TabLayout tabContainer = (TabLayout) getView().findViewById(R.id.requests_tab_container);
            tabContainer.getTabAt(selectedTab).select();
        }
    }

    @Override protected void onViewReady(View view) {
        getBinding().requestList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().requestList.addItemDecoration(new LeadingSpaceItemDecoration(
                getResources().getDimension(R.dimen.requests_vertical_spacing)));
        requestsAdapter = new RequestsAdapter(getContext());
        requestsAdapter.setActionClickHandler(new RequestCardView.ActionClickHandler(
                new RequestCardView.OnActionButtonClickListener() {
                    @Override public void onActionButtonClick(Request request) {
                        viewModel.toggleRequestStatus(request, false);
                    }
                }));
        // Only managers can select items in the list.
        requestsAdapter.setSelectionEnabled(getSession().isPropertyUserIsManager());
        requestsAdapter.setOnItemClickListener(new RequestsAdapter.OnItemClickListener() {
            @Override public void onItemClick(View v, Request item) {
                // The scene transition is built from the clicked card and its transition name, so
                // the opened screen can play a shared-element enter transition.
                viewModel.openRequest(
                        item,
                        ActivityOptionsCompat
                                .makeSceneTransitionAnimation(getActivity(), v, ViewCompat.getTransitionName(v))
                                .toBundle());
            }
        });
        getBinding().requestList.setAdapter(requestsAdapter);
        TabLayout tabContainer = (TabLayout) view.findViewById(R.id.requests_tab_container);
        // The tab is set to 0 whenever the view is rebuilt, and onViewStateRestored then selects
        // any restored tab. The filter is sent straight away so the first load matches the open
        // tab.
        selectedTab = 0;
        // Sends the tab-0 filter on every view rebuild, before any restored tab is applied.
        viewModel.setStatusFilter(selectedTab);
        tabContainer.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                selectedTab = tab.getPosition();
                viewModel.setStatusFilter(selectedTab);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Drop the add button's coordinator behavior when the filter is disabled.
        if (!getSession().isCanCreateRequest()) {
            resetCoordinatorBehavior();
        }
    }

    /**
     * Clearing the behavior stops the CoordinatorLayout from moving the add button in response to
     * its sibling views.
     */
    private void resetCoordinatorBehavior() {
        ((CoordinatorLayout.LayoutParams) getBinding().addButton.getLayoutParams())
                .setBehavior(null);
    }

    @Override public void onResume() {
        super.onResume();
        // Request types are fetched again on every resume.
        viewModel.loadRequestTypes();
        if (listState != null) {
            // Reapplies the saved scroll position, either one restored from state or one captured
            // in an earlier onSaveInstanceState.
            getBinding().requestList.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The state is kept in the field as well as the bundle, so a resume without recreation
        // also returns to this position.
        listState = getBinding().requestList.getLayoutManager().onSaveInstanceState();
        outState.putParcelable("request_list_state", listState);
        outState.putInt("selected_tab", selectedTab);
    }

    @Override protected int getLayoutResId() {
        return R.layout.fragment_request_list;
    }

    @Override protected int getRefreshLayoutId() {
        return R.id.requests_swipe_refresh_layout;
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    @Override protected void bindLayout(ViewDataBinding binding) {
        getBinding().setRequestListViewModel(viewModel);
    }

    @Override public void loadData() {
        // The base class's initial load and pull-to-refresh share the same reload.
        refreshRequests();
    }

    @Override protected void onRefresh() {
        refreshRequests();
    }

    private void refreshRequests() {
        viewModel.reload(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for code 77 scrolls the list. All other results are ignored,
        // and super is not called.
        if (77 == requestCode &&
                Activity.RESULT_OK == resultCode) {
            scrollToTop();
        }
    }

    private void scrollToTop() {
        // Posting delays the scroll until the list has processed any pending update.
        getBinding().requestList.post(new Runnable() {
            public void run() {
                getBinding().requestList.scrollToPosition(0);
            }
        });
    }

    private FragmentRequestListBinding getBinding() {
        // Casts the base class's binding field to this layout's generated type.
        return (FragmentRequestListBinding) binding;
    }
}
