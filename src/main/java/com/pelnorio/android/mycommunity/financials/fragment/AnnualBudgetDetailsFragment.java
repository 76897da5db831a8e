/*
 * Shows the annual budget for the session's property: a pie chart built from the chart entries
 * passed as an argument, followed by one card per budget category. Cards are added to a container
 * for the categories already in the model, then for each later change reported by the model's
 * observable map. That callback is registered when the view is created and removed when the view
 * is destroyed. On resume, every card is removed and the controller is asked to load the details
 * again, after any shared-element enter transition has ended.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.databinding.ObservableMap;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.framework.SupervisingController;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;
import com.pelnorio.android.mycommunity.core.transition.TransitionListenerAdapter;
import com.pelnorio.android.mycommunity.core.util.Preconditions;
import com.pelnorio.android.mycommunity.data.ChartEntry;
import com.pelnorio.android.mycommunity.data.entity.AnnualBudgetDetail;
import com.pelnorio.android.mycommunity.financials.FinancialModule;
import com.pelnorio.android.mycommunity.financials.controller.AnnualBudgetDetailsController;
import com.pelnorio.android.mycommunity.financials.model.AnnualBudgetDetailsViewModel;
import com.pelnorio.android.mycommunity.financials.view.AnnualBudgetDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.AnnualBudgetCategoryDetailsView;
import com.pelnorio.android.mycommunity.financials.widget.PieChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnnualBudgetDetailsFragment extends BaseDetailsFragment<AnnualBudgetDetailsViewModel, AnnualBudgetDetailsView, AnnualBudgetDetailsController> implements AnnualBudgetDetailsView {

    private static final String ARG_ANNUAL_BUDGET_DATA = "arg_annual_budget_data";
    /**
     * Assigned in onViewReady. It holds the chart as its first child and the category cards after
     * it.
     */
    private LinearLayout container;
    /**
     * Kept so onDestroyView can unregister the same instance from the model's map.
     */
    private ObservableMap.OnMapChangedCallback<ObservableMap<String, List<AnnualBudgetDetail>>, String, List<AnnualBudgetDetail>> mapChangedCallback;

    @Override
    protected AnnualBudgetDetailsController createController() {
        return createDetailsController();
    }

    @Override
    protected AnnualBudgetDetailsViewModel createModel() {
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

    public static AnnualBudgetDetailsFragment newInstance(ArrayList<ChartEntry> data) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_ANNUAL_BUDGET_DATA, data);
        AnnualBudgetDetailsFragment fragment = new AnnualBudgetDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The chart entries are required; a missing argument fails here instead of leaving an
        // empty chart.
        ArrayList<ChartEntry> data = getArguments().getParcelableArrayList(ARG_ANNUAL_BUDGET_DATA);
        Preconditions.checkNotNull(data, "Annual budget data missing");
        model.setChartEntries(data);
    }

    @Override
    protected void onViewReady(View view) {
        container = (LinearLayout) view.findViewById(R.id.annual_budget_container);

        // Starts the postponed activity enter transition once the chart is about to draw its first
        // frame, then detaches the listener.
        final PieChartView chart = (PieChartView) view.findViewById(R.id.annual_budget_chart);
        chart.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                chart.getViewTreeObserver().removeOnPreDrawListener(this);
                ActivityCompat.startPostponedEnterTransition(getActivity());
                // Returning true lets this first frame draw.
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Add details for categories that are already populated
        if (!model.getBudgetDetailsMap().isEmpty()) {
            for (Map.Entry<String, List<AnnualBudgetDetail>> entry : model.getBudgetDetailsMap().entrySet()) {
                addCategoryView(entry.getKey(), entry.getValue());
            }
        }

        // In case there are cards added later on
        mapChangedCallback = new ObservableMap.OnMapChangedCallback<ObservableMap<String, List<AnnualBudgetDetail>>, String, List<AnnualBudgetDetail>>() {
            @Override
            public void onMapChanged(ObservableMap<String, List<AnnualBudgetDetail>> observableMap, String s) {
                addCategoryView(s, observableMap.get(s));
            }
        };
        model.getBudgetDetailsMap().addOnMapChangedCallback(mapChangedCallback);
    }

    @Override
    public void onDestroyView() {
        // The model can outlive this view, so the callback is dropped here. Otherwise, map changes
        // would keep adding cards to a container that is no longer shown.
        if (mapChangedCallback != null) {
            model.getBudgetDetailsMap().removeOnMapChangedCallback(mapChangedCallback);
            mapChangedCallback = null;
        }
        super.onDestroyView();
    }

    protected AnnualBudgetDetailsViewModel createDetailsViewModel() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createAnnualBudgetDetailsViewModel();
    }

    protected AnnualBudgetDetailsController createDetailsController() {
        FinancialModule module = (FinancialModule) getModule("Financials");
        return module.createAnnualBudgetDetailsController(getContext(), this, model, this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        binding.setVariable(14, model);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_annual_budget;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With no shared-element transition, loading starts at once; otherwise it waits for
            // the transition to end.
            Transition transition = getActivity().getWindow().getSharedElementEnterTransition();
            if (transition == null) {
                reloadBudgets();
            } else {
                // This listener does not remove itself after it runs.
                transition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition t) {
                        reloadBudgets();
                    }
                });
            }
        } else {
            reloadBudgets();
        }
    }

    private void reloadBudgets() {
        // Keeps the first child and removes every card after it, so a fresh load doesn't duplicate
        // cards. For example, 4 children gives removeViews(1, 3) and leaves only the chart.
        container.removeViews(1, container.getChildCount() - 1);
        // Loading refills the model's map, and the map callback turns each category it adds into a
        // new card.
        controller.loadDetails(getSession().getPropertyId());
    }

    private void addCategoryView(String category, List<AnnualBudgetDetail> data) {
        // Each card shows one category's detail list in the property's currency and is styled from
        // the financial card dimensions.
        AnnualBudgetCategoryDetailsView view = new AnnualBudgetCategoryDetailsView(getContext());
        view.setVisibility(View.VISIBLE);
        view.setCurrency(getSession().getPropertyCurrency());
        view.setCategory(category);
        view.setData(data);
        view.setRadius(getResources().getDimension(R.dimen.financial_card_corner_radius));
        view.setCardElevation(getResources().getDimension(R.dimen.financial_card_elevation));

        // Full width with a top margin, appended after the chart and any earlier cards.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) getResources().getDimension(R.dimen.financial_card_margin_top);
        view.setLayoutParams(params);

        container.addView(view);
    }
}
