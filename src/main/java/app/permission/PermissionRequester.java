/*
 * Static pass-throughs to the Activity permission calls, so callers can use them as plain helpers.
 */
package app.permission;

import android.app.Activity;

/** Runtime-permission calls of the settings screen, through the platform's Activity API. */
public final class PermissionRequester {

    private PermissionRequester() {
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The result arrives later through the activity's onRequestPermissionsResult, carrying the
        // same requestCode.
        activity.requestPermissions(permissions, requestCode);
    }
}
