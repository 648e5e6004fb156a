/*
 * Redraws every placed widget instance from the last stored weather record, then schedules the
 * next refresh. For each id it builds two click targets: an activity intent aimed at a stored or
 * default component, and an "OpenClock" broadcast back to this provider. It then fills in city,
 * condition, description and a drawn icon, and hands the views to AppWidgetManager. A stored date
 * pattern is formatted only so its length can decide the icon padding. onReceive answers the
 * "OpenClock" broadcast by starting a fixed activity.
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
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import app.weather.WeatherRecord;

import app.weather2.WeatherProvider;

import intents.IntentFactory;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MediumWidget extends AbstractWidgetProvider {
    @Override
    public final void onUpdate(Context context, AppWidgetManager gm, int[] ids) {
        for (int appWidgetId : ids) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                    R.layout.widget_large_2);
            // The keys read here, class_name, package_name and activity_name, match the ones
            // SettingsActivityList writes when an app is picked for "main_click". When they are
            // absent, the defaults are the trampoline class and its package.
            SharedPreferences prefs = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", 0);
            Intent intentClick = null;
            String activityName = prefs.getString("activity_name", null);
            // Both branches aim the intent at the dynact URI with the stored or default component.
            // They differ only in which helpers build it, and the branch is chosen by whether a
            // label was saved.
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

            // Request code 0 is also used for the settings intent below; the two PendingIntents
            // stay distinct because their intents name different components.
            PendingIntent appPendingIntent = PendingIntent.getActivity(context, 0, intentClick, PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.rl, appPendingIntent);
            remoteViews.setOnClickPendingIntent(R.id.weatherMain, appPendingIntent);
            Intent settingsIntent = new Intent(context, MainActivity.class);
            PendingIntent settingsPendingIntent = PendingIntent.getActivity(context, 0, settingsIntent, PendingIntent.FLAG_IMMUTABLE);


            Intent intent = new Intent(context, this.getClass());
            intent.setAction("OpenClock");

            // FLAG_UPDATE_CURRENT keeps a single broadcast PendingIntent for this provider and
            // refreshes it on each pass. A tap on the clock arrives in onReceive with action
            // "OpenClock".
            PendingIntent pendingIntent0 = PendingIntent.getBroadcast(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(R.id.clock, pendingIntent0);
            SharedPreferences prefs2 = PreferenceManager.getDefaultSharedPreferences(context);
            // An empty "lastToday" means no weather record is stored. MainActivity opens instead,
            // and the method returns at the first id, so later ids and scheduleNextUpdate are
            // skipped.
            if (prefs2.getString("lastToday", "").equals("")) {
                try {
                    settingsPendingIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                return;
            }
            WeatherRecord last = loadRecord(context, prefs2.getString("lastToday", ""));
            DateFormat.getTimeInstance(DateFormat.SHORT);
            String dateFormat = prefs2.getString("dateFormat", "E dd.MM.yyyy - HH:mm");
            if ("custom".equals(dateFormat)) {
                dateFormat = prefs2.getString("dateFormatCustom", "E dd.MM.yyyy - HH:mm");
            }

            String dateString;
            try {
                // Keeps the text before " -". With the default "E dd.MM.yyyy - HH:mm",
                // indexOf("-") is 13, so substring(0, 12) yields "E dd.MM.yyyy". A pattern with no
                // "-", or with "-" at index 0, gives a negative end index and throws, which falls
                // back to the long date.
                dateString = dateFormat.substring(0, dateFormat.indexOf("-") - 1);
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat(dateString);
                    dateString = sdf.format(new Date());
                } catch (IllegalArgumentException e) {
                    // This text is 20 characters long, so an invalid pattern always triggers the
                    // extra padding below.
                    dateString = "Error in data format";
                }
            } catch (StringIndexOutOfBoundsException e) {
                dateString = DateFormat.getDateInstance(DateFormat.LONG).format(new Date());
            }
            remoteViews.setTextViewText(R.id.cityName, last.cityName + ", " + last.country);
            remoteViews.setTextViewText(2131362827, last.cityName);
            remoteViews.setTextViewText(R.id.weatherMain, last.weatherMain);
            remoteViews.setTextViewText(R.id.weatherDescription, last.weatherDescription);

            Bitmap weatherIconBitmap = WeatherProvider.drawWeatherIcon(-1, context, last.iconGlyph);
            remoteViews.setImageViewBitmap(R.id.weather_icons, weatherIconBitmap);

            // Beyond 19 characters the icon gets 40 pixels of left padding. The default pattern
            // with a three-letter day name formats to 14 characters and gets none.
            if (dateString.length() > 19) {
                remoteViews.setViewPadding(R.id.weather_icons, 40, 0, 0, 0);
            }
            gm.updateAppWidget(appWidgetId, remoteViews);
        }
        // Runs once after the loop over all ids, not once per id.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // A new VIEW intent gets NEW_TASK, the dynact URI and the trampoline class, and is then
        // started. If that activity is not installed, nothing happens.
        if ("OpenClock".equals(action)) {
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
