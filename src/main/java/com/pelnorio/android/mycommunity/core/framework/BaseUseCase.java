package com.pelnorio.android.mycommunity.core.framework;

/**
 * Base class for use cases.
 */
public abstract class BaseUseCase<T> {
}
