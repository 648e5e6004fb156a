/*
 * Builds the configuration screen for a SmallPurple widget. It inflates the layout, requires the
 * button and text field inside it, binds them through ConfigBinding, and hooks the click listener
 * to the button. It then takes the widget id from the launching intent and shows that widget's
 * saved title, or the app name when none is saved. Because the cancelled result is set first, a
 * launch without a valid id finishes reporting cancelled.
 */
package twelve.weather.mibrahim;

import app.alert.ActionClickListener;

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

public class SmallPurpleConfigureActivity extends Activity {

    public ConfigBinding binding;
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    public EditText textInput;

    public final ActionClickListener clickListener = new ActionClickListener(19, this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set first, so that finishing below on a missing widget id reports cancelled.
        setResult(Activity.RESULT_CANCELED);

        // Inflated with no parent, so the root is the layout itself, which is cast to LinearLayout
        // below.
        View view = getLayoutInflater().inflate(R.layout.small_purple_configure, null, false);
        // Holds the id of the view being looked up, reported if it is missing
        int missingId = 2131361878;
        // A null lookup skips to the throw at the end, where missingId names the view that was not
        // found.
        Button button = (Button) ViewLookup.findChildViewById(view, 2131361878);
        if (button != null) {
            missingId = 2131361918;
            EditText text = (EditText) ViewLookup.findChildViewById(view, 2131361918);
            if (text != null) {
                LinearLayout layout = (LinearLayout) view;
                this.binding = new ConfigBinding(layout, button, text, 12);
                setContentView(layout);

                textInput = binding.editText;

                binding.button.setOnClickListener(this.clickListener);

                Intent data = getIntent();
                Bundle extras = data.getExtras();
                if (extras != null) {
                    // Missing extras and a missing key both leave appWidgetId invalid.
                    appWidgetId = extras.getInt(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            AppWidgetManager.INVALID_APPWIDGET_ID);
                }

                if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    finish();
                    return;
                }

                // Titles are kept per widget in a private file for this kind. Widget 7, for
                // example, uses the key "appwidget_7".
                String title = getSharedPreferences(
                        "twelve.weather.mibrahim.SmallPurple",
                        MODE_PRIVATE).getString("appwidget_" + appWidgetId, null);
                textInput.setText(title == null ? getString(R.string.app_name) : title);
                return;
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
