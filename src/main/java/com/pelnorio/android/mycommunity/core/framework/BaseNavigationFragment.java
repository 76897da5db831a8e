package com.pelnorio.android.mycommunity.core.framework;

/**
 * Adds a public loadData entry point so a hosting screen can ask for data.
 */
public abstract class BaseNavigationFragment<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends SupervisingController<VM, V, C>>
        extends BaseRefreshableFragment<VM, V, C> {

    /**
     * Loads the data shown in the fragment.
     */
    public abstract void loadData();
}
