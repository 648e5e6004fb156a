/*
 * Renders a home-screen widget that combines an analog-style clock area with weather text
 * (temperature, condition, city, humidity) and date and time lines, driven by settings in the
 * "prefs" file and a weather record. onUpdate rebuilds one RemoteViews per widget id: it takes the
 * colour resources from themeColors, runs two one-time preference resets, inflates the layout
 * whose resource name is stored, wires click PendingIntents, sizes and pads the texts, colours the
 * views either from stored hex strings or from theme resources, builds the spanned texts and
 * pushes the result. Taps on the two digit views send an "OpenClock" broadcast back to this class;
 * onReceive then re-renders every widget and launches the configured weather activity. The static
 * colorListener survives across updates so that each update can replace the wallpaper-colours
 * listener registered before it, and onEnabled and onDisabled keep the widgetIsAdded_analog flag
 * in step with whether the widget is placed.
 */
package twelve.weather.mibrahim;

import app.prefs.PrefsHelper;

import app.settings.AbstractWidgetProvider;
import app.settings.RemoteViewColors;
import app.settings.SystemCompat;
import app.settings.WallpaperColorListener;

import app.weather.WeatherRecord;

import app.text.HtmlHelper;

import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import intents.IntentFactory;

import app.colors.ColorBlender;

import app.weather2.WeatherProvider;

/**
 * The framework calls the overridden methods below, which are final so subclasses cannot replace
 * them; all of them read and write the same "prefs" SharedPreferences file.
 */
public class StockAnalog extends AbstractWidgetProvider {
    /** The colors listener registered last; the next update removes it before adding its own. */
    static WallpaperColorListener colorListener;

