/*
 * Holds, in one final field, the wallpaper Bitmap handed to WallpaperColorTask.
 */
package app.wallpaper;

import android.graphics.Bitmap;

/** The wallpaper bitmap a WallpaperColorTask works on. */
public class BitmapHolder {
    public final Bitmap bitmap;

    public BitmapHolder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
