package app.alert;

import android.app.Activity;

/** Base of the app's plain screens (Intro, ImportantInfo): a framework Activity. */
public class AlertActivity extends Activity {
}
