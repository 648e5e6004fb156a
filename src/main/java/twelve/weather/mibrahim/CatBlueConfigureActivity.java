package twelve.weather.mibrahim;

import views.ViewLookup;

import binding.ConfigBinding;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.alert.ActionClickListener;

/**
 * The configuration screen for the {@link CatBlue CatBlue} AppWidget.
 */
public class CatBlueConfigureActivity extends Activity {

    /**
     * Starts invalid so a launch without the extra finishes below.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public EditText editText;
    public ConfigBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        // Bind the required views; a missing one fails with its resource name.
        View view = getLayoutInflater().inflate(R.layout.cat_blue_configure, null, false);
        // missingId tracks the view being looked up, so the exception below names the first one
        // not found; the button is checked before the text field.
        int missingId = R.id.add_button;
        Button button = (Button) ViewLookup.findChildViewById(view, R.id.add_button);
        if (button != null) {
            missingId = R.id.appwidget_text;
            EditText text = (EditText) ViewLookup.findChildViewById(view, R.id.appwidget_text);
            if (text != null) {
                // Assumes the layout root is a LinearLayout; any other root throws
                // ClassCastException.
                LinearLayout layout = (LinearLayout) view;
                binding = new ConfigBinding(layout, button, text, 1);
                setContentView(layout);

                editText = binding.editText;
                binding.button.setOnClickListener(saveClickListener);

                // Find the widget id from the intent.
                Intent intent = getIntent();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    appWidgetId = extras.getInt(
                            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                }

                // If this activity was started with an intent without an app widget ID, finish.
                if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    finish();
                    return;
                }

                // Titles live per widget as appwidget_<id> in a preferences file named after the
                // provider class; absent ones show the app name.
                String titleValue = getSharedPreferences("twelve.weather.mibrahim.CatBlue", MODE_PRIVATE)
                        .getString("appwidget_" + appWidgetId, null);
                editText.setText(titleValue != null ? titleValue : getString(R.string.app_name));
                return;
            }
        }
        // Reached only when a required view is absent; the id is turned into its resource name for
        // the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final ActionClickListener saveClickListener = new ActionClickListener(5, this);
}
