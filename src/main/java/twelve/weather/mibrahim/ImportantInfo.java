/*
 * Shows the importantinfo layout under its own theme, set before super.onCreate so it applies to
 * the window, and finishes when okButtonClick runs.
 */
package twelve.weather.mibrahim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public class ImportantInfo extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {setTheme(R.style.Theme_ImportantInfo);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.importantinfo);}

    /** Called when the user taps the OK button */
    public void okButtonClick(View view) {
        finish();
    }

}
