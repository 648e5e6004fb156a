/*
 * Configuration screen for a widget. It inflates its layout, throws if the button or the text
 * field is absent, and reads the widget id from the launch extras. It then fills the field with
 * the title saved for that id in the "twelve.weather.mibrahim.CatPink" preferences, or with the
 * app name.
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

public class CatPinkConfigureActivity extends Activity {

    public EditText editText;
    public ConfigBinding binding;
    /**
     * Starts at 0 and is replaced only by an "appWidgetId" extra; still being 0 makes onCreate
     * finish.
     */
    public int appWidgetId;

    public CatPinkConfigureActivity()
    {
        appWidgetId = 0;
        clickListener = new ActionClickListener(9, this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Comes first so that an early finish, as for a missing id, hands the widget host a
        // cancelled result.
        setResult(RESULT_CANCELED);
        View view = getLayoutInflater().inflate(R.layout.cat_pink_configure, null, false);
        // Records the id being searched for: first the button's, then the text field's. The
        // exception thrown below then names the view that was not found.
        int i = 2131361878;
        Button button = (Button)ViewLookup.findChildViewById(view, 2131361878);
        LinearLayout linearlayout;
        String s;
        if(button != null)
        {
            i = 2131361918;
            EditText edittext = (EditText)ViewLookup.findChildViewById(view, 2131361918);
            if(edittext != null)
            {
                linearlayout = (LinearLayout)view;
                binding = new ConfigBinding(linearlayout, button, edittext, 4);
                setContentView(linearlayout);
                editText = binding.editText;
                binding.button.setOnClickListener(clickListener);
                Bundle bundle1 = getIntent().getExtras();
                if(bundle1 != null)
                    appWidgetId = bundle1.getInt("appWidgetId", 0);
                // The platform's invalid widget id is 0, and getInt falls back to it when the key
                // or the bundle is missing.
                if(appWidgetId == 0)
                {
                    finish();
                    return;
                }
                // The key is "appwidget_" plus the id, e.g. "appwidget_8"; null means no title has
                // been stored for this widget.
                s = getSharedPreferences("twelve.weather.mibrahim.CatPink", 0).getString((new StringBuilder()).append("appwidget_").append(appWidgetId).toString(), null);
                if(s == null)
                    s = getString(R.string.app_name);
                editText.setText(s);
                return;
            }
        }
        s = view.getResources().getResourceName(i);
        throw new NullPointerException((new StringBuilder()).append("Missing required view with ID: ").append(s).toString());
    }

    /**
     * Made in the constructor with this activity and hooked to the button in onCreate.
     */
    public final ActionClickListener clickListener;
}
