/*
 * Entry activity that shows nothing itself: it may start TwelveNotificationService, then opens
 * MainActivity and finishes.
 */
package twelve.weather.mibrahim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.core.content.ContextCompat;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;

public class Intro extends Activity {
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean can_start_service = true;
        /* Prohibit starting foreground service for android 9 or up if permission is not accepted. */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the FOREGROUND_SERVICE permission is checked. Without it the service is
            // not started, but MainActivity still opens.
            if (ContextCompat.checkSelfPermission(Intro.this, android.Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED) can_start_service = false;
        }
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Intro.this);
        // The service starts only when the preference named by useNotificationAsAlarmPref is true
        // (it defaults to false) and the permission check passed.
        if (prefs != null && prefs.getBoolean(getString(R.string.useNotificationAsAlarmPref), false) && can_start_service) {
            TwelveNotificationService.start(Intro.this);
        }
        startActivity(new Intent(Intro.this, MainActivity.class));
        // Finishing removes Intro from the back stack, so Back from MainActivity does not return
        // here.
        finish();
    }
}
