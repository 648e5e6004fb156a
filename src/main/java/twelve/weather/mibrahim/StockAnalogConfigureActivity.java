/*
 * Configure screen for the StockAnalog widget. It reads the "prefs" file and draws a preview with
 * the same keys and defaults as the widget. The buttons open sheets and pages that write those
 * keys. A change listener on the file batches every write into one redraw, which updates the
 * preview and broadcasts APPWIDGET_UPDATE to each placed StockAnalog widget. When a sheet restarts
 * the screen, onCreate restores the state passed in the intent's saved_state extra as if it were
 * the activity's own saved state.
 */
package twelve.weather.mibrahim;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import app.alert.MultiCallback;
import app.colors.ColorBlender;
import app.settings.AnalogSettingsSheet;
import app.settings.DesignPickerSheet;
import app.settings.SettingsFragment;
import app.settings.ThemePickerSheet;
import app.settings.ThemeSheetFragment;
import app.settings.WallpaperSheetFragment;
import app.settings.WidgetSettingsFragment;
import app.settings.WidgetSettingsSheet;
import billing.BillingConnector;
import models.ProductDetails;
import models.Purchase;

/**
 * Configure screen of the StockAnalog widget: a preview of the widget drawn from the "prefs" keys
 * as the widget draws them, and the sheets that customise it. The widget host starts it with the
 * widget's id; the sheets restart it with CLEAR_TOP and their state under "saved_state". Every
 * change to "prefs" redraws the preview and every placed StockAnalog widget. It is a FragmentActivity,
 * whose fragment manager the settings page's back button pops.
 */
public class StockAnalogConfigureActivity extends FragmentActivity {
    /**
     * The widget provider's full class name, used to build the ComponentName for the widget lookup
     * and broadcast; it must match that class.
     */
    private static final String STOCK_ANALOG = "twelve.weather.mibrahim.StockAnalog";

