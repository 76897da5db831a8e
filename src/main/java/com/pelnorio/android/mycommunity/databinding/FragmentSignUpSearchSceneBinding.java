package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorio.android.mycommunity.core.framework.Resource;
import com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel;

/**
 * Base class of the binding for the sign-up search scene layout.
 */
public abstract class FragmentSignUpSearchSceneBinding extends ViewDataBinding {
    /**
     * The view model for the sign up.
     */
    protected ChooseCommunityViewModel viewModel;
    /**
     * The resource whose loading state drives the progress bar.
     */
    protected Resource resource;
    /**
     * The layout containing the full search scene.
     */
    public final RelativeLayout backgroundLayout;
    /**
     * The EditText for the search (on the search view).
     */
    public final EditText searchEditText;
    /**
     * The background view of the search bar.
     */
    public final View searchBackgroundView;
    /**
     * The RecyclerView with the search results.
     */
    public final RecyclerView resultsRecyclerView;

    /**
     * The subclass passes the root layout, search field, search background and results list in
     * that order.
     */
    protected FragmentSignUpSearchSceneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, RelativeLayout backgroundLayout, EditText searchEditText, View searchBackgroundView, RecyclerView resultsRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
        this.searchEditText = searchEditText;
        this.searchBackgroundView = searchBackgroundView;
        this.resultsRecyclerView = resultsRecyclerView;
    }

    /**
     * Set which {@link Resource} to use with this binding.
     *
     * @param resource The {@link Resource} to use.
     */
    public abstract void setResource(Resource resource);

    /**
     * Set which {@link ChooseCommunityViewModel} to use with this binding.
     *
     * @param viewModel The {@link ChooseCommunityViewModel} to use.
     */
    public abstract void setViewModel(ChooseCommunityViewModel viewModel);
}
