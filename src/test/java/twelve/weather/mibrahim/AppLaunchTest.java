/*
 * Drives the launch screens through their lifecycle with Robolectric: Intro forwards to
 * MainActivity and finishes, starts the notification service only when the preference is on and
 * FOREGROUND_SERVICE is granted, and ImportantInfo closes on its OK button.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLaunchTest {

    @Test
    public void introHandsOffToMainActivityAndFinishes() {
        // setup runs create, start and resume, by which point Intro has already started
        // MainActivity and asked to finish.
        Intro intro = Robolectric.buildActivity(Intro.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void introStartsTheNotificationOnlyWithTheSettingAndThePermission() {
        android.app.Application app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        // Turns on the notification setting in the default preferences under the key named by the
        // string resource.
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.useNotificationAsAlarmPref), true).commit();
        // While denied, the first launch starts no service; after granting, a second launch starts
        // TwelveNotificationService, so both conditions are needed.
        shadowOf(app).denyPermissions(android.Manifest.permission.FOREGROUND_SERVICE);
        Robolectric.buildActivity(Intro.class).setup();
        assertEquals(null, shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions(android.Manifest.permission.FOREGROUND_SERVICE);
        Robolectric.buildActivity(Intro.class).setup();
        assertEquals(twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void importantInfoOkButtonClosesTheScreen() {
        ImportantInfo info = Robolectric.buildActivity(ImportantInfo.class).setup().get();
        info.findViewById(R.id.ok_button).performClick();
        assertTrue(info.isFinishing());
    }
}
