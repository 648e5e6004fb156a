/*
 * Dark-themed widget provider that, for each id, inflates cat_dark, wires the temperature and
 * weather views to a launch intent built from the AlarmReceiver-scoped "prefs" store, and fills
 * them from the "lastToday" record. It then tints the dark background and pushes the views.
 * Without a record it sends an intent for MainActivity and stops updating. An "OpenClock"
 * broadcast launches a fixed view intent directly from onReceive.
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

import app.weather.WeatherRecord;

import app.weather2.WeatherProvider;

public class CatDark extends AbstractWidgetProvider {


    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.cat_dark);
            SharedPreferences sharedPref = PrefsHelper.getPrefs(context, AlarmReceiver.class, "prefs", Context.MODE_PRIVATE);
            PendingIntent pendingIntent;

            // The branch depends only on whether "activity_name" is stored. Both branches fall
            // back to the same fixed package when "package_name" is missing.
            if (sharedPref.getString("activity_name",null ) == null) {
                Intent intent = IntentFactory.create("android.intent.action.VIEW", Intent.FLAG_ACTIVITY_NEW_TASK);
                String cls = PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", intent, sharedPref, "class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String pkg = sharedPref.getString("package_name", "com.google.android.googlequicksearchbox");
                intent.setClassName(pkg, cls);
                pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);


            }else{
                String getActivityName = sharedPref.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String getPackageName = sharedPref.getString("package_name", "com.google.android.googlequicksearchbox");

                Intent launchIntent = PrefsHelper.createIntent(Intent.FLAG_ACTIVITY_NEW_TASK);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", launchIntent, getPackageName, getActivityName);
                // Mutability must be declared for apps targeting Android 12 or later, hence
                // FLAG_IMMUTABLE on each PendingIntent here.
                pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);
            }

            views.setOnClickPendingIntent(R.id.temp, pendingIntent);
            views.setOnClickPendingIntent(R.id.weat, pendingIntent);

            Intent event = new Intent(context, MainActivity.class);
            // Used only in the no-record branch, which sends it.
            PendingIntent pending = PendingIntent.getActivity(context, 0, event, PendingIntent.FLAG_IMMUTABLE);

            views.setOnClickPendingIntent(R.id.cal, pendingIntent);

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

            // With an empty default, a missing key and an empty stored value are treated alike as
            // no data.
            if(!prefs.getString("lastToday","").equals(""))
            {
              WeatherRecord record = loadRecord(context, prefs.getString("lastToday",""));

                // For example, city Oslo with country NO yields "Oslo, NO".
                views.setTextViewText(R.id.cit,record.cityName + ", " + record.country);
                views.setTextViewText(R.id.weat,record.weatherMain + "");
                views.setTextViewText(R.id.date, record.weatherDescription);
                views.setImageViewBitmap(R.id.wicon, WeatherProvider.drawWeatherIcon(Color.WHITE, context, record.iconGlyph));
                // "#383C47" parses to the opaque 0xFF383C47. Only background_dark is tinted here,
                // so the icon keeps its white drawing.
                views.setInt(R.id.background_dark, "setColorFilter", Color.parseColor("#383C47"));
                // The widget is updated only when a record exists, so an id without data keeps
                // whatever it last showed.
                appWidgetManager.updateAppWidget(appWidgetId, views);
            }else {
                // No stored weather yet: open the app so it can fetch data
                try {
                    pending.send();
                } catch (PendingIntent.CanceledException e) {
                    e.printStackTrace();
                }
                // Exits the whole method, so any ids after this one are skipped and no next update
                // is scheduled.
                return;
            }
        }

        // Runs only when the loop finishes, meaning every id had data or no ids were passed.
        scheduleNextUpdate(context);
    }


   @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if ("OpenClock".equals(action))
            try {
                // The received intent is replaced once its action is known, because only the
                // action is read from it.
                intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                // Starting an activity from a receiver context requires FLAG_ACTIVITY_NEW_TASK,
                // which is added above.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e2) {
                // Target activity is not available; nothing to open
            }


    }
}
