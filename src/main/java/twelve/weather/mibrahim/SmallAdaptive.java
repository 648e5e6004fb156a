/*
 * Draws the last saved weather record into each widget id it is asked to update, and wires the
 * widget's taps. For each id, onUpdate builds a fresh RemoteViews from small_adaptive and makes a
 * launch PendingIntent from package and class settings in PrefsHelper's "prefs" store. It binds
 * that intent, and a broadcast back to this provider, to views, then fills location, condition
 * text and icon from the record under the "lastToday" default preference. onReceive lets the base
 * class see each broadcast first, then answers "OpenClock" by starting a fixed VIEW intent.
 * scheduleNextUpdate runs only after the loop has drawn every id.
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
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import intents.IntentFactory;

import app.weather2.WeatherProvider;

import app.weather.WeatherRecord;

public class SmallAdaptive extends AbstractWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        int i = 0;
        while (i < length) {
            int appWidgetId = appWidgetIds[i];
            // A new RemoteViews per id keeps one widget's bindings and text from leaking into the
            // next.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.small_adaptive);
            SharedPreferences sharedPreferences = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", 0);
            // "activity_name" only picks which helper path builds the launch intent. Both paths
            // read "package_name" and "class_name" with the same defaults and use the same data
            // URI.
            String activityName = sharedPreferences.getString("activity_name", null);
            PendingIntent pendingWeatherApp;
            if (activityName == null) {
                Intent intent = IntentFactory.create("android.intent.action.VIEW", 268435456);
                String packageName = sharedPreferences.getString("package_name", "com.google.android.googlequicksearchbox");
                // resolveClassName gets the URI, the intent, the prefs, the "class_name" key and
                // its default, and its return value becomes the target class.
                String className = PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", intent, sharedPreferences, "class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                intent.setClassName(packageName, className);
                pendingWeatherApp = PendingIntent.getActivity(context, 0, intent, 67108864);
            } else {
                String activityClass = sharedPreferences.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String packageName2 = sharedPreferences.getString("package_name", "com.google.android.googlequicksearchbox");
                // On this path a single helper call sets both the data URI and the component.
                Intent intent2 = PrefsHelper.createIntent(268435456);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", intent2, packageName2, activityClass);
                pendingWeatherApp = PendingIntent.getActivity(context, 0, intent2, 67108864);
            }
            views.setOnClickPendingIntent(2131362034, pendingWeatherApp);
            views.setOnClickPendingIntent(R.id.txt_main, pendingWeatherApp);
            // Built before the record check, but only sent from the no-record branch.
            PendingIntent openAppPendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 67108864);
            // Addressed to this provider's own class, so a tap on the root comes back to onReceive
            // below.
            Intent mIntent = new Intent(context, getClass());
            mIntent.setAction("OpenClock");
            views.setOnClickPendingIntent(R.id.lay_root, PendingIntent.getBroadcast(context, 0, mIntent, 201326592));
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // A missing key yields the "" default, so a missing record and an empty one both count
            // as no record.
            if (!prefs.getString("lastToday", "").equals("")) {
                WeatherRecord lastSavedData = AbstractWidgetProvider.loadRecord(context, prefs.getString("lastToday", ""));
                // Fields are read straight off the loaded record with no null check; city "Lyon"
                // and country "FR" show as "Lyon, FR".
                views.setTextViewText(R.id.lbl_location, lastSavedData.cityName + ", " + lastSavedData.country);

                // Concatenating "" turns weatherMain into text whatever its declared type.
                views.setTextViewText(R.id.txt_main, lastSavedData.weatherMain + "");
                views.setTextViewText(R.id.txt_description, lastSavedData.weatherDescription);
                views.setImageViewBitmap(R.id.img_icon, WeatherProvider.drawWeatherIcon(-1, context, lastSavedData.iconGlyph));

                // Each id is pushed inside the loop, so ids drawn before a missing-record return
                // keep their update.
                appWidgetManager.updateAppWidget(appWidgetId, views);
                // The counter advances only on success; the other branch always returns, so the
                // loop cannot stall.
                i++;
            } else {
                // With no saved record the main screen opens and the method returns. Later ids
                // stay undrawn and scheduleNextUpdate is not reached.
                try {
                    openAppPendingIntent.send();
                    return;
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
        // An empty id array skips the loop and comes straight here.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class handles every broadcast before the custom action check.
        super.onReceive(context, intent);
        // Comparing from the constant makes a null action simply false rather than an exception.
        if ("OpenClock".equals(intent.getAction())) {
            try {
                Intent launchAppIntent = new Intent("android.intent.action.VIEW");
                launchAppIntent.addFlags(268435456);
                launchAppIntent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                launchAppIntent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                // If no activity can take the intent, the exception is swallowed and the tap does
                // nothing.
                context.startActivity(launchAppIntent);
            } catch (ActivityNotFoundException e) {
            }
        }
    }


}
