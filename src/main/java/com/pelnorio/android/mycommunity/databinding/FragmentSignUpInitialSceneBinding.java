package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelnorio.android.mycommunity.signup.viewModel.ChooseCommunityViewModel;

/**
 * Base class of the binding for the initial sign-up scene layout.
 */
public abstract class FragmentSignUpInitialSceneBinding extends ViewDataBinding {
    /**
     * The view model for the sign up.
     */
    protected ChooseCommunityViewModel viewModel;
    /**
     * Container holding the logo and search entry, bound at slot 1 of the layout.
     */
    public final LinearLayout containerLayout;
    /**
     * The sign-up logo.
     */
    public final ImageView logoImage;
    /**
     * The root view of the layout.
     */
    public final RelativeLayout searchLayout;
    /**
     * The search field.
     */
    public final EditText searchEditText;
    /**
     * Clickable layout forwarding clicks to the view model.
     */
    public final LinearLayout clickableLayout;
    /**
     * Button forwarding clicks to the view model.
     */
    public final Button actionButton;

    /**
     * The six views arrive in this order from the subclass. The subclass supplies the search
     * layout as the layout root.
     */
    protected FragmentSignUpInitialSceneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, ImageView logoImage, RelativeLayout searchLayout, EditText searchEditText, LinearLayout clickableLayout, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.logoImage = logoImage;
        this.searchLayout = searchLayout;
        this.searchEditText = searchEditText;
        this.clickableLayout = clickableLayout;
        this.actionButton = actionButton;
    }

    /**
     * Set which {@link ChooseCommunityViewModel} to use with this binding.
     *
     * @param viewModel The {@link ChooseCommunityViewModel} to use.
     */
    public abstract void setViewModel(ChooseCommunityViewModel viewModel);
}
