/*
 * Configuration screen for a SmallWidget widget. It gets its views from ConfigBinding.inflate,
 * attaches the click listener to the button, reads the widget id from the launching intent, and
 * fills the text field with the saved title or the app name. The cancelled result set first stays
 * in place when the id is missing and the screen finishes.
 */
package twelve.weather.mibrahim;

import app.alert.ActionClickListener;

import binding.ConfigBinding;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

public class SmallWidgetConfigureActivity extends Activity {

    public ConfigBinding binding;
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public EditText textInput;

    public final ActionClickListener clickListener = new ActionClickListener(20, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setResult(Activity.RESULT_CANCELED);

        this.binding = ConfigBinding.inflate(this.getLayoutInflater());
        setContentView(this.binding.root);

        textInput = binding.editText;

        binding.button.setOnClickListener(this.clickListener);

        Intent data = getIntent();
        Bundle extras = data.getExtras();
        // Missing extras and a missing key both leave appWidgetId invalid.
        if (extras != null) {
            appWidgetId = extras.getInt(
                    AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
            return;
        }

        // Each widget has its own entry, so widget 7, for example, uses the key "appwidget_7".
        String title = getSharedPreferences(
                "twelve.weather.mibrahim.SmallWidget",
                MODE_PRIVATE).getString("appwidget_" + appWidgetId, null);
        textInput.setText(title == null ? getString(R.string.app_name) : title);
    }
}
