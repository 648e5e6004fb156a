/*
 * Keeps home screen widgets in step with the wallpaper. refreshWidgets is static, so it can run
 * without a receiver. It reads the current wallpaper, starts color extraction on a background
 * thread and then redraws each of three widget providers that has instances placed. The colors
 * handler is kept in a static field, so it is shared by every receiver instance rather than held
 * per broadcast.
 */
package twelve.weather.mibrahim;

import androidx.core.content.ContextCompat;

import app.settings.SystemCompat;
import app.settings.WallpaperColorsHandler;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.RemoteViews;

import app.wallpaper.BitmapHolder;
import app.wallpaper.WallpaperColorTask;

import app.colors.ColorExtractor;

/**
 * On WALLPAPER_CHANGED it refreshes the widgets; for every received intent on API 27 and up it
 * also registers a wallpaper colors callback in place of the one registered before.
 */
public class WallpaperChange extends BroadcastReceiver {

    public static final int DEFAULT_INDEX;

    /** The colors callback registered last; the next receive removes it before adding its own. */
    static WallpaperColorsHandler colorsHandler;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only WALLPAPER_CHANGED redraws the widgets, while every action, this one included, goes
        // on to the callback re-registration below.
        if (action.equals("android.intent.action.WALLPAPER_CHANGED")) {
            refreshWidgets(context);
        }

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (colorsHandler != null) {
                wallpaperManager.removeOnColorsChangedListener(colorsHandler);
            }
            colorsHandler = new WallpaperColorsHandler(this, context);
            SystemCompat.addWallpaperColorsCallback(wallpaperManager, colorsHandler);
        }

    }

    public static void refreshWidgets(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("prefs", 0);
        WallpaperManager wallp = WallpaperManager.getInstance(context);
        // Without READ_EXTERNAL_STORAGE, nothing below runs: neither the colors nor the widgets
        // are updated.
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        PackageManager pm = context.getApplicationContext().getPackageManager();
        Drawable wallpaperDrawable;

        // A live wallpaper gives its thumbnail, a static one its drawable; colors are taken only
        // from a BitmapDrawable, and without one the widgets below still redraw.
        if (wallp.getWallpaperInfo() != null) {
            wallpaperDrawable = wallp.getWallpaperInfo().loadThumbnail(pm);
        } else {
            wallpaperDrawable = wallp.getDrawable();
        }

        if (wallpaperDrawable instanceof BitmapDrawable) {
            Bitmap[] bitmaps = new Bitmap[1];
            Bitmap bitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
            BitmapHolder bitmapObtainer = new BitmapHolder(bitmap);
            // The extractor gets the bitmap, the value 4 and the "prefs" file. The task then runs
            // on the thread pool executor instead of the serial default, and the widget updates
            // below do not wait for it to finish.
            ColorExtractor extractor = new ColorExtractor(bitmap, 4, prefs);
            WallpaperColorTask task = new WallpaperColorTask(bitmapObtainer, extractor);
            bitmaps[0] = bitmapObtainer.bitmap;
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmaps);
        }


        // The layout is looked up by name: the name stored in "widget_layout_analog", or else the
        // entry name of widget_analog_intense, is turned back into an id within the package. An
        // unknown name resolves to 0.
        int id = context.getResources().getIdentifier(prefs.getString("widget_layout_analog", context.getResources().getResourceEntryName(R.layout.widget_analog_intense)), "layout", "twelve.weather.mibrahim");
        RemoteViews rv = new RemoteViews(context.getPackageName(), id);
        int number = context.getResources().getIdentifier(prefs.getString("big_numbers_analog", context.getResources().getResourceEntryName(R.drawable.big_numbers_white)), "drawable", "twelve.weather.mibrahim");
        rv.setImageViewResource(R.id.bigNumbers2, number);

        // Each provider's onUpdate is called directly on a new instance with all of its placed
        // widget ids, so the redraw runs on this thread. Providers with no placed widgets are
        // skipped.
        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), StockAnalog.class)).length > 0) {
            (new StockAnalog()).onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), StockAnalog.class)));
        }

        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), MediumAdaptive.class)).length > 0) {
            (new MediumAdaptive()).onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), MediumAdaptive.class)));
        }

        if (AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), OverLargeWidget.class)).length > 0) {
            (new OverLargeWidget()).onUpdate(context.getApplicationContext(), AppWidgetManager.getInstance(context), AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context.getApplicationContext(), OverLargeWidget.class)));
        }

    }

    static {
        DEFAULT_INDEX = 0;
    }
}
