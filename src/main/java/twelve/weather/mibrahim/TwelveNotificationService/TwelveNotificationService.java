/*
 * Foreground service that shows an ongoing notification built from the cached lastToday record, or
 * a fetching message when nothing is cached. AlarmReceiver.fetch calls start after each successful
 * fetch, and each start rebuilds the notification in place. Tapping the notification opens
 * MainActivity.
 */
package twelve.weather.mibrahim.TwelveNotificationService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.settings.AbstractWidgetProvider;
import app.weather.WeatherRecord;

import twelve.weather.mibrahim.MainActivity;
import twelve.weather.mibrahim.R;

/** Foreground service whose notification shows the cached city, temperature and condition. */
public class TwelveNotificationService extends Service {

    /**
     * The channel id, used both to create the channel and to build the notification on Android 8
     * (O) and later.
     */
    static final String CHANNEL = "weather";
    /**
     * Because the id is the same on every start, later starts replace the notification instead of
     * adding another.
     */
    static final int NOTIFICATION_ID = 12;

    public static void start(Context context) {
        Intent intent = new Intent(context, TwelveNotificationService.class);
        // From Android 8 (O) a service started this way must call startForeground soon after,
        // which onStartCommand does on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so every start can call
            // this. Low importance means no sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, getString(R.string.notification_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL);
        } else {
            builder = new Notification.Builder(this);
        }
        String json = PreferenceManager.getDefaultSharedPreferences(this).getString("lastToday", "");
        // With nothing cached yet, the app name and the fetching message stand in.
        if (json.isEmpty()) {
            builder.setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.fetching));
        } else {
            WeatherRecord record = AbstractWidgetProvider.loadRecord(this, json);
            builder.setContentTitle(record.cityName + ", " + record.country)
                    .setContentText(record.weatherMain + "  " + record.weatherDescription);
        }
        // Ongoing, so the user cannot swipe it away. The content intent is immutable and opens
        // MainActivity.
        builder.setSmallIcon(R.drawable.owm_64_800).setOngoing(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_IMMUTABLE));
        startForeground(NOTIFICATION_ID, builder.build());
        // START_STICKY has the system recreate the service after it is killed; the intent is
        // unused, so a null intent on restart does no harm.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only works through start.
        return null;
    }
}
