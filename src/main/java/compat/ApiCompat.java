/*
 * Puts AppWidgetManager.requestPinAppWidget, which exists from API 26, behind a static call.
 */
package compat;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;

/** AppWidgetManager calls of API 26. */
public final class ApiCompat {
    private ApiCompat() {
    }

    /** Asks the launcher to pin a widget of provider; callback is sent once it is pinned. */
    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider, Bundle extras, PendingIntent callback) {
        // Returns the manager's answer, which is false where the launcher does not support
        // pinning.
        return manager.requestPinAppWidget(provider, extras, callback);
    }
}
