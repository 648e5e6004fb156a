/*
 * Redraws each placed widget of this kind from the weather record cached under the "lastToday"
 * default preference. It shows the place, the main weather, the description and a white icon, with
 * two fixed color tints. Taps are wired first: two views open an activity named by package and
 * class preferences, and one sends an "OpenClock" broadcast back to this provider, which onReceive
 * turns into a fixed view intent. With nothing cached it launches MainActivity instead of drawing.
 * When the loop completes, it calls scheduleNextUpdate from the base class.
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
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import intents.IntentFactory;

import app.weather2.WeatherProvider;

import app.weather.WeatherRecord;

public class SmallPurple extends AbstractWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        // Each id gets its own fresh RemoteViews, so no view state carries over from one widget to
        // the next.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.small_purple);

            // Looked up through PrefsHelper with AlarmReceiver.class and the name "prefs". It
            // supplies the icon-tap target, while the weather data comes from the default
            // preferences further down.
            SharedPreferences widgetPrefs = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", Context.MODE_PRIVATE);

            PendingIntent iconPendingIntent;
            // Only whether this key exists matters; its value is never used.
            String previousActivity = widgetPrefs.getString("activity_name", null);

            Intent iconIntent;

            // With no "activity_name" saved, the target is built from the "class_name" pref
            // through resolveClassName. Otherwise the saved package and class are applied to a
            // plain view intent. Both paths use the same defaults.
            if (previousActivity == null) {
                iconIntent = IntentFactory.create(Intent.ACTION_VIEW, Intent.FLAG_ACTIVITY_NEW_TASK);

                // Returns the class name used below. The "class_name" key and its default are
                // handed to PrefsHelper rather than read here.
                String sb = PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", iconIntent, widgetPrefs, "class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");

                String prefPackageName = widgetPrefs.getString("package_name", "com.google.android.googlequicksearchbox");

                iconIntent.setClassName(prefPackageName, sb);

                // FLAG_IMMUTABLE stops whoever fires this PendingIntent from filling in further
                // intent fields.
                iconPendingIntent = PendingIntent.getActivity(context, 0, iconIntent, PendingIntent.FLAG_IMMUTABLE);
            } else {
                String activityName = widgetPrefs.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");

                String packageName = widgetPrefs.getString("package_name", "com.google.android.googlequicksearchbox");

                iconIntent = PrefsHelper.createIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", iconIntent, packageName, activityName);

                iconPendingIntent = PendingIntent.getActivity(context, 0, iconIntent, PendingIntent.FLAG_IMMUTABLE);
            }
            // Both views share one PendingIntent, so either tap opens the same target.
            remoteViews.setOnClickPendingIntent(2131362034, iconPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.header_icon, iconPendingIntent);

            Intent appIntent = new Intent(context, MainActivity.class);
            // Not attached to any view; it is fired only below, when no forecast is cached.
            PendingIntent openAppPendingIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_IMMUTABLE);

            // This broadcast comes back to this provider with action "OpenClock" and is handled in
            // onReceive. FLAG_UPDATE_CURRENT keeps the PendingIntent that earlier widgets hold
            // for the same request code and action.
            Intent clockIntent = new Intent(context, getClass());
            clockIntent.setAction("OpenClock");
            PendingIntent openClockPendingIntent = PendingIntent.getBroadcast(context, 0, clockIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(2131361956, openClockPendingIntent);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // A missing "lastToday" key reads as the "" default and so takes the else branch.
            if (!prefs.getString("lastToday", "").equals("")) {
                // loadRecord rebuilds a WeatherRecord from the stored string, and its fields fill
                // the texts below.
                WeatherRecord record = AbstractWidgetProvider.loadRecord(context, prefs.getString("lastToday", ""));
                // Shows the city and country joined by a comma, for example "Cairo, EG".
                remoteViews.setTextViewText(2131362340, record.cityName + ", " + record.country);
                // Appending "" turns weatherMain into text whatever its type; a null reference
                // shows as "null".
                remoteViews.setTextViewText(R.id.header_icon, record.weatherMain + "");
                remoteViews.setTextViewText(2131362044, record.weatherDescription);
                // Two views are tinted from fixed hex colors, and title_view then receives the
                // icon bitmap as well.
                remoteViews.setInt(2131362628, "setColorFilter", Color.parseColor("#e7d8fc"));
                remoteViews.setInt(R.id.title_view, "setColorFilter", Color.parseColor("#843af1"));
                // The glyph is drawn into a white bitmap because RemoteViews can carry a bitmap
                // but not a custom-drawn view.
                remoteViews.setImageViewBitmap(R.id.title_view, WeatherProvider.drawWeatherIcon(Color.WHITE, context, record.iconGlyph));
                // Nothing appears on this widget until its finished views are pushed here.
                appWidgetManager.updateAppWidget(widgetId, remoteViews);
            } else {
                // No cached forecast: open the main activity and stop updating
                try {
                    openAppPendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                // This return leaves onUpdate entirely. Ids later in appWidgetIds are not updated,
                // and scheduleNextUpdate is skipped.
                return;
            }
        }
        // Also runs for an empty appWidgetIds array, where the loop body never executes.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class handles every action first, including "OpenClock".
        super.onReceive(context, intent);
        if ("OpenClock".equals(intent.getAction())) {
            try {
                // The broadcast intent is replaced rather than reused. The new one uses the same
                // URI, package and class as the preference defaults, but does not read the
                // preferences.
                intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from a receiver context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                // If no activity matches, the exception is caught and the tap has no effect.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }
}
