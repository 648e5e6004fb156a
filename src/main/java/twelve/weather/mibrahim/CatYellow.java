/*
 * Home-screen widget provider that fills each placed widget from the last saved weather record.
 * Taps on the temperature, main text and background open a view activity. onUpdate first picks
 * that launch target from the "prefs" store and builds the tap intents. It then reads the
 * "lastToday" record from default preferences to set location, condition text and a tinted icon,
 * or sends a prepared MainActivity intent when no record exists. onReceive also starts the same
 * view target, with a fixed package and class, on an "OpenClock" action.
 */
package twelve.weather.mibrahim;

import app.prefs.PrefsHelper;

import app.settings.AbstractWidgetProvider;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import intents.IntentFactory;

import app.weather.WeatherRecord;

import app.weather2.WeatherProvider;

/**
 * Implementation of App Widget functionality.
 */
public class CatYellow extends AbstractWidgetProvider {
    /**
     * Builds and pushes one RemoteViews per widget id. If no weather record is saved yet, it opens
     * MainActivity and returns at once, so later ids and scheduleNextUpdate are skipped.
     */
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // There may be multiple widgets active, so update all of them
        for (int widgetId : appWidgetIds) {
            // A fresh RemoteViews is built for each id, and each widget is pushed its own copy
            // through updateAppWidget.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cat_yellow);
            PendingIntent launchPendingIntent;
            // With no "activity_name" stored, the launch class comes from
            // PrefsHelper.resolveClassName with the fixed class as fallback. Otherwise the stored
            // class and package are used, each with the same defaults.
            SharedPreferences p = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", 0);
            if (p.getString("activity_name", null) == null) {
                Intent in_b5 = IntentFactory.create("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_NEW_TASK);
                String dtarget = "dynact://velour/weather/ProxyActivity";
                String trampoline = "com.google.android.apps.gsa.velour.DynamicActivityTrampoline";
                String classname = PrefsHelper.resolveClassName(dtarget, in_b5, p, "class_name", trampoline);
                in_b5.setClassName(p.getString("package_name", "com.google.android.googlequicksearchbox"), classname);
                // FLAG_IMMUTABLE stops the host from filling in the intent; from API 31 the
                // platform requires an explicit mutability flag on every PendingIntent.
                launchPendingIntent = PendingIntent.getActivity(context, 0, in_b5, PendingIntent.FLAG_IMMUTABLE);
            } else {
                String class_name = p.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String package_name = p.getString("package_name", "com.google.android.googlequicksearchbox");
                Intent dynamicIntent = PrefsHelper.createIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", dynamicIntent, package_name, class_name);
                launchPendingIntent = PendingIntent.getActivity(context, 0, dynamicIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            views.setOnClickPendingIntent(R.id.temparatureTextView, launchPendingIntent);
            views.setOnClickPendingIntent(R.id.weatherMain, launchPendingIntent);
            // This intent is sent only in the no-data branch below. It shares request code 0 with
            // the launch intent but targets a different component, so the system keeps them as
            // separate PendingIntents.
            PendingIntent pendingMain = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.bg, launchPendingIntent);

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // An empty or missing "lastToday" string means no weather has been saved yet, which
            // sends control to the else branch.
            if (!sharedPreferences.getString("lastToday", "").equals("")) {
                WeatherRecord rec = loadRecord(context,sharedPreferences.getString("lastToday", ""));
                views.setTextViewText(R.id.loc,rec.cityName + ", "  + rec.country);
                // Concatenating with "" shows a null weatherMain as the text "null" instead of
                // passing null to the view.
                views.setTextViewText(R.id.weatherMain,  rec.weatherMain + "");
                views.setTextViewText(R.id.description, rec.weatherDescription);
                // The glyph is drawn in white and then tinted by the color filter set on dateR a
                // few lines down.
                Bitmap iconBitmap = WeatherProvider.drawWeatherIcon(Color.WHITE, context, rec.iconGlyph);
                views.setImageViewBitmap(R.id.dateR, iconBitmap);

                // The tints are applied through setColorFilter on the views, so the white icon
                // ends up in the #5c5812 shade and the view with this literal id in #fdf4a5.
                views.setInt(2131362012, "setColorFilter", Color.parseColor("#fdf4a5"));
                views.setInt(R.id.dateR, "setColorFilter", Color.parseColor("#5c5812"));
                // Instruct the widget manager to update the widget
                appWidgetManager.updateAppWidget(widgetId, views);
            } else {
                // No weather data yet: open the main screen instead
                try {
                    // Starts MainActivity; a cancelled PendingIntent only prints its stack trace.
                    pendingMain.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }

                return;
            }
        }

        scheduleNextUpdate(context);
    }

    public void onReceive(Context context, Intent intent) {
        // Lets the base provider process the broadcast before the custom action is checked.
        super.onReceive(context, intent);
        if ("OpenClock".equals(intent.getAction())) {
            try {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A new intent replaces the received one. When no activity can handle it, the
                // ActivityNotFoundException is swallowed and the tap does nothing.
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
