/*
 * Holds one value, possibly null, fixed at construction and read through its public field.
 */
package com.pelnorio.android.mycommunity.core.util;

public class Optional<T> {

    public final T value;

    public Optional(T value) {
        this.value = value;
    }

}
