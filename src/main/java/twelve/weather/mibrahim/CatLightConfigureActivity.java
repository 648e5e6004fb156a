/*
 * Configuration screen for a widget. It gets its views through ConfigBinding.inflate, reads the
 * widget id from the extras, and shows the title stored in the "twelve.weather.mibrahim.CatLight"
 * preferences, or the app name.
 */
package twelve.weather.mibrahim;

import binding.ConfigBinding;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import app.alert.ActionClickListener;

public class CatLightConfigureActivity extends Activity {

    public CatLightConfigureActivity()
    {
        appWidgetId = 0;
        clickListener = new ActionClickListener(8, this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Set first, so finishing on a missing id reports a cancelled result.
        setResult(RESULT_CANCELED);
        binding = ConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        editText = binding.editText;
        binding.button.setOnClickListener(clickListener);
        Bundle bundle1 = getIntent().getExtras();
        if(bundle1 != null)
            appWidgetId = bundle1.getInt("appWidgetId", 0);
        // 0 is the platform's invalid widget id, which getInt returns when no id was passed.
        if(appWidgetId == 0)
        {
            finish();
            return;
        }
        // Reads the key "appwidget_" plus the id, e.g. "appwidget_3"; null means no title has been
        // saved.
        String s = getSharedPreferences("twelve.weather.mibrahim.CatLight", 0).getString((new StringBuilder()).append("appwidget_").append(appWidgetId).toString(), null);
        if(s == null)
        {
            s = getString(R.string.app_name);
        }
        editText.setText(s);
    }

    /**
     * 0 until read from the extras in onCreate.
     */
    public int appWidgetId;
    public EditText editText;
    public ConfigBinding binding;
    public final ActionClickListener clickListener;
}
