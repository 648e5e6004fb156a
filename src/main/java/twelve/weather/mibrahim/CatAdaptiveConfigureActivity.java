/*
 * Configuration screen for a widget. It reads the widget id from the launching intent's extras and
 * finishes at once if the id is absent. Otherwise it pre-fills the text field with the title saved
 * for that id under "appwidget_<id>", or with the app name.
 */
package twelve.weather.mibrahim;

import binding.ConfigBinding;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import app.alert.ActionClickListener;

public class CatAdaptiveConfigureActivity extends Activity {
    public int appWidgetId = 0;
    public EditText editText;
    public ConfigBinding binding;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setResult(RESULT_CANCELED);
        binding = ConfigBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.editText = this.binding.editText;
        this.binding.button.setOnClickListener(this.saveClickListener);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The key "appWidgetId" and the default 0 match the values of AppWidgetManager's
            // EXTRA_APPWIDGET_ID and INVALID_APPWIDGET_ID.
            this.appWidgetId = extras.getInt("appWidgetId", 0);
        }
        if (this.appWidgetId == 0) {
            finish();
            return;
        }
        String string = getSharedPreferences("twelve.weather.mibrahim.CatAdaptive", MODE_PRIVATE).getString("appwidget_" + this.appWidgetId, null);
        this.editText.setText(string != null ? string : getString(R.string.app_name));
    }

    /**
     * Field initializers run at construction, before onCreate, so this listener already exists
     * when it is attached in onCreate.
     */
    public final ActionClickListener saveClickListener = new ActionClickListener(4, this);

}
