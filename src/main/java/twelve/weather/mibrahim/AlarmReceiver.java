/*
 * Keeps the cached weather fresh and does the fetching itself. schedule reads the refreshInterval
 * setting and sets or cancels a repeating alarm whose broadcast lands in onReceive. onReceive runs
 * fetch on a worker thread, kept alive by goAsync. fetch builds the request from the apiKey,
 * language and base-URL settings and the last network location, then stores the JSON answer under
 * lastToday. It then starts the notification service and has the widgets redraw. All shared state
 * lives in the default shared preferences, which MainActivity and the notification service read
 * back.
 */
package twelve.weather.mibrahim;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import app.weather2.WeatherProvider;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Refreshes the cached weather on the alarm that schedule() sets from the refreshInterval
 * setting. fetch() is the one routine that gets the weather, for MainActivity too.
 */
public class AlarmReceiver extends BroadcastReceiver {

    /** The weather service's base URL: a setting, so that a run can point it elsewhere. */
    public static final String BASE_URL_KEY = "weatherServiceUrl";
    public static final String DEFAULT_BASE_URL = "https://api.openweathermap.org/data/2.5/";

    /** Sets, or for "0" (never) cancels, the inexact repeating refresh alarm. */
    public static void schedule(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        // The interval is stored in minutes as a string, and "0" means never; a value that is not
        // a whole number makes parseLong throw here.
        long minutes = Long.parseLong(settings.getString("refreshInterval", "60"));
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The same request code and target each call make this PendingIntent match the one armed
        // last time, which is what lets cancel below find and drop the old alarm.
        PendingIntent refresh = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Cancelling first means a changed interval replaces the earlier alarm instead of adding a
        // second one beside it.
        alarms.cancel(refresh);
        if (minutes > 0) {
            // Example: the default 60 gives 60 × 60 × 1000 = 3,600,000 ms, and the first run comes
            // one interval from now, not at once.
            long interval = minutes * 60 * 1000;
            // RTC does not wake a sleeping device, and the inexact variant lets the system shift
            // and batch deliveries.
            alarms.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval, refresh);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The network call cannot run on the main thread, and goAsync keeps the broadcast alive
        // after onReceive returns until finish is called.
        PendingResult pending = goAsync();
        // The application context outlives this receiver call, so the worker thread uses it
        // instead of the receiver's context.
        Context app = context.getApplicationContext();
        new Thread(() -> {
            fetch(app);
            // finish runs once fetch has returned, whatever code it returned; that code is dropped
            // here.
            pending.finish();
        }).start();
    }

    /**
     * Gets the current weather for the last known network location with the apiKey setting,
     * stores it under lastToday, has the weather notification (when on) and every placed
     * widget redraw. Runs off the main thread.
     * Returns 0 on success, else the id of the message that says what went wrong; then
     * nothing is stored.
     */
    public static int fetch(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String key = settings.getString("apiKey", "");
        if (key.isEmpty()) {
            // Without a key the method returns before any location or network work.
            return R.string.error_no_key;
        }
        Location location;
        try {
            // A missing location permission throws SecurityException, which counts the same as
            // having no last known location.
            location = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                    .getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            location = null;
        }
        if (location == null) {
            return R.string.error_no_location;
        }
        // The language setting's key comes from a string resource, and WeatherProvider's locale
        // code is the default.
        String language = settings.getString(context.getString(R.string.list_pref_key), WeatherProvider.getLocaleCode());
        try {
            // Locale.ROOT keeps the decimal point a '.', and %.4f rounds, so 51.50735 becomes
            // 51.5074. The base URL must end in '/' because "weather" is appended directly, as
            // with the default.
            URL url = new URL(String.format(Locale.ROOT, "%sweather?lat=%.4f&lon=%.4f&appid=%s&lang=%s",
                    settings.getString(BASE_URL_KEY, DEFAULT_BASE_URL), location.getLatitude(), location.getLongitude(), key, language));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // getResponseCode sends the request and waits for the answer, within the 15-second
            // connect and read timeouts set above.
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                return R.string.error_bad_key;
            }
            if (status == HttpURLConnection.HTTP_NOT_FOUND) {
                return R.string.error_no_place;
            }
            if (status != HttpURLConnection.HTTP_OK) {
                return R.string.error_no_answer;
            }
            String json = read(connection.getInputStream());
            // commit writes synchronously, so the notification service and the widgets started
            // below already read the new record.
            settings.edit().putString("lastToday", json).putLong("lastUpdate", System.currentTimeMillis()).commit();
        } catch (IOException e) {
            // A malformed base-URL setting also ends up here, because MalformedURLException is an
            // IOException.
            return R.string.error_no_answer;
        }
        if (settings.getBoolean(context.getString(R.string.useNotificationAsAlarmPref), false)) {
            TwelveNotificationService.start(context);
        }
        redrawWidgets(context);
        return 0;
    }

    /** Sends APPWIDGET_UPDATE to each of this app's placed widgets. */
    public static void redrawWidgets(Context context) {
        // Finds every receiver in this package that handles APPWIDGET_UPDATE and sends each one an
        // explicit broadcast carrying its placed widget ids. Providers with no placed widgets are
        // skipped.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(update, 0)) {
            ComponentName provider = new ComponentName(receiver.activityInfo.packageName, receiver.activityInfo.name);
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids.length == 0) continue;
            context.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids));
        }
    }

    /**
     * Closes the stream through try-with-resources. The loop stops once read returns -1 at the
     * end.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // Decoding happens only after all the bytes are collected, so a UTF-8 character split
            // across two 4096-byte reads still comes out whole.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
