/*
 * Covers ColorPickerActivity and SettingsActivityList. The picker's origin extra selects which
 * preference it edits: it shows the stored colour, accepts typed hex, follows touches on the
 * colour square, saves on Save and closes on Save or Cancel, and it closes at once unless the
 * installer is the Play Store package. The list loads launcher apps off the main thread; tapping a
 * label stores that app under keys suffixed for the click origin, while tapping the row starts the
 * app.
 */
package twelve.weather.mibrahim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9 (pick a colour) and J10 (choose the app a widget tap opens). */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /**
     * The same "prefs" file the picker and the list write to; mode 0 is MODE_PRIVATE.
     */
    private final SharedPreferences prefs =
            ApplicationProvider.getApplicationContext().getSharedPreferences("prefs", 0);

    private ColorPickerActivity openPicker(String installer, String origin) {
        // A null installer leaves none recorded, which the picker treats like an unknown store.
        if (installer != null) {
            ApplicationProvider.getApplicationContext().getPackageManager()
                    .setInstallerPackageName("twelve.weather.mibrahim", installer);
        }
        // The origin extra chooses the key: back2Button edits temp_text_color, back3Button
        // other_texts_color and back4Button hour_hand_color.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ColorPickerActivity.class)
                .putExtra("origin", origin);
        return Robolectric.buildActivity(ColorPickerActivity.class, intent).setup().get();
    }

    // J9: the stored colour shows, a typed colour is saved as #AARRGGBB, Cancel saves nothing.
    @Test
    public void showsStoredColourSavesTypedHexAndCancelSavesNothing() {
        prefs.edit().putString("temp_text_color", "#FF336699").commit();
        ColorPickerActivity picker = openPicker("com.android.vending", "back2Button");
        assertFalse(picker.isFinishing());
        // The stored #AARRGGBB string is parsed into the original panel and shown back in the
        // field unchanged.
        assertEquals(0xFF336699, picker.originalColorPanel.getColor());
        assertEquals("#FF336699", picker.hexEditText.getText().toString());

        picker.hexEditText.setText("#80ff0000");
        picker.findViewById(R.id.save_button).performClick();
        // Save upper-cases the typed digits before storing them.
        assertEquals("#80FF0000", prefs.getString("temp_text_color", null));
        assertTrue(picker.isFinishing());

        ColorPickerActivity cancelled = openPicker("com.android.vending", "back3Button");
        cancelled.hexEditText.setText("#FF00FF00");
        cancelled.findViewById(R.id.cancel_button).performClick();
        // Cancel leaves back3Button's key unwritten even though a colour was typed.
        assertFalse(prefs.contains("other_texts_color"));
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void closesUnlessInstalledFromPlayStore() {
        assertTrue(openPicker(null, "back2Button").isFinishing());
        assertTrue(openPicker("com.example.otherstore", "back2Button").isFinishing());
    }

    @Test
    public void touchingThePickerShowsTheColourAndSaveStoresIt() {
        ColorPickerActivity picker = openPicker("com.android.vending", "back4Button");
        View view = picker.colorPicker;
        // setup lays the view out, so it has a size to touch.
        assertTrue(view.getWidth() > 0);
        // The square's bottom-left corner is black (value 0).
        float x = view.getPaddingLeft(), y = view.getHeight() - view.getPaddingBottom() - 0.01f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place act as a tap, after which the hex field
        // shows black at full alpha.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("#FF000000", picker.hexEditText.getText().toString());
        picker.findViewById(R.id.save_button).performClick();
        // Saved under hour_hand_color, the key for back4Button.
        assertEquals("#FF000000", prefs.getString("hour_hand_color", null));
    }

    @Test
    public void typedHexRules() {
        ColorPickerActivity picker = openPicker("com.android.vending", "back5Button");
        String[][] cases = {
                {"#12AB34", "#FF12AB34"},   // six digits: opaque
                {"#abc", "#FF12AB34"},      // three digits match but do not parse: ignored
                {"#FFaa00", "#FF12AB34"},   // mixed case is refused
                {"#FF000000", "#FF12AB34"}, // the two ignored spellings
                {"#00000000", "#FF12AB34"},
                {"#ff000000", "#FF000000"}, // lowercase spelling of an ignored value is applied
        };
        // Each row is typed into the same picker, so a refused or ignored entry leaves the colour
        // the earlier rows set; both the square and the new-colour panel must follow.
        for (String[] c : cases) {
            picker.hexEditText.setText(c[0]);
            assertEquals(c[0], c[1], ColorPickerActivity.colorToHexString(picker.colorPicker.getColor()));
            assertEquals(c[0], c[1], ColorPickerActivity.colorToHexString(picker.newColorPanel.getColor()));
        }
    }

    // Unset icon colour: the default is read, not a null that parseColor rejects.
    @Test
    public void iconsColourDefaultsWhenUnset() {
        assertEquals("#FFFFD8CB", openPicker("com.android.vending", "iconsColor").hexEditText.getText().toString());
    }

    // The seek bars write their own float key and the matching preview's alpha follows.
    @Test
    public void transparencyBarsSaveTheirKeyAndPreview() {
        // Rows hold the origin, seek bar, preview image and float key; back7Button and
        // digital_background share a bar and preview yet write different keys, so the key comes
        // from the origin.
        Object[][] cases = {
                {"back1Button", R.id.alphaBar, R.id.transparencyPreview, "digit1alpha_analog"},
                {"back7Button", R.id.transparencyAnalogBar, R.id.transparencyAnalogPreview, "backgroundTransparency_analog"},
                {"digital_background", R.id.transparencyAnalogBar, R.id.transparencyAnalogPreview, "backgroundTransparency"},
        };
        for (Object[] c : cases) {
            ColorPickerActivity picker = openPicker("com.android.vending", (String) c[0]);
            SeekBar bar = picker.findViewById((Integer) c[1]);
            // setProgress calls the listener at once, so the key holds 77 and the preview's alpha
            // is 77 before the asserts; the -1 default marks an unwritten key.
            bar.setProgress(77);
            assertEquals((String) c[3], 77f, prefs.getFloat((String) c[3], -1), 0);
            assertEquals((String) c[3], 77, ((ImageView) picker.findViewById((Integer) c[2])).getImageAlpha());
        }
    }

    /**
     * Parallel arrays: origin i stores its choice under keys ending with SUFFIXES[i], and
     * main_click uses the bare keys.
     */
    private static final String[] ORIGINS = {"main_click", "top_date_click", "bottom_date_click"};
    private static final String[] SUFFIXES = {"", "_top_date", "_bottom_date"};

    private void addApp(String packageName, String className, String label) {
        // Registers a launcher activity with the shadow package manager so a MAIN/LAUNCHER query
        // returns it; the label is set on both the activity and the application so either lookup
        // finds it.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = packageName;
        ri.activityInfo.name = className;
        ri.activityInfo.nonLocalizedLabel = label;
        ri.activityInfo.applicationInfo = new ApplicationInfo();
        ri.activityInfo.applicationInfo.packageName = packageName;
        ri.activityInfo.applicationInfo.nonLocalizedLabel = label;
        shadowOf(ApplicationProvider.getApplicationContext().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    private SettingsActivityList openList(String origin) throws InterruptedException {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsActivityList.class)
                .putExtra("widget_click_action_origin", origin);
        SettingsActivityList list = Robolectric.buildActivity(SettingsActivityList.class, intent).setup().get();
        // Apps load off the main thread, so poll up to 200 times at 10 ms (about 2 s), idling the
        // main looper each time so posted results reach the adapter, until a group appears.
        for (int i = 0; i < 200 && list.adapter.getGroupCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The window's progress spinner ends once the apps are shown.
        int spinner = Resources.getSystem().getIdentifier("progress_circular", "id", "android");
        assertEquals(View.GONE, list.getWindow().getDecorView().findViewById(spinner).getVisibility());
        return list;
    }

    /** The row of the app with that label, as the list shows it. */
    private View row(SettingsActivityList list, String label) {
        // Builds each group view to read its text1 label and returns the first child of the match,
        // the row holding the label and main_group views.
        for (int g = 0; g < list.adapter.getGroupCount(); g++) {
            View group = list.adapter.getGroupView(g, false, null, list.getExpandableListView());
            if (label.contentEquals(((TextView) group.findViewById(android.R.id.text1)).getText())) {
                return list.adapter.getChildView(g, 0, true, null, list.getExpandableListView());
            }
        }
        throw new AssertionError("no group " + label);
    }

    // J10: the apps load off the main thread; a label tap stores that app for the origin and closes.
    @Test
    public void labelTapStoresTheAppForEachOrigin() throws InterruptedException {
        addApp("com.example.clock", "com.example.clock.Main", "Clock");
        addApp("com.example.notes", "com.example.notes.Start", "Notes");
        for (int i = 0; i < ORIGINS.length; i++) {
            SettingsActivityList list = openList(ORIGINS[i]);
            // Origin 1 picks Clock and the others pick Notes, so a value written under the wrong
            // suffix would not match.
            row(list, i == 1 ? "Clock" : "Notes").findViewById(R.id.label).performClick();
            assertEquals(i == 1 ? "com.example.clock.Main" : "com.example.notes.Start", prefs.getString("class_name" + SUFFIXES[i], null));
            assertEquals(i == 1 ? "com.example.clock" : "com.example.notes", prefs.getString("package_name" + SUFFIXES[i], null));
            assertEquals(i == 1 ? "Clock" : "Notes", prefs.getString("activity_name" + SUFFIXES[i], null));
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void rowTapStartsThatActivity() throws InterruptedException {
        addApp("com.example.clock", "com.example.clock.Main", "Clock");
        SettingsActivityList list = openList("main_click");
        // A tap on main_group instead of the label launches the app by its component, leaves the
        // list open and stores no choice.
        row(list, "Clock").findViewById(R.id.main_group).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("com.example.clock.Main", started.getComponent().getClassName());
        assertEquals("com.example.clock", started.getComponent().getPackageName());
        assertFalse(list.isFinishing());
        assertFalse(prefs.contains("class_name"));
    }
}
