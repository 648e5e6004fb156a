/*
 * Main screen. onStart first draws whatever weather is cached, then runs AlarmReceiver.fetch on a
 * worker thread. It then posts back to the main looper to show either the error message or the
 * freshly stored record. The two buttons open the settings and info screens.
 */
package twelve.weather.mibrahim;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.settings.AbstractWidgetProvider;
import app.weather.WeatherRecord;
import app.weather2.WeatherProvider;

/**
 * The app's main window: fetches the current weather on start, shows the cached record and opens
 * Settings and Important info.
 */
public class MainActivity extends Activity {

    /**
     * Tied to the main looper, so the worker thread can hand view updates back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The saved_state extra that TwelvePreferences sends after Apply holds that screen's own
        // state; this window has none to restore from it and fetches anew in onStart.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        findViewById(R.id.open_settings).setOnClickListener(v -> startActivity(new Intent(this, TwelvePreferences.class)));
        findViewById(R.id.open_info).setOnClickListener(v -> startActivity(new Intent(this, ImportantInfo.class)));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cached record shows at once, before the slower fetch answers.
        show();
        TextView status = findViewById(R.id.status);
        status.setText(R.string.fetching);
        new Thread(() -> {
            // Every onStart starts a new fetch, including when returning to this window from
            // Settings.
            int error = AlarmReceiver.fetch(getApplicationContext());
            handler.post(() -> {
                // A result of 0 clears the status line; any other value is a string id whose
                // message is shown.
                status.setText(error == 0 ? "" : getString(error));
                show();
            });
        }).start();
    }

    /** Shows city, temperature, condition and icon from the cached weather. */
    private void show() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        String json = settings.getString("lastToday", "");
        // With nothing cached, the views keep what the layout gives them and the icon stays as
        // laid out.
        if (json.isEmpty()) {
            return;
        }
        // The temperature view shows weatherMain from the record.
        WeatherRecord record = AbstractWidgetProvider.loadRecord(this, json);
        ((TextView) findViewById(R.id.city)).setText(record.cityName + ", " + record.country);
        ((TextView) findViewById(R.id.temperature)).setText(record.weatherMain);
        ((TextView) findViewById(R.id.condition)).setText(record.weatherDescription);
        ImageView icon = findViewById(R.id.icon);
        icon.setImageBitmap(WeatherProvider.drawWeatherIcon(Color.DKGRAY, this, record.iconGlyph));
        // The icon becomes visible only once a record has drawn one.
        icon.setVisibility(View.VISIBLE);
    }
}
