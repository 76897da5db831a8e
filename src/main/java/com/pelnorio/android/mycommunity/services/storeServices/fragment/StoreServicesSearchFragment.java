/*
 * Runs a store service search from a search box in the toolbar and shows paged results. The search
 * item is expanded as soon as the menu is built. Every text change and every submit stores the
 * query in the model and asks the controller to search. The paging list asks the controller for
 * more results, based on the model's current search result. Collapsing the search box finishes the
 * hosting activity.
 */
package com.pelnorio.android.mycommunity.services.storeServices.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.services.storeServices.StoreServicesSearchModule;
import com.pelnorio.android.mycommunity.services.storeServices.adapter.StoreServicesPagingListAdapter;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesSearchController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesSearchModel;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesSearchView;
import com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView;

public class StoreServicesSearchFragment extends BaseFragment<StoreServicesSearchModel, StoreServicesSearchView, StoreServicesSearchController> implements
        SearchView.OnQueryTextListener, StoreServicesSearchView {

    /**
     * Assigned in onViewReady. showResults and clearSearch post to it, so they rely on the view
     * existing.
     */
    private PagingRecyclerView recyclerView;

    public static StoreServicesSearchFragment newInstance() {
        StoreServicesSearchFragment fragment = new StoreServicesSearchFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the search box never appears.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onViewReady(View view) {
        recyclerView = view.findViewById(R.id.store_services_search_results_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(getResources()
                .getDimension(R.dimen.requests_vertical_spacing)));
        recyclerView.setOnPageNeededListener(new PagingRecyclerView.OnPageNeededListener() {
            @Override
            public void onPageNeeded(RecyclerView recyclerView, int page) {
                // The page number is not used; the controller is given the model's current search
                // result.
                controller.loadNextPage(model.getSearchResult());
            }
        });

        StoreServicesPagingListAdapter listAdapter = new StoreServicesPagingListAdapter();
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_store_services_search;
    }

    protected StoreServicesSearchModel createModel() {
        // Uses the base class's getModule with the key "StoreServicesSearch". The cast assumes
        // that key maps to a StoreServicesSearchModule.
        return ((StoreServicesSearchModule) getModule("StoreServicesSearch")).createStoreServicesSearchModel();
    }

    protected StoreServicesSearchController createController() {
        // The current model is passed along, so createModel must already have run. This fragment
        // fills both view parameters.
        return ((StoreServicesSearchModule) getModule("StoreServicesSearch")).createStoreServicesSearchController(
                getContext(), this, this, model);
    }

    @Override
    protected void bindLayout(ViewDataBinding layoutBinding) {
        // Binds the controller under id 42 and the model under id 14, then flushes so the layout
        // reflects both at once.
        layoutBinding.setVariable(42, controller);
        layoutBinding.setVariable(14, model);
        layoutBinding.executePendingBindings();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search_store_services, menu);

        MenuItem item = menu.findItem(R.id.search);
        // Expands the action view straight away, so the search box is open when the screen
        // appears, without a tap.
        item.expandActionView();

        MenuItemCompat.setOnActionExpandListener(item,
                new MenuItemCompat.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem item) {
                        // Returning true lets the expansion go ahead.
                        return true;
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem item) {
                        // Closing the search box ends the activity. Returning false stops the item
                        // from collapsing, which has no visible effect once the activity finishes.
                        getActivity().finish();
                        return false;
                    }
                });

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        // If the action view is absent, no query listener is attached and no search ever starts.
        if (searchView != null) {
            // change the search text colour
            SearchView.SearchAutoComplete textView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.c1));
            textView.setHintTextColor(ContextCompat.getColor(getActivity(), R.color.c1_50));
            searchView.setOnQueryTextListener(this);
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The query is stored before the search, so the model's query matches what the controller
        // was asked for.
        model.setQuery(query);
        StoreServicesSearchController searchController = controller;
        searchController.search(query);
        // Returning false lets the SearchView run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        model.setQuery(newText);
        // Searches on every change, including the empty string when the text is cleared, so the
        // results follow the typing.
        controller.search(newText);
        return false;
    }

    @Override
    public void showResults() {
        // Posted to the list, so the change runs on its UI thread whatever thread the controller
        // calls from.
        recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.setLoading(true);
            }
        });
    }

    @Override
    public void clearSearch() {
        recyclerView.post(new Runnable()
        {
            @Override
            public void run()
            {
                recyclerView.setLoading(false);
            }
        });
    }
}
