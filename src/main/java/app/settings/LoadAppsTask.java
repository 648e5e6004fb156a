/*
 * Builds the app list of SettingsActivityList as an AsyncTask. The progress indicator starts on
 * the main thread, the package manager query and grouping run in the background, and the sorted
 * groups replace the adapter's contents back on the main thread. Each group is a SelectionHolder
 * keyed by package name.
 */
package app.settings;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import twelve.weather.mibrahim.SettingsActivityList;

/**
 * Loads the launchable activities off the main thread, one SelectionHolder per app sorted by the
 * app's label, then hands them to the activity's AppListAdapter and ends the progress indicator.
 */
public final class LoadAppsTask extends AsyncTask<Void, Void, ArrayList> {

    /**
     * Used on both threads: in the background only for its PackageManager, on the main thread for
     * the adapter and the indicator.
     */
    private final SettingsActivityList activity;

    /**
     * @param kind the list to load; SettingsActivityList passes 3, the launcher activities, the only
     *             list there is
     */
    public LoadAppsTask(int kind, SettingsActivityList activity) {
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before doInBackground starts.
        activity.setProgressBarIndeterminateVisibility(true);
    }

    @Override
    protected ArrayList doInBackground(Void... params) {
        PackageManager pm = activity.getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Keyed by package, so an app with several launcher activities becomes one group holding
        // all of them; insertion order keeps the query order before sorting.
        Map<String, SelectionHolder> byPackage = new LinkedHashMap<>();
        for (ResolveInfo ri : pm.queryIntentActivities(launcher, 0)) {
            // The first activity met for a package creates its group and supplies the label; later
            // ones are only added.
            SelectionHolder holder = byPackage.get(ri.activityInfo.packageName);
            if (holder == null) {
                holder = new SelectionHolder();
                // The label is the application's label, not the activity's, and is loaded here,
                // off the main thread.
                holder.groupId = ri.activityInfo.applicationInfo.loadLabel(pm);
                byPackage.put(ri.activityInfo.packageName, holder);
            }
            holder.selected.add(ri);
        }
        ArrayList<SelectionHolder> groups = new ArrayList<>(byPackage.values());
        // Compared by label text ignoring case, so "maps" and "Maps" tie. Collections.sort is
        // stable, so tied apps keep their query order.
        Collections.sort(groups, (a, b) -> a.groupId.toString().compareToIgnoreCase(b.groupId.toString()));
        return groups;
    }

    @Override
    protected void onPostExecute(ArrayList groups) {
        // Runs on the main thread, so the adapter can be changed here.
        AppListAdapter adapter = activity.adapter;
        adapter.groups.clear();
        // Clearing first makes a rerun replace the list rather than append to it. An empty result
        // leaves the list empty.
        adapter.groups.addAll(groups);
        adapter.notifyDataSetChanged();
        // The indicator is turned off only after the adapter has been told the data changed.
        activity.setProgressBarIndeterminateVisibility(false);
    }
}
