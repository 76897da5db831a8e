package com.pelnorio.android.mycommunity.core.util;

/**
 * Static checks of arguments and state. Each check throws when it fails and does nothing otherwise.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * @throws NullPointerException with the given message if the reference is null.
     */
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * @throws IllegalStateException with the given message if the reference is null.
     */
    public static void checkStateNotNull(Object reference, String message) {
        // Throws IllegalStateException rather than NullPointerException, for values that earlier
        // steps should have set, as opposed to arguments.
        if (reference == null) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * @throws IllegalArgumentException with the given message if the expression is false.
     */
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * @throws IllegalStateException with the given message if the expression is false.
     */
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * @throws IllegalArgumentException if the value is outside [min, max].
     */
    public static void checkInRange(float value, float min, float max, String name) {
        // Both bounds are inclusive. NaN fails neither comparison and so passes. A failure reads
        // e.g. "alpha must be between 0.0 and 1.0, was 1.5".
        if (value < min || value > max) {
            throw new IllegalArgumentException(name + " must be between " + min + " and " + max + ", was " + value);
        }
    }

    /**
     * @throws IllegalArgumentException with the given message if the object is not an instance of the type.
     */
    public static void checkInstanceOf(Object object, Class<?> type, String message) {
        // isInstance is false for null, so a null object always fails this check.
        if (!type.isInstance(object)) {
            throw new IllegalArgumentException(message);
        }
    }
}
