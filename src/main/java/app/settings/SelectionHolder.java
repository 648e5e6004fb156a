/*
 * A mutable group record filled by LoadAppsTask and read by AppListAdapter: one app's label and
 * its activities.
 */
package app.settings;

import java.util.ArrayList;

/**
 * One group of the app list: the app's label and its launchable activities (ResolveInfo entries).
 */
public final class SelectionHolder {

    public final ArrayList selected = new ArrayList();
    public CharSequence groupId;
}
