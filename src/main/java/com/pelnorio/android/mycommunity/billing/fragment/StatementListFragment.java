/*
 * Shows the user's billing balance and a paged list of statements, with an options menu and
 * pull-to-refresh. onCreate gets a StatementListViewModel from the application's "Billing"
 * factory, onViewReady builds the RecyclerView and its adapter, and onViewCreated observes the
 * view model's balance, statements and navigation LiveData. Each observed value goes into the data
 * binding, the adapter or navigate(). Loads start in onResume with false and in onRefresh with
 * true. Menu selections and statement clicks both go to the view model first, and the view model
 * answers through navigation events.
 */
package com.pelnorio.android.mycommunity.billing.fragment;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.MyCommunityApp;
import com.pelnorio.android.mycommunity.billing.adapter.StatementAdapter;
import com.pelnorio.android.mycommunity.billing.viewModel.StatementListViewModel;
import com.pelnorio.android.mycommunity.core.framework.BaseRefreshableFragment;
import com.pelnorio.android.mycommunity.core.framework.NavigationEvent;
import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.util.LegacyContract;
import com.pelnorio.android.mycommunity.core.widget.LeadingSpaceItemDecoration;
import com.pelnorio.android.mycommunity.data.entity.BillingBalance;
import com.pelnorio.android.mycommunity.data.entity.Statement;
import com.pelnorio.android.mycommunity.databinding.FragmentStatementListBinding;

public class StatementListFragment extends BaseRefreshableFragment {

    /**
     * Scoped to this fragment through ViewModelProviders.of(this, ...), so it survives
     * configuration changes of the fragment.
     */
    private StatementListViewModel viewModel;
    /**
     * Created in onViewReady and used by the statements observer, which calls submitList on it, so
     * it has to exist before a statements value arrives.
     */
    private StatementAdapter adapter;

    @Override
    protected SupervisingController createController() {
        return createLegacyController();
    }

    @Override
    protected ViewModel createModel() {
        return createLegacyViewModel();
    }

    public static StatementListFragment newInstance() {
        return new StatementListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast requires the application to be MyCommunityApp, which supplies the view model
        // factories; the "Billing" key selects the factory.
        final MyCommunityApp application = (MyCommunityApp) getActivity().getApplication();
        this.viewModel = ViewModelProviders.of(this, application.getViewModelFactory("Billing")).get(StatementListViewModel.class);

        // Without this the framework never calls onCreateOptionsMenu, so the billing menu handled
        // in onOptionsItemSelected would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The spacing comes from the statement_item_spacing dimension resource, which getDimension
        // returns in pixels.
        getBinding().recyclerView.addItemDecoration(new LeadingSpaceItemDecoration(getResources().getDimension(R.dimen.statement_item_spacing)));

        adapter = new StatementAdapter(getContext());
        // Clicks are not handled here; the statement goes to the view model, and the fragment
        // navigates only when a NavigationEvent reaches the observer registered in onViewCreated.
        adapter.setOnItemClickListener(new StatementAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Statement statement) {
                viewModel.openStatementDetails(statement);
            }
        });
        getBinding().recyclerView.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The fragment itself is the lifecycle owner, so these observers get values only while it
        // is at least started and are removed when it is destroyed.
        viewModel.getBillingBalance().observe(this, new Observer<Resource<BillingBalance>>() {
            @Override
            public void onChanged(Resource<BillingBalance> billingBalanceResource) {
                bindBalance(billingBalanceResource);
            }

            public void bindBalance(Resource<BillingBalance> resource) {
                if (resource == null) {
                    return;
                }

                // The data is bound for loading and error resources too, so the balance shown
                // follows whatever data the resource carries, which may be null.
                getBinding().setBillingBalance(resource.data);
                getBinding().executePendingBindings();
            }
        });

        viewModel.getStatements().observe(this, new Observer<Resource<PagedList<Statement>>>() {
            @Override
            public void onChanged(Resource<PagedList<Statement>> resource) {
                bindStatements(resource);
            }

            public void bindStatements(Resource<PagedList<Statement>> resource) {
                if (resource == null) {
                    return;
                }

                // The PagedList goes to the adapter, and the whole resource is also set on the
                // binding for the layout's own expressions.
                adapter.submitList(resource.data);

                getBinding().setResource(resource);
                getBinding().executePendingBindings();

                // An error resource also calls showErrorMessage with its errorMessage, after the
                // binding has been updated.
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

            public void handleNavigation(NavigationEvent navigationEvent) {
                // Null events are ignored; otherwise the target and arguments go to the base
                // class's navigate().
                if (navigationEvent != null) {
                    navigate(navigationEvent.getTarget(), navigationEvent.getArguments());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, with false where onRefresh passes true.
        viewModel.loadBillingAndStatements(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_billing_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The view model gets the item first; the default handling runs only when it returns
        // false.
        return viewModel.onMenuItemSelected(item)
                || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRefresh() {
        // Reached through the base refresh layout; passes true, unlike the false passed in
        // onResume.
        viewModel.loadBillingAndStatements(true);
    }

    protected LegacyContract.ViewModel createLegacyViewModel() {
        return new LegacyContract.ViewModel();
    }

    protected LegacyContract.Controller createLegacyController() {
        return new LegacyContract.Controller();
    }

    /**
     * Left empty; this fragment reaches its binding through getBinding() instead.
     */
    @Override
    protected void bindLayout(ViewDataBinding genericBinding) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_statement_list;
    }

    @Override
    protected int getRefreshLayoutId() {
        // Id of the container that the base class uses as its refresh layout.
        return R.id.statement_list_container;
    }

    private FragmentStatementListBinding getBinding() {
        // Casts the base class's binding field; this holds because getLayoutResId names
        // fragment_statement_list, whose generated binding is FragmentStatementListBinding.
        return (FragmentStatementListBinding) binding;
    }
}
