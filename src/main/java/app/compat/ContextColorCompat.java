/*
 * Static wrapper around ContextCompat.getColor, which uses the theme-aware lookup where the
 * platform offers it and the plain resource lookup before.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** Reads colour resources the same way on every API level. */
public final class ContextColorCompat {

    private ContextColorCompat() {
    }

    /** The ARGB value of the colour resource colorResId, resolved against the context's theme. */
    public static int getColor(Context context, int colorResId) {
        // An id that does not name a colour resource makes the lookup throw
        // Resources.NotFoundException.
        return ContextCompat.getColor(context, colorResId);
    }
}
