/*
 * A single null check that throws NullPointerException carrying the caller's message.
 */
package checks;

/** Argument checks. */
public final class Checks {
    private Checks() {
    }

    /** Throws NullPointerException with message when value is null. */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
