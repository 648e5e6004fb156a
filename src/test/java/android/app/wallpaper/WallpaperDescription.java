package android.app.wallpaper;

/**
 * Test-only stand-in, not app code: Robolectric 4.18.1's ShadowWallpaperManager declares members
 * of this API 36 type, which the SDK 35 runtime lacks, so the first use of WallpaperManager
 * (StockAnalog, WallpaperChange) failed with NoClassDefFoundError. Nothing calls it.
 */
public final class WallpaperDescription {
}
