/*
 * Wraps Handler.createAsync, which exists only from API 28, behind a static call.
 */
package compat;

import android.os.Handler;
import android.os.Looper;

/** Handler factory of API 28. */
public final class FactoryForApi28 {
    private FactoryForApi28() {
    }

    /** A handler whose messages are asynchronous (not held back by sync barriers). */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
