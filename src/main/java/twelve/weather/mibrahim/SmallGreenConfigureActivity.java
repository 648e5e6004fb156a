/*
 * Shows the label editor for one SmallGreen widget instance, built from a RelativeLayout with a
 * button, an icon and a label. onCreate marks the result as cancelled and checks each view in
 * turn. It then makes the label editable, relabels the button and routes its clicks to an
 * ActionClickListener built with 17 and this activity. Finally it reads the widget id and shows
 * that widget's stored label or the app name.
 */
package twelve.weather.mibrahim;

import app.alert.ActionClickListener;

import views.ViewLookup;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

public class SmallGreenConfigureActivity extends Activity {
    /**
     * Labels are stored here under "appwidget_" plus the id, so id 12 uses "appwidget_12".
     */
    private static final String PREFS_NAME = "twelve.weather.mibrahim.SmallGreen";
    private static final String PREF_PREFIX_KEY = "appwidget_";
    /**
     * 0 stands for no id in the intent; onCreate finishes on it.
     */
    public int appWidgetId = 0;
    public final ActionClickListener clickListener = new ActionClickListener(17, this);
    public TextView labelInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set first, so any exit that never sets another result reports cancellation.
        setResult(RESULT_CANCELED);
        View inflate = getLayoutInflater().inflate(R.layout.small_green_configure, null, false);
        // i names the view being looked up, so the exception below reports whichever one was
        // missing.
        int i = R.id.reset_button;
        MaterialButton button = (MaterialButton) ViewLookup.findChildViewById(inflate, R.id.reset_button);
        if (button != null) {
            i = R.id.icon;
            // The icon is only required to exist; it is not kept or used afterwards.
            if (((ImageView) ViewLookup.findChildViewById(inflate, R.id.icon)) != null) {
                // The layout's root must be a RelativeLayout for this cast to succeed.
                RelativeLayout root = (RelativeLayout) inflate;
                this.labelInput = (TextView) ViewLookup.findChildViewById(inflate, R.id.label);
                if (this.labelInput != null) {
                    setContentView(root);
                    // The layout is also an app-list row, so its label only takes typing, and its
                    // button only saves, here.
                    this.labelInput.setKeyListener(TextKeyListener.getInstance());
                    button.setText(R.string.add_widget);
                    // Together with the key listener above, this lets the text view take focus and
                    // input from touch.
                    this.labelInput.setFocusableInTouchMode(true);
                    button.setOnClickListener(this.clickListener);
                    Bundle extras = getIntent().getExtras();
                    if (extras != null) {
                        this.appWidgetId = extras.getInt("appWidgetId", 0);
                    }
                    // Both absent extras and an absent key leave 0, which ends the activity here.
                    if (this.appWidgetId == 0) {
                        finish();
                        return;
                    }
                    String title = getSharedPreferences(PREFS_NAME, 0).getString(PREF_PREFIX_KEY + this.appWidgetId, null);
                    // Falls back to the app name when this id has no saved title.
                    this.labelInput.setText(title == null ? getString(R.string.app_name) : title);
                    return;
                } else {
                    // Setting i here makes the message below name the label as the missing view.
                    i = R.id.label;
                }
            }
        }
        // Reached from any failed lookup: button, icon or label.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));

    }
}
