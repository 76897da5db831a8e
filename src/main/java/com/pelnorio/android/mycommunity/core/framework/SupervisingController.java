/*
 * Controller side of the pairing: restores state from a Bundle, binds to and unbinds from a
 * caller-supplied map of observables, and has a release step.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.os.Bundle;

import java.util.Map;

import rx.Observable;

public interface SupervisingController<VM extends ViewModel, V extends SupervisedView<VM, V, C>, C extends SupervisingController<VM, V, C>> {

	void restoreState(Bundle savedState);

	void bindObservables(Map<String, Observable<?>> observableMap);

	void unbindObservables(Map<String, Observable<?>> observableMap);

	void release();
}
