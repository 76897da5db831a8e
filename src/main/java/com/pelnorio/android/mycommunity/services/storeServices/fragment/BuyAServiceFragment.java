/*
 * Shows the store service categories that can be bought. onViewReady sets up a vertical
 * RecyclerView whose adapter is given the controller. onResume and pull-to-refresh both ask the
 * controller to load categories with the same "1" argument, and only the refresh forces the
 * reload. The search menu item is handed to the controller's openSearch. Model and controller both
 * come from the BuyAServiceModule that the application registers under "BuyAService".
 */
package com.pelnorio.android.mycommunity.services.storeServices.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.core.framework.BaseServiceFragment;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.services.storeServices.BuyAServiceModule;
import com.pelnorio.android.mycommunity.services.storeServices.adapter.StoreServicesAdapter;
import com.pelnorio.android.mycommunity.services.storeServices.controller.StoreServiceController;
import com.pelnorio.android.mycommunity.services.storeServices.model.StoreServiceModel;
import com.pelnorio.android.mycommunity.services.storeServices.view.BuyAServiceView;

public class BuyAServiceFragment extends BaseServiceFragment<StoreServiceModel, BuyAServiceView, StoreServiceController> implements BuyAServiceView
{


	public static BuyAServiceFragment newInstance()
	{
		BuyAServiceFragment fragment = new BuyAServiceFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	@Override
	public void loadData()
	{
	}

	@Override
	protected void onViewReady(View view)
	{

		// The view comes from the layout named by getLayoutResId, and the row spacing comes from a
		// dimension resource.
		RecyclerView recyclerView = (RecyclerView)view.findViewById(R.id.buy_a_service_recycler_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.buy_a_service_vertical_spacing)));

		StoreServicesAdapter listAdapter = new StoreServicesAdapter();
		// The adapter gets the controller before it is attached, and no items are passed to it
		// here.
		listAdapter.setController(controller);
		recyclerView.setAdapter(listAdapter);
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// This runs on every resume, so coming back to the screen asks for the categories again.
		// The false flag is the only difference from the load in onRefresh.
		StoreServiceController controller = this.controller;
		controller.loadCategories("1", false);
	}

	@Override
	protected void onRefresh() {
		StoreServiceController controller = this.controller;
		controller.loadCategories("1", true);
	}

	protected StoreServiceModel createModel()
	{
		return getBuyAServiceModule().createStoreServiceModel();
	}

	protected StoreServiceController createController()
	{
		// This fragment fills both view parameters, and the current model is passed along, so
		// createModel must already have run for model to be set.
		return getBuyAServiceModule().createStoreServiceController(this, this, getActivity(), model);
	}

	@Override
	protected void bindLayout(ViewDataBinding layoutBinding)
	{
		// Binds the model under binding id 14 and flushes at once, so the views show its values
		// immediately.
		layoutBinding.setVariable(14, model);
		layoutBinding.executePendingBindings();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Inflates the search menu
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_search_buy_a_service, menu);
	}

	/**
	 * Deals with the 'search' menu item
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the search item is consumed here; every other item goes to the default handling.
		if (R.id.search == item.getItemId())
		{
			controller.openSearch();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected int getRefreshLayoutId() {
		return R.id.buy_a_service_refresh_layout;
	}

	private BuyAServiceModule getBuyAServiceModule() {
		// getActivity() is dereferenced, so the fragment must be attached. The cast assumes the
		// app registered a BuyAServiceModule under "BuyAService".
		return (BuyAServiceModule) ((MyCommunityApp)getActivity().getApplicationContext()).getModule("BuyAService");
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.fragment_buy_a_service;
	}
}
