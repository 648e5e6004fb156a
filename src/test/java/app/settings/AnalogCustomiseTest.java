/*
 * Robolectric tests that drive the customisation sheets of StockAnalogConfigureActivity by clicks,
 * then check what reaches SharedPreferences (mostly the "prefs" file), the live preview and any
 * restart. The helpers open the screen, tap a button and take the newest fragment as the sheet,
 * and click inside a sheet while flushing the main looper. Another helper checks the restart
 * intent a sheet issued, which a test can pass back to open to build the restarted screen.
 * Purchases a test records in BillingConnector are cleared afterwards.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import billing.BillingConnector;
import twelve.weather.mibrahim.R;
import twelve.weather.mibrahim.StockAnalogConfigureActivity;

@RunWith(RobolectricTestRunner.class)
public class AnalogCustomiseTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
        // Mode 0 is MODE_PRIVATE; this is the same "prefs" file the screen and its sheets write.
        prefs = context.getSharedPreferences("prefs", 0);
    }

    @After
    public void tearDown() {
        BillingConnector.clearPurchases();
    }

    private StockAnalogConfigureActivity open(Intent intent) {
        // setup drives the activity through create, start and resume, so its views and result code
        // are ready when it is returned.
        return Robolectric.buildActivity(StockAnalogConfigureActivity.class, intent).setup().get();
    }

    private StockAnalogConfigureActivity open() {
        return open(new Intent(context, StockAnalogConfigureActivity.class));
    }

    /** Taps the screen's button and returns the sheet it opened, with its view created. */
    private <T extends Fragment> T openSheet(StockAnalogConfigureActivity activity, int button, Class<T> type) {
        // Clicks, then idles so any queued fragment transaction commits before the fragment list
        // is read.
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Takes the last fragment in the manager's list as the sheet just opened. The cast throws
        // ClassCastException if that fragment is of another type.
        return type.cast(fragments.get(fragments.size() - 1));
    }

    private static void click(Fragment sheet, int id) {
        sheet.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the sheet restarted the screen with: its class, saved_state and CLEAR_TOP. */
    private static Intent assertRestarted(Activity activity) {
        // This call consumes the next started activity, so a second call sees the one after it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(StockAnalogConfigureActivity.class.getName(), restart.getComponent().getClassName());
        assertNotNull(restart.getBundleExtra("saved_state"));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        return restart;
    }

    @Test
    public void placedWidgetOpensTheScreenAndAPickedDesignReachesPreviewAndWidget() {
        ComponentName stockAnalog = new ComponentName(context, "twelve.weather.mibrahim.StockAnalog");
        // With weather cached the redrawn widget draws instead of opening MainActivity.
        android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("lastToday", app.weather.WeatherDataTest.BERLIN).commit();
        // Binding id 7 to StockAnalog makes it a placed widget, so the update broadcast later
        // lists 7.
        shadowOf(AppWidgetManager.getInstance(context)).bindAppWidgetId(7, stockAnalog);
        // A configure intent carrying the widget id: the screen answers RESULT_OK at once, with
        // the same id in its result intent.
        StockAnalogConfigureActivity activity = open(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(context, StockAnalogConfigureActivity.class.getName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        DesignPickerSheet sheet = openSheet(activity, R.id.open_design_picker, DesignPickerSheet.class);
        // Checking group 00d6 and applying stores its layout, widget_analog17, and the checked
        // group's id.
        click(sheet, R.id.design_group_analog_00d6);
        click(sheet, R.id.design_apply);
        assertEquals("widget_analog17", prefs.getString("widget_layout_analog", null));
        assertEquals(R.id.design_group_analog_00d6, prefs.getInt("design_group_checked_analog", 0));
        // Every placed StockAnalog widget is asked to redraw.
        Intent update = shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .filter(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())).reduce((a, b) -> b).get();
        assertEquals(stockAnalog, update.getComponent());
        assertEquals(7, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
        // The restarted screen previews the design's digit size.
        StockAnalogConfigureActivity restarted = open(assertRestarted(activity));
        // getTextSize is in pixels, so dividing by scaledDensity gives sp: 45 for this design,
        // within 0.01.
        float sp = ((TextView) restarted.findViewById(R.id.title_view)).getTextSize()
                / restarted.getResources().getDisplayMetrics().scaledDensity;
        assertEquals(45f, sp, 0.01f);
    }

    @Test
    public void premiumChoicesStayLockedUntilAPurchaseIsReported() {
        DesignPickerSheet sheet = openSheet(open(), R.id.open_design_picker, DesignPickerSheet.class);
        // A premium group tapped while nothing is owned shows the premium_only toast, and apply
        // then stores no checked group.
        click(sheet, R.id.design_group_analog_0362);
        assertEquals(context.getString(R.string.premium_only), ShadowToast.getTextOfLatestToast());
        click(sheet, R.id.design_apply);
        assertFalse(prefs.contains("design_group_checked_analog"));

        // The billing stand-in reports the purchase when the screen next connects.
        BillingConnector.recordPurchase("sample_prem_weather");
        // The sheet is reopened on a new screen that sees the recorded purchase, so the same group
        // is now stored.
        sheet = openSheet(open(), R.id.open_design_picker, DesignPickerSheet.class);
        click(sheet, R.id.design_group_analog_0362);
        click(sheet, R.id.design_apply);
        assertEquals(R.id.design_group_analog_0362, prefs.getInt("design_group_checked_analog", 0));
    }

    @Test
    public void themeSwatchCopiesTheWallpaperColourAndTurnsTheAutomaticColourOff() {
        // apply updates the in-memory preferences at once, so the sheet opened next already reads
        // these values.
        prefs.edit().putString("wallpaper_vibrant", "#ff336699").putBoolean("auto_wallpaper_analog", true).apply();
        ThemePickerSheet sheet = openSheet(open(), R.id.open_theme_picker, ThemePickerSheet.class);
        assertTrue(sheet.autoWallpaperSwitch.isChecked());
        // Tapping swatch 03d8 copies the stored vibrant colour string unchanged into the
        // background key and records the swatch id. It also turns automatic colouring off, both in
        // prefs and on the switch.
        click(sheet, R.id.wallpaper_color_analog_03d8);
        assertEquals("#ff336699", prefs.getString("widgetBackground_analog", null));
        assertEquals(R.id.wallpaper_color_analog_03d8, prefs.getInt("wallpaper_chosen_color_analog", 0));
        assertFalse(prefs.getBoolean("auto_wallpaper_analog", true));
        assertFalse(sheet.autoWallpaperSwitch.isChecked());
    }

    @Test
    public void automaticColoursComeFromTheFirstOpaqueSwatchInTheirOrder() {
        BillingConnector.recordPurchase("sample_prem_weather");
        // Alpha 00 is fully transparent, so a swatch holding this value is passed over as not
        // opaque.
        String none = "#00000000";
        prefs.edit().putString("wallpaper_vibrant_dark", none).putString("wallpaper_vibrant", none)
                .putString("wallpaper_muted_dark", "#FF336699").putString("wallpaper_muted", none)
                .putString("wallpaper_vibrant_light", none).putString("wallpaper_muted_light", "#FFCC4444")
                .putBoolean("auto_wallpaper_analog", true).putBoolean("auto_wallpaper_analog1", true)
                .putBoolean("auto_wallpaper_analog2", true).apply();
        // Apply recomputes all three automatic colours from the swatches, each in its own order.
        click(openSheet(open(), R.id.open_theme_picker, ThemePickerSheet.class), R.id.theme_apply);
        // The background falls back to the dark muted swatch, both text groups to the light muted one.
        assertEquals(scaled("#FF336699", 2, 0.6f), prefs.getString("widgetBackground_analog", null));
        assertEquals(scaled("#FFCC4444", 2, 0.8f), prefs.getString("digit1color_analog", null));
        assertEquals(scaled("#FFCC4444", 1, 0.2f), prefs.getString("digit2color_analog", null));
    }

    /**
     * Builds the expected string: the colour goes to HSV, component 1 (saturation) or 2 (value) is
     * multiplied by factor, and the result is turned back into a colour. For example, #FF336699
     * has value 153/255 = 0.6, which becomes 0.36 with factor 0.6.
     */
    private static String scaled(String color, int component, float factor) {
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(color), hsv);
        hsv[component] = hsv[component] * factor;
        // %08X keeps the alpha byte and prints upper-case hex, matching strings such as
        // "#FF336699".
        return String.format("#%08X", Color.HSVToColor(hsv));
    }

    @Test
    public void backgroundShapeGoesToTheOriginsKeyAndRestartsTheScreen() {
        StockAnalogConfigureActivity activity = open();
        WidgetSettingsSheet sheet = openSheet(activity, R.id.open_shape_second, WidgetSettingsSheet.class);
        ((GridLayout) sheet.requireView().findViewById(R.id.shape_grid)).getChildAt(2).performClick();
        assertEquals("shape_01d4", prefs.getString("widget_backgroundShape2", null));
        // The restarted preview shows the shape; in Clock mode the top clock follows the dark text theme
        // and the temperature stays white, as on the widget.
        prefs.edit().putInt("native_coloring_switch_state", R.id.clock).putInt("texts_theme_chosen_switch", R.id.texts_theme_black_chosen).apply();
        StockAnalogConfigureActivity restarted = open(assertRestarted(activity));
        // Comparing constant states checks that the drawable comes from the same resource, without
        // needing the same Drawable object.
        assertEquals(context.getDrawable(R.drawable.shape_01d4).getConstantState(),
                ((ImageView) restarted.findViewById(R.id.background_inner_alt)).getDrawable().getConstantState());
        assertEquals(context.getColor(R.color.color_004e), ((TextView) restarted.findViewById(R.id.view_00fc)).getCurrentTextColor());
        assertEquals(Color.WHITE, ((TextView) restarted.findViewById(R.id.title_view)).getCurrentTextColor());

        // Slots 20-23 store the entry name of the slot's own id, which names its drawable.
        sheet = openSheet(activity, R.id.open_shape_base, WidgetSettingsSheet.class);
        // Opened from the base button, the sheet writes the slot's choice under
        // base_backgroundShape.
        sheet.iconSlot26.performClick();
        assertEquals("shape_01d3", prefs.getString("base_backgroundShape", null));
    }

    @Test
    public void fontOptionsWriteTheTargetsKeysAndApplySavesStyleOnlyWhileStylingIsOn() {
        ThemeSheetFragment sheet = openSheet(open(), R.id.open_font_top_clock, ThemeSheetFragment.class);
        ((LinearLayout) sheet.requireView().findViewById(R.id.font_options)).getChildAt(1).performClick();
        assertEquals("serif", prefs.getString("top_clock_font_name", null));

        // With styling off, choosing the shadow option and slider value 2, then applying, saves no
        // font type.
        click(sheet, R.id.shadow_dialog);
        sheet.shadowSlider.setValue(2);
        click(sheet, R.id.font_apply);
        assertFalse(prefs.contains("top_clock_font_type"));

        sheet = openSheet(open(), R.id.open_font_top_clock, ThemeSheetFragment.class);
        // With styling turned on first, apply saves type 1, the chosen switch id and level 2 as
        // TextShadow_Strong. Only top_clock keys are written; the temperature keys stay absent.
        click(sheet, R.id.styling_switch);
        click(sheet, R.id.shadow_dialog);
        sheet.shadowSlider.setValue(2);
        click(sheet, R.id.font_apply);
        assertEquals(1, prefs.getInt("top_clock_font_type", 0));
        assertEquals(R.id.shadow_dialog, prefs.getInt("top_clock_font_type_chosen_switch", 0));
        assertEquals(R.style.TextShadow_Strong, prefs.getInt("top_clock_shadow_intensity", 0));
        assertFalse(prefs.contains("temperature_font_type"));
    }

    @Test
    public void sizeSliderStoresItsValueAndResizesThePreview() {
        StockAnalogConfigureActivity activity = open();
        WidgetSettingsFragment sheet = openSheet(activity, R.id.open_widget_settings, WidgetSettingsFragment.class);
        Slider city = sheet.requireView().findViewById(R.id.city_slider);
        // The city slider starts at 12. Setting 20 stores the string "20.0" and grows the preview
        // to 20 sp at once.
        assertEquals(12f, city.getValue(), 0f);
        city.setValue(20);
        assertEquals("20.0", prefs.getString("city_name_size", null));
        TextView preview = activity.findViewById(R.id.city_name);
        assertEquals(20f, preview.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        // The default design takes the spacing below the digits.
        ((Slider) sheet.requireView().findViewById(R.id.spacing_slider)).setValue(12);
        // Spacing is stored as a float under spacing1 and shows up as the title's bottom padding,
        // checked as 12 pixels for 12.
        assertEquals(12f, prefs.getFloat("spacing1", 0f), 0f);
        assertEquals(12, activity.findViewById(R.id.title_view).getPaddingBottom());

        // Reset removes the size key and restarts the screen.
        click(sheet, R.id.reset_button_2);
        assertFalse(prefs.contains("city_name_size"));
        assertRestarted(activity);
    }

    @Test
    public void analogSettingsSheetStoresUnitSuffixAndBoldMinute() {
        StockAnalogConfigureActivity activity = open();
        AnalogSettingsSheet sheet = openSheet(activity, R.id.open_analog_settings, AnalogSettingsSheet.class);
        // With no unit stored, Celsius is the checked button.
        assertTrue(sheet.celsiusButton.isChecked());
        // Fahrenheit writes "˚" to the unit key in the default preferences and "F" to suffix_text
        // in "prefs".
        click(sheet, R.id.fahrenheit_button);
        assertEquals("˚", PreferenceManager.getDefaultSharedPreferences(context).getString("unit", null));
        assertEquals("F", prefs.getString("suffix_text", null));
        // Once the suffix is on, the preview title reads "21°F".
        click(sheet, R.id.suffix_check_box);
        assertTrue(prefs.getBoolean("suffix_switch_switch_state", false));
        assertEquals("21°F", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());
        // The minute starts bold; un-bolding it stores the regular font the preview now uses.
        click(sheet, R.id.minute_bold_button);
        assertFalse(prefs.getBoolean("bold_minute_switch_analog", true));
        assertEquals("sans_regular.ttf", prefs.getString("digital2Activity_font_analog", null));

        // The stored unit is the checked button when the sheet opens again.
        sheet = openSheet(open(), R.id.open_analog_settings, AnalogSettingsSheet.class);
        // Reopened, the sheet checks Fahrenheit. The suffix, turned on above, is switched off by
        // this click, which leaves suffix_text as an empty string.
        assertTrue(sheet.fahrenheitButton.isChecked());
        click(sheet, R.id.suffix_check_box);
        assertEquals("", prefs.getString("suffix_text", null));
    }

    @Test
    public void settingsPageStartsThePickersWithTheirOriginsAndSurvivesARestart() {
        StockAnalogConfigureActivity activity = open();
        // Opens the settings page and idles so it is shown; each row then starts an activity
        // tagged with where it came from.
        activity.findViewById(R.id.open_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.click_top_date).performClick();
        // The top date row opens SettingsActivityList with the origin top_date_click; color_back7
        // passes back7Button as its origin.
        Intent apps = shadowOf(activity).getNextStartedActivity();
        assertEquals("twelve.weather.mibrahim.SettingsActivityList", apps.getComponent().getClassName());
        assertEquals("top_date_click", apps.getStringExtra("widget_click_action_origin"));
        activity.findViewById(R.id.color_back7).performClick();
        assertEquals("back7Button", shadowOf(activity).getNextStartedActivity().getStringExtra("origin"));

        // The screen's own saved state, handed over as saved_state, brings the page back.
        Bundle state = new Bundle();
        // The Bundle from onSaveInstanceState, passed as saved_state, rebuilds the screen with
        // SettingsFragment in its container and the page's rows visible.
        activity.onSaveInstanceState(state);
        StockAnalogConfigureActivity restarted = open(new Intent(context, StockAnalogConfigureActivity.class)
                .putExtra("saved_state", state));
        assertTrue(restarted.getSupportFragmentManager().findFragmentById(R.id.settings_container) instanceof SettingsFragment);
        assertEquals(View.VISIBLE, restarted.findViewById(R.id.click_main).getVisibility());
    }

    @Test
    public void tipShowsItsSnackbarAndDoneGoesHome() {
        StockAnalogConfigureActivity activity = open();
        activity.findViewById(R.id.show_tip).performClick();
        // Idles so the snackbar is attached before its text view is looked up in the decor view.
        shadowOf(Looper.getMainLooper()).idle();
        TextView tip = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.analog_tip), tip.getText().toString());
        assertEquals(10, tip.getMaxLines());
        // Done starts a HOME-category intent without finishing the screen.
        activity.findViewById(R.id.go_home).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(activity.isFinishing());
    }
}
