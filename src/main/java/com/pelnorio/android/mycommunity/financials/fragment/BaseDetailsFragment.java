/*
 * Shared base for the financial details fragments; the loading dialog is a dialog fragment found
 * by a fixed tag. Repeated showLoading calls leave a single dialog. hideLoading does nothing when
 * no dialog is present.
 */
package com.pelnorio.android.mycommunity.financials.fragment;

import androidx.fragment.app.FragmentManager;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.dialog.LoadingDialogFragment;
import com.pelnorio.android.mycommunity.core.framework.BaseController;
import com.pelnorio.android.mycommunity.core.framework.BaseFragment;
import com.pelnorio.android.mycommunity.core.framework.SupervisedView;
import com.pelnorio.android.mycommunity.core.framework.ViewModel;

/**
 * Base Fragment for the financial details screens.  This handles showing and hiding a
 * loading dialog.
 */
abstract class BaseDetailsFragment<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends BaseController<VM, V, C>> extends BaseFragment<VM, V, C> {

    @Override
    public void showLoading() {
        FragmentManager manager = getFragmentManager();
        // The tag lookup finds a dialog already showing, including one restored after recreation,
        // so a second one is not added.
        LoadingDialogFragment loading = (LoadingDialogFragment) manager.findFragmentByTag("dialog_loading");
        if (null == loading) {
            loading = LoadingDialogFragment.newInstance(getString(R.string.financial_details_loading));
            loading.show(manager, "dialog_loading");
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialogFragment loading = (LoadingDialogFragment) getFragmentManager().findFragmentByTag("dialog_loading");
        if (null != loading) {
            loading.dismiss();
        }
    }

}