    /**
     * Converts a dp value to whole pixels with the current display density; the int cast
     * truncates, so 10 dp at a density of 2.625 gives 26.25 and returns 26.
     */
    public static int dpToPx(Context context, float f) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, context.getResources().getDisplayMetrics());
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class sees every intent first, so the "OpenClock" handling below runs in
        // addition to whatever the base class does, not instead of it.
        super.onReceive(context, intent);
        String stringExtra = intent.getAction();
        // "OpenClock" is the action that onUpdate puts on the broadcasts behind the two digit
        // views; any other action gets only the base-class handling.
        if ("OpenClock".equals(stringExtra)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", 0);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Collects the ids of every placed instance of this widget, so a tap on one widget
            // refreshes all of them.
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context.getApplicationContext(), StockAnalog.class));
            // With no ids the update is skipped entirely, which also skips the scheduleNextUpdate
            // call at the end of onUpdate. A fresh instance is enough because onUpdate uses only
            // its arguments and the static colorListener.
            if (appWidgetIds.length > 0) {
                new StockAnalog().onUpdate(context.getApplicationContext(), appWidgetManager, appWidgetIds);
            }
            // The launch target is built in the same way as the main launcher intent in onUpdate
            // when "activity_name" is absent: the package comes from "package_name" and the class
            // from PrefsHelper.resolveClassName, given the same key and defaults.
            Intent intentSettings = IntentFactory.create("android.intent.action.VIEW" , 268435456 );
            intentSettings.setClassName(sharedPreferences.getString("package_name" , "com.google.android.googlequicksearchbox"), PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", intentSettings , sharedPreferences, "class_name" , "com.google.android.apps.gsa.velour.DynamicActivityTrampoline"));
            // If the stored package or class does not resolve to an activity, startActivity throws
            // and the toast below is never shown.
            context.startActivity(intentSettings);
            Toast.makeText(context ,"Refreshing ..",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * The colour resources that the native colour modes apply, from the background and text themes
     * stored in the "prefs" file: {background, base shape tint, icon, title texts, label texts}.
     */
    public static int[] themeColors(SharedPreferences sharedPreferences) {
        // The dark resources are the starting values, so a stored background theme that matches
        // none of the three checks below renders the same as the automatic theme.
        int backgroundColor = R.color.background_dark_sun_digits1;
        int backgroundColorInner = R.color.background_dark_sun_digits2;
        int clockBackground = R.color.background_dark_clock_digits2;
        int backgroundColorAlt = R.color.background_dark_sun_digits3;
        // The preference is read again in each check, and each check compares it with a different
        // id, so at most one branch takes effect. Choosing the dark theme swaps in the light_
        // resources.
        if (sharedPreferences.getInt("background_theme_chosen_switch", R.id.background_theme_automatic_chosen) == R.id.background_theme_dark_chosen) {
            backgroundColor = R.color.background_light_sun_digits1;
            backgroundColorInner = R.color.background_light_sun_digits2;
            clockBackground = R.color.background_light_clock_digits2;
            backgroundColorAlt = R.color.background_light_sun_digits3;
        }
        if (sharedPreferences.getInt("background_theme_chosen_switch", R.id.background_theme_automatic_chosen) == R.id.background_theme_white_chosen) {
            // The white theme uses raw resource numbers instead of R references; they are passed
            // through unchanged to the API 31 tinting in onUpdate.
            backgroundColor = 2131099731;
            backgroundColorInner = 2131099735;
            clockBackground = 2131099736;
            backgroundColorAlt = 2131099732;
        }
        if (sharedPreferences.getInt("background_theme_chosen_switch", R.id.background_theme_automatic_chosen) == R.id.background_theme_automatic_chosen) {
            backgroundColor = R.color.background_dark_sun_digits1;
            backgroundColorInner = R.color.background_dark_sun_digits2;
            clockBackground = R.color.background_dark_clock_digits2;
            backgroundColorAlt = R.color.background_dark_sun_digits3;
        }
        // These defaults are exactly the values that the automatic text-theme branch assigns again
        // below. The stored default, 2131362725, is also the id that branch checks, so a missing
        // preference and the automatic choice give identical colours.
        int textColor1 = 2131099785;
        int textColor2 = 2131099784;
        int textColor3 = 2131100391;
        int textColor4 = 2131099739;
        int textColor5 = 2131100389;
        int textColor6 = 2131099737;
        int textColor7 = 2131099786;
        int textColor8 = 2131100390;
        int textColor9 = 2131099738;
        // The two alternative text themes fill the nine slots from only three resources each, in
        // the same slot pattern: slots 1, 8 and 9 share one resource, 2, 5 and 6 another, and 3, 4
        // and 7 the third.
        if (sharedPreferences.getInt("texts_theme_chosen_switch", 2131362725) == 2131362724) {
            textColor1 = 2131100497;
            textColor2 = 2131100496;
            textColor3 = 2131100498;
            textColor4 = 2131100498;
            textColor5 = 2131100496;
            textColor6 = 2131100496;
            textColor7 = 2131100498;
            textColor8 = 2131100497;
            textColor9 = 2131100497;
        }
        if (sharedPreferences.getInt("texts_theme_chosen_switch", 2131362725) == R.id.texts_theme_black_chosen) {
            textColor1 = 2131099727;
            textColor2 = 2131099726;
            textColor3 = 2131099728;
            textColor4 = 2131099728;
            textColor5 = 2131099726;
            textColor6 = 2131099726;
            textColor7 = 2131099728;
            textColor8 = 2131099727;
            textColor9 = 2131099727;
        }
        if (sharedPreferences.getInt("texts_theme_chosen_switch", 2131362725) == 2131362725) {
            textColor1 = 2131099785;
            textColor2 = 2131099784;
            textColor3 = 2131100391;
            textColor4 = 2131099739;
            textColor5 = 2131100389;
            textColor6 = 2131099737;
            textColor7 = 2131099786;
            textColor8 = 2131100390;
            textColor9 = 2131099738;
        }

        // Pick which theme colors feed the system (native) coloring
        int nativeColorMode = sharedPreferences.getInt("native_coloring_switch_state", 0);
        // The clock mode and any unrecognised value (including the default 0) both take
        // textColor2, 5 and 6. Number mode leaves textColor8 and 9 at their text-theme values.
        // Surface mode leaves textColor7 at its text-theme value. These colours are applied
        // only in the API 31 branch of onUpdate.
        if (nativeColorMode != R.id.clock) {
            // Number mode tints the icon with textColor1 and uses the inner background colour for
            // the accents.
            if (nativeColorMode == R.id.number) {
                textColor7 = textColor1;
                backgroundColor = backgroundColorInner;
            } else if (nativeColorMode == R.id.surface) {
                backgroundColor = clockBackground;
                textColor8 = textColor3;
                textColor9 = textColor4;
            } else {
                textColor7 = textColor2;
                textColor8 = textColor5;
                textColor9 = textColor6;
            }
        } else {
            textColor7 = textColor2;
            textColor8 = textColor5;
            textColor9 = textColor6;
        }
        // Positions matter, because onUpdate unpacks the array by index. Index 1,
        // backgroundColorAlt, depends only on the background theme, since no native mode changes
        // it.
        return new int[]{backgroundColor, backgroundColorAlt, textColor7, textColor8, textColor9};
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Every step below is repeated for each id, but none depends on i except the final
        // updateAppWidget call, so all placed widgets receive identical views.
        int i = 0;
        while (true) {
            int length = appWidgetIds.length;
            if (i >= length) {
                break;
            }
            SharedPreferences sharedPreferences = context.getSharedPreferences("prefs", 0);
            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
            intent.setFlags(268435456);
            PendingIntent.getActivity(context, 0, intent, 67108864);
            // Unpacks themeColors by position: accent background, alternate background, icon tint,
            // title colour, label colour.
            int[] theme = themeColors(sharedPreferences);
            int backgroundColor = theme[0], backgroundColorAlt = theme[1], textColor7 = theme[2], textColor8 = theme[3], textColor9 = theme[4];
            // Read again here because it decides between custom hex colours and theme-resource
            // tinting further down.
            int nativeColorMode = sharedPreferences.getInt("native_coloring_switch_state", 0);


            // One-time reset of stored layout preferences
            boolean isFixed2 = sharedPreferences.getBoolean("is_fixed2", false);
            if (!isFixed2) {
                sharedPreferences.edit().remove("widget_layout_analog").apply();
                sharedPreferences.edit().remove("main_customization_layout").apply();
                sharedPreferences.edit().remove("widget_backgroundShape_analog").apply();
                sharedPreferences.edit().remove("big_numbers_analog").apply();
                sharedPreferences.edit().remove("analog_preview").apply();

                sharedPreferences.edit().remove("widget_layout").apply();
                sharedPreferences.edit().remove("widget_backgroundShape").apply();
                sharedPreferences.edit().remove("animated_preview").apply();
                sharedPreferences.edit().putBoolean("is_fixed2", true).apply();
            }


            // One-time reset of stored shadow styles
            boolean isFixed3 = sharedPreferences.getBoolean("is_fixed3", false);
            // The removed shadow keys fall back to R.style.shadowLigth when the text spans below
            // are built.
            if (!isFixed3) {

                sharedPreferences.edit().remove("temperature_shadow_intensity").apply();
                sharedPreferences.edit().remove("description_shadow_intensity").apply();
                sharedPreferences.edit().remove("top_clock_shadow_intensity").apply();
                sharedPreferences.edit().remove("bottom_clock_shadow_intensity").apply();

                sharedPreferences.edit().putBoolean("is_fixed3", true).apply();
            }

            // The layout is stored as a resource entry name and resolved with getIdentifier, which
            // returns 0 when no layout has that name. The resolved id is compared with R.layout
            // constants later to choose the padding direction.
            int newlayout = context.getResources().getIdentifier(sharedPreferences.getString("widget_layout_analog", context.getResources().getResourceEntryName(R.layout.widget_analog20)), "layout", context.getPackageName());
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), newlayout);
            String activityName;
            PendingIntent mainLauncherPendingIntent;
            SharedPreferences sharedPreferences2 = context.getSharedPreferences("prefs", 0);
            // Only whether "activity_name" exists matters; its value is never used. When it is
            // missing, the target comes from "package_name" plus the resolved class; when it is
            // present, "class_name" and "package_name" are used as stored.
            String fName = sharedPreferences2.getString("activity_name", null);
            if (fName == null) {
                final Intent refreshIntent = IntentFactory.create("android.intent.action.VIEW", 268435456);
                final ComponentName cn = new ComponentName(sharedPreferences2.getString("package_name", "com.google.android.googlequicksearchbox"), PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", refreshIntent, sharedPreferences2, "class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline"));
                refreshIntent.setComponent(cn);
                // Every activity PendingIntent in this method uses request code 0. Two of them are
                // told apart only when their intents differ, for example in component; identical
                // intents get back the same PendingIntent.
                mainLauncherPendingIntent = PendingIntent.getActivity(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);
            }else {
                final String className = sharedPreferences2.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                final String pack = sharedPreferences2.getString("package_name", "com.google.android.googlequicksearchbox");
                final Intent mainLauncherIntent = new Intent();
                mainLauncherIntent.addFlags(268435456);
                mainLauncherIntent.setClassName(pack, className);
                mainLauncherPendingIntent = PendingIntent.getActivity(context, 0, mainLauncherIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            // The weather-icon sub-layout is also chosen by stored resource name, with
            // weather_icon_2 as the default, and is nested into the placeholder view.
            int weatherIconResId = context.getResources().getIdentifier(sharedPreferences.getString("weather_icon_res", context.getResources().getResourceEntryName(R.layout.weather_icon_2)), "layout", context.getPackageName());
            RemoteViews weatherIconViews = new RemoteViews(context.getPackageName(), weatherIconResId);
            // Clearing the placeholder before adding the view means that, when these actions are
            // applied, the container holds only this one child.
            remoteViews.removeAllViews(R.id.weather_icon_placeholder);
            remoteViews.addView(R.id.weather_icon_placeholder, weatherIconViews);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
            // WallpaperManager colour listeners exist from API 27 onward. Removing the listener
            // held in the static field before registering a new one keeps repeated updates from
            // piling up listeners within one process.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                if (colorListener != null) {
                    wallpaperManager.removeOnColorsChangedListener(colorListener);
                }
                colorListener = new WallpaperColorListener();
                SystemCompat.addWallpaperColorsListener(wallpaperManager, colorListener);
            }

            Intent intentAlarmReceiver = new Intent(context, AlarmReceiver.class);
            PendingIntent.getBroadcast(context, 0, intentAlarmReceiver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // The main launcher intent is attached to this raw view id and to most of the weather
            // and background views below; only the date, am_pm and digit views get other targets.
            remoteViews.setOnClickPendingIntent(2131362816, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.weather_icon, mainLauncherPendingIntent);
            PendingIntent bottomDatePendingIntent;

            SharedPreferences spBottom = context.getSharedPreferences("prefs", 0);
            // The bottom-date target follows the same scheme as the main launcher but uses keys
            // with the _bottom_date suffix, so it can open a different app.
            fName = spBottom.getString("activity_name_bottom_date", null);
            if (fName == null) {
                final Intent refreshIntent = IntentFactory.create("android.intent.action.VIEW", 268435456);
                final ComponentName cn = new ComponentName(spBottom.getString("package_name_bottom_date", "com.google.android.googlequicksearchbox"), PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", refreshIntent, spBottom, "class_name_bottom_date", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline"));
                refreshIntent.setComponent(cn);
                bottomDatePendingIntent = PendingIntent.getActivity(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);
            }else {
                activityName = spBottom.getString("class_name_bottom_date", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                final String pack = spBottom.getString("package_name_bottom_date", "com.google.android.googlequicksearchbox");
                final Intent intent1 = new Intent();
                intent1.addFlags(268435456);
                intent1.setClassName(pack, activityName);
                bottomDatePendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
            }
            remoteViews.setOnClickPendingIntent(R.id.date_bottom, bottomDatePendingIntent);
            PendingIntent topLauncherPendingIntent;

            SharedPreferences spTop = context.getSharedPreferences("prefs", 0);
            // The top-date target uses the _top_date keys and is attached to the am_pm view.
            fName = spTop.getString("activity_name_top_date", null);
            if (fName == null) {
                final Intent refreshIntent = IntentFactory.create("android.intent.action.VIEW", 268435456);
                final ComponentName cn = new ComponentName(spTop.getString("package_name_top_date", "com.google.android.googlequicksearchbox"), PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", refreshIntent, spTop, "class_name_top_date", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline"));
                refreshIntent.setComponent(cn);
                topLauncherPendingIntent = PendingIntent.getActivity(context, 0, refreshIntent, PendingIntent.FLAG_IMMUTABLE);
            }else {
                activityName = spTop.getString("class_name_top_date", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                final String pack = spTop.getString("package_name_top_date", "com.google.android.googlequicksearchbox");
                final Intent intent1 = new Intent();
                intent1.addFlags(268435456);
                intent1.setClassName(pack, activityName);
                topLauncherPendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
            }
            remoteViews.setOnClickPendingIntent(R.id.am_pm, topLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.description, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.humidity, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.city_name, mainLauncherPendingIntent);
            // Taps on either digit view broadcast "OpenClock" back to this class, which re-renders
            // the widgets in onReceive. The two intents are equal, so the second getBroadcast
            // returns the same PendingIntent as the first.
            Intent openClockIntent = new Intent(context, getClass());
            openClockIntent.setAction("OpenClock");
            PendingIntent openClockPendingIntent = PendingIntent.getBroadcast(context, 0, openClockIntent, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.digit1_analog, openClockPendingIntent);
            Intent openClockPendingIntent2 = new Intent(context, getClass());
            openClockPendingIntent2.setAction("OpenClock");
            PendingIntent openClockPendingIntent3 = PendingIntent.getBroadcast(context, 0, openClockPendingIntent2, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.digit2_analog, openClockPendingIntent3);
            remoteViews.setOnClickPendingIntent(2131362344, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.background_inner, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.background_inner_alt, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.weather_icon2, mainLauncherPendingIntent);
            remoteViews.setOnClickPendingIntent(2131361956, mainLauncherPendingIntent);


            // Sizes are stored as strings. Float.parseFloat throws NumberFormatException on a
            // non-numeric value, which aborts the rest of onUpdate: the current and later ids are
            // not updated and scheduleNextUpdate is not reached.
            float widgetSize = Float.parseFloat(sharedPreferences.getString("cv12_analog", "45"));
            String digitSize = sharedPreferences.getString("cv13_analog", "14");
            // Both digit views get the same size, in sp, so they scale with the user's font-size
            // setting.
            remoteViews.setTextViewTextSize(R.id.digit1_analog,TypedValue.COMPLEX_UNIT_SP,widgetSize);
            remoteViews.setTextViewTextSize(R.id.digit2_analog,TypedValue.COMPLEX_UNIT_SP,widgetSize);
            remoteViews.setTextViewTextSize(R.id.description,TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPreferences.getString("condition_text_size","14")));
            remoteViews.setTextViewTextSize(R.id.date_bottom,TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPreferences.getString("bottom_clock_text_size","14")));
            remoteViews.setTextViewTextSize(R.id.am_pm,TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPreferences.getString("top_clock_text_size","14")));
            remoteViews.setTextViewTextSize(R.id.humidity,TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPreferences.getString("humidity_text_size","14")));
            remoteViews.setTextViewTextSize(R.id.city_name,TypedValue.COMPLEX_UNIT_SP,Float.parseFloat(sharedPreferences.getString("city_name_size","12")));
            // setViewPadding takes pixels, so each stored float is truncated first; for example, a
            // "position" of 12.7 becomes a bottom padding of 12 pixels on clock_liner.
            float datePadding = sharedPreferences.getFloat("date_all_padding", 2f);
            float dateLeftPadding = sharedPreferences.getFloat("position", 0f);
            float widgetLeftPadding = sharedPreferences.getFloat("smallDigital1ClockPaddingNew", 55f);
            float dateTopPadding = sharedPreferences.getFloat("spacing1", 0f);
            remoteViews.setViewPadding(R.id.clock_liner,0,0,0,(int) dateLeftPadding);

            // The "spacing1" value is applied to a different edge depending on the layout: top
            // padding for analog17, bottom for analog20, and left for analog04, 22, 23, 24 and 25.
            // Any other layout gets no digit padding.
            if (newlayout == R.layout.widget_analog17) {
                remoteViews.setViewPadding(R.id.digit1_analog, 0, (int) dateTopPadding, 0, 0);
                remoteViews.setViewPadding(R.id.digit2_analog, 0, (int) dateTopPadding, 0, 0);
            }
            if (newlayout == R.layout.widget_analog20) {
                remoteViews.setViewPadding(R.id.digit1_analog, 0, 0, 0, (int) dateTopPadding);
                remoteViews.setViewPadding(R.id.digit2_analog, 0, 0, 0, (int) dateTopPadding);
            }
            if (newlayout == R.layout.widget_analog04 || newlayout == R.layout.widget_analog22 || newlayout == R.layout.widget_analog23 || newlayout == R.layout.widget_analog25 || newlayout == R.layout.widget_analog24) {
                remoteViews.setViewPadding(R.id.digit1_analog, (int) dateTopPadding, 0, 0, 0);
                remoteViews.setViewPadding(R.id.digit2_analog, (int) dateTopPadding, 0, 0, 0);
            }

            // The base shape is resolved by stored name. Its id later decides the blend ratio in
            // custom colour mode and whether the default filter tint is used in native mode.
            int baseBackgroundShapeResId = context.getResources().getIdentifier(sharedPreferences.getString("base_backgroundShape", context.getResources().getResourceEntryName(R.drawable.base_shape2)), "drawable", context.getPackageName());
            // Colour preferences are stored as hex strings and parsed only in the custom colour
            // branch. Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            String temperatureIconColor = sharedPreferences.getString("temp_icon_color", "#ff8B8B8B");
            String temperatureTextColor = sharedPreferences.getString("temp_text_color", "#ff8B8B8B");
            String weatherTextColor = sharedPreferences.getString("other_texts_color", "#ffffff");
            int digit0Alpha = sharedPreferences.getInt("weekTextalpha_analog", 200);
            // The alpha is stored as a float on a 0 to 255 scale and truncated, then applied to
            // both weather icon views; the default of 255 leaves them opaque.
            int digit1Alpha = (int) sharedPreferences.getFloat("digit1alpha_analog", 255.0f);
            remoteViews.setInt(R.id.weather_icon, "setImageAlpha", (int) digit1Alpha);
            remoteViews.setInt(R.id.weather_icon2, "setImageAlpha", (int) digit1Alpha);
            String widgetBackgroundColor = sharedPreferences.getString("widgetBackground_analog", "#00000000");

            // Custom colours apply whenever the native mode is none of the three ids, which
            // includes the default 0. On devices below API 31 with a native mode chosen, neither
            // branch runs and the views keep the colours from their layout.
            if (nativeColorMode != R.id.clock && nativeColorMode != R.id.number && nativeColorMode != R.id.surface) {
                remoteViews.setInt(R.id.weather_icon, "setColorFilter", Color.parseColor(temperatureIconColor));
                remoteViews.setTextColor(R.id.digit1_analog, Color.parseColor(temperatureTextColor));
                remoteViews.setTextColor(R.id.city_name, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(R.id.description, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(R.id.date_bottom, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(R.id.am_pm, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(R.id.humidity, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(2131362816, Color.parseColor(weatherTextColor));
                remoteViews.setTextColor(R.id.digit2_analog, Color.parseColor(temperatureTextColor));
                // The base background is tinted from the widget background colour through
                // ColorBlender: base_shape5 and base_shape3 blend at 0.5 with -1, and every other
                // shape blends at 0.2 with -16777216.
                remoteViews.setInt(2131362344, "setColorFilter", (baseBackgroundShapeResId == R.drawable.base_shape5 || baseBackgroundShapeResId == R.drawable.base_shape3) ? ColorBlender.blendColors(0.5f, Color.parseColor(widgetBackgroundColor), -1) : ColorBlender.blendColors(0.2f, Color.parseColor(widgetBackgroundColor), -16777216));
                remoteViews.setInt(R.id.background_inner, "setColorFilter", Color.parseColor(widgetBackgroundColor));
                remoteViews.setInt(R.id.background_inner_alt, "setColorFilter", Color.parseColor(widgetBackgroundColor));
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // For base_shape5 and base_shape3 the alternate background resource is not
                // applied; the helper's default filter tint is used instead.
                if (baseBackgroundShapeResId != R.drawable.base_shape5 && baseBackgroundShapeResId != R.drawable.base_shape3) {
                    RemoteViewColors.setFilterTint(remoteViews, backgroundColorAlt);
                } else {
                    RemoteViewColors.applyDefaultFilterTint(remoteViews);
                }
                RemoteViewColors.setAccentFilterTint(remoteViews, backgroundColor);
                RemoteViewColors.setSecondaryAccentFilterTint(remoteViews, backgroundColor);
                RemoteViewColors.setIconFilterTint(remoteViews, textColor7);
                RemoteViewColors.setTitleTextColor(remoteViews, textColor8);
                RemoteViewColors.setSubtitleTextColor(remoteViews, textColor8);
                RemoteViewColors.setTextColorSecondary(remoteViews, textColor8);
                RemoteViewColors.setLabelTextColor(remoteViews, textColor9);
                RemoteViewColors.setDateTextColor(remoteViews, textColor9);
                RemoteViewColors.setHeaderTextColor(remoteViews, textColor9);
                RemoteViewColors.setFooterTextColor(remoteViews, textColor9);
                RemoteViewColors.setClockTextColor(remoteViews, textColor9);
            }

            // The three transparencies use the same 0 to 255 float scale as the icon alpha and are
            // set as image alpha on the base, inner and alternate inner background views.
            float bgTransparency1 = sharedPreferences.getFloat("base_background_transparency", 255.0f);
            float bgTransparency2 = sharedPreferences.getFloat("backgroundTransparency", 255.0f);
            float bgTransparency3 = sharedPreferences.getFloat("backgroundTransparency_shape2", 255.0f);
            remoteViews.setInt(2131362344, "setImageAlpha", (int) bgTransparency1);
            remoteViews.setInt(R.id.background_inner, "setImageAlpha", (int) bgTransparency2);
            remoteViews.setInt(R.id.background_inner_alt, "setImageAlpha", (int) bgTransparency3);
            // Both inner shapes default to shape_background9 when their stored names are absent;
            // as with the layout, an unknown name resolves to id 0.
            int bigBackgroundShapeResId = context.getResources().getIdentifier(sharedPreferences.getString("widget_backgroundShape", context.getResources().getResourceEntryName(R.drawable.shape_background9)), "drawable", context.getPackageName());
            int innerBackgroundShapeResId = context.getResources().getIdentifier(sharedPreferences.getString("widget_backgroundShape2", context.getResources().getResourceEntryName(R.drawable.shape_background9)), "drawable", context.getPackageName());
            remoteViews.setImageViewResource(2131362344, baseBackgroundShapeResId);
            remoteViews.setImageViewResource(R.id.background_inner, bigBackgroundShapeResId);
            remoteViews.setImageViewResource(R.id.background_inner_alt, innerBackgroundShapeResId);

            int fontSize = sharedPreferences.getInt("big_numbers_padding", 0);
            // Visibility is stored as the raw View constant. With the defaults, the font icon is
            // GONE and the drawable icon is VISIBLE, so only weather_icon2 shows.
            int fontVisibility = sharedPreferences.getInt("font_icons_visibility", View.GONE);
            int googleVisibility = sharedPreferences.getInt("google_icons_visibility", View.VISIBLE);
            remoteViews.setViewVisibility(R.id.weather_icon, fontVisibility);
            remoteViews.setViewVisibility(R.id.weather_icon2, googleVisibility);

            // The date key comes from the default SharedPreferences, a different file from
            // "prefs", and is an empty string when absent; loadRecord uses it to find the weather
            // record that feeds every text below.
            final String otherWeatherDate = PreferenceManager.getDefaultSharedPreferences(context).getString("lastToday", "");
            WeatherRecord weatherRecord = AbstractWidgetProvider.loadRecord(context, otherWeatherDate);

            // The suffix is appended to the temperature only while the suffix switch is on;
            // otherwise nothing is added.
            String suffixString = sharedPreferences.getBoolean("suffix_switch_switch_state" , false) ? sharedPreferences.getString("suffix_text" , "") : "";
            // The cast requires HtmlHelper.fromHtml to return a SpannableStringBuilder. The record
            // text is inserted into the markup as is, so any markup characters in it are parsed
            // rather than shown.
            SpannableStringBuilder temperatureForecast = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;" + weatherRecord.weatherMain + suffixString + "&nbsp;", 0);
            // Index 0 is the leading &nbsp; and the last index is the trailing one, so only those
            // padding characters shrink, here to half size. This assumes the markup yields exactly
            // one character for each &nbsp;.
            temperatureForecast.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            temperatureForecast.setSpan(new RelativeSizeSpan(0.5f), temperatureForecast.length() - 1, temperatureForecast.length(), 33);
            // The font style, family and shadow style each cover the whole string. The shadow
            // preference stores a style resource id, which TextAppearanceSpan reads from the
            // context.
            temperatureForecast.setSpan(new StyleSpan(sharedPreferences.getInt("temperature_font_type", android.graphics.Typeface.NORMAL)), 0, temperatureForecast.length(), 33);
            temperatureForecast.setSpan((Object) new android.text.style.TypefaceSpan(sharedPreferences.getString("temperature_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, temperatureForecast.length(), 33);
            temperatureForecast.setSpan((Object) new android.text.style.TextAppearanceSpan(context, sharedPreferences.getInt("temperature_shadow_intensity", R.style.shadowLigth)), 0, temperatureForecast.length(), 33);


            // The condition text pads like the temperature but shrinks the trailing space only to
            // 0.9 instead of 0.5, and it takes its font and shadow from the description_* keys.
            SpannableStringBuilder conditionText = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;" + weatherRecord.weatherDescription + "&nbsp;", 0);
            conditionText.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            conditionText.setSpan(new RelativeSizeSpan(0.9f), conditionText.length() - 1, conditionText.length(), 33);
            conditionText.setSpan(new StyleSpan(sharedPreferences.getInt("description_font_type", android.graphics.Typeface.NORMAL)), 0, conditionText.length(), 33);
            conditionText.setSpan((Object) new android.text.style.TypefaceSpan(sharedPreferences.getString("description_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, conditionText.length(), 33);
            conditionText.setSpan((Object) new android.text.style.TextAppearanceSpan(context, sharedPreferences.getInt("description_shadow_intensity", R.style.shadowLigth)), 0, conditionText.length(), 33);



            // The city name reuses the description_* font, style and shadow keys, so it always
            // looks like the condition text.
            SpannableStringBuilder cityNameText = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;" + weatherRecord.cityName + "&nbsp;", 0);
            cityNameText.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            cityNameText.setSpan(new RelativeSizeSpan(0.9f), cityNameText.length() - 1, cityNameText.length(), 33);
            cityNameText.setSpan(new StyleSpan(sharedPreferences.getInt("description_font_type", android.graphics.Typeface.NORMAL)), 0, cityNameText.length(), 33);
            cityNameText.setSpan((Object) new android.text.style.TypefaceSpan(sharedPreferences.getString("description_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, cityNameText.length(), 33);
            cityNameText.setSpan((Object) new android.text.style.TextAppearanceSpan(context, sharedPreferences.getInt("description_shadow_intensity", R.style.shadowLigth)), 0, cityNameText.length(), 33);


            // The text built here is a time pattern, not displayed text: it goes to
            // setFormat12Hour below, with "hh:mm" as the default, and the padding spaces become
            // part of the pattern.
            SpannableStringBuilder hourClock = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;" + sharedPreferences.getString("hour_format_analog", "hh:mm") + "&nbsp;", 0);
            hourClock.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            hourClock.setSpan(new RelativeSizeSpan(0.9f), hourClock.length() - 1, hourClock.length(), 33);
            hourClock.setSpan(new StyleSpan(sharedPreferences.getInt("top_clock_font_type", android.graphics.Typeface.NORMAL)), 0, hourClock.length(), 33);
            hourClock.setSpan((Object) new android.text.style.TypefaceSpan(sharedPreferences.getString("top_clock_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, hourClock.length(), 33);
            hourClock.setSpan((Object) new android.text.style.TextAppearanceSpan(context, sharedPreferences.getInt("top_clock_shadow_intensity", R.style.shadowLigth)), 0, hourClock.length(), 33);

            // The bottom line is also a date pattern, "EE, MMMM d" by default, and takes its font
            // and shadow from the bottom_clock_* keys.
            SpannableStringBuilder dateClock = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;" + sharedPreferences.getString("keyButtonTextAnalog", "EE, MMMM d") + "&nbsp", 0);
            dateClock.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            dateClock.setSpan(new RelativeSizeSpan(0.9f), dateClock.length() - 1, dateClock.length(), 33);
            dateClock.setSpan(new StyleSpan(sharedPreferences.getInt("bottom_clock_font_type", android.graphics.Typeface.NORMAL)), 0, dateClock.length(), 33);
            dateClock.setSpan((Object) new android.text.style.TypefaceSpan(sharedPreferences.getString("bottom_clock_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, dateClock.length(), 33);
            dateClock.setSpan((Object) new android.text.style.TextAppearanceSpan(context, sharedPreferences.getInt("bottom_clock_shadow_intensity", R.style.shadowLigth)), 0, dateClock.length(), 33);

            // The humidity line is a superscripted drop symbol followed by the record's humidity
            // and a percent sign, and it uses the bottom-clock font and shadow settings.
            SpannableStringBuilder humidityText = (SpannableStringBuilder) HtmlHelper.fromHtml("&nbsp;<sup>\ud83d\udca7</sup>" + weatherRecord.humidityText + "%&nbsp", 0);
            humidityText.setSpan(new RelativeSizeSpan(0.5f), 0, 1, 33);
            humidityText.setSpan(new RelativeSizeSpan(0.9f), humidityText.length() - 1, humidityText.length(), 33);
            // After the leading &nbsp;, the two-char surrogate pair inside <sup> sits at indexes 1
            // and 2. The span 1..3 therefore covers exactly that symbol; changing the prefix
            // shifts these indexes.
            humidityText.setSpan(new RelativeSizeSpan(0.6f), 1, 3, 33);
            humidityText.setSpan(new SubscriptSpan(), 1, 3, 33);
            // The style, typeface and shadow spans cover the whole line, so the drop symbol also
            // takes them on top of its own size and subscript spans.
            humidityText.setSpan(new StyleSpan(sharedPreferences.getInt("bottom_clock_font_type", android.graphics.Typeface.NORMAL)), 0, humidityText.length(), 33);
            humidityText.setSpan(new TypefaceSpan(sharedPreferences.getString("bottom_clock_font_name", String.valueOf(android.graphics.Typeface.DEFAULT))), 0, humidityText.length(), 33);
            humidityText.setSpan(new TextAppearanceSpan(context, sharedPreferences.getInt("bottom_clock_shadow_intensity", R.style.shadowLigth)), 0, humidityText.length(), 33);



            remoteViews.setTextViewText(R.id.city_name, cityNameText);
            // The same temperature text goes into both digit views; the layout decides which of
            // them is visible or how they overlap.
            remoteViews.setTextViewText(R.id.digit1_analog, temperatureForecast);
            remoteViews.setTextViewText(R.id.digit2_analog, temperatureForecast);
            // The font icon is drawn into a bitmap from the record's glyph, passing -1 as the
            // first argument to WeatherProvider.drawWeatherIcon.
            remoteViews.setImageViewBitmap(R.id.weather_icon, WeatherProvider.drawWeatherIcon(-1, context, weatherRecord.iconGlyph));
            remoteViews.setTextViewText(R.id.description, conditionText);
            remoteViews.setTextViewText(R.id.humidity, humidityText);
            // RemoteViews calls the named method by reflection, so the am_pm and date_bottom views
            // must expose setFormat12Hour; only the 12-hour pattern is set here.
            remoteViews.setCharSequence(R.id.am_pm, "setFormat12Hour", hourClock);
            remoteViews.setCharSequence(R.id.date_bottom, "setFormat12Hour", dateClock);
            // The drawable icon is chosen by stored name, with font_numbers as the default, and
            // that same key is cleared once by the is_fixed2 reset.
            remoteViews.setImageViewResource(R.id.weather_icon2, context.getResources().getIdentifier(sharedPreferences.getString("big_numbers_analog", context.getResources().getResourceEntryName(R.drawable.font_numbers)), "drawable", context.getPackageName()));
            // Each call replaces the widget's previous views completely, so anything not set above
            // reverts to the layout's defaults.
            appWidgetManager.updateAppWidget(appWidgetIds[i], remoteViews);
            i++;
        }

        // Runs once per onUpdate call, after all ids are drawn, including the call made from
        // onReceive.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onDisabled(Context context) {
        // Clears the flag that onEnabled sets; nothing in this class reads it.
        context.getSharedPreferences("prefs", 0).edit().putBoolean("widgetIsAdded_analog", false).apply();
    }

    @Override
    public final void onEnabled(Context context) {
        // Marks the widget as added in "prefs"; onDisabled resets the same key to false.
        context.getSharedPreferences("prefs", 0).edit().putBoolean("widgetIsAdded_analog", true).apply();
    }
}
