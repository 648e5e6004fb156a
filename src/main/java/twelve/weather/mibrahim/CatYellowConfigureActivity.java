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
 * The configuration screen for the {@link CatYellow CatYellow} AppWidget.
 */
public class CatYellowConfigureActivity extends Activity {

    private static final String PREFS_NAME = "twelve.weather.mibrahim.CatYellow";
    private static final String PREF_PREFIX_KEY = "appwidget_";
    public int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public EditText mAppWidgetText;

    public ConfigBinding binding;

    /**
     * Created with this activity instance and attached to the OK button once the binding succeeds.
     */
    public final ActionClickListener mOnClickListener = new ActionClickListener(11, this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED);

        // Inflated without a parent. The root must be a LinearLayout, since it is cast below.
        View view = getLayoutInflater().inflate(R.layout.cat_yellow_configure, null, false);
        // Bind the required views; a missing one is reported with its resource name
        int missingId = 2131361878;
        // missingId always holds the id currently being looked up, so the exception below names
        // the first view that was not found.
        Button okButton = (Button) ViewLookup.findChildViewById(view, 2131361878);
        if (okButton != null) {
            missingId = 2131361918;
            EditText config = (EditText) ViewLookup.findChildViewById(view, 2131361918);
            if (config != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new ConfigBinding(root, okButton, config, 6);
                setContentView(root);

                mAppWidgetText = binding.editText;

                binding.button.setOnClickListener(mOnClickListener);

                // Find the widget id from the intent.
                Intent intent = getIntent();
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    mAppWidgetId = extras.getInt(
                            AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
                }

                // If this activity was started with an intent without an app widget ID, finish with an error.
                if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                    // Finishing here leaves the CANCELED result set above, so the host drops the
                    // widget placement.
                    finish();
                    return;
                }

                // Titles are stored per widget, e.g. widget id 42 reads key "appwidget_42". With
                // no stored value, the default string resource is shown.
                String title = getSharedPreferences(PREFS_NAME, 0).getString(PREF_PREFIX_KEY + mAppWidgetId, null);
                mAppWidgetText.setText(title == null ? getString(R.string.app_name) : title);
                // Returning here skips the missing-view exception once the binding is complete.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
