/*
 * Configuration screen for a widget. It inflates its layout, fails loudly if the button or the
 * text field is missing, and reads the widget id from the launch extras. It then pre-fills the
 * field with the title saved for that id in the "twelve.weather.mibrahim.CatDark" preferences, or
 * with the app name if none is saved.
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

public class CatDarkConfigureActivity extends Activity {

    public EditText editText;
    public ConfigBinding binding;
    /**
     * Stays 0 unless the extras carry "appWidgetId"; a 0 here makes onCreate finish at once.
     */
    public int appWidgetId;

    public CatDarkConfigureActivity()
    {
        appWidgetId = 0;
        clickListener = new ActionClickListener(6, this);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Set before anything else so that finishing early, as on a missing id, reports a
        // cancelled result to the widget host.
        setResult(RESULT_CANCELED);
        View view = getLayoutInflater().inflate(R.layout.cat_dark_configure, null, false);
        // i always holds the id currently being looked up, so the exception at the end names
        // whichever view was missing: the button's id first, then the text field's once the button
        // is found.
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
                binding = new ConfigBinding(linearlayout, button, edittext, 2);
                setContentView(linearlayout);
                editText = binding.editText;
                binding.button.setOnClickListener(clickListener);
                Bundle bundle1 = getIntent().getExtras();
                if(bundle1 != null)
                    appWidgetId = bundle1.getInt("appWidgetId", 0);
                // 0 is the platform's invalid widget id, which is what getInt returns when the
                // extra or the whole bundle is absent.
                if(appWidgetId == 0)
                {
                    finish();
                    return;
                }
                // The key is "appwidget_" plus the id, so id 17 reads "appwidget_17"; null means
                // nothing has been saved for this widget yet.
                s = getSharedPreferences("twelve.weather.mibrahim.CatDark", 0).getString((new StringBuilder()).append("appwidget_").append(appWidgetId).toString(), null);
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
     * Built in the constructor with this activity and attached to the button in onCreate.
     */
    public final ActionClickListener clickListener;
}
