/*
 * Exposes the request details screen's list, comment input, refresh layout and submit button,
 * which are set once through the protected constructor. It also holds the RequestDetailsViewModel
 * variable. A concrete subclass stores the view model through setRequestDetailsViewModel, and its
 * event handlers read the field when the user acts.
 */
package com.pelnorio.android.mycommunity.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.android.mycommunity.managerConnect.viewModel.RequestDetailsViewModel;

public abstract class FragmentRequestDetailsBinding extends ViewDataBinding {
    public final RecyclerView requestDetailsList;
    public final EditText inputField;
    public final SwipeRefreshLayout refreshLayout;
    public final ImageButton submitButton;
    /**
     * Current view model; null until set, and event handlers read it at the moment an event
     * arrives.
     */
    protected RequestDetailsViewModel mRequestDetailsViewModel;

    protected FragmentRequestDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView requestDetailsList
        , EditText inputField
        , SwipeRefreshLayout refreshLayout
        , ImageButton submitButton
    ) {
        // The local field count is the number of observable fields the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.requestDetailsList = requestDetailsList;
        this.inputField = inputField;
        this.refreshLayout = refreshLayout;
        this.submitButton = submitButton;
    }
    /**
     * Implementations store the view model and schedule a rebind.
     */
    public abstract void setRequestDetailsViewModel(RequestDetailsViewModel requestDetailsViewModel);
}
