/*
 * View side of the controller pairing, able to show an int error message and show or hide a
 * loading indicator.
 */
package com.pelnorio.android.mycommunity.core.framework;

public interface SupervisedView<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends SupervisingController<VM, V, C>> {

	void showErrorMessage (int message);

	void showLoading();

	void hideLoading();
}
