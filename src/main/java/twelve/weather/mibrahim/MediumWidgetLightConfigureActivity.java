/*
 * Configuration screen for one light medium widget instance. It inflates its layout, requires a
 * button and a text field, throwing if either is absent, and wires the button to a shared click
 * listener. It loads the title stored for the widget id from a preference file of its own. When no
 * valid id is passed, it finishes right away.
 */
package twelve.weather.mibrahim;

import views.ViewLookup;

import binding.ConfigBinding;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.alert.ActionClickListener;

/**
 * The configuration screen for the {@link MediumWidgetLight MediumWidgetLight} AppWidget.
 */
public class MediumWidgetLightConfigureActivity extends Activity {
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public ConfigBinding binding;

    public EditText input;
    /**
     * Created with the activity and attached to the add button once the views are found; the click
     * behaviour lives inside ActionClickListener.
     */
    public final ActionClickListener clickListener = new ActionClickListener(14, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reporting cancelled first means any exit before a later result, including the early
        // finish on a bad id, tells the host that configuration was cancelled.
        setResult(RESULT_CANCELED);

        View view = getLayoutInflater().inflate(R.layout.medium_widget_light_configure, null, false);
        // Id reported when a required view is missing
        int missingId = 2131361878;
        Button addButton = (Button) ViewLookup.findChildViewById(view, 2131361878);
        if (addButton != null) {
            // The reported id moves to the text field before it is looked up, so the exception
            // below names the first missing view.
            missingId = 2131361918;
            EditText inputText = (EditText) ViewLookup.findChildViewById(view, 2131361918);
            if (inputText != null) {
                // The inflated root must be a LinearLayout, or the cast throws ClassCastException.
                LinearLayout root = (LinearLayout) view;
                binding = new ConfigBinding(root, addButton, inputText, 8);
                setContentView(root);

                input = binding.editText;
                binding.button.setOnClickListener(clickListener);
                Intent intent = getIntent();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // Falls back to 0, which equals INVALID_APPWIDGET_ID, so a launch without the
                    // id extra ends in finish below.
                    appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                }
                if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    finish();
                    return;
                }
                SharedPreferences prefs = getSharedPreferences("twelve.weather.mibrahim.MediumWidgetLight", 0);
                // One key per widget, such as "appwidget_7" for id 7. With no saved title, the
                // appwidget_text string is shown.
                String loadTitlePref = prefs.getString("appwidget_" + appWidgetId, null);
                if (loadTitlePref != null) {
                    input.setText(loadTitlePref);
                } else {
                    input.setText(getString(R.string.appwidget_text));
                }
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
