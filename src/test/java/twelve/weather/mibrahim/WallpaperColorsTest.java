/*
 * Checks the wallpaper colour flow. A changed-wallpaper broadcast makes the app extract palette
 * swatches from the wallpaper bitmap on a background thread and store them as colour strings in
 * the "prefs" file. It then derives the widget colours set to follow the wallpaper and redraws the
 * placed widgets. A custom shadow gives WallpaperManager a getDrawable, two-colour bitmaps give
 * predictable swatches, and reflection reaches WallpaperManager's static globals to fire the
 * colour callback and inspect its listeners. ColorExtractor is also driven directly to pin down
 * the fallbacks when swatches are missing.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.colors.ColorExtractor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The shadow is installed for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperColorsTest.ShadowWallpaperDrawable.class)
public class WallpaperColorsTest {

    /** The phone's part Robolectric lacks: getDrawable shows the wallpaper set through the shadow. */
    @Implements(WallpaperManager.class)
    public static class ShadowWallpaperDrawable extends ShadowWallpaperManager {
        @Implementation
        protected Drawable getDrawable() {
            // Returns the bitmap given to setBitmap for the system wallpaper, or null when none
            // was set, which is the case in the second test.
            Bitmap bitmap = getBitmap(WallpaperManager.FLAG_SYSTEM);
            return bitmap == null ? null : new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap);
        }
    }

    static final int BLUE = 0xff1565c0;      // saturated, mid lightness: the vibrant swatch
    static final int BLUE_GREY = 0xffb0bec5; // pale, weakly saturated: the light muted swatch
    /**
     * Fully transparent black: the value a missing swatch is stored as.
     */
    static final String NONE = "#00000000";
    /**
     * The six swatch keys; after a store each is present, with missing swatches set to NONE.
     */
    static final String[] SWATCHES = {"wallpaper_vibrant", "wallpaper_vibrant_light", "wallpaper_vibrant_dark",
            "wallpaper_muted", "wallpaper_muted_light", "wallpaper_muted_dark"};

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("prefs", 0);
    }

    /** A 100x100 bitmap, the first {@code share} percent of its rows in a, the rest in b. */
    private static Bitmap bitmap(int a, int b, int share) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Rows, not columns, decide the colour, so share 70 gives 7000 pixels of a and 3000 of b.
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                bitmap.setPixel(x, y, y < share ? a : b);
            }
        }
        return bitmap;
    }

    /** The palette keeps 5 bits a channel, so a swatch lies within 8 of the pixels' colour. */
    private static void assertNear(int expected, String stored) {
        int actual = Color.parseColor(stored);
        // The swatch must be fully opaque, and each channel within 7 either way, e.g. blue 0xc0 =
        // 192 passes for 185 to 199.
        assertEquals(stored, 0xff, Color.alpha(actual));
        assertTrue(stored, Math.abs(Color.red(expected) - Color.red(actual)) < 8
                && Math.abs(Color.green(expected) - Color.green(actual)) < 8
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 8);
    }

    private static float[] hsv(String color) {
        float[] hsv = new float[3];
        // Fills hue in degrees, then saturation and value each from 0 to 1.
        Color.colorToHSV(Color.parseColor(color), hsv);
        return hsv;
    }

    private void sendWallpaperChanged() {
        app.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Idling the main looper delivers the broadcast to the receivers registered for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The colours are worked out on AsyncTask's thread pool. */
    private void awaitColours() throws InterruptedException {
        // Polls for up to 100 × 50 ms = 5 s and returns quietly on timeout, leaving the asserts
        // after it to fail on the missing values.
        for (int i = 0; i < 100 && !prefs.contains("wallpaper_vibrant"); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void aNewWallpapersColoursAreStoredAndTheWidgetsFollowingItRedrawWithThem() throws Exception {
        // Cached weather lets the widgets draw content; the two flags make the analog background
        // and first text colour follow the wallpaper.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lastToday", WidgetsTest.JSON).commit();
        prefs.edit().putBoolean("auto_wallpaper_analog", true).putBoolean("auto_wallpaper_analog1", true).commit();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int medium = widgets.createWidget(MediumAdaptive.class, R.layout.medium_adaptive);
        int large = widgets.createWidget(OverLargeWidget.class, R.layout.over_large_widget);
        // Storage permission is granted before the broadcast; the third test shows that nothing is
        // stored without it.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        WallpaperManager.getInstance(app).setBitmap(bitmap(BLUE, BLUE_GREY, 70));

        sendWallpaperChanged();
        awaitColours();
        assertNear(BLUE, prefs.getString("wallpaper_vibrant", ""));
        assertNear(BLUE_GREY, prefs.getString("wallpaper_muted_light", ""));
        // This bitmap has no dark vibrant swatch, so that key is stored as transparent.
        assertEquals(NONE, prefs.getString("wallpaper_vibrant_dark", ""));
        // Following the wallpaper, the background is the vibrant swatch at 60% of its value and
        // the first text colour the same swatch at 80%, as the settings' apply pass derives them.
        float[] vibrant = hsv(prefs.getString("wallpaper_vibrant", ""));
        String background = prefs.getString("widgetBackground_analog", "");
        String text = prefs.getString("digit1color_analog", "");
        // Hue must match within 1 degree and value is scaled, e.g. a vibrant value of 0.75 gives a
        // background of 0.45 and text of 0.6.
        assertEquals(vibrant[0], hsv(background)[0], 1f);
        assertEquals(vibrant[2] * 0.6f, hsv(background)[2], 0.01f);
        assertEquals(vibrant[2] * 0.8f, hsv(text)[2], 0.01f);

        // The system then reports the new wallpaper colours to the handler WallpaperChange
        // registered, and the placed widgets redraw with what was stored.
        prefs.edit().remove("wallpaper_vibrant").commit();
        Object globals = ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals");
        // Calls WallpaperManager's internal colour callback as the system would: null colours, the
        // system wallpaper flag and user 0.
        ReflectionHelpers.callInstanceMethod(globals, "onWallpaperColorsChanged", ClassParameter.from(WallpaperColors.class, null),
                ClassParameter.from(int.class, WallpaperManager.FLAG_SYSTEM), ClassParameter.from(int.class, 0));
        shadowOf(Looper.getMainLooper()).idle();
        View root = widgets.getViewFor(medium);
        // The medium widget colours its city text with the first text colour and tints its
        // background image with the stored background in SRC_ATOP mode.
        assertEquals(Color.parseColor(text), ((TextView) root.findViewById(R.id.city)).getCurrentTextColor());
        assertEquals(new PorterDuffColorFilter(Color.parseColor(background), PorterDuff.Mode.SRC_ATOP),
                ((ImageView) root.findViewById(R.id.view_0221)).getColorFilter());
        root = widgets.getViewFor(large);
        // The large widget uses the same first text colour for its city name.
        assertEquals(Color.parseColor(text), ((TextView) root.findViewById(R.id.cityName)).getCurrentTextColor());
        awaitColours(); // the colours are taken again
        // Extracting again from the same bitmap gives the same derived colour.
        assertEquals(text, prefs.getString("digit1color_analog", ""));
    }

    @Test
    public void aWallpaperWithoutABitmapStillRedrawsTheWidgetsAndOneColourHandlerStaysRegistered() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lastToday", WidgetsTest.JSON).commit();
        int medium = shadowOf(AppWidgetManager.getInstance(app)).createWidget(MediumAdaptive.class, R.layout.medium_adaptive);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // The cache changes after the widget is placed, so only a redraw caused by the broadcast
        // can show Potsdam.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lastToday", WidgetsTest.JSON.replace("Berlin", "Potsdam")).commit();
        sendWallpaperChanged();
        // Sent twice to check that handling the broadcast again does not register a second colour
        // handler.
        sendWallpaperChanged();
        View root = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(medium);
        assertTrue(((TextView) root.findViewById(R.id.loc)).getText().toString().contains("Potsdam"));
        // mColorListeners holds pairs whose first element is the listener; exactly one of them
        // must be a WallpaperColorsHandler.
        java.util.List<?> listeners = ReflectionHelpers.getField(ReflectionHelpers.getStaticField(WallpaperManager.class, "sGlobals"), "mColorListeners");
        assertEquals(1, listeners.stream().filter(pair -> ((android.util.Pair<?, ?>) pair).first instanceof app.settings.WallpaperColorsHandler).count());
    }

    @Test
    public void withoutTheStoragePermissionNothingIsStored() throws Exception {
        // Same bitmap as the first test, but READ_EXTERNAL_STORAGE is never granted, so the
        // broadcast leaves the swatch keys unwritten.
        WallpaperManager.getInstance(app).setBitmap(bitmap(BLUE, BLUE_GREY, 70));
        sendWallpaperChanged();
        assertFalse(prefs.contains("wallpaper_vibrant"));
    }

    @Test
    public void theExtractorStoresEachSwatchAndLeavesMissingOnesTransparent() {
        ColorExtractor extractor = new ColorExtractor(bitmap(BLUE, BLUE, 100), 4, prefs);
        // store(generate()) writes all six swatch keys and changes only the widget colours whose
        // follow flag is set; none is set yet.
        extractor.store(extractor.generate());
        // A plain wallpaper has one swatch; widget colours not set to follow it stay as they are.
        assertNear(BLUE, prefs.getString("wallpaper_vibrant", ""));
        for (String key : SWATCHES) {
            assertTrue(key, key.equals("wallpaper_vibrant") || prefs.getString(key, "").equals(NONE));
        }
        assertFalse(prefs.contains("widgetBackground_analog"));

        // Mixed: a dark muted colour takes most of the wallpaper and a light vibrant one the rest.
        // Without a dark vibrant or vibrant swatch the background falls back to the dark muted
        // one; the text colours start from the vibrant swatch and fall back to the light muted
        // one, then to the light vibrant one.
        prefs.edit().putBoolean("auto_wallpaper_analog", true).putBoolean("auto_wallpaper_analog2", true).commit();
        // 80 rows of a dark muted colour and 20 rows of a light blue.
        extractor = new ColorExtractor(bitmap(0xff4e5a44, 0xff9be7ff, 80), 4, prefs);
        extractor.store(extractor.generate());
        assertNear(0xff4e5a44, prefs.getString("wallpaper_muted_dark", ""));
        assertNear(0xff9be7ff, prefs.getString("wallpaper_vibrant_light", ""));
        assertEquals(NONE, prefs.getString("wallpaper_vibrant", ""));
        float[] mutedDark = hsv(prefs.getString("wallpaper_muted_dark", ""));
        // The background takes the dark muted swatch's value scaled to 60%.
        assertEquals(mutedDark[2] * 0.6f, hsv(prefs.getString("widgetBackground_analog", ""))[2], 0.01f);
        float[] vibrantLight = hsv(prefs.getString("wallpaper_vibrant_light", ""));
        // The second text colour takes the light vibrant swatch with its saturation cut to a
        // fifth: 0xff9be7ff has about 0.39, which becomes about 0.078.
        assertEquals(vibrantLight[1] * 0.2f, hsv(prefs.getString("digit2color_analog", ""))[1], 0.01f);

        // A white wallpaper has no swatch at all: the background following it turns black.
        extractor = new ColorExtractor(bitmap(Color.WHITE, Color.WHITE, 100), 4, prefs);
        // White yields no swatch, so all six keys become NONE and the background that follows the
        // wallpaper falls back to opaque black.
        extractor.store(extractor.generate());
        for (String key : SWATCHES) {
            assertEquals(key, NONE, prefs.getString(key, ""));
        }
        assertEquals("#FF000000", prefs.getString("widgetBackground_analog", ""));
    }
}
