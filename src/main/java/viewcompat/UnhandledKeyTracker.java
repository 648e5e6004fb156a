package viewcompat;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Per-root state for routing unhandled keys before API 28, kept in a view tag (see
 * WeatherProvider.trackUnhandledKey).
 */
public class UnhandledKeyTracker {

    /** Views that have unhandled-key listeners, filled by whoever adds such a listener. */
    public static final ArrayList<WeakReference<View>> viewsWithListeners = new ArrayList<>();

    /** The views under this root that have listeners. */
    public WeakHashMap<View, Boolean> keyListeners;
    /** The view that captured each key code on key-down. */
    public SparseArray<WeakReference<View>> capturedKeys;
    /** The last event seen, so the same event is tracked once. */
    public WeakReference<KeyEvent> lastEvent;
}