    // Billing: what the billing service reported.
    public final List<ProductDetails> products = new ArrayList<>();
    public final List<Purchase> purchases = new ArrayList<>();
    public AdView adView1;
    /**
     * Stays INVALID_APPWIDGET_ID when the screen is opened without a widget id, in which case
     * onCreate sets no result.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    /**
     * The private "prefs" file, opened in onCreate before the first redraw; every preview key is
     * read from it.
     */
    private SharedPreferences prefs;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared Runnable instance, so removeCallbacks can find the redraw already posted; a fresh
     * method reference each time would never match.
     */
    private final Runnable redraw = this::redraw;
    // A choice often writes several keys at once; they are drawn together on the next loop pass.
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener = (preferences, key) -> {
        // Removing before posting keeps at most one redraw queued. For example, an apply that
        // writes three keys fires this three times but draws once.
        handler.removeCallbacks(redraw);
        handler.post(redraw);
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A sheet's restart carries its saved state under "saved_state"; it is restored as this
        // screen's own saved state would be.
        Bundle savedState = getIntent().getBundleExtra("saved_state");
        // A real saved state takes precedence over the one carried in the intent. Passing the
        // bundle to super lets FragmentActivity bring back its fragments from it.
        super.onCreate(savedInstanceState != null ? savedInstanceState : savedState);
        setContentView(R.layout.stock_analog_configure);
        // The system calls onRestoreInstanceState only for a real saved state, so the intent's
        // bundle is restored by hand here, after setContentView so that the views exist.
        if (savedInstanceState == null && savedState != null) {
            onRestoreInstanceState(savedState);
        }
        prefs = getSharedPreferences("prefs", MODE_PRIVATE);
        // The widget host passes the id of the widget being configured; any other launch leaves it
        // invalid.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The widget stays placed whatever is changed here, so the host gets its answer at once: a
        // restart by a sheet finishes this instance without the user leaving the screen.
        if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            setResult(RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId));
        }
        // Looked up from this layout; nothing else in this class uses it.
        adView1 = findViewById(R.id.adView1);
        // The billing service reports the products and restores the purchases already owned; a
        // purchase unlocks the premium choices (unlockPreviewControls).
        new BillingConnector(new MultiCallback(0, this)).connect();

        // Each button opens a sheet under the tag of its class name. For example, all four font
        // buttons share the ThemeSheetFragment tag.
        onClick(R.id.open_theme_picker, () -> show(new ThemePickerSheet(), null, 0));
        onClick(R.id.open_design_picker, () -> show(new DesignPickerSheet(), null, 0));
        // The int under origin_font_style records which button opened the sheet: 1 to 4 follow
        // temperature, description, top clock and bottom clock.
        onClick(R.id.open_font_temperature, () -> show(new ThemeSheetFragment(), "origin_font_style", 1));
        onClick(R.id.open_font_description, () -> show(new ThemeSheetFragment(), "origin_font_style", 2));
        onClick(R.id.open_font_top_clock, () -> show(new ThemeSheetFragment(), "origin_font_style", 3));
        onClick(R.id.open_font_bottom_clock, () -> show(new ThemeSheetFragment(), "origin_font_style", 4));
        // The int under origin records which shape button opened the sheet: 0 for base, 1 for
        // widget, 2 for second.
        onClick(R.id.open_shape_base, () -> show(new WidgetSettingsSheet(), "origin", 0));
        onClick(R.id.open_shape_widget, () -> show(new WidgetSettingsSheet(), "origin", 1));
        onClick(R.id.open_shape_second, () -> show(new WidgetSettingsSheet(), "origin", 2));
        onClick(R.id.open_analog_settings, () -> show(new AnalogSettingsSheet(), null, 0));
        onClick(R.id.open_widget_settings, () -> show(new WidgetSettingsFragment(), null, 0));
        onClick(R.id.open_wallpaper, () -> show(new WallpaperSheetFragment(), null, 0));
        // The settings page replaces the container and goes on the back stack, so Back returns to
        // the preview instead of closing the screen.
        onClick(R.id.open_settings, () -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new SettingsFragment()).addToBackStack(null).commit());
        findViewById(R.id.show_tip).setOnClickListener(new app.alert.ActionClickListener(23, this));
        findViewById(R.id.go_home).setOnClickListener(new app.alert.ActionClickListener(24, this));
        // The premium page uses the same container and back stack as the settings page.
        onClick(R.id.open_premium, () -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, new app.settings.PremiumFragment()).addToBackStack(null).commit());
        onClick(R.id.open_premium_colors, () -> show(new app.settings.PremiumColorSheet(), null, 0));

        // Draws once before listening, so the preview and the placed widgets match "prefs" even if
        // no key changes.
        redraw();
        // SharedPreferences holds registered listeners only weakly, which is why the listener is
        // kept in a field rather than passed inline.
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    protected void onDestroy() {
        // Unregistering and then dropping any queued redraw keeps a pending draw from touching the
        // views of a destroyed activity.
        prefs.unregisterOnSharedPreferenceChangeListener(prefsListener);
        handler.removeCallbacks(redraw);
        super.onDestroy();
    }

    /** Public, so the icon picker can save this screen's state before restarting it. */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /** Unlocks the premium choices once the billing service reports a purchase. */
    public void unlockPreviewControls() {
        // apply writes in the background. The write still fires the change listener, so the
        // preview and the widgets redraw with the unlocked state.
        prefs.edit().putBoolean("analogshape_clickable_state", true).apply();
    }

    private void onClick(int id, Runnable action) {
        // Wraps the Runnable as a click listener that ignores the clicked view.
        findViewById(id).setOnClickListener(view -> action.run());
    }

    private void show(DialogFragment sheet, String argument, int value) {
        // Arguments are set only when a key is given; sheets opened with null get no argument
        // bundle at all.
        if (argument != null) {
            Bundle arguments = new Bundle();
            arguments.putInt(argument, value);
            sheet.setArguments(arguments);
        }
        sheet.show(getSupportFragmentManager(), sheet.getClass().getSimpleName());
    }

    /**
     * Redraws the preview, then asks each placed StockAnalog widget to update. When none is
     * placed, no broadcast is sent.
     */
    private void redraw() {
        drawPreview();
        AppWidgetManager manager = AppWidgetManager.getInstance(this);
        ComponentName provider = new ComponentName(getPackageName(), STOCK_ANALOG);
        int[] ids = manager.getAppWidgetIds(provider);
        if (ids.length > 0) {
            sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }

    /** Draws the preview from the keys, defaults and rules StockAnalog draws the widget with. */
    private void drawPreview() {
        Resources res = getResources();
        // The base and the two background shapes with their transparencies, as on the widget.
        int base = drawable("base_backgroundShape", R.drawable.base_shape2);
        ImageView[] layers = {findViewById(R.id.view_0228), findViewById(R.id.background_inner), findViewById(R.id.background_inner_alt)};
        String[][] layerKeys = {{"base_backgroundShape", "base_background_transparency"},
                {"widget_backgroundShape", "backgroundTransparency"}, {"widget_backgroundShape2", "backgroundTransparency_shape2"}};
        for (int i = 0; i < layers.length; i++) {
            // Layer 0 defaults to base_shape2, and both inner layers default to shape_background9.
            layers[i].setImageResource(drawable(layerKeys[i][0], i == 0 ? R.drawable.base_shape2 : R.drawable.shape_background9));
            // Transparency is stored as a float from 0 to 255 and truncated, so 127.9 becomes 127;
            // the default 255 is opaque.
            layers[i].setImageAlpha((int) prefs.getFloat(layerKeys[i][1], 255f));
        }
        // The default is fully transparent. A string that parseColor cannot read throws
        // IllegalArgumentException.
        int widgetBackground = Color.parseColor(prefs.getString("widgetBackground_analog", "#00000000"));
        ImageView shape = findViewById(R.id.view_0406);
        shape.setImageResource(drawable("widget_backgroundShape_analog", R.drawable.shape_background9));
        shape.setColorFilter(widgetBackground);

        ImageView face = findViewById(R.id.header_icon);
        face.setImageResource(drawable("big_numbers_analog", R.drawable.font_numbers));
        // The stored int is used directly as a View visibility constant.
        face.setVisibility(prefs.getInt("google_icons_visibility", View.VISIBLE));
        // The padding is truncated to whole pixels and clamped at 0, so a stored -5 gives 0 and
        // 55.9 gives 55.
        int facePadding = Math.max(0, (int) prefs.getFloat("smallDigital1ClockPaddingNew", 55f));
        face.setPadding(facePadding, facePadding, facePadding, facePadding);
        face.setImageAlpha((int) prefs.getFloat("digit1alpha_analog", 255f));

        ImageView icon = findViewById(R.id.second_preview_image);
        icon.setImageResource(R.drawable.owm_64_800);
        icon.setVisibility(prefs.getInt("font_icons_visibility", View.GONE));
        // The icon shares the face's digit1alpha_analog alpha; there is no separate key for it.
        icon.setImageAlpha((int) prefs.getFloat("digit1alpha_analog", 255f));
        ViewGroup.LayoutParams params = icon.getLayoutParams();
        // The stored size is in dp and is converted for this screen. At density 2.0 the default 50
        // becomes 100 px, used for both width and height, so the icon is square.
        params.width = params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                prefs.getFloat("weather_icon_size_value", 50f), res.getDisplayMetrics());
        icon.setLayoutParams(params);

        // The cached weather when there is some, else a sample reading.
        String cached = android.preference.PreferenceManager.getDefaultSharedPreferences(this).getString("lastToday", "");
        // The record is null when nothing is cached, and each text below falls back to its sample
        // value.
        app.weather.WeatherRecord record = cached.isEmpty() ? null : app.settings.AbstractWidgetProvider.loadRecord(this, cached);
        // The suffix is added only while its switch is on; otherwise an empty string is appended.
        String suffix = prefs.getBoolean("suffix_switch_switch_state", false) ? prefs.getString("suffix_text", "") : "";
        TextView temperature = findViewById(R.id.title_view);
        temperature.setText(styled((record != null ? record.weatherMain : "21°") + suffix, "temperature"));
        // Text sizes are stored as strings and read as sp, setTextSize's default unit. A value
        // that is not a number makes parseFloat throw.
        temperature.setTextSize(Float.parseFloat(prefs.getString("cv12_analog", "45")));
        int spacing = (int) prefs.getFloat("spacing1", 0f);
        // The layout is stored as a resource entry name and defaults to widget_analog20. An
        // unknown name gives 0, which matches none of the layouts below, so no spacing is applied.
        int layout = res.getIdentifier(prefs.getString("widget_layout_analog", res.getResourceEntryName(R.layout.widget_analog20)), "layout", getPackageName());
        // The spacing becomes top padding for widget_analog17 and bottom padding for
        // widget_analog20.
        temperature.setPadding(0, layout == R.layout.widget_analog17 ? spacing : 0, 0, layout == R.layout.widget_analog20 ? spacing : 0);
        if (layout == R.layout.widget_analog04 || layout == R.layout.widget_analog22 || layout == R.layout.widget_analog23
                || layout == R.layout.widget_analog25 || layout == R.layout.widget_analog24) {
            // For these five layouts the spacing moves to the left, and top and bottom are reset
            // to 0 because this call replaces all four paddings.
            temperature.setPadding(spacing, 0, 0, 0);
        }

        TextClock topClock = findViewById(R.id.view_00fc);
        // Only the 12-hour format is set; the spans from styled carry the top clock's font
        // settings into the clock text.
        topClock.setFormat12Hour(styled(prefs.getString("hour_format_analog", "hh:mm"), "top_clock"));
        topClock.setTextSize(Float.parseFloat(prefs.getString("top_clock_text_size", "14")));
        TextClock date = findViewById(R.id.analog_clock);
        date.setFormat12Hour(styled(prefs.getString("keyButtonTextAnalog", "EE, MMMM d"), "bottom_clock"));
        date.setTextSize(Float.parseFloat(prefs.getString("bottom_clock_text_size", "14")));
        TextView description = findViewById(R.id.description);
        description.setText(styled(record != null ? record.weatherDescription : getString(R.string.weather_sunny), "description"));
        description.setTextSize(Float.parseFloat(prefs.getString("condition_text_size", "14")));
        TextView humidity = findViewById(R.id.humidity);
        // The humidity line borrows the bottom clock's style keys instead of having its own, and
        // shows a sample of 60 when nothing is cached.
        humidity.setText(styled("\ud83d\udca7" + (record != null ? record.humidityText : "60") + "%", "bottom_clock"));
        humidity.setTextSize(Float.parseFloat(prefs.getString("humidity_text_size", "14")));
        TextView city = findViewById(R.id.city_name);
        city.setText(styled(record != null ? record.cityName : "London", "description"));
        city.setTextSize(Float.parseFloat(prefs.getString("city_name_size", "12")));
        // The stored position becomes bottom padding on the clock line, so larger values lift it.
        findViewById(R.id.clock_liner).setPadding(0, 0, 0, (int) prefs.getFloat("position", 0f));

        // As on the widget, the stored colours apply while no native colouring mode is chosen.
        int nativeColorMode = prefs.getInt("native_coloring_switch_state", 0);
        // Base shapes 5 and 3 take a lighter tint.
        boolean lightBase = base == R.drawable.base_shape5 || base == R.drawable.base_shape3;
        // The default 0 matches none of the three mode ids, so the stored colours apply until a
        // native mode is chosen.
        if (nativeColorMode != R.id.clock && nativeColorMode != R.id.number && nativeColorMode != R.id.surface) {
            int textColor = Color.parseColor(prefs.getString("other_texts_color", "#ffffff"));
            icon.setColorFilter(Color.parseColor(prefs.getString("temp_icon_color", "#ff8B8B8B")));
            temperature.setTextColor(Color.parseColor(prefs.getString("temp_text_color", "#ff8B8B8B")));
            for (TextView text : new TextView[]{topClock, date, description, humidity, city}) {
                text.setTextColor(textColor);
            }
            // -1 and -16777216 are opaque white and opaque black as ARGB ints. Light bases pair
            // the background with white at 0.5, and the others pair it with black at 0.2.
            layers[0].setColorFilter(ColorBlender.blendColors(lightBase ? 0.5f : 0.2f, widgetBackground, lightBase ? -1 : -16777216));
            layers[1].setColorFilter(widgetBackground);
            layers[2].setColorFilter(widgetBackground);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Entries 0, 1, 2 and 4 are colour resource ids for the shape, base, face and top
            // clock; light bases take the fixed color_0356 instead of theme[1].
            int[] theme = StockAnalog.themeColors(prefs);
            layers[0].setColorFilter(getColor(lightBase ? R.color.color_0356 : theme[1]));
            shape.setColorFilter(getColor(theme[0]));
            face.setColorFilter(getColor(theme[2]));
            topClock.setTextColor(getColor(theme[4]));
        }
    }

    /**
     * A stored drawable name is resolved to an id, and the default is the default id's own entry
     * name. An unknown name yields 0.
     */
    private int drawable(String key, int defaultId) {
        Resources res = getResources();
        return res.getIdentifier(prefs.getString(key, res.getResourceEntryName(defaultId)), "drawable", getPackageName());
    }

    /** The text with the style, typeface and shadow stored for the target, as the widget's spans. */
    private CharSequence styled(String text, String target) {
        SpannableString styled = new SpannableString(text);
        // Each span covers the whole text; flag 33 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE.
        styled.setSpan(new StyleSpan(prefs.getInt(target + "_font_type", Typeface.NORMAL)), 0, text.length(), 33);
        styled.setSpan(new TypefaceSpan(prefs.getString(target + "_font_name", String.valueOf(Typeface.DEFAULT))), 0, text.length(), 33);
        // The shadow intensity is stored as a style resource id, applied as a TextAppearanceSpan,
        // and defaults to R.style.shadowLigth.
        styled.setSpan(new TextAppearanceSpan(this, prefs.getInt(target + "_shadow_intensity", R.style.shadowLigth)), 0, text.length(), 33);
        return styled;
    }
}
