/*
 * Lists billing events under tabs, with a balance header, a paged list and navigation driven by
 * the view model. onViewCreated restores the selected tab from saved state and tells the view
 * model about it. It then wires the tab listener, the RecyclerView with its spacing decoration and
 * the BillingEventAdapter, and observes the balance, the event pages and navigation events.
 * selectedTab is the state shared by the tab listener, the view model calls and
 * onSaveInstanceState. Menu clicks go to the view model first, and refresh reloads the events.
 */
package com.pelnorio.android.mycommunity.billing.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.billing.adapter.BillingEventAdapter;
import com.pelnorio.android.mycommunity.billing.viewModel.BaseBillingListViewModel;
import com.pelnorio.android.mycommunity.billing.viewModel.BillingEventListViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.entity.BillingEvent;
import com.pelnorio.android.mycommunity.databinding.FragmentBillingEventListBinding;

public class BillingEventListFragment extends BaseRefreshableFragment {

    private BillingEventListViewModel viewModel;
    private BillingEventAdapter adapter;
    /**
     * Index of the current tab; written by the tab listener and saved under "selected_tab" so a
     * recreated view reopens the same tab.
     */
    private int selectedTab;

    public static BillingEventListFragment newInstance() {
        return new BillingEventListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        viewModel = ViewModelProviders.of(this, application.getViewModelFactory("Billing"))
                                      .get(BillingEventListViewModel.class);

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final Toolbar toolbar = getActivity().findViewById(R.id.toolbar);

        if (toolbar != null) {
            // Zero elevation removes the toolbar's shadow; the null check covers activity layouts
            // without R.id.toolbar.
            ViewCompat.setElevation(toolbar, 0);
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Defaults to the first tab, index 0, when there is no saved state.
        selectedTab = 0;

        if (savedInstanceState != null) {
            selectedTab = savedInstanceState.getInt("selected_tab");
        }

        // Called explicitly because the tab listener is not yet attached when the saved tab is
        // selected below, so that select() would not reach the view model.
        viewModel.selectTab(selectedTab);

        binding().tabLayout.getTabAt(selectedTab).select();
        binding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Kept in the field so onSaveInstanceState stores the tab the user last chose.
                selectedTab = tab.getPosition();

                viewModel.selectTab(selectedTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        binding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding().recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect,
                                       View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {

                // The first row gets no top offset, so the list starts flush with its top.
                if (parent.getChildAdapterPosition(view) == 0) {
                    return;
                }

                final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
                final TextView yearView = viewHolder.itemView.findViewById(R.id.billing_event_creation_year);

                // Rows whose year label is visible get the larger header spacing, and other rows
                // get the normal item spacing. For example, row 1 with its year shown gets
                // billing_event_header_item_spacing above it, while row 2 with the year hidden
                // gets billing_event_item_spacing.
                if (yearView.getVisibility() == View.VISIBLE) {
                    // getDimension returns pixels as a float, which is truncated to int here.
                    outRect.top = (int) getResources().getDimension(R.dimen.billing_event_header_item_spacing);
                } else {
                    outRect.top = (int) getResources().getDimension(R.dimen.billing_event_item_spacing);
                }
            }

        });
        // The enclosing nestedScrollView does the scrolling, so the RecyclerView's own nested
        // scrolling is turned off.
        binding().recyclerView.setNestedScrollingEnabled(false);

        adapter = new BillingEventAdapter(getContext());

        binding().recyclerView.setAdapter(adapter);

        viewModel.getBalance().observe(this, new Observer<Resource<BillingBalance>>() {
            @Override
            public void onChanged(@Nullable Resource<BillingBalance> resource) {
                handleBalance(resource);
            }

            private void handleBalance(@Nullable Resource<BillingBalance> resource) {
                if (resource == null) {
                    return;
                }

                // Bound even when the resource is an error, before its message is shown.
                binding().setBillingBalance(resource.data);
                binding().executePendingBindings();

                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }

        });

        viewModel.getEvents().observe(this, new Observer<Resource<PagedList<BillingEvent>>>() {
            @Override
            public void onChanged(@Nullable Resource<PagedList<BillingEvent>> events) {
                handleEvents(events);
            }

            private void handleEvents(@Nullable Resource<PagedList<BillingEvent>> resource) {
                if (resource == null) {
                    return;
                }

                // Each emitted list first scrolls the outer view back to the top.
                binding().nestedScrollView.fullScroll(View.FOCUS_UP);
                adapter.submitList(resource.data);
                binding().setResource(resource);
                binding().executePendingBindings();

                if (resource.isError()) {
                    showErrorMessage(resource.errorMessage);
                }
            }

        });

        viewModel.getNavigationEvents().observe(this, new Observer<NavigationEvent>() {
            @Override
            public void onChanged(@Nullable NavigationEvent navigationEvent) {
                handleNavigation(navigationEvent);
            }

            private void handleNavigation(@Nullable NavigationEvent navigationEvent) {
                // Null events are ignored; otherwise navigate receives the target and the
                // arguments exactly as the event holds them.
                if (navigationEvent != null) {
                    navigate(navigationEvent.getTarget(), navigationEvent.getArguments());
                }
            }

        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The view model gets the click first, and the superclass handles it only when that call
        // returns false. The cast is to the base list view model type, through which
        // onMenuItemSelected is called.
        return ((BaseBillingListViewModel) viewModel).onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @NonNull
    @Override
    protected LegacyContract.ViewModel createModel() {
        return new LegacyContract.ViewModel();
    }

    @NonNull
    @Override
    protected LegacyContract.Controller createController() {
        return new LegacyContract.Controller();
    }

    @Override
    protected void onRefresh() {
        // Only events are reloaded here; nothing in this fragment reloads the balance directly.
        viewModel.loadEvents(false, true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onViewCreated, which falls back to 0 when there is no bundle.
        outState.putInt("selected_tab", selectedTab);
    }

    private FragmentBillingEventListBinding binding() {
        return (FragmentBillingEventListBinding) binding;
    }

    /**
     * Left empty because the observers in onViewCreated push every value to the binding
     * themselves.
     */
    @Override
    protected void bindLayout(ViewDataBinding binding) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_billing_event_list;
    }

    @Override
    protected int getRefreshLayoutId() {
        return R.id.billing_event_list_container;
    }

}
