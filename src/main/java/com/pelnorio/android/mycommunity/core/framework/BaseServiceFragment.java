/*
 * Navigation fragment whose controller must extend BaseController, not merely
 * SupervisingController.
 */
package com.pelnorio.android.mycommunity.core.framework;

public abstract class BaseServiceFragment<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends BaseController<VM, V, C>>
        extends BaseNavigationFragment<VM, V, C> {
}
