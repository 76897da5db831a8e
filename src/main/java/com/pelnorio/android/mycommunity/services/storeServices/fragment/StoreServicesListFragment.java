/*
 * Lists the store services of one category, with paging and pull-to-refresh. newInstance puts the
 * category in the arguments, and onCreate stores it both in a field and in the model. Every load
 * goes through the controller: the initial list on each resume, a forced initial list on refresh,
 * and further pages when the paging RecyclerView asks for them. The controller reports the paging
 * state back through showPageLoading and showContent, which switch the list's loading flag.
 */
package com.pelnorio.android.mycommunity.services.storeServices.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.ServiceCategory;
import com.pelnorio.android.mycommunity.services.storeServices.StoreServicesListModule;
import com.pelnorio.android.mycommunity.services.storeServices.adapter.StoreServicesPagingListAdapter;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServicesListController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServicesListModel;
import com.pelnorio.android.mycommunity.services.storeServices.view.StoreServicesListView;
import com.pelnorio.android.mycommunity.wall.widget.PagingRecyclerView;

public class StoreServicesListFragment extends BaseRefreshableFragment<StoreServicesListModel, StoreServicesListView, StoreServicesListController> implements StoreServicesListView
{
	/**
	 * Set in onCreate from the arguments and used for the initial and refresh loads. Paging reads
	 * the category from the model instead.
	 */
	private ServiceCategory category;
	/**
	 * Assigned in onViewReady. showPageLoading and showContent dereference it, so they must not be
	 * called before the view exists.
	 */
	private PagingRecyclerView recyclerView;

	public static StoreServicesListFragment newInstance(ServiceCategory category)
	{
		// Checked here because onCreate reads the category back without any check.
		Preconditions.checkNotNull(category, "Service category can't be null");

		Bundle args = new Bundle();
		args.putParcelable("arg_service_category", category);

		StoreServicesListFragment fragment = new StoreServicesListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstances) 
	{
		super.onCreate(savedInstances);
		// getArguments() is non-null only when the fragment was built through newInstance.
		category = getArguments().getParcelable("arg_service_category");
		model.setCategory(category);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		StoreServicesListController controller = this.controller;
		// Runs on each resume without forcing a load. onRefresh passes true instead.
		controller.loadInitialList(category, false);
	}

	@Override
	protected void onViewReady(View view)
	{
		recyclerView = (PagingRecyclerView)view.findViewById(R.id.store_services_list_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.store_service_search_item_spacing)));
		recyclerView.setOnPageNeededListener(new PagingRecyclerView.OnPageNeededListener()
		{
			@Override
			public void onPageNeeded(RecyclerView recyclerView, int page)
			{
				StoreServicesListController loadingController = controller;
				// The page index from the list is not passed on; only the model's category goes to
				// the controller.
				loadingController.loadNextPage(model.getCategory());
			}
		});

		// Unlike the adapter in BuyAServiceFragment, this one is not given the controller.
		StoreServicesPagingListAdapter listAdapter = new StoreServicesPagingListAdapter();
		recyclerView.setAdapter(listAdapter);
	}

	protected StoreServicesListModel createModel() 
	{
		return getStoreServicesListModule().createStoreServicesListModel();
	}

	protected StoreServicesListController createController()
	{
		return getStoreServicesListModule().createStoreServicesListController(
				getActivity(), this, this, model);
	}

	@Override
	protected int getLayoutResId() 
	{
		return R.layout.fragment_store_services_list;
	}
	
	@Override
	protected void bindLayout(ViewDataBinding layoutBinding) 
	{
		layoutBinding.setVariable(14, model);
		// Binds the model under id 14 and the controller under id 42, then flushes so the layout
		// reflects both straight away.
		layoutBinding.setVariable(42, controller);
		layoutBinding.executePendingBindings();
	}

	@Override
	protected void onRefresh() {
		StoreServicesListController controller = this.controller;
		controller.loadInitialList(category, true);
	}
	
	private StoreServicesListModule getStoreServicesListModule()
	{
		// Needs an attached activity. The cast assumes "StoreServicesList" maps to a
		// StoreServicesListModule.
		return (StoreServicesListModule) ((MyCommunityApp)getActivity()
				.getApplicationContext()).getModule("StoreServicesList");
	}
	
	@Override
	protected int getRefreshLayoutId() 
	{
		return R.id.store_services_list_swipe_refresh_layout;
	}

	@Override
	public void showPageLoading()
	{
		// Posted to the list, so the change runs on its UI thread after any pending layout,
		// whatever thread the controller calls from.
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
	public void showContent()
	{
		// Posted for the same reason as showPageLoading, so the two calls take effect in the order
		// they were made.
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
