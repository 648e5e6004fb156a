/*
 * Static helpers: concat joins three strings, where a null part prints as "null" under Java string
 * concatenation, and typeName forwards to PrefsHelper.
 */
package coroutines;

import app.prefs.PrefsHelper;

/** Small helpers shared by the weather provider's statics. */
public final class SharedUtils {

    private SharedUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    /** The name of a type kept as an int (see enums.Ordinals). */
    public static String typeName(int type) {
        return PrefsHelper.typeName(type);
    }
}
