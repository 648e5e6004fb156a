/*
 * Drives the TwelvePreferences settings activity under Robolectric and checks what each setting
 * change causes. It covers the key stored by Apply and the hand-off to MainActivity, the widget
 * unit written to the separate "prefs" file, the refresh alarm's interval and the custom date
 * field's enabled state. It also covers permission refusals unchecking their options, the
 * notification service starting and stopping, and a theme change restarting the screen. Most
 * changes are committed straight to the default SharedPreferences, so the assertions show the
 * screen reacting to preference changes without any click.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.CheckBoxPreference;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.settings.AnalogSettingsSheet;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;

/** J3: the settings screen and what each change does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private Application app;
    private SharedPreferences settings;
    private TwelvePreferences screen;

    /**
     * setup() takes the activity through its whole start-up lifecycle, so whatever the screen
     * registers there is in place before a test changes a value.
     */
    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        settings = PreferenceManager.getDefaultSharedPreferences(app);
        screen = Robolectric.buildActivity(TwelvePreferences.class).setup().get();
    }

    @Test
    public void applyStoresTheKeyAndOpensMainActivity() {
        // The cast only types the lookup; the assertion checks that the settings layout carries
        // its own toolbar.
        assertNotNull((Toolbar) screen.findViewById(R.id.settings_toolbar));
        EditText key = screen.findViewById(R.id.editKey);
        key.setText("test-key-0001");
        // Apply with text stores it under "apiKey" and starts MainActivity with a "saved_state"
        // bundle; getNextStartedActivity takes that intent off the shadow's queue.
        screen.findViewById(R.id.apply).performClick();
        assertEquals("test-key-0001", settings.getString("apiKey", null));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getBundleExtra("saved_state"));

        // Apply with an empty key removes the entry instead of storing an empty string, so
        // contains() turns false.
        key.setText("");
        screen.findViewById(R.id.apply).performClick();
        assertFalse(settings.contains("apiKey"));
    }

    @Test
    public void unitChangesWriteTheWidgetUnitAndSummary() {
        ((android.preference.ListPreference) screen.findPreference("unit")).setValue("\u02da");
        // The unit goes into the separate "prefs" file the widgets read, not the default
        // preferences: the value set above becomes suffix "F" and summary "Fahrenheit".
        SharedPreferences widgetPrefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        assertEquals("F", widgetPrefs.getString("suffix_text", null));
        assertEquals("Fahrenheit", screen.findPreference("unit").getSummary().toString());
        // The analog screen's unit sheet shows the unit chosen here.
        StockAnalogConfigureActivity analog = Robolectric.buildActivity(StockAnalogConfigureActivity.class).setup().get();
        // Opening the sheet commits a fragment transaction that only runs once the main looper is
        // idled; the sheet is then the last fragment in the manager.
        analog.findViewById(R.id.open_analog_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> sheets = analog.getSupportFragmentManager().getFragments();
        // The analog sheet reads the unit from the shared file, so its Fahrenheit button starts
        // checked.
        assertTrue(((AnalogSettingsSheet) sheets.get(sheets.size() - 1)).fahrenheitButton.isChecked());
        ((android.preference.ListPreference) screen.findPreference("unit")).setValue("\u00b0");
        // Setting the other value rewrites the suffix to "C", so the mapping works in both
        // directions.
        assertEquals("C", widgetPrefs.getString("suffix_text", null));
    }

    @Test
    public void refreshDateAndCustomDateChanges() {
        settings.edit().putString("refreshInterval", "15").commit();
        // refreshInterval is in minutes: "15" gives a repeating alarm of 15 × 60 × 1000 = 900000
        // ms, set as soon as the value is committed.
        assertEquals(15 * 60 * 1000L, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().interval);
        settings.edit().putString("dateFormat", "custom").commit();
        // Choosing "custom" enables the custom field, and its summary then shows the pattern
        // stored in it.
        assertTrue(screen.findPreference("dateFormatCustom").isEnabled());
        settings.edit().putString("dateFormatCustom", "d MMM - HH:mm").commit();
        assertEquals("d MMM - HH:mm", screen.findPreference("dateFormatCustom").getSummary().toString());
        // Reopened with "custom", the field can still be edited.
        assertTrue(Robolectric.buildActivity(TwelvePreferences.class).setup().get().findPreference("dateFormatCustom").isEnabled());
        // Any preset pattern disables the custom field again on the already open screen.
        settings.edit().putString("dateFormat", "E dd.MM.yyyy - HH:mm").commit();
        assertFalse(screen.findPreference("dateFormatCustom").isEnabled());
    }

    @Test
    public void refusedLocationPermissionUnchecksTheOption() {
        // With fine location denied, checking the option asks for it with request code 1, and a
        // denied result passed to onRequestPermissionsResult unchecks the box.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ((CheckBoxPreference) screen.findPreference("updateLocationAutomatically")).setChecked(true);
        assertEquals(1, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(((CheckBoxPreference) screen.findPreference("updateLocationAutomatically")).isChecked());
    }

    @Test
    public void notificationOptionStartsAndStopsTheService() {
        // With the permission granted, checking the option starts TwelveNotificationService and
        // unchecking it stops it; the preference key comes from a string resource.
        shadowOf(app).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
        ((CheckBoxPreference) screen.findPreference(app.getString(R.string.foregroundService))).setChecked(true);
        assertEquals(TwelveNotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        ((CheckBoxPreference) screen.findPreference(app.getString(R.string.foregroundService))).setChecked(false);
        assertEquals(TwelveNotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // Once the permission is denied, checking the option asks with request code 2 instead,
        // keeping it apart from the location flow, and a denied result unchecks it.
        shadowOf(app).denyPermissions(Manifest.permission.FOREGROUND_SERVICE);
        ((CheckBoxPreference) screen.findPreference(app.getString(R.string.foregroundService))).setChecked(true);
        assertEquals(2, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(2, new String[]{Manifest.permission.FOREGROUND_SERVICE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(((CheckBoxPreference) screen.findPreference(app.getString(R.string.foregroundService))).isChecked());
    }

    @Test
    public void themeChangeRestartsTheScreen() {
        // A theme change finishes this screen and starts a new TwelvePreferences, so the theme is
        // applied when the new one is created.
        settings.edit().putString("theme", "dark").commit();
        assertTrue(screen.isFinishing());
        assertEquals(TwelvePreferences.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
