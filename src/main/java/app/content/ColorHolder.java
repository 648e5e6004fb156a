package app.content;

import android.content.Context;
import android.os.Process;

/** Context helpers shared by the screens and widgets. */
public class ColorHolder {

    /** Guards the widgets' colour reads and writes. */
    public static final Object lock = new Object();

    /** PackageManager.PERMISSION_GRANTED when this app holds the permission, else PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
