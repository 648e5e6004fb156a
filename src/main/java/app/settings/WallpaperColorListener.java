/*
 * SystemCompat.addWallpaperColorsListener hands this listener to WallpaperManager. Its
 * onColorsChanged has an empty body, so registering it only keeps a listener in place.
 */
package app.settings;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

/**
 * Registered by the analog widget on each update (API 27+), in place of the one before. The
 * widget's native colour modes queue colour resources, which the launcher resolves each time it
 * applies the views, so a new wallpaper palette reaches the widget without this listener doing
 * anything.
 */
public class WallpaperColorListener implements WallpaperManager.OnColorsChangedListener {

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
    }
}
