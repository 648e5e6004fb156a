/*
 * Widget provider that redraws each requested widget from the forecast cached under "lastToday" in
 * the default preferences. It tints two views with fixed colours and sends taps to an activity
 * named by the "prefs" preferences, with fixed fallbacks. When nothing is cached, it opens
 * MainActivity instead of drawing. onReceive also handles the "OpenClock" action by starting a
 * fixed activity.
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

import app.weather2.WeatherProvider;

import app.weather.WeatherRecord;

public class CatPurple extends AbstractWidgetProvider
{

    /**
     * For each id this wires the clicks and shows the cached forecast. With nothing cached it
     * opens MainActivity and returns immediately, so scheduleNextUpdate is skipped and the later ids
     * are not redrawn.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appwidgetmanager, int ai[])
    {
        // The index increases only when a widget is drawn; the no-cache path leaves the method,
        // and an empty array goes straight on to scheduleNextUpdate.
        int i = ai.length;
        int j = 0;
        while(j < i)
        {
            int i2 = ai[j];
            RemoteViews remoteviews = new RemoteViews(context.getPackageName(), R.layout.cat_purple);
            // Read for each id in turn, so every widget gets the same tap target.
            SharedPreferences sharedpreferences = PrefsHelper.getPrefs(context, twelve.weather.mibrahim.AlarmReceiver.class, "prefs", Context.MODE_PRIVATE);
            PendingIntent pendingintent;
            String s = sharedpreferences.getString("activity_name", null);
            // Without "activity_name", resolveClassName produces the class from the URI, the
            // intent, the "class_name" key and its default. With it, "class_name" is read directly
            // and setDataAndClassName sets both the data and the component. Both branches share
            // the package fallback.
            if(s == null)
            {
                Intent intent = IntentFactory.create("android.intent.action.VIEW", 0x10000000);
                String s2 = PrefsHelper.resolveClassName("dynact://velour/weather/ProxyActivity", intent, sharedpreferences, "class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String s3 = sharedpreferences.getString("package_name", "com.google.android.googlequicksearchbox");
                intent.setClassName(s3, s2);
                // Every id uses request code 0, so matching intents map to one shared
                // PendingIntent.
                pendingintent = PendingIntent.getActivity(context, 0, intent, 0x4000000);
            } else
            {
                String s1 = sharedpreferences.getString("class_name", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                String s4 = sharedpreferences.getString("package_name", "com.google.android.googlequicksearchbox");
                Intent intent1 = PrefsHelper.createIntent(0x10000000);
                PrefsHelper.setDataAndClassName("dynact://velour/weather/ProxyActivity", intent1, s4, s1);
                pendingintent = PendingIntent.getActivity(context, 0, intent1, 0x4000000);
            }
            // A single tap target serves three views, including the header.
            remoteviews.setOnClickPendingIntent(2131362034, pendingintent);
            remoteviews.setOnClickPendingIntent(R.id.header_icon, pendingintent);
            // Constructed on every pass, but sent only on the no-cache path.
            PendingIntent pendingintent1 = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0x4000000);
            remoteviews.setOnClickPendingIntent(2131361956, pendingintent);
            SharedPreferences sharedpreferences1 = PreferenceManager.getDefaultSharedPreferences(context);
            // An absent key reads as the empty default and so takes the no-cache path, just as a
            // stored empty value does.
            if(!sharedpreferences1.getString("lastToday", "").equals(""))
            {
                String s5 = sharedpreferences1.getString("lastToday", "");
                WeatherRecord weatherrecord = AbstractWidgetProvider.loadRecord(context, s5);
                // Joins city and country with a comma, e.g. "Lyon" and "FR" give "Lyon, FR".
                remoteviews.setTextViewText(2131362340, (new StringBuilder()).append(weatherrecord.cityName).append(", ").append(weatherrecord.country).toString());
                // Appending "" yields a String, so a null weatherMain is displayed as "null".
                remoteviews.setTextViewText(R.id.header_icon, (new StringBuilder()).append(weatherrecord.weatherMain).append("").toString());
                remoteviews.setTextViewText(2131362044, weatherrecord.weatherDescription);
                Bitmap bitmap = WeatherProvider.drawWeatherIcon(-1, context, weatherrecord.iconGlyph);
                // The bitmap is set before the tint here; the filter belongs to the view, so the
                // order does not change what is shown.
                remoteviews.setImageViewBitmap(R.id.title_view, bitmap);
                // parseColor gives an opaque colour from the six-digit hex; setInt calls
                // setColorFilter by name on the view when the host applies the views.
                int k = Color.parseColor("#e7d8fc");
                remoteviews.setInt(2131362011, "setColorFilter", k);
                int l = Color.parseColor("#843af1");
                remoteviews.setInt(R.id.title_view, "setColorFilter", l);
                // Applies the views to this id only, then moves to the next id.
                appwidgetmanager.updateAppWidget(i2, remoteviews);
                j++;
                continue;
            }
            // No cached forecast yet: open the main activity instead.
            try
            {
                // send() throws CanceledException only for a cancelled PendingIntent; the error is
                // logged, and the method returns regardless.
                pendingintent1.send();
            }
            catch(android.app.PendingIntent.CanceledException canceledexception)
            {
                canceledexception.printStackTrace();
            }
            return;
        }
        // Reached only when all ids had cached data, or when the array was empty.
        scheduleNextUpdate(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // The base class sees each broadcast first, including "OpenClock".
        super.onReceive(context, intent);
        // Putting the constant first means a null action just does nothing.
        if("OpenClock".equals(intent.getAction()))
            try
            {
                // Unlike onUpdate, this fixed target ignores the "prefs" settings; the received
                // intent is overwritten.
                intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(0x10000000);
                intent.setData(Uri.parse("dynact://velour/weather/ProxyActivity"));
                intent.setClassName("com.google.android.googlequicksearchbox", "com.google.android.apps.gsa.velour.DynamicActivityTrampoline");
                // A missing target raises ActivityNotFoundException, which is caught, leaving the
                // tap with no effect.
                context.startActivity(intent);
                return;
            }
            catch(ActivityNotFoundException activitynotfoundexception) { }
    }

    public CatPurple()
    {
    }
}
