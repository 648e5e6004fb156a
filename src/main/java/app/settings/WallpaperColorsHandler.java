/*
 * Passes WallpaperManager colour events on to WallpaperChange. SystemCompat registers it with a
 * main-looper Handler, so onColorsChanged runs on the UI thread.
 */
package app.settings;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;

import twelve.weather.mibrahim.WallpaperChange;

/**
 * Registered by WallpaperChange on API 27 and up: when the system reports new wallpaper colours
 * it takes them again and redraws the wallpaper-coloured widgets.
 */
public class WallpaperColorsHandler implements WallpaperManager.OnColorsChangedListener {
    public final WallpaperChange receiver;
    public final Context context;

    public WallpaperColorsHandler(WallpaperChange receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onColorsChanged(WallpaperColors colors, int which) {
        // colors and which are ignored, because the refresh works from the stored context alone.
        // receiver is kept but not read here.
        WallpaperChange.refreshWidgets(context);
    }
}
