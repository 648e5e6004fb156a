/*
 * Exercises the weather fetch against a WeatherServer started for each test: MainActivity's fetch
 * and display, the error codes AlarmReceiver.fetch returns, the repeating refresh alarm and the
 * notification fed by the latest fetch. setUp points the app's base URL and key at the server and
 * places the device at 52.51, 13.39; tearDown stops the server. Results are cached in the default
 * preferences under lastToday, which most assertions read. placeDevice and await are static so
 * that StartApp reuses them.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;
import weatherstub.WeatherServer;

/** J2 current weather, J4 scheduled refresh, J5 the notification, through the weather stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobsTest {

    private WeatherServer server;
    private Application app;
    private SharedPreferences settings;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        settings = PreferenceManager.getDefaultSharedPreferences(app);
        server = new WeatherServer("stubs/weatherstub/observations.csv");
        // start(0) returns the base URL the app then fetches from; the key is the one the
        // successful tests use.
        settings.edit().putString(AlarmReceiver.BASE_URL_KEY, server.start(0)).putString("apiKey", "test-key-0001").commit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        placeDevice(52.51, 13.39);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    static void placeDevice(double lat, double lon) {
        // Only the network provider's last known location is set, and the tests show the fetch
        // reads it from there.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        LocationManager manager = (LocationManager) ApplicationProvider.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
    }

    /** Runs the main looper until the condition holds (the fetch runs on its own thread). */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 200 × 25 ms = 5 s, idling the main looper each pass so results posted back from
        // the fetch thread get delivered.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with "timed out" if the condition never held within the wait.
        assertTrue("timed out", done.getAsBoolean());
    }

    @Test
    public void mainActivityFetchesCachesAndShowsTheWeather() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = main.findViewById(R.id.status);
        // An empty status text marks the end of a successful fetch.
        await(() -> status.getText().length() == 0);
        assertTrue(settings.getString("lastToday", "").contains("\"name\":\"Berlin\""));
        assertEquals("Berlin, DE", ((TextView) main.findViewById(R.id.city)).getText().toString());
        // The observation for this place gives 20 with a degree sign.
        assertEquals("20\u00b0", ((TextView) main.findViewById(R.id.temperature)).getText().toString());
        assertFalse(((TextView) main.findViewById(R.id.condition)).getText().toString().isEmpty());
    }

    @Test
    public void mainActivitySaysWhenThereIsNoKey() throws Exception {
        settings.edit().remove("apiKey").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView status = main.findViewById(R.id.status);
        await(() -> status.getText().toString().equals(app.getString(R.string.error_no_key)));
        assertFalse(settings.contains("lastToday"));
    }

    @Test
    public void fetchErrorsSayWhatWentWrongAndStoreNothing() {
        settings.edit().putString("apiKey", "unknown-key").commit();
        // fetch returns a string resource id for each failure and 0 on success; an unknown key
        // gives error_bad_key.
        assertEquals(R.string.error_bad_key, AlarmReceiver.fetch(app));
        settings.edit().putString("apiKey", "test-key-0001").commit();
        placeDevice(-33.9, 18.4);
        // A place the server has no observation for gives error_no_place.
        assertEquals(R.string.error_no_place, AlarmReceiver.fetch(app));
        // Clearing the last known location gives error_no_location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, null);
        assertEquals(R.string.error_no_location, AlarmReceiver.fetch(app));
        placeDevice(52.51, 13.39);
        server.stop();
        // With the server stopped nothing answers, giving error_no_answer; none of these failures
        // writes lastToday.
        assertEquals(R.string.error_no_answer, AlarmReceiver.fetch(app));
        assertFalse(settings.contains("lastToday"));
    }

    @Test
    public void alarmFollowsRefreshIntervalAndRefreshesTheCache() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        settings.edit().putString("refreshInterval", "30").commit();
        AlarmReceiver.schedule(app);
        // 30 minutes gives an interval of 1800000 ms; "0" below cancels the alarm, leaving none
        // scheduled.
        assertEquals(30 * 60 * 1000L, alarms.peekNextScheduledAlarm().interval);
        settings.edit().putString("refreshInterval", "0").commit();
        AlarmReceiver.schedule(app);
        assertEquals(null, alarms.peekNextScheduledAlarm());

        // A broadcast sent straight to AlarmReceiver runs the same refresh an alarm would and
        // fills the cache.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        await(() -> settings.contains("lastToday"));
        assertTrue(settings.getString("lastToday", "").contains("Berlin"));
    }

    @Test
    public void notificationShowsTheLatestFetch() throws Exception {
        assertEquals(0, AlarmReceiver.fetch(app));
        // With the notification option off, a successful fetch starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        settings.edit().putBoolean(app.getString(R.string.useNotificationAsAlarmPref), true).commit();
        // Each row holds latitude, longitude, expected notification title and the expected start
        // of its text.
        String[][] places = {{"52.51", "13.39", "Berlin, DE", "20\u00b0"}, {"51.50", "-0.12", "London, GB", "10\u00b0"}};
        for (String[] place : places) {
            placeDevice(Double.parseDouble(place[0]), Double.parseDouble(place[1]));
            assertEquals(0, AlarmReceiver.fetch(app));
            // Each successful fetch starts the service once; running its start command yields the
            // foreground notification, titled with the city and beginning with the temperature.
            Intent started = shadowOf(app).getNextStartedService();
            assertEquals(TwelveNotificationService.class.getName(), started.getComponent().getClassName());
            TwelveNotificationService service = Robolectric.buildService(TwelveNotificationService.class, started).create().startCommand(0, 1).get();
            Notification notification = shadowOf(service).getLastForegroundNotification();
            assertEquals(place[2], notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertTrue(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString().startsWith(place[3]));
        }
    }
}
