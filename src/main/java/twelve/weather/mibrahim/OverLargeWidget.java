/*
 * Redraws each instance of the large widget from the last stored weather record. It writes text
 * for city, condition, description, wind, humidity and timezone, and sets a drawn condition icon.
 * It takes background and icon drawables, alpha and colors from the "prefs" file. A stored switch
 * id picks one of three dynamic color schemes on Android 12 and later; with no match, explicit
 * colors are parsed from stored hex strings. The next update is scheduled once after all ids.
 * onReceive answers "OpenClock" by starting a fixed activity.
 */
package twelve.weather.mibrahim;

import app.colors.ColorViewsHelper;

import app.content.ColorHolder;

import app.compat.ContextColorCompat;

import app.prefs.PrefsHelper;

import app.settings.AbstractWidgetProvider;

import app.settings.RemoteViewColors;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.widget.RemoteViews;

import app.weather.WeatherRecord;

import app.weather2.WeatherProvider;

import intents.IntentFactory;

public class OverLargeWidget extends AbstractWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager gm, int[] ids) {
        for (int appWidgetId : ids) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.over_large_widget);
            // The keys read here, class_name, package_name and activity_name, are the ones
            // SettingsActivityList writes for a "main_click" pick. The trampoline class and its
            // package are the defaults.
            SharedPreferences prefs = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", 0);
            Intent intentClick = null;
            String activityName = prefs.getString("activity_name", null);
            // The branch depends on whether a label was saved; both end with an intent carrying
            // the dynact URI and the stored or default component.
            if (activityName == null) {
                intentClick = IntentFactory.create(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK);
                String activityLabel = "com.google.android.apps.gsa.velour.DynamicActivityTrampoline";
                String packageNameDef = "com.google.android.googlequicksearchbox";
                String intentActivity = PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", intentClick, prefs, "class_name", activityLabel);
                intentClick.setClassName(prefs.getString("package_name", packageNameDef), intentActivity);
            } else {
                String activityLabel = "com.google.android.apps.gsa.velour.DynamicActivityTrampoline";
                String packageNameDef = "com.google.android.googlequicksearchbox";
                String activityClassName = prefs.getString("class_name", activityLabel);
                String activityPackageName = prefs.getString("package_name", packageNameDef);
                intentClick = PrefsHelper.createIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", intentClick,
                        activityPackageName, activityClassName);
            }

            // The same activity PendingIntent is attached to rl, clock and weatherMain, so in this
            // widget a clock tap opens that activity directly instead of sending a broadcast.
            PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.rl, appPendingIntent);
            Intent settingsIntent = new Intent(context, MainActivity.class);
            PendingIntent settingsPendingIntent = PendingIntent.getActivity(context, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE);

            remoteViews.setOnClickPendingIntent(R.id.clock, appPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.weatherMain, appPendingIntent);

            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(context);
            // An empty "lastToday" opens MainActivity and returns at the first id, so later ids
            // and scheduleNextUpdate are skipped.
            if (prefs2.getString("lastToday", "").equals("")) {
                try {
                    settingsPendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                return;
            }
            WeatherRecord last = loadRecord(context, prefs2.getString("lastToday", ""));

            DateFormat.getTimeFormat(context);

            remoteViews.setTextViewText(R.id.cityName, last.cityName + ", " + last.country);
            remoteViews.setTextViewText(R.id.weatherMain, last.weatherMain);
            remoteViews.setTextViewText(2131362044, last.weatherDescription);
            remoteViews.setTextViewText(R.id.wind_speed, last.windDirectionText);
            // Shown as, for example, "Humidity 80%" when humidityText is "80".
            remoteViews.setTextViewText(R.id.textView8, "Humidity " + last.humidityText + "%");
            remoteViews.setTextViewText(R.id.timezone, last.timezone);

            Bitmap weatherIconBitmap = WeatherProvider.drawWeatherIcon(-1, context, last.iconGlyph);
            remoteViews.setImageViewBitmap(2131362618, weatherIconBitmap);

            // This handle reads the file named "prefs" through the Context directly and is used
            // for every appearance setting below.
            SharedPreferences prefs3 = context.getSharedPreferences("prefs", 0);
            // Get preferences
            String digits1Color = prefs3.getString("digit1color_analog", "#ff8B8B8B");
            String digits2Color = prefs3.getString("digit2color_analog", "#ff8B8B8B");
            String widgetBackgroundColor = prefs3.getString("widgetBackground_analog", "#00000000");
            // The alpha is stored as a float and truncated to an int. The default 220 gives 220
            // out of the 0 to 255 range that setImageAlpha uses.
            int widgetBackgroundAlpha = (int) prefs3.getFloat("backgroundTransparency_analog", 220f);
            remoteViews.setInt(R.id.widgetBackgroundLayout, "setImageAlpha", widgetBackgroundAlpha);
            // Both drawables are looked up by the entry name stored in prefs, inside package
            // "twelve.weather.mibrahim". getIdentifier returns 0 when no drawable has that name. The
            // defaults are the entry names of bundled drawables.
            remoteViews.setImageViewResource(R.id.weather_icons,
                    context.getResources().getIdentifier(prefs3.getString("big_numbers_analog", context.getResources().getResourceEntryName(R.drawable.owm_64_800)), "drawable", "twelve.weather.mibrahim"));
            remoteViews.setImageViewResource(R.id.bg_widget,
                    context.getResources().getIdentifier(prefs3.getString("widget_backgroundShape", context.getResources().getResourceEntryName(R.drawable.rounded_corners)), "drawable", "twelve.weather.mibrahim"));

            // The stored value is the view id of the selected coloring switch, compared against
            // three R.id values. Generated resource ids are never 0, so with nothing stored the
            // explicit-color branch runs.
            int nativeColoring = prefs3.getInt("native_coloring_switch_state", 0);
            if (nativeColoring == R.id.coloring_switch) {
                // Below API level 31 (S) this branch applies nothing, and the explicit colors are
                // not used as a fallback, so the layout's own colors remain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Each of the three dynamic schemes ends with
                    // RemoteViewColors.applyFilterTintAccent, so that accent filter is shared by
                    // all of them.
                    ColorViewsHelper.applyNeutralTextTint(remoteViews);
                    RemoteViewColors.applyTextTintAltVariant(remoteViews);
                    ColorViewsHelper.applyNeutralTextTintAlt(remoteViews);
                    ColorViewsHelper.applyNeutralIconTint(remoteViews);
                    ColorViewsHelper.applyNeutralIconTintAlt(remoteViews);
                    ColorViewsHelper.applyNeutralFilterTint(remoteViews);
                    ColorViewsHelper.applyNeutralDetailTint(remoteViews);
                    ColorViewsHelper.applyNeutralBackgroundTint(remoteViews);
                    RemoteViewColors.applyFilterTintAccent(remoteViews);
                }
            } else {
                if (nativeColoring == R.id.coloring_switch2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Second switch: the primary-based helpers, mixed with two
                        // RemoteViewColors calls, in the order shown.
                        ColorViewsHelper.applyPrimaryTextTint(remoteViews);
                        ColorViewsHelper.applyPrimaryTextTintAlt(remoteViews);
                        ColorViewsHelper.applyPrimaryIconTint(remoteViews);
                        RemoteViewColors.applySecondaryFilterTint(remoteViews);
                        RemoteViewColors.applyDefaultTextTint(remoteViews);
                        ColorViewsHelper.applyPrimaryIconTintAlt(remoteViews);
                        ColorViewsHelper.applyPrimaryDetailTint(remoteViews);
                        ColorViewsHelper.applyPrimaryBackgroundTint(remoteViews);
                        RemoteViewColors.applyFilterTintAccent(remoteViews);
                    }
                } else {
                    if (nativeColoring == R.id.coloring_switch2b) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Third switch: the secondary-based helpers, again followed by the
                            // shared accent filter.
                            RemoteViewColors.applyTextColorSecondary(remoteViews);
                            RemoteViewColors.applyTextTintAlt(remoteViews);
                            RemoteViewColors.applyFilterTintAlt(remoteViews);
                            ColorViewsHelper.applySecondaryIconTint(remoteViews);
                            ColorViewsHelper.applySecondaryIconTintAlt(remoteViews);
                            ColorViewsHelper.applySecondaryFilterTint(remoteViews);
                            ColorViewsHelper.applySecondaryDetailTint(remoteViews);
                            ColorViewsHelper.applySecondaryBackgroundTint(remoteViews);
                            RemoteViewColors.applyFilterTintAccent(remoteViews);
                        }
                    } else {
                        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                        // IllegalArgumentException on anything else, which aborts the update for
                        // this and all later ids. digits1Color tints city, condition and
                        // description; digits2Color tints wind, humidity and the three image
                        // filters.
                        remoteViews.setTextColor(R.id.cityName, Color.parseColor(digits1Color));
                        remoteViews.setTextColor(R.id.wind_speed, Color.parseColor(digits2Color));
                        remoteViews.setInt(R.id.imageView3, "setColorFilter", Color.parseColor(digits2Color));
                        remoteViews.setInt(R.id.imageView, "setColorFilter", Color.parseColor(digits2Color));
                        remoteViews.setInt(2131362618, "setColorFilter", Color.parseColor(digits2Color));
                        remoteViews.setTextColor(R.id.textView8, Color.parseColor(digits2Color));
                        remoteViews.setTextColor(R.id.weatherMain, Color.parseColor(digits1Color));
                        remoteViews.setTextColor(2131362044, Color.parseColor(digits1Color));
                        // The default "#00000000" has alpha 0, so by default this filter is fully
                        // transparent.
                        remoteViews.setInt(R.id.widgetBackgroundLayout, "setColorFilter", Color.parseColor(widgetBackgroundColor));
                        Object lock = ColorHolder.lock;
                        // The background shape gets the ColorControlActivated resource color, not
                        // a stored preference value.
                        remoteViews.setInt(R.id.bg_widget, "setColorFilter", ContextColorCompat.getColor(context, R.color.ColorControlActivated));
                    }
                }
            }
            gm.updateAppWidget(appWidgetId, remoteViews);
        }
        // Runs once after every id has been drawn.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Opens the same trampoline activity as the medium widgets, with a new VIEW intent. A
        // missing activity is ignored.
        if ("OpenClock".equals(action)) {
            Intent intentUpdate = new Intent(context, OverLargeWidget.class);
            intentUpdate.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

            int[] idArray = AppWidgetManager.getInstance(context).getAppWidgetIds(
                    new ComponentName(context.getPackageName(), OverLargeWidget.class.getName()));
            intentUpdate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, idArray);
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
