package app.settings;

import android.app.WallpaperManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Wallpaper calls that exist only from API 27 (WallpaperManager.addOnColorsChangedListener).
 * Callers check the version first.
 */
public final class SystemCompat {

    private SystemCompat() {
    }

    /** Registers the listener for wallpaper colour changes, called back on the main thread. */
    public static void addWallpaperColorsListener(WallpaperManager wallpaperManager, WallpaperColorListener listener) {
        wallpaperManager.addOnColorsChangedListener(listener, new Handler(Looper.getMainLooper()));
    }
}
