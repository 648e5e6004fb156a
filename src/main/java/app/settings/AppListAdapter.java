/*
 * Backs an expandable list of apps grouped into SelectionHolder entries, each with a groupId and a
 * selected list of ResolveInfo. The constructor parses a string array resource into AppEntry
 * objects, appends them to the activity's apps list and stores a sorted label array on the
 * activity. Child rows show each ResolveInfo's icon and label and send clicks to the activity.
 * groups starts empty and is only read here, so the list shows no rows until entries are added to
 * it.
 */
package app.settings;

import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import twelve.weather.mibrahim.SettingsActivityList;
import twelve.weather.mibrahim.R;

public final class AppListAdapter extends BaseExpandableListAdapter {

    public final ArrayList groups = new ArrayList();
    public final LayoutInflater inflater;
    public final SettingsActivityList activity;

    public AppListAdapter(SettingsActivityList activity, LayoutInflater inflater) {
        this.activity = activity;
        this.inflater = inflater;

        ArrayList list = new ArrayList();
        Resources resources = activity.getResources();
        String[] appList = resources.getStringArray(2130903047);

        // Each entry is packed as "packageName/label"
        for(int i = 0; i < appList.length; i++) {
            String packedItem = appList[i];
            // An entry such as "com.example.app/Example" gives packageName "com.example.app" and
            // label "Example". An entry with no slash makes index 1 throw
            // ArrayIndexOutOfBoundsException, and any text after a second slash is dropped.
            String[] unpackedItem = TextUtils.split(packedItem, "/");

            String label = unpackedItem[1];
            String packageName = unpackedItem[0];
            // Entries are appended, so building a second adapter for the same activity adds them
            // again.
            ArrayList arrayList = activity.apps;
            AppEntry appData = new AppEntry();
            appData.label = label;
            appData.packageName = packageName;
            arrayList.add(appData);

            list.add(label);
        }

        String[] appNames = (String[]) list.toArray(new String[list.size()]);
        // Only the label array is sorted, so labels[i] need not match apps.get(i): entries Zed
        // then Alpha leave apps in that order but labels as Alpha, Zed.
        Arrays.sort(appNames);
        activity.labels = appNames;
    }

    /**
     * Ids are the positions themselves.
     */
    public long getChildId(int group, int child) {
        return child;
    }

    public long getGroupId(int group) {
        return group;
    }

    public boolean hasStableIds() {
        return true;
    }

    public boolean isChildSelectable(int group, int child) {
        return true;
    }

    public Object getChild(int group, int child) {
        ArrayList groupList = ((SelectionHolder) this.groups.get(group)).selected;
        return groupList.get(child);
    }

    public Object getGroup(int group) {
        return this.groups.get(group);
    }

    public int getChildrenCount(int group) {
        return ((SelectionHolder) this.groups.get(group)).selected.size();
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public View getChildView(int group, int child, boolean expanded, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; every view field below is set again on each bind.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.small_green_configure, parent, false);
        }

        ArrayList groupList = ((SelectionHolder) this.groups.get(group)).selected;
        ResolveInfo ri = (ResolveInfo) groupList.get(child);
        PackageItemInfo info = ri.activityInfo;

        ImageView icon = convertView.findViewById(R.id.icon);
        TextView label = convertView.findViewById(R.id.label);

        Button resetButton = convertView.findViewById(R.id.reset_button);
        resetButton.setEnabled(true);
        // The button, the label and the row all carry the ActivityInfo as their tag, so the
        // activity's single click handler can read which app the row shows.
        resetButton.setTag(info);
        SettingsActivityList activity = this.activity;
        // One listener, the activity, serves all three clickable views, and it tells the apps
        // apart by the tag.
        resetButton.setOnClickListener(activity);
        label.setTag(info);
        label.setOnClickListener(activity);

        View mainGroup = convertView.findViewById(R.id.main_group);
        mainGroup.setTag(info);
        mainGroup.setOnClickListener(activity);

        // Icon and label are loaded through the package manager on every bind.
        PackageManager manager = activity.packageManager;
        icon.setImageDrawable(info.loadIcon(manager));
        label.setText(info.loadLabel(manager));

        return convertView;
    }

    public View getGroupView(int group, boolean expanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }

        SelectionHolder holder = (SelectionHolder) this.groups.get(group);

        TextView label = (TextView) convertView.findViewById(android.R.id.text1);
        label.setText(holder.groupId);

        return convertView;
    }
}
