package twelve.weather.mibrahim;

import android.app.Activity;

/** The app's main window. */
public class MainActivity extends Activity {
}
