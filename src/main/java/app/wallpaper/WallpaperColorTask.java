/*
 * An AsyncTask that runs the ColorExtractor off the main thread.
 */
package app.wallpaper;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import app.colors.ColorExtractor;

/**
 * Works out the wallpaper's colours and stores them, all in the background: the extractor reads
 * the holder's bitmap, the same one WallpaperChange passes to execute.
 */
public class WallpaperColorTask extends AsyncTask<Bitmap, Void, Void> {
    public final BitmapHolder holder;
    public final ColorExtractor extractor;

    public WallpaperColorTask(BitmapHolder holder, ColorExtractor extractor) {
        this.holder = holder;
        this.extractor = extractor;
    }

    @Override
    protected Void doInBackground(Bitmap... bitmaps) {
        // generate runs first so store gets its result. Neither the bitmaps argument nor holder is
        // read here.
        extractor.store(extractor.generate());
        return null;
    }
}
