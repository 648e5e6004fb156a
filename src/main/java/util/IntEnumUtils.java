/*
 * Static helpers for int-coded enums; the private constructor keeps the class from being
 * instantiated.
 */
package util;

/** Helpers for enums stored as int constants. */
public final class IntEnumUtils {
    private IntEnumUtils() {
    }

    /** Hash of an int enum value: the value itself, so equal values hash alike. */
    public static int hashOf(int value) {
        // For example, 7 hashes to 7.
        return Integer.hashCode(value);
    }
}
