/*
 * Shows the accounts payable details for the session's property. Chart entries arrive as a
 * fragment argument and are put into the model in onCreate. Once the chart is about to draw, the
 * activity's postponed enter transition is resumed. On resume, the controller loads the details,
 * but only after any shared-element enter transition has ended. The model and controller both come
 * from the "Financials" module.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.transition.TransitionListenerAdapter;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.AccountsPayableDetailsController;
import com.pelnorio.android.mycommunity.financials.model.AccountsPayableDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.view.AccountsPayableDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.AccountsPayableLedgerView;
import com.pelnorio.android.mycommunity.financials.widget.PieChartView;

import java.util.ArrayList;

public class AccountsPayableDetailsFragment extends BaseDetailsFragment<AccountsPayableDetailsViewModel, AccountsPayableDetailsView, AccountsPayableDetailsController> implements AccountsPayableDetailsView {

    /**
     * Holds the parcelable chart entries that onCreate reads back.
     */
    private static final String ARG_CHART_DATA = "arg_chart_data";

    @Override
    protected AccountsPayableDetailsController createController() {
        return createDetailsController();
    }

    @Override
    protected AccountsPayableDetailsViewModel createModel() {
        return createDetailsViewModel();
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    /**
     * The entries travel in the argument bundle, so a fragment the system recreates gets the same
     * chart data.
     */
    public static AccountsPayableDetailsFragment newInstance(ArrayList<ChartEntry> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CHART_DATA, data);
        AccountsPayableDetailsFragment fragment = new AccountsPayableDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The entries are put into the model after super.onCreate. A missing argument fails here
        // with the precondition message.
        ArrayList<ChartEntry> data = getArguments().getParcelableArrayList(ARG_CHART_DATA);
        Preconditions.checkNotNull(data, "Required argument chart data missing");
        model.setChartEntries(data);
    }

    @Override
    protected void onViewReady(View view) {
        super.onViewReady(view);

        final PieChartView chart = (PieChartView) view.findViewById(R.id.accounts_payable_chart);
        // Fires once, on the first pre-draw of the chart, when it is laid out. That is when the
        // postponed activity enter transition is allowed to start.
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chart.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                // Returning false cancels this one draw pass; the listener is already removed, so
                // later frames draw normally.
                return false;
            }
        });

        AccountsPayableLedgerView ledger = (AccountsPayableLedgerView) view.findViewById(R.id.accounts_payable_ledger_view);
        // The ledger shows amounts in the currency of the session's property.
        ledger.setCurrency(getSession().getPropertyCurrency());
    }

    /**
     * Both factories look up the same module by name. createModel and createController route
     * through these protected methods, so a subclass can override them.
     */
    protected AccountsPayableDetailsViewModel createDetailsViewModel() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createAccountsPayableDetailsViewModel();
    }

    protected AccountsPayableDetailsController createDetailsController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        // The module builds the controller around this fragment and the model created earlier.
        return module.createAccountsPayableDetailsController(getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_accounts_payable_details;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Shared-element transitions exist only from Lollipop on; older versions load at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Transition transition = getActivity().getWindow().getSharedElementEnterTransition();
            // With no shared-element transition, loading starts right away. Otherwise it waits for
            // the transition to end, so loading doesn't run during the animation.
            if (transition == null) {
                controller.loadDetails(getSession().getPropertyId());
            } else {
                transition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition t) {
                        controller.loadDetails(getSession().getPropertyId());
                        // The listener detaches itself, so each resume adds at most one listener
                        // and loads once.
                        t.removeListener(this);
                    }

                    @Override
                    public void onTransitionCancel(Transition t) {
                        // A cancelled transition only detaches the listener; no load is started
                        // from it.
                        t.removeListener(this);
                    }
                });
            }
        } else {
            controller.loadDetails(getSession().getPropertyId());
        }
    }
}
