/*
 * Immutable value describing one navigation request: a required target name plus optional
 * arguments and launch options. A null options bundle is replaced at construction with a basic
 * ActivityOptionsCompat bundle, and both bundles are handed out only as copies, so callers can
 * change what they receive without changing the event.
 */
package com.pelnorio.android.mycommunity.core.framework;

import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;

import com.pelnorio.android.mycommunity.core.util.Preconditions;

public final class NavigationEvent {

    private final String target;
    private final Bundle arguments;
    private final Bundle options;

    public NavigationEvent(String target, Bundle arguments) {
        this(target, arguments, null);
    }

    /**
     * Preconditions throws when target is null; arguments may stay null, and getArguments then
     * returns null.
     */
    public NavigationEvent(String target, Bundle arguments, Bundle options) {
        Preconditions.checkNotNull(target, "Target can't be null");
        this.target = target;
        this.arguments = arguments;
        this.options = options == null ? ActivityOptionsCompat.makeBasic().toBundle() : options;
    }

    public String getTarget() {
        return target;
    }

    public Bundle getArguments() {
        // Returns a fresh Bundle on each call, so two calls give distinct objects with the same
        // entries.
        return arguments == null ? null : new Bundle(arguments);
    }

    public Bundle getOptions() {
        return options == null ? null : new Bundle(options);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NavigationEvent that = (NavigationEvent) o;

        if (!target.equals(that.target)) return false;
        if (arguments != null ? !arguments.equals(that.arguments) : that.arguments != null)
            return false;
        return options != null ? options.equals(that.options) : that.options == null;

    }

    @Override
    public int hashCode() {
        // Combines the three fields with the usual multiplier 31; a null bundle contributes 0,
        // matching the null handling in equals.
        int result = target.hashCode();
        result = 31 * result + (arguments != null ? arguments.hashCode() : 0);
        result = 31 * result + (options != null ? options.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NavigationEvent{" +
                "mTarget='" + target + '\'' +
                ", mArguments=" + arguments +
                ", mOptions=" + options +
                '}';
    }
}
