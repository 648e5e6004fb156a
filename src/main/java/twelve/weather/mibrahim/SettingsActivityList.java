/*
 * Shows activities in an expandable list, where the user either picks one as a widget click target
 * or launches it. Each clickable row view carries its ActivityInfo as a tag. Tapping the label
 * saves the choice under keys chosen by the "widget_click_action_origin" extra and closes the
 * screen; tapping any other view starts that activity. LoadAppsTask fills the list while an
 * indeterminate progress indicator is shown.
 */
package twelve.weather.mibrahim;

import app.settings.AppListAdapter;

import app.settings.LoadAppsTask;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;

import java.util.ArrayList;

public class SettingsActivityList extends ExpandableListActivity implements View.OnClickListener {

    public final ArrayList apps = new ArrayList();
    public AppListAdapter adapter;
    public PackageManager packageManager;
    public String[] labels;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each view wired to this listener must carry an ActivityInfo tag; without one, the
        // packageName and name reads below throw NullPointerException.
        final ActivityInfo activityInfo = (ActivityInfo) v.getTag();
        if (id == R.id.label) {
            SharedPreferences prefs = getSharedPreferences("prefs", 0);
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            final String from;
            if (extras != null) {
                from = extras.getString("widget_click_action_origin");
            } else {
                from = null;
            }
            // Each origin writes its own key set: "main_click" writes class_name, package_name and
            // activity_name, the keys the widgets read, while "top_date_click" and
            // "bottom_date_click" use the same names with a _top_date or _bottom_date suffix. Any
            // other or missing origin saves nothing, yet the screen still finishes.
            if (from != null && from.equals("main_click")) {
                prefs.edit()
                        .putString("class_name", activityInfo.name)
                        .putString("package_name", activityInfo.packageName)
                        .putString("activity_name", activityInfo.loadLabel(packageManager).toString())
                        .apply();
            }
            if (from != null && from.equals("top_date_click")) {
                prefs.edit()
                        .putString("class_name_top_date", activityInfo.name)
                        .putString("package_name_top_date", activityInfo.packageName)
                        .putString("activity_name_top_date", activityInfo.loadLabel(packageManager).toString())
                        .apply();
            }
            if (from != null && from.equals("bottom_date_click")) {
                prefs.edit()
                        .putString("class_name_bottom_date", activityInfo.name)
                        .putString("package_name_bottom_date", activityInfo.packageName)
                        .putString("activity_name_bottom_date", activityInfo.loadLabel(packageManager).toString())
                        .apply();
            }
            finish();
        } else {
            String packageName = activityInfo.packageName;
            String className = activityInfo.name;
            // An explicit intent with only a component set; if that activity cannot be started,
            // startActivity throws and nothing here catches it.
            Intent intent = new Intent();
            intent.setClassName(packageName, className);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before any content is installed, and setListAdapter
        // installs the list layout, so moving it later makes the call throw.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setProgressBarIndeterminateVisibility(true);

        adapter = new AppListAdapter(this, getLayoutInflater());
        setListAdapter(adapter);
        // onClick uses packageManager to load the label on a label tap, so it must be set before
        // the list can be clicked.
        packageManager = getPackageManager();

        new LoadAppsTask(3, this).execute();
        ExpandableListView lv2 = getExpandableListView();
        lv2.setItemsCanFocus(true);
    }
}
