/*
 * Marker interface with no methods, used as the view model type bound.
 */
package com.pelnorio.android.mycommunity.core.framework;

public interface ViewModel {
}
