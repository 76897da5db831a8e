package com.pelnorio.android.mycommunity.core.framework;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnorio.MyCommunity.PearlIsland.R;
import com.pelnorio.android.mycommunity.core.retrofit.ServiceFactory;

/**
 * Base for a fragment that supports swipe to refresh.
 *
 * @param <VM> the fragment's model
 * @param <C>  the fragment's controller
 */

public abstract class BaseRefreshableFragment<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends SupervisingController<VM, V, C>>
        extends BaseFragment<VM, V, C> {

    protected SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView != null) {
            swipeRefreshLayout = rootView.findViewById(getRefreshLayoutId());
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // This static flag stays set until the next resume of any refreshable
                        // fragment. It should make the refresh load from the network.
                        ServiceFactory.forceNetwork = true;
                        BaseRefreshableFragment.this.onRefresh();
                    }
                });
            }
            setupSwipeRefresh();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume(), so only a refresh started from this point on forces the network.
        ServiceFactory.forceNetwork = false;
    }

    /**
     * Initializes the swipe to refresh layout. Subclasses should override this method to perform
     * additional setup, like setting the loading indicator colors. Remember to call
     * super.setupSwipeRefresh when overriding.
     */
    protected void setupSwipeRefresh() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark);
        }
    }

    @Override
    public void showLoading() {
        setRefreshing(true);
    }


    @Override
    public void hideLoading() {
        setRefreshing(false);
    }

    private void setRefreshing(final boolean refreshing) {
        if (swipeRefreshLayout != null) {
            // Posted because changing the refreshing state straight away during view setup may not
            // show the indicator.
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            });
        }
    }

    protected abstract int getRefreshLayoutId();

    /**
     * Called every time the user refreshes the data. Subclasses should implement this method to load
     * fresh data into their views.
     */
    protected abstract void onRefresh();
}
