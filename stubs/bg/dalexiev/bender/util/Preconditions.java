// Stand-in for Bender (bg.dalexiev:bender, not served by any registry): the argument check this
// app's callers use from the library's util package. Written from those callers only.
package bg.dalexiev.bender.util;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws NullPointerException with the message when the reference is null. */
    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
