/*
 * Shows the label editor for one SmallAdaptive widget instance. onCreate marks the result as
 * cancelled, inflates small_adaptive_configure and checks that its button and edit text exist. It
 * then wraps them in a ConfigBinding, reads the widget id from the launching intent, and fills the
 * field with that widget's stored label. Button clicks go to an ActionClickListener built with 15
 * and this activity.
 */
package twelve.weather.mibrahim;

import views.ViewLookup;

import binding.ConfigBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.alert.ActionClickListener;

public class SmallAdaptiveConfigureActivity extends Activity {
    /**
     * Labels live in this prefs file under "appwidget_" plus the widget id; id 42 reads key
     * "appwidget_42".
     */
    private static final String PREFS_NAME = "twelve.weather.mibrahim.SmallAdaptive";
    private static final String PREF_PREFIX_KEY = "appwidget_";
    /**
     * 0 means no id arrived; onCreate finishes the activity in that case.
     */
    public int appWidgetId = 0;
    public ConfigBinding binding;
    public final ActionClickListener clickListener = new ActionClickListener(15, this);
    public EditText labelInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set first, so any exit that never sets another result reports cancellation to the host.
        setResult(RESULT_CANCELED);
        View inflate = getLayoutInflater().inflate(R.layout.small_adaptive_configure, null, false);
        // i always holds the id being looked up, so the exception at the end names the view that
        // was missing.
        int i = 2131361878;
        Button addButton = (Button) ViewLookup.findChildViewById(inflate, 2131361878);
        if (addButton != null) {
            i = 2131361918;
            EditText labelInput2 = (EditText) ViewLookup.findChildViewById(inflate, 2131361918);
            if (labelInput2 != null) {
                // The root is cast to LinearLayout, so the layout's top view must be one.
                LinearLayout root = (LinearLayout) inflate;
                this.binding = new ConfigBinding(root, addButton, labelInput2, 9);
                setContentView(root);
                this.labelInput = this.binding.editText;
                this.binding.button.setOnClickListener(this.clickListener);
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    this.appWidgetId = extras.getInt("appWidgetId", 0);
                }
                // Both absent extras and an absent key leave the id at 0.
                if (this.appWidgetId == 0) {
                    finish();
                } else {
                    String label = getSharedPreferences(PREFS_NAME, 0).getString(PREF_PREFIX_KEY + this.appWidgetId, null);
                    // With nothing stored for this id, the app name fills the field.
                    this.labelInput.setText(label == null ? getString(R.string.app_name) : label);
                }
                return;
            }
        }
        // Reached only when one of the two lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
