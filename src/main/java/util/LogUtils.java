/*
 * Static debug-logging helpers; the private constructor keeps the class from being instantiated.
 */
package util;

import android.util.Log;

/** Logging helpers. */
public final class LogUtils {
    private LogUtils() {
    }

    /** Appends value to prefix and logs the whole line under tag. */
    public static void appendLog(StringBuilder prefix, String value, String tag) {
        // This changes the caller's builder, so repeated calls with the same builder log ever
        // longer lines.
        prefix.append(value);
        Log.d(tag, prefix.toString());
    }
}
