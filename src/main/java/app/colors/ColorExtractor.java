/*
 * Two steps that run in order: generate quantises the bitmap into a Palette, and store writes that
 * palette's six swatches and then the widget colours whose auto flags are on. Every write goes
 * into one editor that is applied once, so readers never see a half-written set of colours. Each
 * derived colour starts from the first non-zero swatch in a fixed list and then rescales one HSV
 * component. The flags are read from prefs during store, so a flag changed after this call takes
 * effect only at the next extraction.
 */
package app.colors;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.palette.graphics.Palette;

/**
 * Takes the wallpaper's colours with the palette library and stores them in the "prefs" keys the
 * analog settings offer: wallpaper_vibrant, wallpaper_muted and their _light and _dark variants,
 * each as "#AARRGGBB"; a swatch the wallpaper lacks is stored as "#00000000". Widget colours the
 * user set to follow the wallpaper (auto_wallpaper_analog, _analog1, _analog2) are derived again
 * from the new swatches by the rules of the settings' apply pass.
 */
public class ColorExtractor {
    public final Bitmap bitmap;
    /**
     * An upper bound only; the palette may hold fewer colours, and a swatch the image lacks comes
     * back as the default.
     */
    public final int maxColors;
    public final SharedPreferences prefs;

    public ColorExtractor(Bitmap bitmap, int maxColors, SharedPreferences prefs) {
        this.bitmap = bitmap;
        this.maxColors = maxColors;
        this.prefs = prefs;
    }

    /** Quantises the bitmap to at most maxColors colours; slow, so it runs off the main thread. */
    public Palette generate() {
        return Palette.from(bitmap).maximumColorCount(maxColors).generate();
    }

    public void store(Palette palette) {
        // 0 is the default for a missing swatch, and pick later skips it as absent.
        int vibrant = palette.getVibrantColor(0);
        int vibrantLight = palette.getLightVibrantColor(0);
        int vibrantDark = palette.getDarkVibrantColor(0);
        int muted = palette.getMutedColor(0);
        int mutedLight = palette.getLightMutedColor(0);
        int mutedDark = palette.getDarkMutedColor(0);
        SharedPreferences.Editor editor = prefs.edit()
                .putString("wallpaper_vibrant", hex(vibrant))
                .putString("wallpaper_vibrant_light", hex(vibrantLight))
                .putString("wallpaper_vibrant_dark", hex(vibrantDark))
                .putString("wallpaper_muted", hex(muted))
                .putString("wallpaper_muted_light", hex(mutedLight))
                .putString("wallpaper_muted_dark", hex(mutedDark));
        // Each picks the first swatch the wallpaper has, in the apply pass's order.
        if (prefs.getBoolean("auto_wallpaper_analog", false)) {
            int color = pick(vibrantDark, vibrant, mutedDark, muted, vibrantLight, mutedLight);
            // Example: a swatch with HSV value 0.5 gets value 0.3 at factor 0.6, giving a darker
            // opaque background.
            editor.putString("widgetBackground_analog", hex(scaled(color, 2, 0.6f)));
        }
        // Computed whether or not either flag is set; the analog1 and analog2 colours are both
        // derived from this one foreground.
        int foreground = pick(vibrant, mutedLight, vibrantLight, mutedDark, muted, vibrantDark);
        if (prefs.getBoolean("auto_wallpaper_analog1", false)) {
            // Component 2 is value: factor 4.8 lifts a value of 0.1 to 0.48, while factor 0.8
            // takes it down to 0.08.
            editor.putString("digit1color_analog", hex(scaled(foreground, 2, 0.8f)))
                    .putString("weekcolor_analog", hex(scaled(foreground, 2, 4.8f)))
                    .putString("hour_hand_color", hex(scaled(foreground, 1, 0.6f)));
        }
        if (prefs.getBoolean("auto_wallpaper_analog2", false)) {
            // Component 1 is saturation: factor 0.2 turns a saturation of 0.9 into 0.18, close to
            // grey.
            editor.putString("digit2color_analog", hex(scaled(foreground, 1, 0.2f)))
                    .putString("middle_clock_color", hex(scaled(foreground, 2, 1f)))
                    .putString("second_hand_color", hex(scaled(foreground, 2, 5.8f)));
        }
        // The single apply for every put above, so the swatches and the derived colours land
        // together.
        editor.apply();
    }

    /**
     * Example: pick(0, 0xFF2244AA, 0xFF000011) returns 0xFF2244AA. All zeros return 0, which
     * scaled then turns into opaque black because its HSV is all zero.
     */
    private static int pick(int... colors) {
        for (int color : colors) {
            if (color != 0) {
                return color;
            }
        }
        return 0;
    }

    /** Multiplies one HSV component (1 saturation, 2 value) by factor; the result is opaque. */
    private static int scaled(int color, int component, float factor) {
        // Index 0 is hue, 1 saturation, 2 value; the component argument selects one of them.
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[component] = hsv[component] * factor;
        return Color.HSVToColor(hsv);
    }

    private static String hex(int color) {
        // %08X prints all 32 bits as unsigned hex, zero-padded to eight digits; for example,
        // 0xFF336699 becomes "#FF336699".
        return String.format("#%08X", color);
    }
}
