/*
 * Gives views before API 28 a chance at keys the hierarchy would leave unhandled, by delegating to
 * WeatherProvider.trackUnhandledKey with per-root state.
 */
package viewcompat;

import android.view.KeyEvent;
import android.view.View;

import java.util.WeakHashMap;

import app.weather2.WeatherProvider;

/** Key dispatch for windows before API 28, which lack the unhandled-key hooks. */
public final class KeyDispatch {

    /** Trackers kept apart from their views; each root keeps its own in a view tag instead, so this stays empty. */
    public static final WeakHashMap<View, UnhandledKeyTracker> trackers = new WeakHashMap<>();

    private KeyDispatch() {
    }

    /** Offers the key to the view that captured its key code before the view hierarchy sees it. */
    public static boolean dispatchBeforeHierarchy(View root, KeyEvent event) {
        // Returns whatever trackUnhandledKey reports, true when the key was taken.
        return WeatherProvider.trackUnhandledKey(root, event);
    }
}
