package twelve.weather.mibrahim;

import android.app.Activity;
import android.os.Bundle;

/**
 * Configuration screen for a CatLight widget that reads the text saved for its id.
 */
public class CatLightConfigureActivity extends Activity {

    public CatLightConfigureActivity()
    {
        appWidgetId = 0;
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // 0 is RESULT_CANCELED, so the host drops the widget if this activity ends here.
        setResult(0);
        Bundle bundle1 = getIntent().getExtras();
        if(bundle1 != null)
            appWidgetId = bundle1.getInt("appWidgetId", 0);
        // 0 is AppWidgetManager.INVALID_APPWIDGET_ID.
        if(appWidgetId == 0)
        {
            finish();
            return;
        }
        String s = getSharedPreferences("twelve.weather.mibrahim.CatLight", 0).getString((new StringBuilder()).append("appwidget_").append(appWidgetId).toString(), null);
        if(s == null)
        {
            getString(2131951678);
        }
        // Always ends in a NullPointerException.
        throw null;
    }

    public int appWidgetId;
}
