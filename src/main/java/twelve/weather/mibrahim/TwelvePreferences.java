/*
 * A settings screen built on the framework PreferenceActivity: it loads the preference XML, puts a
 * toolbar above the list and lets the user type and apply an API key. While the screen is resumed,
 * it listens for shared preference changes and handles each key. A theme change restarts the
 * screen, list choices update their summaries, the date format toggles the custom pattern field
 * and the refresh interval reschedules the alarm. The location and foreground service options ask
 * for permission when needed. Permission answers return through onRequestPermissionsResult under
 * code 1 for location and 2 for the foreground service, and they either go ahead or uncheck the
 * matching checkbox.
 */
package twelve.weather.mibrahim;

import androidx.core.content.ContextCompat;

import app.settings.EmptyLocationListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;

import app.alert.ActionClickListener;

import app.permission.PermissionRequester;

import java.util.Date;

import twelve.weather.mibrahim.TwelveNotificationService.TwelveNotificationService;

public class TwelvePreferences extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    public TwelvePreferences() {
        new Date(1452805200000L);
    }

    /**
     * Opens the key sign-up page through an ACTION_VIEW intent, so the browser or another handler
     * for the link shows it.
     */
    public void getYourWeather(View view) {

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://home.openweathermap.org/api_keys"));
        startActivity(browserIntent);
    }

    public void onApplyClick(View view) {

        EditText key = findViewById(R.id.editKey);
        MaterialButton apply = findViewById(R.id.apply);

        SharedPreferences p = getPreferenceScreen().getSharedPreferences();
        // The listener is registered while the screen is resumed, so this write reaches the
        // "apiKey" case of onSharedPreferenceChanged, which deletes the entry again if the typed
        // text was empty.
        p.edit().putString("apiKey", key.getText().toString()).apply();
        // "the_new_key" is read back only by onCreate to refill the field, so the typed text
        // survives there even when "apiKey" was removed for being empty.
        p.edit().putString("the_new_key", key.getText().toString()).apply();

        Bundle save = new Bundle();
        // The screen's current state is written into a bundle and passed to MainActivity under the
        // "saved_state" extra.
        this.onSaveInstanceState(save);
        Intent i = new Intent(this, MainActivity.class);
        Intent main = new Intent(this, TwelvePreferences.class);
        i.putExtra("saved_state", save);
        // With CLEAR_TOP, if MainActivity is already in the task, the activities above it, this
        // one included, are finished instead of a second copy being stacked on top.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The framework's preference list sits three parents below a LinearLayout, and inserting
        // at index 0 of that layout puts the toolbar above the list; if the third parent is not a
        // LinearLayout, the cast throws.
        LinearLayout root = (LinearLayout) findViewById(android.R.id.list).getParent().getParent().getParent();
        root.addView(LayoutInflater.from(this).inflate(R.layout.layout_toolbar, root, false), 0); // insert at top

        Toolbar bar = findViewById(R.id.settings_toolbar);
        bar.setNavigationOnClickListener(new ActionClickListener(26, this));

        addPreferencesFromResource(R.xml.preferences);
        // The custom pattern field is enabled only while dateFormat equals "custom". The
        // "dateFormat" case below repeats this check so that the field keeps in step when the
        // choice changes.
        findPreference("dateFormatCustom").setEnabled("custom".equals(getPreferenceScreen().getSharedPreferences().getString("dateFormat", "")));

        EditText apiKey = findViewById(R.id.editKey);
        MaterialButton apply = findViewById(R.id.apply);

        // The field is refilled from "the_new_key", which is what onApplyClick stores, and it
        // stays empty if no key was ever applied.
        apiKey.setText(getPreferenceScreen().getSharedPreferences().getString("the_new_key", ""));

    }


    @Override
    public final void onResume() {
        super.onResume();
        // This is paired with the unregister call in onPause, so changes are handled only while
        // the screen is in front.
        getPreferenceScreen().getSharedPreferences()
                .registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Acts only when the checkbox has just been turned on. Without the fine location permission,
     * it returns without asking if the system advises showing a rationale; otherwise it asks under
     * request code 1. With the permission already granted, it goes straight to a network location
     * request.
     */
    private void updateLocation(SharedPreferences prefs, String key) {
        if (prefs.getBoolean(key, false)) {
            System.out.println("Calling request location permission");
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                if (PermissionRequester.shouldShowRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    return;
                }

                PermissionRequester.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 1);
            } else {
                this.requestNetworkLocation();
            }
        }

    }

    // Registers and immediately removes a listener so the network provider refreshes its last location
    public final void requestNetworkLocation() {
        LocationManager locationManager = (LocationManager) this.getSystemService("location");
        // Without location permission, requestLocationUpdates throws a SecurityException, which is
        // caught here so the method does nothing.
        try {
            EmptyLocationListener listener = new EmptyLocationListener();
            // A zero minimum time and distance asks for an update as soon as one is available.
            locationManager.requestLocationUpdates("network", 0L, 0.0F, listener);
            locationManager.removeUpdates(listener);
        } catch (SecurityException e) { }

    }

    private void foregroundServiceAction(SharedPreferences prefs, String key) {
        // Turning the option off stops the notification service and asks for nothing.
        if (!prefs.getBoolean(key, false)) {
            stopService(new Intent(this, TwelveNotificationService.class));
            return;
        }

        System.out.println("Calling request foreground service permission");
        // The FOREGROUND_SERVICE permission exists only from API 28 (P), so below that the service
        // starts at once; from 28 on, a missing grant is requested under code 2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && ContextCompat.checkSelfPermission(this, "android.permission.FOREGROUND_SERVICE") != PackageManager.PERMISSION_GRANTED) {
            PermissionRequester.requestPermissions(this, new String[]{"android.permission.FOREGROUND_SERVICE"}, 2);
        } else {
            TwelveNotificationService.start(this);
        }

    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // The request codes match those sent by updateLocation (1) and foregroundServiceAction
        // (2). An empty grantResults array, as when the request is cancelled, counts as a denial
        // in both cases.
        boolean granted = true;
        switch (requestCode) {
            case 1:
                boolean result = false;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                }

                CheckBoxPreference preference = (CheckBoxPreference) findPreference("updateLocationAutomatically");
                // The location checkbox ends up showing whether the permission was granted, and a
                // network location is requested only when it was.
                preference.setChecked(result);
                if (result) {
                    requestNetworkLocation();
                }
                break;
            case 2:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                if (granted) {
                    TwelveNotificationService.start(this);
                } else {
                    // On denial, the foreground service checkbox, whose key comes from a string
                    // resource, is unchecked.
                    CheckBoxPreference ser = (CheckBoxPreference) findPreference(this.getString(R.string.foregroundService));
                    ser.setChecked(false);
                }
        }

    }


    @Override
    public final void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {


        switch(key) {
            case "theme":
                // The screen finishes and restarts from its own intent, with transitions set to
                // none, so the new theme is applied on recreation.
                overridePendingTransition(0, 0);
                finish();
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                return;
            case "apiKey": {
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
                // An empty stored key is removed so that readers fall back to their defaults.
                // Removing it fires this case again, but getString then returns the non-empty
                // default, so the removal does not repeat.
                if (pref.getString(key, "YOUR_OPENWEATHERMAP_API_KEY").equals("")) {
                    pref.edit().remove(key).apply();
                }
                return;
            }
            case "dateFormatCustom":
                // The summary shows the stored custom pattern, or an empty string if none is set.
                findPreference(key).setSummary(PreferenceManager.getDefaultSharedPreferences(this).getString(key, ""));
                this.getResources();
                return;
            case "updateLocationAutomatically":
                this.updateLocation(sharedPreferences, key);
                return;
            case "dateFormat": {
                SharedPreferences screenPrefs = getPreferenceScreen().getSharedPreferences();
                // This case uses break rather than return, so it falls through to the summary
                // update at the end of the method.
                findPreference("dateFormatCustom").setEnabled("custom".equals(screenPrefs.getString("dateFormat", "")));
                break;
            }
            case "windDirectionFormat":
            case "speedUnit":
            case "lengthUnit":
            case "unit":
            case "pressureUnit": {
                ListPreference preference = (ListPreference) findPreference(key);
                // Whichever of these five keys changed, the temperature suffix and the chosen unit
                // button are worked out again from "unit" in the default preferences and stored in
                // the separate "prefs" file.
                preference.setSummary(preference.getEntry());
                SharedPreferences prefs = this.getSharedPreferences("prefs", 0);
                // A missing "unit" defaults to the first degree character, which gives "C" and the
                // celsius button. The second, different degree character gives "F" and the
                // fahrenheit button, and any other value leaves "prefs" unchanged.
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("unit", "°").equals("°")) {
                    prefs.edit().putString("suffix_text", "C").apply();
                    prefs.edit().putInt("temp_unit_chosen_switch", R.id.celsius_button).apply();
                } else if (PreferenceManager.getDefaultSharedPreferences(this).getString("unit", "°").equals("˚")) {
                    prefs.edit().putString("suffix_text", "F").apply();
                    prefs.edit().putInt("temp_unit_chosen_switch", R.id.fahrenheit_button).apply();
                }
                return;
            }
            case "refreshInterval": {
                ListPreference preference = (ListPreference) findPreference(key);
                preference.setSummary(preference.getEntry());
                // The alarm is rescheduled after every interval change so that the new interval
                // takes effect.
                AlarmReceiver.schedule(this);
                return;
            }
            default:
                // Both comparisons with the key strings from resources ignore case. Only the list
                // key from resources goes on to the summary update, and any other key is ignored.
                if (key.equalsIgnoreCase(this.getString(R.string.foregroundService))) {
                    this.foregroundServiceAction(sharedPreferences, key);
                    return;
                }
                if (!key.equalsIgnoreCase(this.getString(R.string.list_pref_key))) {
                    return;
                }
                break;
        }

        // Only "dateFormat" and the list key from resources reach this point, and both must be
        // ListPreferences or the cast throws.
        ListPreference preference = (ListPreference) findPreference(key);
        preference.setSummary(preference.getEntry());

    }
}
