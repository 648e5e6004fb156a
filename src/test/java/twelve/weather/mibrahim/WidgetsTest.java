/*
 * Robolectric tests that place every widget provider through the shadow AppWidgetManager and check
 * what it renders from a weather record cached as JSON under lastToday in the default preferences,
 * what a tap on it starts or sends, and the refresh alarm it schedules. The WIDGETS table drives
 * the loops by column index, so one row covers one provider. Each test caches the record or writes
 * settings before placing a widget, because placement runs the provider's update and reads them
 * then; a widget placed earlier keeps what it drew. StockAnalog also reads its colours, layout and
 * one-time reset flags from the prefs file.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import app.settings.AbstractWidgetProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * The temperature is in Kelvin: 293.15 minus 273.15 is 20, which is why every widget must show
     * "20°"; humidity 40, the name Berlin and the country DE feed the exact texts checked later.
     */
    static final String JSON = "{\"coord\":{\"lon\":13.4,\"lat\":52.5},\"weather\":[{\"id\":800,\"main\":\"Clear\",\"description\":\"clear sky\"}],"
            + "\"main\":{\"temp\":293.15,\"pressure\":1012,\"humidity\":40},\"wind\":{\"speed\":3.6,\"deg\":200},"
            + "\"sys\":{\"country\":\"DE\",\"sunrise\":1700000000,\"sunset\":1700040000},\"timezone\":3600,\"name\":\"Berlin\"}";

    /** Provider, its layout, then the views that show city, temperature, condition and icon. */
    static final Object[][] WIDGETS = {
            {SmallWidget.class, R.layout.small_widget, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {SmallPurple.class, R.layout.small_purple, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {SmallYellow.class, R.layout.small_yellow, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {SmallAdaptive.class, R.layout.small_adaptive, R.id.lbl_location, R.id.txt_main, R.id.txt_description, R.id.img_icon},
            {SmallBlue.class, R.layout.small_blue, R.id.lbl_location, R.id.txt_main, R.id.txt_description, R.id.img_icon},
            {SmallDarkWidget.class, R.layout.small_dark_widget, R.id.lbl_location, R.id.txt_main, R.id.txt_description, R.id.img_icon},
            {SmallGreen.class, R.layout.small_green, R.id.lbl_location, R.id.txt_main, R.id.txt_description, R.id.img_icon},
            {SmallPink.class, R.layout.small_pink, R.id.lbl_location, R.id.txt_main, R.id.txt_description, R.id.img_icon},
            {CatAdaptive.class, R.layout.cat_adaptive, R.id.cit, R.id.weat, R.id.date, R.id.wicon},
            {CatBlue.class, R.layout.cat_blue, R.id.cit, R.id.weat, R.id.date, R.id.wicon},
            {CatDark.class, R.layout.cat_dark, R.id.cit, R.id.weat, R.id.date, R.id.wicon},
            {CatGreen.class, R.layout.cat_green, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {CatLight.class, R.layout.cat_light, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {CatPink.class, R.layout.cat_pink, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {CatPurple.class, R.layout.cat_purple, R.id.view_0224, R.id.header_icon, R.id.view_00fc, R.id.title_view},
            {CatYellow.class, R.layout.cat_yellow, R.id.loc, R.id.weatherMain, R.id.description, R.id.dateR},
            {MediumAdaptive.class, R.layout.medium_adaptive, R.id.loc, R.id.weatherMain, R.id.view_0400, R.id.dateR},
            {MediumWidget.class, R.layout.widget_large_2, R.id.cityName, R.id.weatherMain, R.id.weatherDescription, R.id.weather_icons},
            {MediumWidgetLight.class, R.layout.widget_large_six, R.id.cityName, R.id.weatherMain, R.id.weatherDescription, R.id.weather_icons},
            {OverLargeWidget.class, R.layout.over_large_widget, R.id.cityName, R.id.weatherMain, R.id.view_00fc, R.id.view_033a},
            {StockAnalog.class, R.layout.widget_analog20, R.id.city_name, R.id.digit1_analog, R.id.description, R.id.weather_icon},
    };

    private Application app;
    /**
     * Shadow of the application's AppWidgetManager, used to create widget ids for a provider and
     * layout and to read back the view each id last drew.
     */
    private ShadowAppWidgetManager widgets;
    /**
     * The prefs file, mode 0 (private), where these tests write StockAnalog's colour, layout and
     * reset settings; the weather cache is kept apart, in the default preferences.
     */
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        prefs = app.getSharedPreferences("prefs", 0);
    }

    private void cache(String json) {
        // Writes to the default preferences, not to prefs; commit() stores the value before it
        // returns, so a widget placed right after reads this record.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("lastToday", json).commit();
    }

    private View place(Class<? extends AppWidgetProvider> provider, int layout) {
        // Each call makes a new widget id and runs the provider's update for it, so the returned
        // view reflects the cache and settings at this moment, not those of widgets placed
        // earlier.
        return widgets.getViewFor(widgets.createWidget(provider, layout));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int textColor(View root, int id) {
        return ((TextView) root.findViewById(id)).getCurrentTextColor();
    }

    private static Object filter(View root, int id) {
        return ((ImageView) root.findViewById(id)).getColorFilter();
    }

    private static PorterDuffColorFilter tint(int color) {
        // PorterDuffColorFilter compares equal by colour and mode, so a tint assert passes only
        // when the widget tints with SRC_ATOP and exactly this colour.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    @Test
    public void everyPlacedWidgetShowsTheCachedWeatherAndKeepsTheRefreshAlarm() {
        cache(JSON);
        // Parses the same JSON to get the condition text the widgets should show; the emptiness
        // check matters because an empty condition would make every contains() assert below pass.
        String condition = AbstractWidgetProvider.loadRecord(app, JSON).weatherDescription;
        assertFalse(condition.isEmpty());
        for (Object[] w : WIDGETS) {
            // The table holds Object, so the provider class and layout id are cast back; the
            // simple class name then labels each failing assert.
            @SuppressWarnings("unchecked") View root = place((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1]);
            String name = ((Class<?>) w[0]).getSimpleName();
            // contains() rather than equals(), since layouts may add text around the city,
            // temperature or condition; the exact SmallWidget city text is checked after the loop.
            assertTrue(name, text(root, (Integer) w[2]).contains("Berlin"));
            assertTrue(name, text(root, (Integer) w[3]).contains("20\u00b0"));
            assertTrue(name, text(root, (Integer) w[4]).contains(condition));
            // MediumAdaptive replaces its glyph bitmap with the condition drawable, as written.
            Object icon = ((ImageView) root.findViewById((Integer) w[5])).getDrawable();
            assertTrue(name, w[0] == MediumAdaptive.class ? icon != null : icon instanceof BitmapDrawable);
        }
        // The city name and sys.country are joined, so Berlin and DE give "Berlin, DE".
        assertEquals("Berlin, DE", text(place(SmallWidget.class, R.layout.small_widget), R.id.view_0224));
        View large = place(OverLargeWidget.class, R.layout.over_large_widget);
        assertEquals("Humidity 40%", text(large, R.id.textView8));
        // Set after large was placed, so large keeps its earlier wind text and only the widget
        // placed next draws the arrow form; the icon and background checks below still use large.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("windDirectionFormat", "arrow").commit();
        assertEquals("\u2191", text(place(OverLargeWidget.class, R.layout.over_large_widget), R.id.wind_speed));
        assertNotNull(((ImageView) large.findViewById(R.id.weather_icons)).getDrawable());
        assertNotNull(((ImageView) large.findViewById(R.id.bg_widget)).getDrawable());
        // The refresh alarm repeats every 60 × 60000 ms = 3,600,000 ms, one hour, after all the
        // placements above.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        assertEquals(60 * 60000L, alarms.getNextScheduledAlarm().getIntervalMs());
    }

    @Test
    public void withoutACacheEachWidgetOpensMainActivityAndStops() {
        for (Object[] w : WIDGETS) {
            if (w[0] == StockAnalog.class) {
                continue; // StockAnalog has no such branch
            }
            // Two widgets in one update: the provider must start MainActivity once for both, not
            // once per id, and leave the second widget's city text empty.
            @SuppressWarnings("unchecked") int[] ids = widgets.createWidgets((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1], 2);
            // Runs the tasks posted to the main looper, so an activity start the provider queued
            // is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent it returns, so the null check next proves
            // exactly one start per provider.
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertNull(shadowOf(app).getNextStartedActivity());
            assertEquals("", text(widgets.getViewFor(ids[1]), (Integer) w[2]));
        }
        // No provider scheduled the refresh alarm while there was no cache.
        assertNull(shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        // StockAnalog draws the empty cache: no made-up temperature or humidity.
        View analog = place(StockAnalog.class, R.layout.widget_analog20);
        // The pattern matches any text that holds a digit, so both views must be free of digits.
        assertFalse(text(analog, R.id.digit1_analog).matches(".*\\d.*"));
        assertFalse(text(analog, R.id.humidity).matches(".*\\d.*"));
    }

    @Test
    public void openClockOpensTheWeatherTarget() throws Exception {
        cache(JSON);
        // A tap on the small widget's clock sends OpenClock back to its provider.
        place(SmallWidget.class, R.layout.small_widget).findViewById(R.id.view_00a4).performClick();
        // The click fires the clock's pending intent and Robolectric records the broadcast; get(0)
        // is the first one sent in this test.
        Intent tap = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("OpenClock", tap.getAction());
        assertEquals(SmallWidget.class.getName(), tap.getComponent().getClassName());
        // Each provider gets a new instance and the tap intent retargeted to its own class; with
        // no clock app in prefs yet, all of them, StockAnalog included, must start the same
        // ACTION_VIEW weather target.
        for (Object[] w : WIDGETS) {
            ((AppWidgetProvider) ((Class<?>) w[0]).getDeclaredConstructor().newInstance()).onReceive(app, new Intent(tap).setClass(app, (Class<?>) w[0]));
            Intent started = shadowOf(app).getNextStartedActivity();
            String name = ((Class<?>) w[0]).getSimpleName();
            assertEquals(name, Intent.ACTION_VIEW, started.getAction());
            assertEquals(name, "dynact://velour/weather/ProxyActivity", started.getDataString());
            assertEquals(name, "com.google.android.apps.gsa.velour.DynamicActivityTrampoline", started.getComponent().getClassName());
        }
        // StockAnalog redraws its placed widgets and opens the app chosen in its prefs.
        prefs.edit().putString("package_name", "org.example.clock").putString("class_name", "org.example.clock.Main").commit();
        // Placed while the cache still says Berlin; the cache changes next, so Potsdam can only
        // appear if OpenClock redraws this already placed widget.
        View analog = place(StockAnalog.class, R.layout.widget_analog20);
        cache(JSON.replace("Berlin", "Potsdam"));
        // An OpenClock intent with no component, handed straight to a fresh StockAnalog.
        new StockAnalog().onReceive(app, new Intent("OpenClock"));
        // The started component is the class_name written to prefs above.
        assertEquals("org.example.clock.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Refreshing ..", ShadowToast.getTextOfLatestToast());
        assertTrue(text(analog, R.id.city_name).contains("Potsdam"));
    }

    @Test
    public void everyClockTapOfOneUpdateStaysLive() {
        cache(JSON);
        // Only the first three rows, SmallWidget, SmallPurple and SmallYellow, whose clock
        // view_00a4 this test taps.
        for (Object[] w : java.util.Arrays.copyOf(WIDGETS, 3)) {
            @SuppressWarnings("unchecked") int[] ids = widgets.createWidgets((Class<? extends AppWidgetProvider>) w[0], (Integer) w[1], 2);
            // Taps the first of two widgets drawn by one update, so its clock intent must still
            // fire after the second widget's views were set.
            widgets.getViewFor(ids[0]).findViewById(R.id.view_00a4).performClick();
            java.util.List<Intent> sent = shadowOf(app).getBroadcastIntents();
            // The last broadcast, not the first, because the taps of earlier rows stay in the
            // list.
            assertEquals("OpenClock", sent.get(sent.size() - 1).getAction());
            assertEquals(((Class<?>) w[0]).getName(), sent.get(sent.size() - 1).getComponent().getClassName());
        }
    }

    @Test
    public void stockAnalogColoursFollowTheThemesAndModes() {
        cache(JSON);
        // The colour strings carry alpha as #aarrggbb; the asserts below compare the parsed ints
        // against the colours the views end up with.
        prefs.edit().putString("temp_text_color", "#ff112233").putString("other_texts_color", "#ff445566")
                .putString("widgetBackground_analog", "#ff808080").putString("base_backgroundShape", "base_shape5").commit();
        View root = place(StockAnalog.class, R.layout.widget_analog20);
        assertEquals(0xff112233, textColor(root, R.id.digit2_analog));
        assertEquals(0xff445566, textColor(root, R.id.city_name));
        // view_0228 takes the background blended halfway to white (-1 is 0xffffffff): each channel
        // gives 128 × 0.5 + 255 × 0.5 = 191.5, cut to 191, so 0xffbfbfbf.
        assertEquals(tint(ColorUtils.blendARGB(0xff808080, -1, 0.5f)), filter(root, R.id.view_0228));
        assertEquals(tint(0xff808080), filter(root, R.id.background_inner));

        // Dark background theme, default text theme, clock mode.
        prefs.edit().remove("base_backgroundShape").putInt("background_theme_chosen_switch", R.id.background_theme_dark_chosen)
                .putInt("native_coloring_switch_state", R.id.clock).commit();
        // The colour strings written above are still stored, yet the dark theme's colour resources
        // now decide these tints and text colours.
        root = place(StockAnalog.class, R.layout.widget_analog20);
        assertEquals(tint(app.getColor(R.color.background_light_sun_digits3)), filter(root, R.id.view_0228));
        assertEquals(tint(app.getColor(R.color.background_light_sun_digits1)), filter(root, R.id.view_0406));
        assertEquals(tint(app.getColor(R.color.color_0088)), filter(root, R.id.header_icon));
        assertEquals(app.getColor(R.color.color_0059), textColor(root, R.id.view_0400));
        assertEquals(app.getColor(R.color.color_02e5), textColor(root, R.id.title_view));

        // White background theme, the second text theme, surface mode.
        prefs.edit().putInt("background_theme_chosen_switch", R.id.background_theme_white_chosen)
                .putInt("texts_theme_chosen_switch", R.id.view_03a4).putInt("native_coloring_switch_state", R.id.surface).commit();
        // With the second text theme in surface mode, the header icon tint and both texts share
        // color_0352.
        root = place(StockAnalog.class, R.layout.widget_analog20);
        assertEquals(tint(app.getColor(R.color.color_0054)), filter(root, R.id.view_0228));
        assertEquals(tint(app.getColor(R.color.color_0058)), filter(root, R.id.view_0407));
        assertEquals(tint(app.getColor(R.color.color_0352)), filter(root, R.id.header_icon));
        assertEquals(app.getColor(R.color.color_0352), textColor(root, R.id.view_0400));
        assertEquals(app.getColor(R.color.color_0352), textColor(root, R.id.title_view));

        // Automatic background theme, black text theme, number mode, shape 3 takes the default tint.
        prefs.edit().putInt("background_theme_chosen_switch", R.id.background_theme_automatic_chosen)
                .putInt("texts_theme_chosen_switch", R.id.texts_theme_black_chosen).putInt("native_coloring_switch_state", R.id.number)
                .putString("base_backgroundShape", "base_shape3").commit();
        // Shape 3 is stored again, yet view_0228 takes the automatic theme's colour rather than
        // the stored background.
        root = place(StockAnalog.class, R.layout.widget_analog20);
        assertEquals(tint(app.getColor(R.color.color_0356)), filter(root, R.id.view_0228));
        assertEquals(tint(app.getColor(R.color.background_dark_sun_digits2)), filter(root, R.id.view_0406));
        assertEquals(tint(app.getColor(R.color.color_004f)), filter(root, R.id.header_icon));
        assertEquals(app.getColor(R.color.color_004f), textColor(root, R.id.view_0400));
        assertEquals(app.getColor(R.color.color_004f), textColor(root, R.id.title_view));
    }

    @Test
    public void stockAnalogPadsTheDigitsOnTheSideItsLayoutTakes() {
        cache(JSON);
        // With is_fixed2 already set, the one-time reset (see the next test) leaves
        // widget_layout_analog alone, so each layout written below survives placement.
        prefs.edit().putBoolean("is_fixed2", true).putFloat("spacing1", 7.9f).putFloat("position", 5f).commit();
        String[] layouts = {"widget_analog17", "widget_analog20", "widget_analog04", "widget_analog06"};
        // Padding in left, top, right, bottom order: spacing1 7.9 shows as 7, its fraction dropped
        // rather than rounded, on top for analog17, bottom for analog20, left for analog04 and on
        // no side for analog06.
        int[][] expected = {{0, 7, 0, 0}, {0, 0, 0, 7}, {7, 0, 0, 0}, {0, 0, 0, 0}};
        for (int i = 0; i < layouts.length; i++) {
            prefs.edit().putString("widget_layout_analog", layouts[i]).commit();
            // The inflated layout is always widget_analog20; only the stored layout name moves the
            // padding.
            View root = place(StockAnalog.class, R.layout.widget_analog20);
            View digit = root.findViewById(R.id.digit1_analog);
            int[] padding = {digit.getPaddingLeft(), digit.getPaddingTop(), digit.getPaddingRight(), digit.getPaddingBottom()};
            assertEquals(layouts[i], java.util.Arrays.toString(expected[i]), java.util.Arrays.toString(padding));
            // position 5 becomes the clock row's bottom padding, whatever the stored layout.
            assertEquals(5, root.findViewById(R.id.clock_liner).getPaddingBottom());
        }
    }

    @Test
    public void stockAnalogResetsItsStoredLayoutAndShadowsOnce() {
        cache(JSON);
        // Writes the three settings the one-time reset clears; it runs again later to show that
        // the reset does not repeat.
        Runnable store = () -> prefs.edit().putString("widget_layout_analog", "widget_analog04")
                .putString("widget_backgroundShape", "base_shape3").putInt("temperature_shadow_intensity", R.style.shadowLigth).commit();
        store.run();
        View root = place(StockAnalog.class, R.layout.widget_analog20);
        // The first placement sets both flags and removes the three keys.
        assertTrue(prefs.getBoolean("is_fixed2", false) && prefs.getBoolean("is_fixed3", false));
        assertFalse(prefs.contains("widget_layout_analog") || prefs.contains("widget_backgroundShape") || prefs.contains("temperature_shadow_intensity"));
        assertEquals(0, root.findViewById(R.id.digit1_analog).getPaddingLeft() + root.findViewById(R.id.digit1_analog).getPaddingTop());
        store.run();
        prefs.edit().putFloat("spacing1", 6f).commit();
        root = place(StockAnalog.class, R.layout.widget_analog20);
        // With both flags already set the reset is skipped, so the stored layout and shadow
        // intensity stay.
        assertEquals("widget_analog04", prefs.getString("widget_layout_analog", null));
        assertTrue(prefs.contains("temperature_shadow_intensity"));
        // analog04 pads on the left, as in the previous test, here by spacing1 = 6.
        assertEquals(6, root.findViewById(R.id.digit1_analog).getPaddingLeft());
        assertNotNull(root.findViewById(R.id.weather_icon));
    }
}
