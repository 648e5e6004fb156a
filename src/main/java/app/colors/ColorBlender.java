/*
 * Thin wrapper over ColorUtils.blendARGB that takes the ratio first.
 */
package app.colors;

import androidx.core.graphics.ColorUtils;

/** Mixes two ARGB colours channel by channel. */
public final class ColorBlender {

    private ColorBlender() {
    }

    /**
     * Returns color1 moved towards color2 by ratio: 0 gives color1, 1 gives color2, 0.5 the
     * midpoint of each channel (alpha included).
     */
    public static int blendColors(float ratio, int color1, int color2) {
        // Example: ratio 0.5 between 0xFF000000 and 0xFFFFFFFF gives 127.5 per channel, truncated
        // to 0xFF7F7F7F.
        return ColorUtils.blendARGB(color1, color2, ratio);
    }
}
